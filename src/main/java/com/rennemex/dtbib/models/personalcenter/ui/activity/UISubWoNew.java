package com.rennemex.dtbib.models.personalcenter.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennemex.dtbib.R;

/**
 * "我的" 标签页
 */
public class UISubWoNew extends Activity {

    @BindView(R.id.wo_zhye)
    TextView txtBalance;
    @BindView(R.id.wo_clear_txt)
    TextView woClearTxt;
    @BindView(R.id.sub_wo_clear)
    RelativeLayout subWoClear;
    @BindView(R.id.h_left_tv)
    TextView hLeftTv;
    @BindView(R.id.h_right_tv)
    TextView hRightTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_wo_new);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.sub_wo_clear, R.id.sub_wo_btn, R.id.sub_wo_wdzh_r, R.id.sub_wo_wdzl_r, R.id.sub_wo_czmm_r, R.id.sub_wo_gywm_r})
    public void onViewClick(View view) {
        // 各行的功能属于"我的"标签页的任务
    }
}
