/*
 * Shows a list of firmware entries and ties each one to the download library's task state. The
 * presenter loads the local list and, when the network is up, the remote list, and it reports back
 * through the view methods. Both list callbacks match each firmware's file URL against the
 * library's task list, then either copy the task state or cancel the task. A long press asks to
 * delete the file, runs the deletion on a worker thread and hands the result to messageHandler,
 * which resets that row and rebuilds the list. Annotated download callbacks refresh single rows,
 * and handler times the dialog dismissals.
 */
package com.beltaren.drong.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.arialyy.annotations.Download;
import com.arialyy.annotations.DownloadGroup;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupTask;
import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.inf.AbsEntity;
import com.beltaren.drong.R;
import com.beltaren.drong.activity.adapter.FirmwaresAdapter;
import com.beltaren.drong.activity.adapter.ListBaseAdapter;
import com.beltaren.drong.model.Firmware;
import com.beltaren.drong.presenter.FirmwarePresenter;
import com.beltaren.drong.view.FirmwareView;
import com.beltaren.utils.FileUtils;
import com.beltaren.utils.LogUtils;
import com.beltaren.utils.ToastUtils;
import com.beltaren.utils.errors.ErrorMessages;
import com.beltaren.utils.myactivity.ActivityStack;
import com.beltaren.utils.myactivity.MyActivity;
import com.beltaren.utils.omeview.messagedialog.SweetAlertDialog;
import com.beltaren.utils.web.NetworkUtil;

import java.util.List;

public class FirmwaresActivity extends MyActivity implements FirmwareView {

