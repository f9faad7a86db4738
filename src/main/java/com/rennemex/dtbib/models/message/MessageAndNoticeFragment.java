/*
 * Shows a paged, pull-to-refresh list of either notices or personal messages, and the presenter
 * decides which kind and supplies each page. onCreateView wires up the list, the adapter and both
 * swipe listeners, then asks the presenter for page 1. Results arrive through onDataLoaded, which
 * appends to the messages list that the adapter shares by reference, and through start, which
 * stops the spinning indicator. The page counter and the isLoadingMore flag are shared between the
 * listeners and start, so the right indicator is cleared. Tapping a row opens the detail screen
 * and marks the row read locally; long-pressing it opens a delete dialog.
 */
package com.rennemex.dtbib.models.message;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.models.ResponseModel;
import com.rennemex.dtbib.bases.utils.NavigationController;
import com.rennemex.dtbib.models.message.ui.dialog.DelectItemDialog;
import com.rennemex.dtbib.models.message.ui.view.EmptyRecyclerView;
import com.pay.swipetoloadrefresh.OnRefreshListener;
import com.pay.swipetoloadrefresh.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageAndNoticeFragment extends Fragment implements MessageAndNoticeContract.View {

    private MessageAdapter adapter;
    /**
     * The same list object is handed to the adapter, so adding to or clearing it here changes what
     * the adapter shows once it is notified.
     */
    private List messages;
    /**
     * Holds the ButterKnife binding made in onCreateView; its unbind clears the three bound view
     * fields.
     */
    Unbinder unbinder;
    /**
     * Must be set through setPresenter before onCreateView runs, because onCreateView, the
     * listeners and the adapter call it without a null check.
     */
    private MessageAndNoticeContract.Presenter presenter;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    EmptyRecyclerView recyMessageView;

    @BindView(R.id.emptyview)
    View emptyView;

    /**
     * Page number sent to showTab. It starts at 1, is reset to 1 on refresh and grows by one on
     * each load-more.
     */
    private int page = 1;
    /**
     * Records whether the pending request came from load-more, so start knows whether to stop the
     * load-more indicator or the refresh indicator.
     */
    private boolean isLoadingMore = false;

    public void setPresenter(MessageAndNoticeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_layout, container, false);
        // Binding must come before any use of swipeToLoadLayout, recyMessageView or emptyView
        // below, since those fields are null until it runs.
        unbinder = ButterKnife.bind(this, view);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyMessageView.setLayoutManager(mLayoutManager);

        // A fresh list and page 1 each time the view is created, so a recreated view starts over
        // from the first page.
        messages = new ArrayList();
        page = 1;

        adapter = new MessageAdapter(getActivity(), messages);
        recyMessageView.setAdapter(adapter);
        // Registers emptyView and the swipe layout with the list view as its empty-state views.
        recyMessageView.setEmptyViews(emptyView, swipeToLoadLayout);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1. Clearing first keeps the new first page from being
                // appended after stale rows, and notifying right away keeps the adapter in step
                // with the emptied list.
                isLoadingMore = false;
                page = 1;
                messages.clear();
                adapter.notifyDataSetChanged();
                presenter.showTab(page);
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            // The page moves on before the request; for example, after pages 1 and 2 have loaded,
            // page is 2 and this asks for page 3.
            page++;
            isLoadingMore = true;
            presenter.showTab(page);
        });

        // Initial load of page 1 when the view is created.
        presenter.showTab(page);
        return view;
    }

    @Override
    public void onDataLoaded(List list) {
        // Non-empty results are appended. A null or empty result leaves the list untouched and
        // shows a short "no more messages" toast.
        if (list != null && list.size() > 0) {
            messages.addAll(list);
            adapter.notifyDataSetChanged();
            // Scrolls to the first row of the new batch: with 10 rows already shown and 10
            // arriving, the size is 20 and the position is 20 - 10 = 10.
            recyMessageView.scrollToPosition(messages.size() - list.size());
        } else {
            Toast.makeText(getActivity(), "已经没有消息了", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void start() {
        // Stops whichever indicator started the current request, using the isLoadingMore value set
        // by the listeners.
        if (isLoadingMore) {
            swipeToLoadLayout.setLoadingMore(false);
        } else {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    /**
     * 内部类Adapter
     */
    private class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {
        private Context context;
        /**
         * This is the fragment's messages list itself, not a copy.
         */
        private List items;

        public MessageAdapter(Context context, List items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public MessageViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            return new MessageViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_messageadapter_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(MessageViewHolder holder, int i) {
            final Object item = items.get(i);
            String tempTitle = null;
            String tempContent = null;
            String tempState = null;
            String tempId = null;
            String tempTime = null;
            // The row's class is chosen from the presenter's current message type, not from the
            // item. Items must be NoticeListVO for NOTICE and FindAllMessageInfoVO otherwise, or
            // the cast throws.
            if (presenter.getMessageType() == MessageAndNoticeContract.MessageType.NOTICE) {
                ResponseModel.NoticeListModel.NoticeListVO noticeInfoVO = (ResponseModel.NoticeListModel.NoticeListVO) item;
                tempTitle = noticeInfoVO.title;
                tempContent = noticeInfoVO.briefContent;
                tempState = noticeInfoVO.isRead;
                tempId = noticeInfoVO.id;
                tempTime = noticeInfoVO.createTime;
            } else {
                ResponseModel.MessageListModel.FindAllMessageInfoVO messageInfoVO = (ResponseModel.MessageListModel.FindAllMessageInfoVO) item;
                tempTitle = messageInfoVO.title;
                tempContent = messageInfoVO.briefContent;
                tempState = messageInfoVO.isRead;
                tempId = messageInfoVO.id;
                tempTime = messageInfoVO.createTime;
            }

            // Keeps characters 5 to 15 of createTime; for a value shaped yyyy-MM-dd HH:mm:ss this
            // leaves MM-dd HH:mm. createTime must be at least 16 characters long.
            holder.timeView.setText(tempTime.substring(5, 16));
            holder.titleView.setText(tempTitle);
            holder.contentView.setText(tempContent);

            final String messageId = tempId;

            // "Y" greys the texts and hides the unread marker, and "N" darkens them and shows it.
            // Any other value leaves the colours and visibility that the recycled holder had from
            // the row it last showed.
            if ("Y".equals(tempState)) {
                holder.titleView.setTextColor(Color.parseColor("#999999"));
                holder.contentView.setTextColor(Color.parseColor("#999999"));
                holder.detailsView.setTextColor(Color.parseColor("#999999"));
                holder.stateView.setVisibility(View.GONE);

            } else if ("N".equals(tempState)) {
                holder.titleView.setTextColor(Color.parseColor("#333333"));
                holder.contentView.setTextColor(Color.parseColor("#333333"));
                holder.detailsView.setTextColor(Color.parseColor("#333333"));
                holder.stateView.setVisibility(View.VISIBLE);
            }

            //短按查看详情
            holder.contentLayout.setOnClickListener(view -> {
                // Passes the id and the message type name, which MessageDetailsActivity reads back
                // under "id" and "type".
                Bundle bundle = new Bundle();
                bundle.putString("id", messageId);
                bundle.putString("type", presenter.getMessageType().name());
                NavigationController.getInstance().jumpTo(MessageDetailsActivity.class, bundle);
                // After 500 ms the item's isRead field is switched from "N" to "Y" by reflection,
                // which works on either item class, and notifyDataSetChanged redraws the row grey.
                // getField only finds public fields, so a non-public isRead ends in the
                // NoSuchFieldException branch and the row stays unread.
                new Handler().postDelayed(() -> {
                    //将未读状态改为已读
                    try {
                        if ("N".equals((String) item.getClass().getField("isRead").get(item))) {
                            item.getClass().getField("isRead").set(item, "Y");
                            notifyDataSetChanged();
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    }
                }, 500);
            });

            //长按删除
            holder.contentLayout.setOnLongClickListener(view -> {
                // Confirming the dialog passes this row's id to presenter.setTitle.
                final DelectItemDialog Delectdialog = new DelectItemDialog(context);
                Delectdialog.show();
                Delectdialog.setDeleteListener(() -> presenter.setTitle(messageId));
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            });
        }

        @Override
        public int getItemCount() {
            // The count reads the shared list directly, so it matches messages after each notify.
            return items.size();
        }

        class MessageViewHolder extends RecyclerView.ViewHolder {
            private TextView timeView, titleView, contentView, detailsView;
            private LinearLayout contentLayout;
            private View stateView;

            /**
             * Views are looked up once per holder and reused as rows are recycled. The parameter
             * shadows the contentView field, so these lookups run on the row view.
             */
            public MessageViewHolder(View contentView) {
                super(contentView);

                this.contentView = (TextView) contentView.findViewById(R.id.tv_message_content);
                this.timeView = (TextView) contentView.findViewById(R.id.tv_message_time);
                this.titleView = (TextView) contentView.findViewById(R.id.tv_message_title);
                this.contentLayout = (LinearLayout) contentView.findViewById(R.id.ll_content_layout);
                this.detailsView = (TextView) contentView.findViewById(R.id.tv_details);
                this.stateView = contentView.findViewById(R.id.view_message_notice_state);

            }
        }
    }
}
