/*
 * Screen for a single system message. onCreate sets the detail layout and then binds the toolbar,
 * image, title, time and content views through ButterKnife. No shown code sets text or an image on
 * these views.
 */
package com.rennemex.dtbib.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rennemex.dtbib.R;
import com.rennemex.dtbib.core.BaseThemeActivity;
import com.rennemex.dtbib.model.SystermMsgDetailMoudel;
import com.rennemex.dtbib.ui.widget.AppToolBar;

public class SystermMsgDetail extends BaseThemeActivity{


    @BindView(R.id.tool_bar)
    AppToolBar appToolBar;
    @BindView(R.id.systerm_msg_detail_ima)
    SimpleDraweeView simpleDraweeView;
    @BindView(R.id.system_msg_detail_title)
    TextView titile;
    @BindView(R.id.system_msg_detail_time)
    TextView time;
    @BindView(R.id.system_msg_detail_content)
    TextView content;


    private SystermMsgDetailMoudel systermMsgDetailMoudel;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.systerm_msg_detail);
        // bind must follow setContentView, because the annotated views are looked up in the layout
        // just inflated.
        ButterKnife.bind(this);
    }

    private void initView() {

    }



    @Override
    public int statueBarColorRes() {
        return 0;
    }
}
