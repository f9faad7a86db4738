/*
 * Shows a fingerprint prompt that starts scanning every time it becomes visible and cancels the
 * scan when it stops. Success dismisses the dialog and calls onUnlockSuccess. The "password login"
 * text dismisses it and calls onPasswordLoginRequested. cancellationSignal is the shared state
 * between the lifecycle methods and the authentication callbacks: it is non-null only while a scan
 * may still be running.
 */
package com.rennemex.dtbib.models.personalcenter.ui.dialog;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.rennemex.dtbib.R;

/**
 * 指纹解锁对话框：显示时开始指纹识别，识别成功回调 onUnlockSuccess，
 * 点击"密码登录"回调 onPasswordLoginRequested
 */
public class UnlockDialog extends Dialog {

    public interface Listener {
        void onUnlockSuccess();

        void onPasswordLoginRequested();
    }

    /**
     * May stay null; every call through it is null-checked, so the dialog still dismisses without
     * a listener.
     */
    private Listener callback;
    private TextView hintText;
    /**
     * Created just before authenticate and cleared when authentication ends with success or error,
     * so onStop cancels only a scan that is still running.
     */
    private CancellationSignal cancellationSignal;

    public UnlockDialog(Context context) {
        super(context);
    }

    public void setCallback(Listener callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_unlock_layout);
        // Outside touches are ignored, so the dialog closes only through its two buttons or a
        // successful scan.
        setCanceledOnTouchOutside(false);
        hintText = (TextView) findViewById(R.id.tv_unlock_hint);
        findViewById(R.id.tv_unlock_pwd_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the listener can show other
                // UI without this dialog on top.
                dismiss();
                if (callback != null) {
                    callback.onPasswordLoginRequested();
                }
            }
        });
        findViewById(R.id.tv_unlock_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Running this in onStart means a dialog shown again begins a new scan.
        startAuthenticate();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling on stop releases the sensor when the dialog is dismissed or hidden. Nulling
        // the signal stops a second cancel.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    private void startAuthenticate() {
        // FingerprintManager exists only from API 23, so older devices just get the not-supported
        // hint.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            hintText.setText(R.string.unlock_not_support);
            return;
        }
        authenticate();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void authenticate() {
        FingerprintManager manager = (FingerprintManager) getContext().getSystemService(Context.FINGERPRINT_SERVICE);
        try {
            // No manager, no sensor or no enrolled finger all lead to the same not-supported hint
            // and no scan.
            if (manager == null || !manager.isHardwareDetected() || !manager.hasEnrolledFingerprints()) {
                hintText.setText(R.string.unlock_not_support);
                return;
            }
            cancellationSignal = new CancellationSignal();
            // No crypto object is passed, so success only confirms that an enrolled finger
            // matched. Flags are 0 and the handler is null.
            manager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    // Cleared before dismiss, because dismiss leads to onStop, which would
                    // otherwise cancel an operation that has already finished.
                    cancellationSignal = null;
                    dismiss();
                    if (callback != null) {
                        callback.onUnlockSuccess();
                    }
                }

                @Override
                public void onAuthenticationFailed() {
                    // A finger that does not match only changes the hint; the same scan keeps
                    // listening.
                    hintText.setText(R.string.unlock_retry);
                }

                @Override
                public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                    hintText.setText(helpString);
                }

                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    // An error ends this scan, so the signal is dropped and no new scan starts
                    // until the dialog is started again.
                    cancellationSignal = null;
                    hintText.setText(errString);
                }
            }, null);
        } catch (SecurityException e) {
            // SecurityException, such as when the fingerprint permission is missing, is treated as
            // not supported.
            hintText.setText(R.string.unlock_not_support);
        }
    }
}