    Toolbar toolbar;
    private RecyclerView recyclerView;
    private TextView checkUpdateView;
    private TextView titleView;
    private FirmwaresAdapter adapter;
    private List<Firmware> firmwares;
    private SweetAlertDialog progressDialog;
    /**
     * Last path segment of the long-pressed firmware's URL; it is set before the confirm dialog
     * opens and read when the dialog's confirm button is pressed.
     */
    private String fileName = "";
    private String title = "";
    /**
     * Stays -1 only until initData reads the categoryId extra; that value is then sent with every
     * remote load.
     */
    private int categoryId = -1;
    /**
     * Built during construction with this activity as its view, so it exists before onCreate runs.
     */
    private FirmwarePresenter presenter = new FirmwarePresenter(this);
    /**
     * Row index of the last long press, which messageHandler reads once the deletion result
     * arrives; the listeners' own position parameters hide this field, so the write to it is
     * qualified.
     */
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firmwares);
        ActivityStack.getInstance().addActivity(this);

        // initData must come first, because initView reads title, categoryId and toolbar set
        // there; initListener needs checkUpdateView from initView.
        initData();
        initView();
        initListener();
    }

    @Override
    protected void initData() {
        super.initData();
        // handler is inherited; it carries the delayed dialog dismissals and is cleared in
        // onDestroy.
        handler = new Handler();
        // Registers this activity with the download library so the annotated callbacks at the end
        // of the class receive task events.
        Aria.download(this)
                .register();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        immersionBar.setViewId(R.id.top_view)
                .setBackVisible(false)
                .setTitle("Firmwares")
                .build();

        // getExtras() must not be null, so the starting intent has to carry extras; a missing
        // categoryId reads as 0, the Bundle default, not -1.
        title = getIntent().getExtras().getString("title");
        categoryId = getIntent().getExtras().getInt("categoryId");
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView = (RecyclerView) findViewById(R.id.f_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        checkUpdateView = (TextView) findViewById(R.id.f_tocheckupdate_tv);
        titleView = (TextView) findViewById(R.id.f_title_tv);
        titleView.setText(title);

        // The local list is requested first; showFirmwares reuses the adapter that
        // showLocalFirmwares creates, so the remote result depends on that adapter already
        // existing.
        presenter.loadLocalFirmwares(context);

        if (NetworkUtil.isNetworkAvailable(context)) {
            presenter.loadFirmwares(context, categoryId);
        }


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    protected void initListener() {
        super.initListener();
        checkUpdateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap reloads from the server when a network is available; otherwise the
                // no-network dialog replaces any current dialog.
                if (NetworkUtil.isNetworkAvailable(context)) {
                    presenter.loadFirmwares(context, categoryId);
                } else {
                    showNoNetwork();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The delayed dismissals are dropped with the screen, and its dialog closes now.
        handler.removeCallbacksAndMessages(null);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void showLocalFirmwares(List<Firmware> firmwares) {
        // A fresh adapter is built on every call, including the rebuild after a deletion, which is
        // why the listeners are attached again at the end.
        adapter = new FirmwaresAdapter(context);
        // The task list is raw, and each entry is cast to DownloadEntity below, so it must hold
        // only download entities.
        List temps = Aria.download(this).getTotleTaskList();
        LogUtils.logError("xx", "temps 1  " + temps.size());
        // Each firmware is compared by file URL with every task, stopping at the first match. For
        // example, a firmware whose URL equals a task entity's URL takes that entity's state,
        // while a firmware with no matching task keeps its current downState.
        for (int i = 0; i < firmwares.size(); i++) {
            for (int j = 0; j < temps.size(); j++) {
                if (firmwares.get(i).getAbsFileUrl().equals(((DownloadEntity) temps.get(j)).getUrl())) {

                    LogUtils.logError("stu", "getState" + i + "-stu-" + ((AbsEntity) temps.get(j)).getState());
                    // When getFileSize reports -1 for the URL, the matched task is cancelled and
                    // the firmware's state is left unchanged; any other size copies the task's
                    // state.
                    if (FileUtils.getFileSize(firmwares.get(i).getAbsFileUrl()) == -1) {
                        Aria.download(this).load(firmwares.get(i).getAbsFileUrl()).cancel();
                    } else {
                        firmwares.get(i).setDownState(((AbsEntity) temps.get(j)).getState());
                    }
                    break;
                }
            }
        }
        this.firmwares = firmwares;
        adapter.setItems(this.firmwares);
        recyclerView.setAdapter(adapter);
        setupListeners();
    }

    private void setupListeners() {
        if (adapter != null) {
            adapter.setOnItemClickListener(new ListBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    Intent intent = new Intent(context, FirmwaresDetailActivity.class);
                    //把序列化后的对象放入Bundle来进行传递
                    Bundle bundle = new Bundle();
                    // Reads the list that is current at click time, indexed by the clicked row,
                    // and passes that entry as a Serializable extra.
                    bundle.putSerializable("Firmwares", FirmwaresActivity.this.firmwares.get(position));
                    //把Bundle放入Intent
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            adapter.setOnItemLongClickListener(new ListBaseAdapter.OnItemLongClickListener() { //长按删除
                @Override
                public void onItemLongClick(View view, final int position) {
                    String url = firmwares.get(position).getAbsFileUrl();
                    // The file name is the text after the last slash, so "a/b/fw.abs" gives
                    // "fw.abs"; because split drops trailing empty pieces, "a/b/" gives "b".
                    String[] arr = url.split("/");
                    fileName = arr[arr.length - 1];
                    FirmwaresActivity.this.position = position;
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("确定删除" + fileName + "?");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LogUtils.logError("onLongItemClick", "onLongItemClick" + fileName);
                            // Only the bare file name is passed on as the path to delete.
                            deleteFirmwareFile(fileName);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
        }
    }

    /**
     * Deletes the file on a new thread so the UI thread is not blocked. The result goes to
     * messageHandler as what 1 on success and 0 on failure, and only that handler touches the UI.
     */
    public void deleteFirmwareFile(final String path) {
        //在新线程里执行长耗时方法
        new Thread(new Runnable() {
            @Override
            public void run() {
                //长耗时操作
                Message message = new Message();
                if (FileUtils.deleteAppFile(path)) {
                    message.what = 1;
                    messageHandler.sendMessage(message);
                } else {
                    message.what = 0;
                    messageHandler.sendMessage(message);
                }
            }
        }).start();

    }

    @Override
    public void showLoading() {
        // Any previous dialog is dismissed and dropped first, so progressDialog holds at most one
        // dialog.
        if (progressDialog != null) {

            if (progressDialog.isShowing())
                progressDialog.dismiss();
            progressDialog.cancel();
            progressDialog = null;
        }
        progressDialog = new SweetAlertDialog(context);
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        // The user cannot close this progress dialog; showFirmwares and showError are what turn it
        // into a result and dismiss it after a delay.
        progressDialog.setCancelable(false);
        progressDialog.showCancelButton(false);
        progressDialog.showTitleText(true);
        progressDialog.setTitleText(context.getString(R.string.dialog_tip_2));
        progressDialog.showContentText(true);
        progressDialog.setContentText(context.getString(R.string.dialog_tip_2));
        progressDialog.setCancelText(null);
        progressDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.blue_btn_bg_color));
        progressDialog.show();
    }

    @Override
    public void showNoNetwork() {
        // Replaces any current dialog with a message dialog whose only button closes it.
        if (progressDialog != null) {

            if (progressDialog.isShowing())
                progressDialog.dismiss();

            progressDialog.cancel();
            progressDialog = null;
        }
        progressDialog = new SweetAlertDialog(context);
        progressDialog.showTitleText(false);
        progressDialog.setContentText(context.getString(R.string.main_tip_1));
        progressDialog.setConfirmText(context.getString(R.string.dialog_ok));
        progressDialog.showCancelButton(false);
        progressDialog.showButtons(true);
        progressDialog
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void showError(int code, String message) {

        // Only an existing dialog is switched to the result style and closed later; when there is
        // none, the toast alone reports the error.
        if (progressDialog != null) {
            progressDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            progressDialog.showConfirmButton(false);
            progressDialog.setContentText(context.getString(R.string.dialog_tip_4));
            progressDialog.setTitleText(context.getString(R.string.dialog_tip_4))
                    .setCancelClickListener(null);
            progressDialog.setConfirmClickListener(null);
            // The dismiss runs 1.5 s later on this dialog, even if another has replaced it.
            final SweetAlertDialog shown = progressDialog;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shown.dismiss();
                }
            }, 1500);
        }
        // The toast is shown in every case, with the code turned into text by ErrorMessages.
        ToastUtils.showMessage(context, "" + ErrorMessages.getLocalizedMessage(context, code));
    }

    @Override
    public void showFirmwares(List<Firmware> firmwares) {
        // An empty result leaves the current list and adapter untouched, though the dialog below
        // still shows its result text.
        if (firmwares.size() > 0) {

            List temps = Aria.download(this).getTotleTaskList();
            LogUtils.logError("xx", "temps 0  " + temps.size());
            for (int i = 0; i < firmwares.size(); i++) {
                for (int j = 0; j < temps.size(); j++) {
                    if (firmwares.get(i).getAbsFileUrl().equals(((DownloadEntity) temps.get(j)).getUrl())) {
                        // Same rule as in showLocalFirmwares: a size of -1 cancels the task, and
                        // any other size copies its state.
                        if (FileUtils.getFileSize(firmwares.get(i).getAbsFileUrl()) == -1) {
                            Aria.download(this).load(firmwares.get(i).getAbsFileUrl()).cancel();
                        } else {
                            firmwares.get(i).setDownState(((AbsEntity) temps.get(j)).getState());
                        }
                        LogUtils.logError("xx", "== " + ((DownloadEntity) temps.get(j)).getUrl());
                        break;
                    }
                }
            }
            this.firmwares = firmwares;
            // Unlike showLocalFirmwares, this reuses the existing adapter, which must already be
            // set or this throws NullPointerException.
            adapter.setItems(firmwares);
            setupListeners();

        }
        if (progressDialog != null) {
            progressDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            progressDialog.showConfirmButton(false);
            progressDialog.setContentText(context.getString(R.string.dialog_tip_3));
            progressDialog.setTitleText(context.getString(R.string.dialog_tip_3))
                    .setCancelClickListener(null);

            progressDialog.setConfirmClickListener(null);

            // Captured so the delayed dismiss closes this dialog even if progressDialog has been
            // replaced by then, as in showError.
            final SweetAlertDialog shown = progressDialog;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shown.dismiss();
                }
            }, 1500);
        }
    }

    /**
     * Created during construction with no Looper argument, so it runs on the main thread, where
     * the activity is built and where the worker thread's result is shown.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    Toast.makeText(context, "删除失败", Toast.LENGTH_LONG).show();
                    break;
                case 1:
                    Toast.makeText(context, "删除成功", Toast.LENGTH_LONG).show();
                    // Uses the row index saved at long press against the current firmwares list.
                    firmwares.get(position).setDownState(AbsEntity.STATE_STOP);
                    // Removes the deleted file's download task only.
                    Aria.download(context).load(firmwares.get(position).getAbsFileUrl()).cancel();
                    // Rebuilds the adapter so the whole list is matched against the task list
                    // again.
                    showLocalFirmwares(firmwares);
                    break;
                default:
                    Toast.makeText(context, "删除失败", Toast.LENGTH_LONG).show();
                    break;
            }
            super.handleMessage(message);
        }
    };

    //Aria Download
    @Download.onPre
    void onDownloadPre(DownloadTask task) {
        // Each single-task callback passes the task's entity to the adapter, which must already
        // exist; a callback that arrives before showLocalFirmwares has built it throws
        // NullPointerException.
        LogUtils.logError("xx", "onPre-----");
        adapter.updateDownloadState(task.getEntity());
    }

    @Download.onTaskStart
    void onDownloadTaskStart(DownloadTask task) {
        LogUtils.logError("xx", "taskStart-----");

        adapter.updateDownloadState(task.getEntity());
    }

    @Download.onTaskResume
    void onDownloadTaskResume(DownloadTask task) {
        LogUtils.logError("xx", "taskResume-----");

        adapter.updateDownloadState(task.getEntity());
    }

    @Download.onTaskStop
    void onDownloadTaskStop(DownloadTask task) {
        LogUtils.logError("xx", "taskStop-----");

        adapter.updateDownloadState(task.getEntity());
    }

    @Download.onTaskCancel
    void onDownloadTaskCancel(DownloadTask task) {
        LogUtils.logError("xx", "taskCancel-----");

        adapter.updateDownloadState(task.getEntity());
    }

    @Download.onTaskFail
    void onDownloadTaskFail(DownloadTask task) {
        LogUtils.logError("xx", "taskFail-----");
        adapter.updateDownloadState(task.getEntity());
    }

    @Download.onTaskComplete
    void onDownloadTaskComplete(DownloadTask task) {
        LogUtils.logError("xx", "taskComplete-----" + task.getPercent() + "  " + task.getDownloadPath());

        adapter.updateDownloadState(task.getEntity());
    }

    @Download.onTaskRunning
    void onDownloadTaskRunning(DownloadTask task) {
        LogUtils.logError("xx", "taskRunning-----" + task.getPercent());
        adapter.updateDownloadState(task.getEntity());
    }

    @DownloadGroup.onPre
    void onDownloadGroupPre(DownloadGroupTask task) {
        // The group task callbacks only log; they do not update any row.
        LogUtils.logError("xx", "onGroupPre-----");
    }

    @DownloadGroup.onTaskStart
    void onDownloadGroupTaskStart(DownloadGroupTask task) {
        LogUtils.logError("xx", "groupTaskStart-----");
    }

    @DownloadGroup.onTaskResume
    void onDownloadGroupTaskResume(DownloadGroupTask task) {
        LogUtils.logError("xx", "groupTaskResume-----");
    }

    @DownloadGroup.onTaskStop
    void onDownloadGroupTaskStop(DownloadGroupTask task) {
        LogUtils.logError("xx", "groupTaskStop-----");
    }

    @DownloadGroup.onTaskCancel
    void onDownloadGroupTaskCancel(DownloadGroupTask task) {
        LogUtils.logError("xx", "groupTaskCancel-----");
    }

    @DownloadGroup.onTaskFail
    void onDownloadGroupTaskFail(DownloadGroupTask task) {
        LogUtils.logError("xx", "groupTaskFail-----");
    }

    @DownloadGroup.onTaskComplete
    void onDownloadGroupTaskComplete(DownloadGroupTask task) {
        LogUtils.logError("xx", "groupTaskComplete-----");
    }

    @DownloadGroup.onTaskRunning
    void onDownloadGroupTaskRunning(DownloadGroupTask task) {

        LogUtils.logError("xx", "groupTaskRunning-----" + task.getPercent());
    }
}
