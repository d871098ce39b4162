/*
 * Home screen that lists categories in a two-column grid. initView asks CategoryPresenter to load
 * them, and the presenter reports back through the CategoryView callbacks below. Those callbacks
 * drive one shared progress/alert dialog, fill the adapter, and cache the sorted list as JSON in
 * CategoryPrefs; dismissLoading later rebuilds the grid from that cache. Tapping a cell opens
 * FirmwaresActivity for that category. The guide button opens a popup with shortcuts into system
 * settings.
 */
package com.beltaren.drong.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.arialyy.aria.core.Aria;
import com.beltaren.drong.R;
import com.beltaren.drong.model.Category;
import com.beltaren.drong.model.CategoryComparator;
import com.beltaren.drong.activity.adapter.ListBaseAdapter;
import com.beltaren.drong.activity.adapter.MainAdapter;
import com.beltaren.drong.presenter.CategoryPresenter;
import com.beltaren.drong.view.CategoryView;
import com.beltaren.utils.LocaleUtil;
import com.beltaren.utils.ToastUtils;
import com.beltaren.utils.errors.ErrorMessages;
import com.beltaren.utils.myactivity.ActivityStack;
import com.beltaren.utils.myactivity.MyActivity;
import com.beltaren.utils.omeview.messagedialog.SweetAlertDialog;
import com.beltaren.utils.support.CategoryPrefs;
import com.beltaren.utils.support.TrackListJson;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class MainActivity extends MyActivity implements CategoryView {

    private RecyclerView recyclerView;
    /**
     * Shared by the adapter and the click listener. Item positions from the grid index straight
     * into this list, so it must stay in the same sorted order the adapter shows.
     */
    private List<Category> items;
    MainAdapter adapter;
    /**
     * Created as a field, with this activity as its view, so it exists before onCreate calls
     * initView.
     */
    private CategoryPresenter presenter = new CategoryPresenter(this);
    /**
     * The only dialog reference. showLoading and showNoNetwork discard any earlier dialog before
     * making a new one, and the other callbacks change whichever dialog is current.
     */
    private SweetAlertDialog dialog;
    private ImageButton guideButton;
    String place = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ActivityStack.getInstance().addActivity(this);
        // Must be set before initData, initView and initEvent run, since all of them and the
        // presenter callbacks read context.
        context = this;
        initData();
        initView();
        initEvent();


    }

    @Override
    protected void initData() {
        super.initData();
        // Created on the main thread, so the delayed dialog dismissals posted through it run on
        // the UI thread.
        uiHandler = new Handler();
        immersionBar.setViewId(R.id.top_view).setBackVisible(false).setTitle("MainActivity").build();
    }


    /**
     * Creates a "drong" folder under the external storage root if it is absent. The mkdirs result
     * is ignored. Because onResume calls this, the folder is recreated on every return to this
     * screen.
     */
    private void ensureAppDir() {
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/drong");
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        ensureAppDir();
    }

    @Override
    protected void initView() {
        super.initView();

        recyclerView = (RecyclerView) findViewById(R.id.main_recyclerview);

        // Two columns, so categories fill the grid left to right, two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        presenter.release();

        // Starts the load whose progress and results arrive in the CategoryView callbacks below.
        presenter.loadCategories(context);

        guideButton = (ImageButton) findViewById(R.id.home_guide_btn);
        guideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipPopup();
            }
        });
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        //点击事件
        if (adapter != null)
            adapter.setOnItemClickListener(new ListBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View item, int position) {
                    // Uses the Chinese name when the device locale is Chinese and the English name
                    // otherwise.
                    String title = LocaleUtil.isChinese(context) ? items.get(position).getName() : items.get(position).getEnName();
                    int categoryId = items.get(position).getCategoryId();
                    openFirmwares(categoryId, title);
                }
            });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, every Aria download started for this screen is stopped
        // and the whole process exits with status 1.
        Aria.download(this).stopAllTask();
        System.exit(1);
    }

    @Override
    public void dismissLoading() {
        // Rebuilds the list from the JSON that showCategories cached, rather than from the
        // presenter's last result. It then sorts the list and installs a brand-new adapter.
        items = TrackListJson.fromJson(CategoryPrefs.getTempCategories(context));
        CategoryComparator comparator = new CategoryComparator();
        Collections.sort(items, comparator);
        adapter = new MainAdapter(context);
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        // Any earlier dialog is closed and dropped, so only one dialog is ever on screen.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog.cancel();
            dialog = null;
        }
        dialog = new SweetAlertDialog(context);
        dialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        // A progress dialog that cannot be cancelled, so the user cannot dismiss it while loading
        // runs.
        dialog.setCancelable(false);
        dialog.showCancelButton(false);

        dialog.showTitleText(true);
        dialog.setTitleText(context.getString(R.string.dialog_tip_2));
        dialog.showContentText(false);
        dialog.setCancelText(null);
        dialog.setContentText(context.getString(R.string.dialog_tip_2));
        dialog.getProgressHelper().setBarColor(getResources().getColor(R.color.blue_btn_bg_color));
        dialog.show();
    }

    @Override
    public void onLoadComplete() {
        // Runs only if a dialog exists. It turns the progress dialog into a success notice and
        // closes it 1.5 seconds later.
        if (dialog != null) {
            dialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);

            dialog.showConfirmButton(false);
            dialog.setContentText(context.getString(R.string.dialog_tip_3));
            dialog.setTitleText(context.getString(R.string.dialog_tip_3)).setCancelClickListener(null);
            dialog.setConfirmClickListener(null);
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Reads the dialog field when the timer fires. If another callback replaced
                    // the dialog within those 1500 ms, the newer one is the one dismissed.
                    dialog.dismiss();
                }
            }, 1500);
        }
    }

    @Override
    public void showNoNetwork() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog.cancel();
            dialog = null;
        }
        dialog = new SweetAlertDialog(context);
        dialog.showTitleText(false);
        dialog.setContentText(context.getString(R.string.main_tip_1));
        dialog.setConfirmText(context.getString(R.string.dialog_ok));
        dialog.setCancelText(null);
        // Only the confirm button shows, and the dialog cannot be cancelled. The user must press
        // OK to close it.
        dialog.showCancelButton(false);
        dialog.setCancelable(false);
        dialog.showButtons(true);
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        }).show();
    }

    @Override
    public void showError(int status, String message) {
        if (dialog != null) {
            // The current dialog is switched to the success style and shows the dialog_tip_4 text
            // for 1.5 seconds. The toast is shown whether or not a dialog exists.
            dialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);

            dialog.showConfirmButton(false);
            dialog.setContentText(context.getString(R.string.dialog_tip_4));
            dialog.setTitleText(context.getString(R.string.dialog_tip_4)).setCancelClickListener(null);
            dialog.setConfirmClickListener(null);
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, 1500);
        }
        // The message parameter is not used. The toast text comes from the status code through
        // ErrorMessages.
        ToastUtils.showMessage(context, "" + ErrorMessages.getLocalizedMessage(context, status));
    }

    @Override
    public void showCategories(List<Category> categories) {
        // An empty result leaves the current list, the adapter and the cached JSON unchanged.
        if (categories.size() > 0) {
            items = categories;
            CategoryComparator comparator = new CategoryComparator();
            Collections.sort(items, comparator);
            adapter.setItems(items);
            // The sorted list is saved as JSON so that dismissLoading can rebuild the grid from
            // it.
            String categoryJson = TrackListJson.toJson(items);

            CategoryPrefs.saveTempCategories(context, categoryJson);


            // Runs again now that the adapter holds items, so that taps open the matching
            // category.
            initEvent();
        }
    }

    private void showTipPopup() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.pop_tip, null);
        // A full-screen, focusable popup. Focus lets it take touches and the back key until it is
        // dismissed.
        final PopupWindow popWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow.setFocusable(true);
        // A semi-transparent black backdrop dims the screen behind the tip layout.
        popWindow.setBackgroundDrawable(new ColorDrawable(0xB0000000));
        popWindow.showAtLocation(guideButton, Gravity.TOP, 0, 0);
        Button usbButton = (Button) layout.findViewById(R.id.pop_set_usb);
        usbButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens developer settings, trying several intents in turn.
                openDevelopmentSettings();
            }
        });
        Button bleButton = (Button) layout.findViewById(R.id.pop_set_ble);
        bleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tries the tethering settings screen by explicit component first. If starting it
                // throws, for example because no such activity exists, it falls back to the
                // generic wireless settings action.
                try {
                    ComponentName cn = new ComponentName(
                            "com.android.settings",
                            "com.android.settings.TetherSettings");
                    Intent intent = new Intent();
                    intent.setComponent(cn);
                    intent.setAction("android.intent.action.VIEW");
                    startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
                    startActivity(intent);
                }

            }
        });
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                System.out.println("popWindow消失");
            }
        });
    }

    /**
     * Makes up to three attempts, each tried only if the one before it threw. If all three fail,
     * nothing happens and no message is shown.
     */
    private void openDevelopmentSettings() {
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
            startActivity(intent);
        } catch (Exception e) {
            try {
                ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.DevelopmentSettings");
                Intent intent = new Intent();
                intent.setComponent(cn);
                intent.setAction("android.intent.action.View");
                startActivity(intent);
            } catch (Exception e1) {
                try {
                    Intent intent = new Intent("com.android.settings.APPLICATION_DEVELOPMENT_SETTINGS");
                    startActivity(intent);
                } catch (Exception e2) {
                }
            }
        }
    }

    /**
     * Passes the category id and the localized title under the "categoryId" and "title" extras.
     */
    public void openFirmwares(int categoryId, String title) {
        Intent intent = new Intent(context, FirmwaresActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("title", title);
        startActivity(intent);
    }
}
