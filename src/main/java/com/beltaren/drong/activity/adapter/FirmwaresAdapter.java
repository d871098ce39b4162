/*
 * Binds each firmware row's title, date and one action control, and picks the action from the
 * row's download state and from FileUtils.getFileSize on the file URL. A row whose download is
 * running or preparing shows its percent and has no action. A row where getFileSize gives -1
 * starts an Aria download into FileUtils.appPath, and any other row opens UpdateActivity with the
 * file name. updateDownloadState copies an entity's state and percent onto the item with the same
 * URL and rebinds only that row, so the percent moves only as often as that method is called.
 */
package com.beltaren.drong.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.inf.AbsEntity;
import com.beltaren.drong.R;
import com.beltaren.drong.activity.UpdateActivity;
import com.beltaren.drong.model.Firmware;
import com.beltaren.utils.FileUtils;
import com.beltaren.utils.LocaleUtil;

/**
 * The firmware rows. Each row's action follows its file: download it while it is not in the app
 * folder, its progress while the download runs, and the update wizard once it is there.
 */
public class FirmwaresAdapter extends ListBaseAdapter<Firmware> {

    public FirmwaresAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_firmware;
    }

    @Override
    protected void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
        Firmware firmware = items.get(position);
        TextView titleView = (TextView) holder.itemView.findViewById(R.id.item_title);
        TextView dateView = (TextView) holder.itemView.findViewById(R.id.item_date);
        TextView actionView = (TextView) holder.itemView.findViewById(R.id.item_action);
        // A Chinese locale shows the version field, and any other language shows the title.
        titleView.setText(LocaleUtil.isChinese(context) ? firmware.getVersion() : firmware.getTitle());
        dateView.setText(firmware.getUpdateDate());

        final String url = firmware.getAbsFileUrl();
        // The file name is everything after the last slash: ".../files/a.abs" gives "a.abs", and a
        // URL with no slash gives the whole URL, because lastIndexOf returns -1 and -1 + 1 is 0.
        // The same name is used as the download target and as the extra for UpdateActivity, so the
        // two agree.
        final String fileName = url.substring(url.lastIndexOf('/') + 1);
        View.OnClickListener action = null;
        // This is checked before the file size, so a row with a download under way shows its
        // percent and offers no tap action.
        if (firmware.getDownState() == AbsEntity.STATE_RUNNING || firmware.getDownState() == AbsEntity.STATE_PRE) {
            actionView.setText(firmware.getPercent() + "%");
        } else if (FileUtils.getFileSize(url) == -1) {
            actionView.setText(R.string.firmwares_download);
            action = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The file is saved as FileUtils.appPath plus the URL's file name.
                    Aria.download(context).load(url).setDownloadPath(FileUtils.appPath + fileName).start();
                }
            };
        } else {
            actionView.setText(R.string.firmwares_update);
            action = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, UpdateActivity.class);
                    // UpdateActivity gets only the bare file name, under the "fileName" extra.
                    intent.putExtra("fileName", fileName);
                    context.startActivity(intent);
                }
            };
        }
        // Set even when null, so that the control takes its own taps in every state.
        actionView.setOnClickListener(action);
    }

    /**
     * Gives the row of the entity's file the download's state and percent.
     */
    public void updateDownloadState(DownloadEntity entity) {
        for (int i = 0; i < items.size(); i++) {
            Firmware firmware = items.get(i);
            // Rows are matched by exact URL string, and only the first match is updated. An entity
            // that matches no row changes nothing.
            if (firmware.getAbsFileUrl().equals(entity.getUrl())) {
                firmware.setDownState(entity.getState());
                firmware.setPercent(entity.getPercent());
                // Only this row is rebound, which reruns onBindItemHolder with the new state and
                // percent.
                notifyItemChanged(i);
                return;
            }
        }
    }
}
