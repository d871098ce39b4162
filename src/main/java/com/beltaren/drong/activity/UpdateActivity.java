/*
 * Three-step firmware update screen driven by the step field. Both buttons call advanceStep. Step
 * 1 asks StatePresenter for the next step and copies fileName on a worker thread. Step 2 asks
 * again and deletes that file on a worker thread. Step 3 finishes every activity held in
 * ActivityStack. The onStateTwo and onStateThree callbacks redraw the indicators and buttons.
 * Worker threads report through handler, which shows the result as a toast.
 */
package com.beltaren.drong.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.beltaren.drong.R;
import com.beltaren.drong.presenter.StatePresenter;
import com.beltaren.drong.view.StateView;
import com.beltaren.utils.FileUtils;
import com.beltaren.utils.myactivity.ActivityStack;
import com.beltaren.utils.myactivity.MyActivity;

public class UpdateActivity extends MyActivity implements StateView {

    private LinearLayout lunchLayout1;
    private RelativeLayout lunchLayout2;
    private ImageView topView1, topView2, topView3, tipImage;
    private TextView primaryButton, secondaryButton, progressText, tipText;

    private Toolbar toolbar;

    /**
     * Starts at 1. Later values come from the presenter, and any value other than 1, 2 or 3 makes
     * advanceStep do nothing.
     */
    private int step = 1;
    private String fileName = "";


    StatePresenter presenter = new StatePresenter(this);
    /**
     * Built as the activity is constructed on the main thread, so handleMessage runs there and can
     * show toasts for the worker threads. what 2 means success, 3 means failure, 1 shows "copy",
     * and other codes are ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showToast("copy");

                    break;
                case 2:
                    showToast("Success");
                    break;
                case 3:
                    showToast("Fail");
                    break;

            }
            super.handleMessage(msg);
        }
    };


    /**
     * One Toast is reused, so quick messages replace its text instead of queueing separate toasts.
     */
    public Toast toast = null;

    public void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(UpdateActivity.this, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);
        setContentView(R.layout.activity_update);
        initData();
        initView();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void initData() {
        super.initData();

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        immersionBar.setViewId(R.id.top_view).setBackVisible(false).setTitle("Firmwares").build();
        // Null if the launching Intent has no "fileName" extra. The copy and delete steps use this
        // value as given.
        fileName = this.getIntent().getStringExtra("fileName");

        showToast("copy file:" + fileName);
    }

    @Override
    protected void initView() {
        super.initView();

        lunchLayout1 = (LinearLayout) findViewById(R.id.lunch_1);
        lunchLayout2 = (RelativeLayout) findViewById(R.id.lunch_2);

        topView1 = (ImageView) findViewById(R.id.top_1_view);
        topView2 = (ImageView) findViewById(R.id.top_2_view);
        topView3 = (ImageView) findViewById(R.id.top_3_view);

        primaryButton = (TextView) findViewById(R.id.f_lunch_tv);
        secondaryButton = (TextView) findViewById(R.id.f_lunch_tv2);
        tipImage = (ImageView) findViewById(R.id.lunch_iv_tip);
        progressText = (TextView) findViewById(R.id.lunch_tv_progress);
        tipText = (TextView) findViewById(R.id.lunch_tv_tip);

        //设置返回键
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation only closes this screen, even in the middle of the steps.
                UpdateActivity.this.finish();
            }
        });


    }

    @Override
    protected void initEvent() {
        super.initEvent();
        primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                advanceStep();
            }
        });

        secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                advanceStep();
            }
        });
    }

    //进入前进步骤()
    private void advanceStep() {
        // step is replaced by the presenter's return value before the file work starts. The next
        // tap moves on without waiting for the copy or delete result.
        switch (step) {
            case 1:
                step = presenter.handleTwo();
                //开始拷贝
                verifyCopy();
                break;
            case 2:
                step = presenter.handleThree();
                verifyUpdate();
                break;
            case 3:
                // The last step closes every activity registered in ActivityStack, not just this
                // one.
                ActivityStack.getInstance().finishActivities();
                break;


        }
    }

    //进入升级的步骤(布局转到layout2)
    private void switchToLayout2() {
        // Hides the first layout and shows the progress layout; both state callbacks start with
        // this.
        lunchLayout1.setVisibility(View.GONE);
        lunchLayout2.setVisibility(View.VISIBLE);
    }

    //拷贝固件中
    @Override
    public void onStateTwo() {
        switchToLayout2();
        topView1.setBackgroundResource(R.mipmap.update_1_unselect);
        topView2.setBackgroundResource(R.mipmap.update_2_select);
        topView3.setBackgroundResource(R.mipmap.update_3_unselect);
        tipImage.setBackgroundResource(R.mipmap.update_updating);
        tipText.setText(context.getString(R.string.firmwares_lunch_tip_1));
        progressText.setVisibility(View.GONE);
        primaryButton.setText(context.getString(R.string.firmwares_lunch_5));
        primaryButton.setBackgroundColor(ContextCompat.getColor(context, R.color.green));
    }

    //更新固件中
    @Override
    public void onStateThree() {
        switchToLayout2();
        topView1.setBackgroundResource(R.mipmap.update_1_unselect);
        topView2.setBackgroundResource(R.mipmap.update_2_unselect);
        topView3.setBackgroundResource(R.mipmap.update_3_select);
        tipImage.setBackgroundResource(R.mipmap.update_end);
        tipText.setText(context.getString(R.string.firmwares_lunch_tip_2));
        progressText.setVisibility(View.GONE);
        secondaryButton.setText(context.getString(R.string.firmwares_lunch_7));
        primaryButton.setText(context.getString(R.string.firmwares_lunch_6));
        primaryButton.setBackgroundColor(ContextCompat.getColor(context, R.color.ping));
    }


    //当用户点击拷贝
    public void verifyCopy() {
        // The copy runs off the main thread, and its outcome returns only as a handler message:
        // what 2 for success, 3 for failure.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                boolean isCopySuccess = FileUtils.copyToRoot(fileName);
                if (isCopySuccess) {
                    msg.what = 2;
                    handler.sendMessage(msg);
                } else {
                    msg.what = 3;
                    handler.sendMessage(msg);
                }

            }
        }).start();
    }

    //用户更新固件
    public void verifyUpdate() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                // Removes the copied file on a worker thread. Success or failure is reported with
                // the same codes as the copy.
                boolean isDelSuccess = FileUtils.deleteRootFile(fileName);
                if (isDelSuccess) {
                    msg.what = 2;
                    handler.sendMessage(msg);
                } else {
                    msg.what = 3;
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }


}
