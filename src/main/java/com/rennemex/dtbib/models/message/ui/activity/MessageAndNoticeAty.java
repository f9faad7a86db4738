package com.rennemex.dtbib.models.message.ui.activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.okhttp.OkHttpUtil;
import com.rennemex.dtbib.bases.okhttp.callback.RequestCallback;
import com.rennemex.dtbib.bases.utils.security.SignUtil;
import com.rennemex.dtbib.models.main.ui.activity.UINavi;
import com.rennemex.dtbib.models.message.broadcast.MyJPushReceiver;
import com.rennemex.dtbib.models.message.network.reqmodel.ReqFindUnReadCountModel;
import com.rennemex.dtbib.models.message.network.respmodel.RespFindUnReadCountModel;
import com.rennemex.dtbib.models.message.ui.fragment.MessageFragment;
import com.rennemex.dtbib.models.message.ui.fragment.NoticeFragment;

import okhttp3.Request;

/**
 * 处理消息列表(通知列表，和消息列表)
 * 通过切换fragment实现
 */
public class MessageAndNoticeAty extends Activity {

    /**
     * These tab ids are passed to switchTab; any other value changes nothing.
     */
    private final int TAB_MESSAGE = 1;
    private final int TAB_NOTICE = 2;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private MessageFragment messageFragment;
    private NoticeFragment noticeFragment;
    /**
     * This is true whenever the starting intent carries any extras, not only the extras set by
     * MyJPushReceiver. When true, back leads to UINavi.
     */
    private boolean launchedFromPush = false;

    @BindView(R.id.ll_message_back)
    LinearLayout mBackLayout;
    @BindView(R.id.tv_left)
    Button tvLeftBtn;
    @BindView(R.id.tv_right)
    Button tvRightBtn;
    @BindView(R.id.fl_fragment)
    FrameLayout flFragmentLayout;
    @BindView(R.id.view)
    View mLeftView;//左边按钮上的小红点
    @BindView(R.id.v)
    View mRightView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_messageandnotice_layout);
        ButterKnife.bind(this);
        fragmentManager = getFragmentManager();
        messageFragment = new MessageFragment();
        noticeFragment = new NoticeFragment();
        // A missing or empty extraKey selects the message tab. A non-empty value matching neither
        // list value adds no fragment until a tab button is tapped.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            launchedFromPush = true;
            String extraName = bundle.getString(MyJPushReceiver.extraKey);
            if (!TextUtils.isEmpty(extraName)) {
                if (MyJPushReceiver.messageListValue.equals(extraName)) {
                    switchTab(TAB_MESSAGE);
                } else if (MyJPushReceiver.noticeListValue.equals(extraName)) {
                    switchTab(TAB_NOTICE);
                }
            } else {
                switchTab(TAB_MESSAGE);
            }
        } else {
            switchTab(TAB_MESSAGE);
            launchedFromPush = false;
        }
        tvLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(TAB_MESSAGE);
            }
        });
        tvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(TAB_NOTICE);
            }
        });
        mBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened from a push, this screen starts UINavi before finishing, so back never
                // just leaves the app from here.
                if (launchedFromPush) {
                    startActivity(new Intent(MessageAndNoticeAty.this, UINavi.class));
                    finish();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press event is consumed. It starts UINavi, and returning true skips
        // the default finish, so this activity stays below UINavi.
        if (KeyEvent.KEYCODE_BACK == keyCode && event.getRepeatCount() == 0&&launchedFromPush) {
             startActivity(new Intent(this, UINavi.class));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each call opens a new transaction and replace()s the container, removing the current
     * fragment. The same two fragment instances are reused across switches. The selected side gets
     * the "_one" background and dark text.
     */
    private void switchTab(int type) {
        transaction = fragmentManager.beginTransaction();
        switch (type) {
            case TAB_MESSAGE:
                tvLeftBtn.setBackgroundResource(R.drawable.left_message_btn_bg_one);
                tvLeftBtn.setTextColor(getResources().getColor(R.color.title_background_color_dark));
                tvRightBtn.setBackgroundResource(R.drawable.right_notice_btn_bg_two);
                tvRightBtn.setTextColor(getResources().getColor(R.color.white));
                transaction.replace(R.id.fl_fragment, messageFragment);
                transaction.commit();
                break;
            case TAB_NOTICE:
                tvLeftBtn.setBackgroundResource(R.drawable.left_message_btn_bg_two);
                tvLeftBtn.setTextColor(getResources().getColor(R.color.white));
                tvRightBtn.setBackgroundResource(R.drawable.right_notice_btn_bg_one);
                tvRightBtn.setTextColor(getResources().getColor(R.color.title_background_color_dark));
                transaction.replace(R.id.fl_fragment, noticeFragment);
                transaction.commit();
                break;
        }
    }

    /**
     * Unread counts are fetched on every resume, so the dots refresh after returning from a
     * details screen. A failed request or an exception leaves the dots as they were.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            ReqFindUnReadCountModel reqFindUnReadCountModel = new ReqFindUnReadCountModel();
            reqFindUnReadCountModel.setLoginKey(APLike.getLoginKey());
            reqFindUnReadCountModel.setSign(SignUtil.getSign(reqFindUnReadCountModel));
            OkHttpUtil.getInstance().sendRequest("Post", this, reqFindUnReadCountModel, AppConfig.BASE_URL + "/appMessageInfo" + "/findUnReadCount", new RequestCallback<RespFindUnReadCountModel>() {
                @Override
                public void success(Request request, RespFindUnReadCountModel responseDate) {
                    updateUnReadDots(request, responseDate);
                }

                @Override
                public void fail(Request request, String error) {

                }

                public void updateUnReadDots(Request request, RespFindUnReadCountModel responseDate) {
                    if (responseDate != null) {
                        // String.valueOf turns a null count into "null", which is not "0", so the
                        // dot is shown.
                        if ("0".equals(String.valueOf(responseDate.getData().getUnReadMessage()))) {
                            mLeftView.setVisibility(View.GONE);
                        } else {
                            mLeftView.setVisibility(View.VISIBLE);
                        }
                        if ("0".equals(String.valueOf(responseDate.getData().getUnReadNotice()))) {
                            mRightView.setVisibility(View.GONE);
                        } else {
                            mRightView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }
}
