/*
 * Shows announcements in a paged list with pull-to-refresh and load-more. onCreateView binds the
 * views, gives a NoticeAdapter the shared notices list and loads page 1. The refresh and load-more
 * listeners adjust currentPage and loadingMore, then call loadPage. The request callback appends
 * each non-empty page to notices and stops the matching indicator. While the views are bound, a
 * load-more that adds nothing moves currentPage back by one.
 */
package com.rennemex.dtbib.models.message.ui.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.okhttp.OkHttpUtil;
import com.rennemex.dtbib.bases.okhttp.callback.RequestCallback;
import com.rennemex.dtbib.bases.utils.security.SignUtil;
import com.rennemex.dtbib.bases.models.RequestModel;
import com.rennemex.dtbib.models.message.network.respmodel.RespNoticeListDataModel;
import com.rennemex.dtbib.models.message.network.respmodel.RespNoticeListModel;
import com.rennemex.dtbib.models.message.ui.adapter.MessageAdapter;
import com.rennemex.dtbib.models.message.ui.adapter.NoticeAdapter;
import com.rennemex.dtbib.models.message.ui.view.EmptyRecyclerView;
import com.rennemex.dtbib.bases.utils.log.LogUtil;
import com.pay.swipetoloadrefresh.OnLoadMoreListener;
import com.pay.swipetoloadrefresh.OnRefreshListener;
import com.pay.swipetoloadrefresh.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 公告fragment
 */
public class NoticeFragment extends Fragment {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    EmptyRecyclerView recyMessageView;
    @BindView(R.id.emptyview)
    View emptyView;
    Unbinder unbinder;
    private View rootView;
    /**
     * Shared by reference with NoticeAdapter, so updates happen in place and are followed by
     * notifyDataSetChanged.
     */
    private List<RespNoticeListDataModel> notices;
    private NoticeAdapter adapter;
    private int currentPage = 1;
    /**
     * Set by the load-more listener and cleared by refresh. The callback uses it to pick the
     * indicator to stop and to decide whether to roll the page back.
     */
    private boolean loadingMore = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_notice_layout, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyMessageView.setLayoutManager(layoutManager);
        notices = new ArrayList<>();
        // The field can still hold an advanced page from an earlier view of the same fragment, so
        // it is reset before the first load.
        currentPage = 1;
        adapter = new NoticeAdapter(this.getActivity(), notices, MessageAdapter.TYPE_NOTICE);
        recyMessageView.setAdapter(adapter);

        //空布局
        recyMessageView.setEmptyViews(emptyView, swipeToLoadLayout);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadingMore = false;
                currentPage = 1;
                // Old rows are dropped before the request, so page 1 starts a fresh list instead
                // of being appended.
                notices.clear();
                adapter.notifyDataSetChanged();
                loadPage(currentPage);
            }
        });

        //加载更多
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The callback decrements the field again if this page brings nothing. For
                // example, with pages 1 to 3 loaded, each load-more requests page 4 until it
                // returns rows.
                currentPage++;
                loadingMore = true;
                loadPage(currentPage);
            }
        });

        loadPage(currentPage);

        return rootView;
    }

    /**
     * The parameter shadows the field, so the callback and catch block write
     * NoticeFragment.this.currentPage to change the field.
     */
    private void loadPage(final int currentPage) {
        try {
            RequestModel.NoticeListModel noticeListModel = new RequestModel.NoticeListModel();
            noticeListModel.setCurrentPage(currentPage);
            noticeListModel.setLoginKey(APLike.getLoginKey());
            // Signed last, once page and login key are already on the model that getSign receives.
            noticeListModel.setSign(SignUtil.getSign(noticeListModel));
            OkHttpUtil.getInstance().sendRequest("Post", getActivity(), noticeListModel, AppConfig.BASE_URL + "/notice/queryNoticeList", new RequestCallback<RespNoticeListModel>() {
                @Override
                public void success(Request request, RespNoticeListModel result) {
                    handleNotices(request, result);
                }

                public void handleNotices(Request request, RespNoticeListModel response) {
                    // A null layout means onDestroyView has already unbound the views, so a
                    // response arriving after that is ignored.
                    if (swipeToLoadLayout == null)
                        return;
                    // A null result stops the indicator and returns.
                    if (response == null) {
                        if (loadingMore) {
                            swipeToLoadLayout.setLoadingMore(false);
                            NoticeFragment.this.currentPage--;
                        } else {
                            swipeToLoadLayout.setRefreshing(false);
                        }
                        return;
                    }
                    // "0000" is the only code treated as success; a null code also fails this
                    // check.
                    if (!"0000".equals(response.getCode())) {
                        Toast.makeText(NoticeFragment.this.getActivity(), "查询失败，请检查网络", Toast.LENGTH_SHORT).show();
                        if (loadingMore) {
                            swipeToLoadLayout.setLoadingMore(false);
                            NoticeFragment.this.currentPage--;
                        } else {
                            swipeToLoadLayout.setRefreshing(false);
                        }
                        return;
                    }

                    // For paging, an empty page is treated like a failure: during load-more the
                    // page is rolled back, and a toast reports that nothing more is available.
                    if (null == response.getData() || response.getData().size() <= 0) {
                        if (loadingMore) {
                            swipeToLoadLayout.setLoadingMore(false);
                            NoticeFragment.this.currentPage--;
                        } else {
                            swipeToLoadLayout.setRefreshing(false);
                        }
                        Toast.makeText(NoticeFragment.this.getActivity(), "已经没有消息了", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    notices.addAll(response.getData());
                    adapter.notifyDataSetChanged();
                    if (loadingMore) {
                        swipeToLoadLayout.setLoadingMore(false);
                        // Brings the first row of the new page into view. For example, 15 rows
                        // before and 5 added gives a list of 20 and position 15.
                        recyMessageView.scrollToPosition(notices.size() - response.getData().size());
                    } else {
                        swipeToLoadLayout.setRefreshing(false);
                    }
                }

                @Override
                public void fail(Request request, String errorString) {
                    // Same late-response guard as in handleNotices.
                    if (swipeToLoadLayout == null)
                        return;
                    if (loadingMore) {
                        swipeToLoadLayout.setLoadingMore(false);
                        NoticeFragment.this.currentPage--;
                    } else {
                        swipeToLoadLayout.setRefreshing(false);
                    }
                    Toast.makeText(NoticeFragment.this.getActivity(), "查询失败，请检查网络", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Reached synchronously from loadPage while the views are bound, so swipeToLoadLayout
            // is used without a null check.
            if (loadingMore) {
                swipeToLoadLayout.setLoadingMore(false);
                NoticeFragment.this.currentPage--;
            } else {
                swipeToLoadLayout.setRefreshing(false);
            }
            LogUtil.e("fk", "NoticeFragment==" + e.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, which the null checks on swipeToLoadLayout in the callbacks
        // depend on.
        unbinder.unbind();
    }
}
