/*
 * Shows the user's messages in a paged list with pull-to-refresh and load-more. onCreateView binds
 * the views, attaches a MessageAdapter to the shared messages list and requests page 1. Refresh
 * resets to page 1 and clears the list, load-more advances the page, and both go through loadPage.
 * Its callback appends results to the list the adapter holds and stops the indicator that
 * loadingMore points to, rolling currentPage back when a load-more request fails.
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
import com.rennemex.dtbib.bases.utils.log.LogUtil;
import com.rennemex.dtbib.bases.utils.security.SignUtil;
import com.rennemex.dtbib.bases.models.RequestModel;
import com.rennemex.dtbib.models.message.network.respmodel.RespFindAllMessageInfoDataModel;
import com.rennemex.dtbib.models.message.network.respmodel.RespFindAllMessageInfoModel;
import com.rennemex.dtbib.models.message.ui.adapter.MessageAdapter;
import com.rennemex.dtbib.models.message.ui.view.EmptyRecyclerView;
import com.pay.swipetoloadrefresh.OnLoadMoreListener;
import com.pay.swipetoloadrefresh.OnRefreshListener;
import com.pay.swipetoloadrefresh.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 消息fragment
 */
public class MessageFragment extends Fragment {
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    EmptyRecyclerView recyMessageView;
    @BindView(R.id.emptyview)
    View emptyView;
    Unbinder unbinder;
    /**
     * Shared by reference with the adapter, so it is changed in place and followed by
     * notifyDataSetChanged. Replacing the list object would leave the adapter showing the old one.
     */
    private List<RespFindAllMessageInfoDataModel> messages;
    private MessageAdapter adapter;
    /**
     * Last page requested, counting from 1. The callback adjusts this field, not the loadPage
     * parameter of the same name.
     */
    private int currentPage = 1;
    /**
     * True when the latest request came from load-more. It decides which indicator to stop and
     * whether a failure rolls currentPage back.
     */
    private boolean loadingMore = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_message_layout, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        //消息
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyMessageView.setLayoutManager(layoutManager);
        messages = new ArrayList<>();
        // The fragment can outlive its view and build a new one, so a page advanced by an earlier
        // view is reset here.
        currentPage = 1;
        adapter = new MessageAdapter(this.getActivity(), messages, MessageAdapter.TYPE_MESSAGE);
        recyMessageView.setAdapter(adapter);

        //空布局
        recyMessageView.setEmptyViews(emptyView, swipeToLoadLayout);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadingMore = false;
                currentPage = 1;
                // Clearing and notifying before the request drops the old rows at once, so page 1
                // replaces the list instead of being appended to it.
                messages.clear();
                adapter.notifyDataSetChanged();
                loadPage(currentPage);
            }
        });

        //加载更多
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, after page 1 this requests page 2. If that request fails, the
                // callback sets the field back to 1, so the next load-more asks for page 2 again.
                currentPage++;
                loadingMore = true;
                loadPage(currentPage);
            }
        });

        loadPage(currentPage);

        return rootView;
    }

    /**
     * Builds a signed request for the given page and posts it. Every outcome is handled in the
     * callback or the catch block, and nothing is returned.
     */
    private void loadPage(final int currentPage) {
        try {
            RequestModel.NoticeListModel noticeListModel = new RequestModel.NoticeListModel();
            noticeListModel.setCurrentPage(currentPage);
            noticeListModel.setLoginKey(APLike.getLoginKey());
            // The sign is computed from the model only after page and login key are set, so those
            // values are already in place for getSign.
            noticeListModel.setSign(SignUtil.getSign(noticeListModel));
            OkHttpUtil.getInstance().sendRequest("Post", getActivity(), noticeListModel,
                    AppConfig.BASE_URL + "/appMessageInfo/findAllAppMessageInfo",
                    new RequestCallback<RespFindAllMessageInfoModel>() {
                        @Override
                        public void success(Request request, RespFindAllMessageInfoModel result) {
                            handleMessages(request, result);
                        }

                        public void handleMessages(Request request, RespFindAllMessageInfoModel response) {
                            // Null after onDestroyView has unbound the views; returning here keeps
                            // a late response from touching released views.
                            if (swipeToLoadLayout == null)
                                return;
                            // A null result stops the indicator and returns.
                            if (response == null) {
                                if (loadingMore) {
                                    swipeToLoadLayout.setLoadingMore(false);
                                    // Undoes the increment made in onLoadMore, so the same page is
                                    // requested next time.
                                    MessageFragment.this.currentPage--;
                                } else {
                                    swipeToLoadLayout.setRefreshing(false);
                                }
                                return;
                            }
                            // Any code other than "0000" counts as a failed query, and that
                            // includes a null code.
                            if (!"0000".equals(response.getCode())) {
                                Toast.makeText(MessageFragment.this.getActivity(), "网络异常，请检查网络", Toast.LENGTH_SHORT).show();
                                if (loadingMore) {
                                    swipeToLoadLayout.setLoadingMore(false);
                                    MessageFragment.this.currentPage--;
                                } else {
                                    swipeToLoadLayout.setRefreshing(false);
                                }
                                return;
                            }


                            // An empty or missing page only stops the indicator and shows a toast.
                            // currentPage keeps its advanced value here.
                            if (null == response.getData() || response.getData().size() <= 0) {
                                if (loadingMore) {
                                    swipeToLoadLayout.setLoadingMore(false);
                                } else {
                                    swipeToLoadLayout.setRefreshing(false);
                                }
                                Toast.makeText(MessageFragment.this.getActivity(), "已经没有消息了", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            messages.addAll(response.getData());
                            adapter.notifyDataSetChanged();
                            if (loadingMore) {
                                swipeToLoadLayout.setLoadingMore(false);
                                // Scrolls to the first newly appended row. With 10 rows shown and
                                // 10 received, the list holds 20 and this scrolls to position 10.
                                recyMessageView.scrollToPosition(messages.size() - response.getData().size());
                            } else {
                                swipeToLoadLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void fail(Request request, String errorString) {
                            if (swipeToLoadLayout == null)
                                return;
                            if (loadingMore) {
                                swipeToLoadLayout.setLoadingMore(false);
                                MessageFragment.this.currentPage--;
                            } else {
                                swipeToLoadLayout.setRefreshing(false);
                            }
                            Toast.makeText(MessageFragment.this.getActivity(), "查询失败，请检查网络", Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (Exception e) {
            // Reached when building, signing or sending the request throws.
            if (loadingMore) {
                // Runs synchronously inside loadPage while the views are still bound, so
                // swipeToLoadLayout is used without a null check.
                swipeToLoadLayout.setLoadingMore(false);
                MessageFragment.this.currentPage--;
            } else {
                swipeToLoadLayout.setRefreshing(false);
            }
            LogUtil.e("fk", "NoticeFragment==" + e.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which the null checks in the request callbacks rely on.
        unbinder.unbind();
    }
}
