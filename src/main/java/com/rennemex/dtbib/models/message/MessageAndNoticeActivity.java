/*
 * Shows a message list and a notice list in one frame, switched by two header buttons. Each list
 * is a MessageAndNoticeFragment with its own MessageAndNoticePresenter, of type MESSAGE or NOTICE.
 * When the screen is launched with intent extras, the value under MyJPushReceiver.extraKey picks
 * the first tab. In that case back navigation also goes to UINavi instead of the previous screen.
 */
package com.rennemex.dtbib.models.message;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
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
import com.rennemex.dtbib.bases.ui.BaseActivity;
import com.rennemex.dtbib.bases.utils.NavigationController;
import com.rennemex.dtbib.models.main.ui.activity.UINavi;
import com.rennemex.dtbib.models.message.broadcast.MyJPushReceiver;

public class MessageAndNoticeActivity extends BaseActivity {
    private FragmentManager fragmentManager;
    private MessageAndNoticeFragment messageFragment;
    private MessageAndNoticeFragment noticeFragment;

    @BindView(R.id.ll_message_back)
    LinearLayout mBackLayout;


    @BindView(R.id.tv_left)
    Button tvLeftBtn;

    @BindView(R.id.tv_right)
    Button tvRightBtn;

    @BindView(R.id.fl_fragment)
    FrameLayout flFragmentLayout;

    @BindView(R.id.view)
    View mLeftView;

    @BindView(R.id.v)
    View mRightView;

    /**
     * Byte constants passed to showTab. They widen to int, and as compile-time constants they can
     * serve as its case labels.
     */
    private final byte messageTabType = 1;
    private final byte noticeTabType = 2;
    /**
     * True whenever the intent had any extras, not only the push key; it decides both back paths.
     */
    private boolean launchedWithExtras = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_messageandnotice_layout);
        messageFragment = new MessageAndNoticeFragment();
        messageFragment.setPresenter(new MessageAndNoticePresenter(messageFragment, MessageAndNoticeContract.MessageType.MESSAGE));
        noticeFragment = new MessageAndNoticeFragment();
        noticeFragment.setPresenter(new MessageAndNoticePresenter(noticeFragment, MessageAndNoticeContract.MessageType.NOTICE));

        // Binding must happen before showTab, which sets the header buttons' backgrounds and text
        // colors.
        ButterKnife.bind(this);
        fragmentManager = getFragmentManager();
        Bundle extra = getIntent().getExtras();
        if (null != extra) {
            launchedWithExtras = true;
            String value = extra.getString(MyJPushReceiver.extraKey);
            // A non-empty value that matches neither list value shows no tab, leaving the frame
            // empty until a button is tapped.
            if (!TextUtils.isEmpty(value)) {
                if (MyJPushReceiver.messageListValue.equals(value)) {
                    showTab(messageTabType);
                } else if (MyJPushReceiver.noticeListValue.equals(value)) {
                    showTab(noticeTabType);
                }
            }else{
                showTab(messageTabType);
            }
        }else{
            showTab(messageTabType);
            launchedWithExtras = false;
        }

        tvLeftBtn.setOnClickListener(view -> showTab(messageTabType));
        tvRightBtn.setOnClickListener(view -> showTab(noticeTabType));
        mBackLayout.setOnClickListener(view -> {
            if (launchedWithExtras) {
                // With extras, the back button jumps to UINavi; otherwise it goes back one screen
                // through NavigationController.
                NavigationController.getInstance().jumpTo(UINavi.class, null, true);
            } else {
                NavigationController.getInstance().backWithTimes(1);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event (repeat count 0) is intercepted, and only when launched
        // with extras; every other key event goes to the default handling.
        if(KeyEvent.KEYCODE_BACK == keyCode && event.getRepeatCount()==0) {
                if (launchedWithExtras) {
                    NavigationController.getInstance().jumpTo(UINavi.class);
                    return true;
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showTab(final int messageType) {
        // replace swaps out whichever list fragment is in fl_fragment; a value other than the two
        // tab types commits nothing.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        switch (messageType) {
            case messageTabType:
                // The selected button gets the _one background and dark text; the other button
                // gets the _two background and white text.
                tvLeftBtn.setBackgroundResource(R.drawable.left_message_btn_bg_one);
                tvLeftBtn.setTextColor(getResources().getColor(R.color.title_background_color_dark));
                tvRightBtn.setBackgroundResource(R.drawable.right_notice_btn_bg_two);
                tvRightBtn.setTextColor(getResources().getColor(R.color.white));

                fragmentTransaction.replace(R.id.fl_fragment, messageFragment);
                fragmentTransaction.commit();
                break;
            case noticeTabType:
                tvLeftBtn.setBackgroundResource(R.drawable.left_message_btn_bg_two);
                tvLeftBtn.setTextColor(getResources().getColor(R.color.white));
                tvRightBtn.setBackgroundResource(R.drawable.right_notice_btn_bg_one);
                tvRightBtn.setTextColor(getResources().getColor(R.color.title_background_color_dark));
                fragmentTransaction.replace(R.id.fl_fragment, noticeFragment);
                fragmentTransaction.commit();
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
