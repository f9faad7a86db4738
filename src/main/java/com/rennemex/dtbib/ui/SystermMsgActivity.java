/*
 * Shows a pull-to-refresh list of system messages fetched through SystermMsgPresenter, which
 * answers through the SystermMsgView callbacks implemented here. onCreate binds the views and
 * wires the toolbar, adapter and presenter. onResume and every pull request page "1".
 * getMsgSuccess then replaces the adapter's list, or shows the error view when the list is empty.
 * Tapping an item opens HtmlActivity with that message's content.
 */
package com.rennemex.dtbib.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennemex.dtbib.AppArgs;
import com.rennemex.dtbib.R;
import com.rennemex.dtbib.core.BaseThemeActivity;
import com.rennemex.dtbib.model.NewSystemMsgMoudel;
import com.rennemex.dtbib.model.SystemMsgMoudel;
import com.rennemex.dtbib.model.SystermMsgDetailMoudel;
import com.rennemex.dtbib.presenter.SystermMsgPresenter;
import com.rennemex.dtbib.presenter.preview.SystermMsgView;
import com.rennemex.dtbib.ui.adapter.SystemMsgAdapter;
import com.rennemex.dtbib.ui.widget.AppToolBar;
import com.rennemex.dtbib.ui.widget.ErrorStatusView;
import com.rennemex.dtbib.utils.AppUtils;
import com.rennemex.dtbib.utils.Tools;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class SystermMsgActivity extends BaseThemeActivity implements SystermMsgView, SystemMsgAdapter.OnItermClick {


    @BindView(R.id.system_msg_order_list)
    RecyclerView recyclerView;

    @BindView(R.id.list_errorview)
    ErrorStatusView extraView;

    @BindView(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout ptrClassicFrameLayout;

    @BindView(R.id.tool_bar)
    AppToolBar appToolBar;


    private SystemMsgAdapter systemMsgAdapter;
    private SystermMsgPresenter systermMsgPresenter;

    /**
     * isLoadMore is set false on every pull and is read only in getMsgFail, where it decides
     * whether page is stepped back.
     */
    private boolean isLoadMore;
    /**
     * This is sent to the presenter as a string and is reset to 1 at the start of every pull.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.system_msg);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        appToolBar.setDefaultNavigate(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });

        appToolBar.setDefaultNavigateTwo(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });

        // The activity is passed twice: once as the context and once as the OnItermClick listener
        // that receives item taps.
        systemMsgAdapter = new SystemMsgAdapter(this, this);
        systermMsgPresenter = new SystermMsgPresenter();
        // The view must be set before any request, because results come back only through this
        // activity's callbacks.
        systermMsgPresenter.setView(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(systemMsgAdapter);
        final DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Replaces the default divider with the custom_divider drawable between rows of the
        // vertical list.
        decoration.setDrawable(getResources().getDrawable(R.drawable.custom_divider));
        recyclerView.addItemDecoration(decoration);

        ptrClassicFrameLayout.setPullToRefresh(true);
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isLoadMore = false;
                page = 1;
                // A pull always restarts at page 1, so the list is reloaded rather than extended.
                systermMsgPresenter.getSystermMsgListNew(page+"");
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page 1 is requested each time the activity becomes visible, including the first launch,
        // so returning from HtmlActivity reloads the list.
        systermMsgPresenter.getSystermMsgListNew("1");
    }

    @Override
    public void getMsgSuccess(List<NewSystemMsgMoudel> newlist) {

        // Ends the pull indicator whether the request came from a pull or from onResume.
        ptrClassicFrameLayout.refreshComplete();
        try
        {
            // The id of the last element is stored through AppArgs.setMsgId. On an empty list,
            // get(-1) throws; the exception is caught and printed, so the empty case still reaches
            // the branch below.
            AppArgs.setMsgId(String.valueOf(newlist.get(newlist.size()-1).getId()));
        }
        catch (Exception e){
            e.printStackTrace();
        }

        //  当接口中返回列表不为零的时候 进行列表的呈现
        if(newlist.size() > 0){

            extraView.setVisibility(View.GONE);
            ptrClassicFrameLayout.setVisibility(View.VISIBLE);
            // The adapter's list is cleared before the new items are added, so a reload of page 1
            // never duplicates rows.
            systemMsgAdapter.getMlist().clear();
            systemMsgAdapter.getMlist().addAll(newlist);
            systemMsgAdapter.notifyDataSetChanged();

        }else{

            ptrClassicFrameLayout.setVisibility(View.GONE);
            extraView.setVisibility(View.VISIBLE);
            extraView.setType(0);

        }

    }

    /**
     * Results for further pages are ignored, and the list stays as it was.
     */
    @Override
    public void getMsgMoreSuccess(List<SystemMsgMoudel> systemMsgList) {

    }

    @Override
    public void getMsgFail(String error, String errorCode){
        // The pull indicator is stopped on failure as well, so it does not keep spinning.
        ptrClassicFrameLayout.refreshComplete();
        // When isLoadMore is true, page is stepped back by one (for example 3 becomes 2), so the
        // same page is requested again. After a pull, page stays at 1.
        if(isLoadMore){
            page --;
        }
        // The toast shows errorCode, not the error text.
        Tools.showToast(this,errorCode);
    }

    @Override
    public void getSystermMsgDetailSuccess(SystermMsgDetailMoudel mSystermMsgDetailMoudel) {

    }

    @Override
    public void getSystermMsgDetailFail(String error, String errorCode) {

        Tools.showToast(this,errorCode);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUtils.hideSoftKeyboard(this);
        systermMsgPresenter.destroy();
    }



    @Override
    public int statueBarColorRes() {
        return 0;
    }

    @Override
    public void OnItermClick(NewSystemMsgMoudel newSystemMsgMoudel) {

        Intent i = new Intent(SystermMsgActivity.this,HtmlActivity.class);
        // The message content is passed under the key "content", and the receiving activity must
        // read it with that same key.
        i.putExtra("content",newSystemMsgMoudel.getContent());

        startActivity(i);

    }

}
