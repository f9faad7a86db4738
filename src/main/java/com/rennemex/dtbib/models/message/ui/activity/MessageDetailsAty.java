/*
 * Shows the detail of one personal message or one notice and then marks it read on the server.
 * onCreate reads the id and type from the intent, then picks the title, the mark-read path urlPath
 * and which detail request to send. A successful detail response fills the title, content and time
 * views, replaces messageId with the id from the response and calls markAsRead. markAsRead posts
 * that id as a one-element JSON array to urlPath. All requests go through the singleton
 * OkHttpUtil, whose hide-dialog flag is shared.
 */
package com.rennemex.dtbib.models.message.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.okhttp.OkHttpUtil;
import com.rennemex.dtbib.bases.okhttp.callback.RequestCallback;
import com.rennemex.dtbib.bases.utils.security.SignUtil;
import com.rennemex.dtbib.bases.models.RequestModel;
import com.rennemex.dtbib.models.message.network.respmodel.RespNoticeDetailModel;
import com.rennemex.dtbib.models.message.network.respmodel.RespReadNoticeModel;
import com.rennemex.dtbib.models.message.ui.adapter.MessageAdapter;
import com.cytalin.libcommon.a.d;

import okhttp3.Request;

/**
 * 处理消息详情(公告,个人消息();
 */
public class MessageDetailsAty extends Activity {

