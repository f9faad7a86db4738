/*
 * Shows a paged list of messages fetched through RefuseMsgPresenter with the literal filter
 * "AUDIT_REJECT". The list reloads from page 1 on resume and on pull-to-refresh, and fetches the
 * next page when scrolling stops on the last item. The presenter answers through getMsgSuccess,
 * which replaces the list, loadMore, which appends to it, and getMsgFail. The fields page and
 * isLoadMore are shared by the request paths and the callbacks. Together they keep page equal to
 * the last page actually loaded, by rolling back a paging step that fails or returns nothing.
 */
package com.rennemex.dtbib.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.core.BaseThemeActivity;
import com.rennemex.dtbib.model.RefuseMsgMoudel;
import com.rennemex.dtbib.presenter.RefuseMsgPresenter;
import com.rennemex.dtbib.presenter.preview.RefuseMsgView;
import com.rennemex.dtbib.ui.adapter.RefuseMsgAdpter;
import com.rennemex.dtbib.ui.widget.AppToolBar;
import com.rennemex.dtbib.ui.widget.ErrorStatusView;
import com.rennemex.dtbib.utils.AppUtils;
import com.rennemex.dtbib.utils.Tools;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * 拒绝消息页面.
 */

public class RefuseMsgActivity extends BaseThemeActivity implements RefuseMsgAdpter.OnitemClick, RefuseMsgView {

    @BindView(R.id.tool_bar)
    AppToolBar appToolBar;

    @BindView(R.id.trans_list_errorview)
    ErrorStatusView extraView;

    @BindView(R.id.system_msg_order_list)
    RecyclerView recyclerView;

    @BindView(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout ptrClassicFrameLayout;

    /**
     * Adapter whose backing list is edited directly by the callbacks and then refreshed with
     * notifyDataSetChanged.
     */
    private RefuseMsgAdpter refuseMsgAdpter;
    /**
     * Created in initView and given this activity as its view, so every fetch result comes back
     * through the RefuseMsgView callbacks.
     */
    private RefuseMsgPresenter refuseMsgPresenter;

    /**
     * 1-based number of the last requested page. It is raised before a paging request and lowered
     * again if that request returns an empty page or fails. For example, at page 2 a scroll to the
     * end asks for 3; an empty answer drops it back to 2, so the next scroll asks for 3 again.
     */
    private int page = 1;
    /**
     * Tells getMsgFail whether the failed request was a paging one, so that only those roll back
     * page.
     */
    private boolean isLoadMore;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refuse_msg);
        // Must come after setContentView so the bound views exist, and before initView, which uses
        // them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        appToolBar.setDefaultNavigate(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideSoftKeyboard(RefuseMsgActivity.this);
                finish();
            }
        });
        appToolBar.setDefaultNavigateTwo(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideSoftKeyboard(RefuseMsgActivity.this);
                finish();
            }
        });
        // The presenter gets its view here, before onResume issues the first request.
        refuseMsgPresenter = new RefuseMsgPresenter();
        refuseMsgPresenter.setView(this);
        refuseMsgAdpter = new RefuseMsgAdpter(this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(refuseMsgAdpter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging is triggered only once scrolling has settled and no request is in flight,
                // so a single fling cannot raise page several times.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !refuseMsgPresenter.hasTaskRunning()) {
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    // Fires when the last visible index is the adapter's last index. For example,
                    // with 20 items, position 19 visible requests page 2.
                    if (lastVisibleItemPosition == refuseMsgAdpter.getList().size() - 1) {
                        isLoadMore = true;
                        page++;
                        // The page number is sent as a decimal string.
                        refuseMsgPresenter.getRefuseMsgLoadMore(page + "", "AUDIT_REJECT");
                    }
                }
            }
        });

        ptrClassicFrameLayout.setPullToRefresh(true);
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull resets to the first page, so getMsgSuccess will replace the list rather
                // than append.
                isLoadMore = false;
                page = 1;
                refuseMsgPresenter.getRefuseMsg(page + "", "AUDIT_REJECT");
            }
        });
    }

    @Override
    protected void onResume() {
        // Each time the screen comes to the front, it reloads from page 1. This is also the first
        // load, because onCreate issues no request.
        super.onResume();
        isLoadMore = false;
        page = 1;
        refuseMsgPresenter.getRefuseMsg("1", "AUDIT_REJECT");
    }

    @Override
    public void getMsgSuccess(List<RefuseMsgMoudel> list) {
        // Ends the pull indicator on every first-page result, whether or not a pull started it.
        ptrClassicFrameLayout.refreshComplete();
        if (list.size() > 0) {
            extraView.setVisibility(View.GONE);
            ptrClassicFrameLayout.setVisibility(View.VISIBLE);
            // Clearing before adding makes this a replace, which matches first-page requests.
            refuseMsgAdpter.getList().clear();
            refuseMsgAdpter.getList().addAll(list);
            refuseMsgAdpter.notifyDataSetChanged();
        } else {
            // An empty first page hides the list container and shows the status view with type 0.
            ptrClassicFrameLayout.setVisibility(View.GONE);
            extraView.setVisibility(View.VISIBLE);
            extraView.setType(0);
        }
    }


    @Override
    public void loadMore(List<RefuseMsgMoudel> list) {
        if (list.size() > 0) {
            refuseMsgAdpter.getList().addAll(list);
            refuseMsgAdpter.notifyDataSetChanged();
        } else {
            // Undoes the increment made in the scroll listener, so page stays on the last page
            // that had data.
            page--;
            Tools.showToast(this,"没有更多啦");
        }
    }

    @Override
    public void getMsgFail(String code, String message) {
        ptrClassicFrameLayout.refreshComplete();
        // Refresh requests already set page to 1, so only a paging failure needs its step undone.
        if (isLoadMore) {
            page--;
        }
        Tools.showToast(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its work when the activity goes away.
        refuseMsgPresenter.destroy();
    }


    @Override
    public void onItemClick(int position, RefuseMsgMoudel msgMoudel) {

    }

    @Override
    public int statueBarColorRes() {
        return 0;
    }
}
