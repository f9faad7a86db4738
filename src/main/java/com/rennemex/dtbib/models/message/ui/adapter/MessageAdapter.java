/*
 * Binds message or notice rows to a RecyclerView and handles their two gestures. Each bind formats
 * the creation time and colors the row by its isRead flag. It also attaches click handlers that
 * capture that row's item. A tap opens MessageDetailsAty with the item id and a type string, then
 * flips an unread item to read in memory. A long press opens DelectItemDialog, whose confirm calls
 * deleteItem; deleteItem sends a signed delete to the notice or message endpoint, chosen by the
 * adapter's type, and on a successful reply removes the item from the caller's list and refreshes.
 */
package com.rennemex.dtbib.models.message.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.models.RequestModel;
import com.rennemex.dtbib.bases.models.ResponseModel;
import com.rennemex.dtbib.bases.okhttp.OkHttpUtil;
import com.rennemex.dtbib.bases.okhttp.callback.RequestCallback;
import com.rennemex.dtbib.bases.utils.log.LogUtil;
import com.rennemex.dtbib.bases.utils.network.ModelParser;
import com.rennemex.dtbib.bases.utils.security.SignUtil;
import com.rennemex.dtbib.models.message.network.respmodel.RespFindAllMessageInfoDataModel;
import com.rennemex.dtbib.models.message.ui.activity.MessageDetailsAty;
import com.rennemex.dtbib.models.message.ui.dialog.DelectItemDialog;

import java.util.List;

import okhttp3.Request;

/**
 * 个人消息/公告列表。短按打开详情并在本地标为已读，长按确认后删除。
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {

    /**
     * 列表类型（构造参数）
     */
    public static final int TYPE_MESSAGE = 1;
    /**
     * Only TYPE_NOTICE is ever tested: TYPE_MESSAGE and any other value take the message path for
     * both the detail type and the delete request.
     */
    public static final int TYPE_NOTICE = 2;
    /**
     * 详情页 "type" 参数的取值
     */
    public static final String MESSAGE_TYPE = "message";
    public static final String NOTICE_TYPE = "notice";

    private Context context;
    /**
     * The wildcard lets subclasses pass lists of a narrower item type. The constructor stores the
     * caller's list as is, so removals in deleteItem show in the caller's list too.
     */
    private List<? extends RespFindAllMessageInfoDataModel> items;
    /**
     * Decides both the type extra sent to the detail page and which delete request deleteItem
     * builds.
     */
    private int type;

    public MessageAdapter(Context context, List<? extends RespFindAllMessageInfoDataModel> items, int type) {
        this.context = context;
        this.items = items;
        this.type = type;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_messageadapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final MessageViewHolder holder, int position) {
        final RespFindAllMessageInfoDataModel item = items.get(position);
        // A null createTime becomes "" so the length check below never sees null.
        String time = item.getCreateTime() == null ? "" : item.getCreateTime();
        // "yyyy-MM-dd HH:mm:ss" 显示为 "MM-dd HH:mm"
        holder.timeView.setText(time.length() >= 16 ? time.substring(5, 16) : time);
        holder.titleView.setText(item.getTitle());
        holder.contentView.setText(item.getBriefContent());
        // Read rows use the lighter gray and unread rows the darker one. Every value other than
        // "Y", null included, counts as unread here.
        int color = "Y".equals(item.getIsRead()) ? Color.parseColor("#999999") : Color.parseColor("#333333");
        holder.titleView.setTextColor(color);
        holder.contentView.setTextColor(color);
        holder.detailsView.setTextColor(color);
        // The state dot is shown for anything not exactly "Y".
        holder.stateView.setVisibility("Y".equals(item.getIsRead()) ? View.GONE : View.VISIBLE);

        //短按查看详情
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MessageDetailsAty.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("type", type == TYPE_NOTICE ? NOTICE_TYPE : MESSAGE_TYPE);
                context.startActivity(intent);
                // Only an exact "N" is flipped to "Y". The change touches just this in-memory
                // item, and no request is sent from this adapter. notifyDataSetChanged then
                // rebinds, so the row turns gray and its dot hides.
                if ("N".equals(item.getIsRead())) {
                    item.setIsRead("Y");
                    notifyDataSetChanged();
                }
            }
        });

        //长按删除
        holder.contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DelectItemDialog dialog = new DelectItemDialog(context);
                // The listener is attached after show(), which is harmless because onConfirm only
                // runs once the user taps in the dialog.
                dialog.show();
                dialog.setDeleteListener(new DelectItemDialog.OnDeleteListener() {
                    @Override
                    public void onConfirm() {
                        deleteItem(item);
                    }
                });
                // Returning true consumes the long press, so the short-click handler does not also
                // open the detail page.
                return true;
            }
        });
    }

    private void deleteItem(final RespFindAllMessageInfoDataModel item) {
        try {
            RequestModel request;
            // The notice request carries a notice id and the message request a message id. Both
            // take the login key and have their sign set last, from the model as filled in so far.
            if (type == TYPE_NOTICE) {
                RequestModel.DeleteNoticeModel model = new RequestModel.DeleteNoticeModel()
                        .setLoginKey(APLike.getLoginKey()).setNoticeId(item.getId());
                model.setSign(SignUtil.getSign(model));
                request = model;
            } else {
                RequestModel.DeleteMessageModel model = new RequestModel.DeleteMessageModel()
                        .setLoginKey(APLike.getLoginKey()).setMessageId(item.getId());
                model.setSign(SignUtil.getSign(model));
                request = model;
            }
            // Set right before this send, so the delete uses this dialog setting whatever a
            // previous request left on the instance.
            OkHttpUtil.getInstance().setHideRequestDialog(false);
            OkHttpUtil.getInstance().sendRequest(OkHttpUtil.HTTP_REQUEST_POST, context, request, request.getUrl(), new RequestCallback<String>() {
                @Override
                public void success(Request req, String body) {
                    ResponseModel model = ModelParser.toModel(body, ResponseModel.class);
                    if (model != null && model.isSuccess()) {
                        // Removes the captured item object rather than a position, so it still
                        // hits the right row if the list shifted since binding.
                        items.remove(item);
                        notifyDataSetChanged();
                        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // An unparsable body gives the fixed failure text; a parsed failure shows
                        // the server's rspMsg.
                        Toast.makeText(context, model == null ? "删除失败" : model.getRspMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void fail(Request req, String errorMsg) {
                    Toast.makeText(context, "网络异常，请检查网络", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Exceptions while building or sending are only logged, with no toast and no change to
            // the list.
            LogUtil.e("fk", "MessageAdapter delete " + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the row's views once per inflated layout so each bind only sets text, color and
     * listeners.
     */
    static class MessageViewHolder extends RecyclerView.ViewHolder {
        private TextView timeView, titleView, contentView, detailsView;
        private LinearLayout contentLayout;
        private View stateView;

        MessageViewHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.tv_message_content);
            timeView = (TextView) itemView.findViewById(R.id.tv_message_time);
            titleView = (TextView) itemView.findViewById(R.id.tv_message_title);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.ll_content_layout);
            detailsView = (TextView) itemView.findViewById(R.id.tv_details);
            stateView = itemView.findViewById(R.id.view_message_notice_state);
        }
    }
}