    /**
     * These views are filled by ButterKnife.bind in onCreate, which must run after setContentView
     * so the ids exist in the view tree.
     */
    @BindView(R.id.ll_message_back)
    LinearLayout mMessageBackLayout;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.details_title)
    TextView mDetailsTitle;
    @BindView(R.id.tv_content)
    TextView mContent;
    @BindView(R.id.tv_time)
    TextView mTime;

    /**
     * Single-slot holder for the id being marked read; markAsRead overwrites slot 0 on each call.
     */
    private String[] idHolder = new String[1];
    /**
     * Starts as the "id" extra from the intent and is replaced by the id in the detail response
     * before marking read.
     */
    private String messageId;
    private String messageType;
    /**
     * Set in onCreate to the mark-read endpoint for the type. markAsRead is reached only after a
     * detail load, and a detail load is started only for a known type, so the empty default is
     * never sent.
     */
    private String urlPath = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_message_details_layout);
        ButterKnife.bind(this);
         Bundle bundle = getIntent().getExtras();
        messageId = bundle.getString("id");
        messageType = bundle.getString("type");
        // A type matching neither constant sets no title and sends no request, leaving the
        // layout's defaults on screen.
        if (MessageAdapter.MESSAGE_TYPE.equals(messageType)) {
            mTitle.setText("个人消息");
            urlPath = "/appMessageInfo/updateIsRead";
            loadMessageDetail();
        } else if (MessageAdapter.NOTICE_TYPE.equals(messageType)) {
            mTitle.setText("公告");
            urlPath = "/notice/readNotice";
            loadNoticeDetail();
        }
        mMessageBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadMessageDetail() {
        try {
            // A DeleteMessageModel carries loginKey and messageId for the detail request.
            RequestModel.DeleteMessageModel reqDeleteMessageModel = new RequestModel.DeleteMessageModel();
            reqDeleteMessageModel.setLoginKey(APLike.getLoginKey());
            reqDeleteMessageModel.setMessageId(messageId);
            reqDeleteMessageModel.setSign(SignUtil.getSign(reqDeleteMessageModel));
            // The message detail request does not set the hide-dialog flag, so it uses whatever
            // value was last set on the shared OkHttpUtil instance.
            OkHttpUtil.getInstance().sendRequest("Post", this, reqDeleteMessageModel, AppConfig.BASE_URL + "/appMessageInfo" + "/findAppMessageInfoDetail", new RequestCallback<RespNoticeDetailModel>() {
                @Override
                public void success(Request request, RespNoticeDetailModel responseDate) {
                    handleDetailResponse(request, responseDate);
                }

                @Override
                public void fail(Request request, String error) {
                    Toast.makeText(MessageDetailsAty.this, error, Toast.LENGTH_SHORT).show();
                }

                public void handleDetailResponse(Request request, RespNoticeDetailModel responseDate) {
                    if (responseDate != null) {
                        if ("0000".equals(responseDate.getCode())) {
                            mDetailsTitle.setText(responseDate.getData().getTitle());
                            // The content holds literal backslash-n pairs, which are turned into
                            // real newlines before indenting; for example "a\\nb" becomes "a\nb"
                            // and then "\t\t\ta\n\t\t\tb\n\t\t\t".
                            mContent.setText(indentContent(responseDate.getData().getContent().replace("\\n", "\n")));
                            // Only the first ten characters of createTime are shown; for example a
                            // 19-character timestamp is cut to its first 10.
                            mTime.setText(responseDate.getData().getCreateTime().substring(0, 10));
                            //把ID 存起来,然后标记已读
                            messageId = responseDate.getData().getId();
                            // The read mark is sent only after the detail has loaded with code
                            // "0000", so a failed detail leaves the item unread.
                            markAsRead(messageId);
                        } else {
                            Toast.makeText(MessageDetailsAty.this, responseDate.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building or sending the request reach here; the
            // callback bodies run outside this try.
            d.e("fk", "MessageFragmentAdapter==" + e.getMessage());
        }
    }

    private void loadNoticeDetail() {
        try {
            RequestModel.DeleteNoticeModel reqDeleteNoticeModel = new RequestModel.DeleteNoticeModel();
            reqDeleteNoticeModel.setLoginKey(APLike.getLoginKey());
            // Notices reuse the same messageId field, sent under noticeId instead of messageId.
            reqDeleteNoticeModel.setNoticeId(messageId);
            reqDeleteNoticeModel.setSign(SignUtil.getSign(reqDeleteNoticeModel));
            // false makes the request dialog show for this load; the value stays on the shared
            // instance until the next caller changes it.
            OkHttpUtil.getInstance().setHideRequestDialog(false);
            OkHttpUtil.getInstance().sendRequest("Post", this, reqDeleteNoticeModel, AppConfig.BASE_URL + "/notice" + "/noticeDetail", new RequestCallback<RespNoticeDetailModel>() {
                @Override
                public void success(Request request, RespNoticeDetailModel responseDate) {
                    handleDetailResponse(request, responseDate);
                }

                @Override
                public void fail(Request request, String error) {
                    Toast.makeText(MessageDetailsAty.this, error, Toast.LENGTH_SHORT).show();
                }

                public void handleDetailResponse(Request request, RespNoticeDetailModel responseDate) {
                    if (responseDate != null) {
                        if ("0000".equals(responseDate.getCode())) {
                            mDetailsTitle.setText(responseDate.getData().getTitle());
                            // Unlike messages, notices also turn literal backslash-t into tabs,
                            // skip indentContent and show the full createTime.
                            mContent.setText(responseDate.getData().getContent().replace("\\n", "\n").replace("\\t", "\t"));
                            mTime.setText(responseDate.getData().getCreateTime());
                            //把ID 存起来,然后标记已读
                            messageId = responseDate.getData().getId();
                            markAsRead(messageId);
                        } else {
                            Toast.makeText(MessageDetailsAty.this, responseDate.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            });
        } catch (Exception e) {
            d.e("fk", "MessageFragmentAdapter==" + e.getMessage());
        }
    }

    private void markAsRead(String messageId) {
        try {
            idHolder[0] = messageId;
            // Wraps the single id as a JSON array string; for example id 42 becomes ["42"].
            StringBuffer ids = new StringBuffer().append("[").append("\"").append(idHolder[0]).append("\"").append("]");
            RequestModel.ReadNoticeModel reqReadNoticeModel = new RequestModel.ReadNoticeModel();
            reqReadNoticeModel.setLoginKey(APLike.getLoginKey());
            reqReadNoticeModel.setIds(ids.toString());
            reqReadNoticeModel.setSign(SignUtil.getSign(reqReadNoticeModel));
            // The read mark runs with the dialog hidden, after the detail is already on screen.
            OkHttpUtil.getInstance().setHideRequestDialog(true);
            OkHttpUtil.getInstance().sendRequest("Post", this, reqReadNoticeModel, AppConfig.BASE_URL + urlPath, new RequestCallback<RespReadNoticeModel>() {
                @Override
                public void success(Request request, RespReadNoticeModel responseDate) {
                    onReadMarked(request, responseDate);
                }

                @Override
                public void fail(Request request, String error) {
                    Toast.makeText(MessageDetailsAty.this, error, Toast.LENGTH_SHORT).show();
                }

                public void onReadMarked(Request request, RespReadNoticeModel responseDate) {
                    if (responseDate != null) {
                        // Success changes no view; a non-"0000" code or a null response is
                        // silently ignored.
                        if ("0000".equals(responseDate.getCode())) {
                            d.e("fk", "已读成功");
                        }
                    }
                }
            });
        } catch (Exception e) {
            d.e("fk", "MessageFragmentAdapter==" + e.getMessage());
        }
    }

    /**
     * Prefixes every line with three tabs and adds a newline plus three tabs after the last line,
     * so the result always ends with "\n\t\t\t"; an empty content gives "\t\t\t\n\t\t\t".
     */
    private String indentContent(String content) {
        String[] strArray = content.split("\n");
        String mContent = "\t\t\t";
        for (String str : strArray) {
            mContent = mContent + str + "\n\t\t\t";
        }
        return mContent;
    }

}
