/*
 * Receives JPush broadcasts and routes them by intent action. Registration IDs and custom messages
 * go to a PushPresenter that is created lazily and then reused. Notification received, opened,
 * rich-push and connection-change events are only logged through A, and any other action is logged
 * as unhandled.
 */
package com.rennemex.dtbib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.rennemex.dtbib.A;
import com.rennemex.dtbib.presenter.PushPresenter;

/**
 *  推送接收器
 */
public class PushReceiver extends BroadcastReceiver {
  private static final String TAG = "PushReceiver";
    /**
     * Built on the first broadcast with that broadcast's context, then reused for as long as this
     * receiver instance lives.
     */
    private PushPresenter pushPresenter;

    @Override
    public void onReceive(final Context context, Intent intent) {
        if(pushPresenter==null){
            pushPresenter=new PushPresenter(context);
        }
        Bundle bundle = intent.getExtras();
        // Each branch reads its values from the bundle, except the connection branch, which reads
        // the intent's extra directly.
        if (intent.getAction().equals(JPushInterface.ACTION_REGISTRATION_ID)) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            A.d("[PushReceiver] 接收Registration Id : " + regId);
            // The registration ID taken from the extras is handed to the presenter to bind this
            // client.
            pushPresenter.bindClient(regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            A.d("[PushReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            // The whole extras bundle is passed on, not only the message text logged above.
            pushPresenter.processCustomMessage(bundle);

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            A.d("[PushReceiver] 接收到推送下来的通知");
            // Notification fields are only logged here, and no presenter call is made for this
            // action.
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            A.d("[PushReceiver] 接收到推送下来的 EXTRA_NOTIFICATION_ID: " + notifactionId);

            A.d("[PushReceiver] 接收到推送下来的 EXTRA_NOTIFICATION_TITLE"
                    + bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
            A.d("[PushReceiver] 接收到推送下来的 EXTRA_TITLE : " + bundle.getString(JPushInterface.EXTRA_TITLE));
            A.d("[PushReceiver] 接收到推送下来的 EXTRA_MESSAGE : " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            A.d("[PushReceiver] 接收到推送下来的 EXTRA_EXTRA " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            A.d("[PushReceiver] 用户点击打开了通知");

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            A.d("[PushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Falls back to false when the extra is absent.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            A.w("[PushReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            // Any action not matched above ends here and is only logged.
            A.d("[PushReceiver] Unhandled intent - " + intent.getAction());
        }
    }

}
