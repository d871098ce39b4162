/*
 * Shows one Firmware's details from the "Firmwares" extra of the launching Intent. onCreate runs
 * initData, which reads the extra and wires the toolbar, then initView, which looks up the text
 * views, then initEvent, which fills them. That order is required because initEvent uses both the
 * firmware and the views.
 */
package com.beltaren.drong.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.beltaren.drong.R;
import com.beltaren.drong.model.Firmware;
import com.beltaren.utils.myactivity.ActivityStack;
import com.beltaren.utils.myactivity.MyActivity;

public class FirmwaresDetailActivity extends MyActivity {

    Firmware firmware;
    TextView titleView;
    TextView timerView;
    TextView timeView;
    TextView logView;
    TextView versionView;

    Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);
        setContentView(R.layout.activity_firmwares_detail);

        initData();
        initView();
        initEvent();
    }

    @Override
    protected void initData() {
        super.initData();
        // The launching Intent must carry extras holding a Firmware under the "Firmwares" key,
        // because initEvent reads its fields without a null check.
        firmware = (Firmware) getIntent().getExtras().getSerializable("Firmwares");



        toolbar = (Toolbar) findViewById(R.id.toolbar);


        immersionBar.setViewId(R.id.top_view).setBackVisible(false).setTitle("FirmwaresDetail").build();

        //设置返回键
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation only closes this screen and returns to whatever screen launched
                // it.
                FirmwaresDetailActivity.this.finish();
            }
        });

    }

    @Override
    protected void initView() {
        super.initView();

        titleView = (TextView) findViewById(R.id.f_title_tv);
        timerView = (TextView) findViewById(R.id.f_timer_tv);
        timeView = (TextView) findViewById(R.id.f_time_tv);
        logView = (TextView) findViewById(R.id.f_log_tv);
        versionView = (TextView) findViewById(R.id.f_version_tv);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The firmware id goes between two localized string fragments.
        timerView.setText(context.getString(R.string.firmwares_tv_6)+firmware.getFirmwareId()+context.getString(R.string.firmwares_tv_7));
        // Only the first ten characters of the update date are shown. A string shorter than ten
        // characters throws StringIndexOutOfBoundsException.
        String time = firmware.getUpdateDate().substring(0,10);
        timeView.setText(time);
        versionView.setText("版本 " + firmware.getVersion());
        // The log text holds literal backslash sequences. Here each two-character "\n" becomes a
        // real line break (and likewise "\r"), so "a\nb" shows as two lines.
        String log = firmware.getLog().replace("\\n", "\n").replace("\\r", "\r") ;
        logView.setText(log);


    }

}
