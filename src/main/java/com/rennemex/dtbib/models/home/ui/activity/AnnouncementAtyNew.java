/*
 * Shows announcement entries from the "announcementValue" extra in an AgentWeb-backed view, one
 * per tap of the next button. init wraps the bound view in AgentWeb and opens entry 0. It advances
 * index first, so index already points at the entry the first tap will load. onClick hands the
 * entry at index to loadDetail while lastPage is false, and finishes the activity once it is true.
 */
package com.rennemex.dtbib.models.home.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.ui.BaseActivity;
import com.rennemex.dtbib.models.home.network.respmodel.RespNoticeContentModel;
import com.rennemex.dtbib.models.home.network.respmodel.RespNoticeModel;
import com.qf.webagent.AgentWeb;
import com.qf.webagent.AgentWebView;

public class AnnouncementAtyNew extends BaseActivity {

    @BindView(R.id.gonggao_webview)
    AgentWebView agentWebView;

    @BindView(R.id.gonggao_next)
    TextView nextTxt;

    protected AgentWeb agentWeb;

    private RespNoticeModel notice;

    private boolean lastPage = false;
    private int index = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(false);
        setContentView(R.layout.gonggao_lay);
        // Binding has to come after setContentView, because the fields and the click handler are
        // looked up in that layout.
        ButterKnife.bind(this);
        //获取参数
        Bundle extras = getIntent().getExtras();
        notice = (RespNoticeModel) extras.getSerializable("announcementValue");
        init();
    }

    private void init() {
        // With one entry, lastPage is set here and the first tap closes. With two entries, index
        // becomes 1, so the first tap loads entry 1 and turns the button to close.
        if (index < notice.getContent().size() - 1) {
            index++;
        } else {
            lastPage = true;
            nextTxt.setText(R.string.tz_close);
        }

        agentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setWebwiew(agentWebView)
                .setAgentWebWebSettings(true)//设置 AgentWebSettings
                .setWebChromeClient(null)
                .setWebViewClient(null)
                .setWebListener(null, null)
                .createAgentWeb()
                .ready();
        // History is cleared before the first page is opened.
        agentWebView.clearHistory();
        agentWeb.go(AppConfig.BASE_URL + "message/toDetail?messageId=" + notice.getContent().get(0).getId());
    }

    @OnClick(R.id.gonggao_next)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gonggao_next:
                if (!lastPage) {
                    // loadDetail gets the id of entry index and decides by itself whether to
                    // advance or switch the button to close.
                    loadDetail(notice.getContent().get(index).getId());
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Loads an entry and advances only while index is below the last position. The last entry is
     * loaded too, and the button then reads close.
     */
    private void loadDetail(int messageId) {
        if (index < notice.getContent().size() - 1) {
            agentWeb.go(AppConfig.BASE_URL + "message/toDetail?messageId=" + messageId);
            index++;
        } else if (index == notice.getContent().size() - 1) {
            agentWeb.go(AppConfig.BASE_URL + "message/toDetail?messageId=" + messageId);
            lastPage = true;
            nextTxt.setText(R.string.tz_close);
        } else {
            lastPage = true;
            nextTxt.setText(R.string.tz_close);
        }
    }
}
