/*
 * Turns a WebView's JavaScript dialogs, progress and title updates into native behaviour. Alert
 * and confirm texts work as a command channel. Each recognised token is unpacked into a Bundle and
 * posted, under a numeric what code, to the Handler given in the constructor, and that Handler's
 * owner decides what the code means. Text that matches no token falls back to a native
 * AlertDialog. Prompts get a dialog with an editable field, loading progress drives the supplied
 * ProgressBar and the window's progress feature, and each received page title becomes the activity
 * title.
 */
package com.rennemex.dtbib.bases.utils.webUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.ConsoleMessage;
import android.webkit.CookieSyncManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.utils.U;
import com.rennemex.dtbib.models.WVA;

public class MyWebChromeClient extends WebChromeClient {
    /**
     * Hidden when progress reaches 100 and shown again on the next partial value;
     * onProgressChanged dereferences it with no null check, so it must be non-null.
     */
    ProgressBar progressBar;
    private Activity act;
    /**
     * Receives every command Message built from page dialogs; this class only produces the what
     * codes and never handles them itself.
     */
    private Handler mHandler;

    public MyWebChromeClient(Activity act, Handler mHandler, ProgressBar progressBar) {
        this.act = act;
        this.mHandler = mHandler;
        this.progressBar = progressBar;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        ConsoleMessage.MessageLevel ml = consoleMessage.messageLevel();
        ConsoleMessage.MessageLevel.ERROR.compareTo(ml);
        return super.onConsoleMessage(consoleMessage);
    }

    /**
     * Returning true tells WebView that this client owns the alert, so the page's script stays
     * paused until result.confirm() is called. For that reason every branch confirms, either at
     * once or from the dialog's OK button; an empty or null message is confirmed without any UI.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
        if (!TextUtils.isEmpty(message)) {
            // The error token must match exactly and goes to U.showErrorPage with -2; any other
            // text merely containing html goes there with -7.
            if ("error_undefined".equals(message)) {
                U.showErrorPage(act, view, -2);
                result.confirm();
            } else if (message.contains("html")) {
                U.showErrorPage(act, view, -7);
                result.confirm();
            } else if (message.contains("qrcode") && message.split(":").length > 2) {
                String[] urlParam = message.split(":");
                Message msg = new Message();
                msg.what = 808;
                Bundle bundle = new Bundle();
                bundle.putString("image_url", urlParam[2]);//扫码图片url
                msg.setData(bundle);
                mHandler.sendMessage(msg);
                result.confirm();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(act);
                builder.setTitle("提示您：");
                builder.setMessage(message);
                builder.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        result.confirm();
                    }
                });
                // With the dialog not cancelable, OK is the only way out, which guarantees
                // result.confirm() runs and the page resumes.
                builder.setCancelable(false);
                builder.create();
                builder.show();
            }
        } else {
            result.confirm();
        }
        return true;
    }

    /**
     * Main command dispatcher. Tokens are tested with contains in the order written and the first
     * match wins, so text holding both "show_img@" and "html" takes the show_img branch. Every
     * command branch confirms immediately whether or not a Message was posted, so the page's
     * confirm() returns even when the payload is malformed.
     */
    @Override
    public boolean onJsConfirm(final WebView webView, String url, final String message, final JsResult result) {
        if (!TextUtils.isEmpty(message)) {
            if (message.contains("open_camera@")) {
                // replace strips every occurrence of the token, not just a leading one; the full
                // original text is sent alongside it as imaID.
                String dataFromPage = message.replace("open_camera@", "");
                Message msg = new Message();
                msg.what = 772;
                Bundle bundle = new Bundle();
                bundle.putString("dataFromPage", dataFromPage);
                bundle.putString("imaID", message);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
                result.confirm();
            } else if (message.contains("refresh@main")) {
                // No Message is posted here; the shared flag is only set, to be read elsewhere.
                APLike.isRefMain = true;
                result.confirm();
            } else if (message.contains("identifyImg@")) {
                String[] valueArray = message.split("@");
                if (valueArray.length == 4) {
                    Message msg = new Message();
                    msg.what = 773;
                    Bundle bundle = new Bundle();
                    bundle.putString("dataFromPage", valueArray[1]);
                    bundle.putString("recognizeUrlSuffex", valueArray[2]);
                    bundle.putString("uploadFileName", valueArray[3]);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
                result.confirm();
            } else if (message.contains("sign_contract@")) {
                Log.i("dianzixieyi", message);
                // Same four-piece rule, with pieces one to three becoming picPath, customerNo and
                // contractNo; any other count posts nothing, and the raw message is logged either
                // way.
                String[] valueArray = message.split("@");
                if (valueArray.length == 4) {
                    Message msg = new Message();
                    msg.what = 775;
                    Bundle bundle = new Bundle();
                    bundle.putString("picPath", valueArray[1]);
                    bundle.putString("customerNo", valueArray[2]);
                    bundle.putString("contractNo", valueArray[3]);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
                result.confirm();
            } else if (message.contains("show_sign_pic@")) {
                String[] valueArray = message.split("@");
                // Exactly two pieces are required, so a path that itself contains @ is not
                // forwarded.
                if (valueArray.length == 2) {
                    Message msg = new Message();
                    msg.what = 12401;
                    Bundle bundle = new Bundle();
                    bundle.putString("picPath", valueArray[1]);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
                result.confirm();
            } else if (message.contains("check_version@")) {
                String dataFromPage = message.replace("check_version@", "");
                // In this branch and the next three, an empty remainder after stripping the token
                // posts nothing, yet the page is still confirmed.
                if (!TextUtils.isEmpty(dataFromPage)) {
                    Message msg = new Message();
                    msg.what = 776;
                    Bundle bundle = new Bundle();
                    bundle.putString("dataFromPage", dataFromPage);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
                result.confirm();
            } else if (message.contains("show_img@")) {
                String dataFromPage = message.replace("show_img@", "");
                if (!TextUtils.isEmpty(dataFromPage)) {
                    Message msg = new Message();
                    msg.what = 777;
                    Bundle bundle = new Bundle();
                    bundle.putString("dataFromPage", dataFromPage);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
                result.confirm();
            } else if (message.contains("open_page@")) {
                String dataFromPage = message.replace("open_page@", "");
                if (!TextUtils.isEmpty(dataFromPage)) {
                    Message msg = new Message();
                    msg.what = 784;
                    Bundle bundle = new Bundle();
                    bundle.putString("dataFromPage", dataFromPage);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
                result.confirm();
            } else if (message.contains("java:web:微信支付:")) {
                String dataFromPage = message.replace("java:web:微信支付:", "");
                if (!TextUtils.isEmpty(dataFromPage)) {
                    Message msg = new Message();
                    msg.what = 807;
                    Bundle bundle = new Bundle();
                    bundle.putString("dataFromPage", dataFromPage);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
                result.confirm();
            } else if (message.contains("java|app|uchat")) {
                // The uchat and call branches forward the whole unmodified message and leave all
                // parsing to the Handler.
                Message msg = new Message();
                msg.what = 809;
                Bundle bundle = new Bundle();
                bundle.putString("dataFromPage", message);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
                result.confirm();
            } else if (message.contains("java|call")) {//拨打电话
                Message msg = new Message();
                msg.what = 816;
                Bundle bundle = new Bundle();
                bundle.putString("dataFromPage", message);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
                result.confirm();
            } else if (message.contains("html")) {
                U.showErrorPage(act, webView, -7);
                result.confirm();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(act);
                builder.setTitle("提示您：");

                // The exact text "logout" shows a localized confirmation string instead of the raw
                // word; only the OK button then performs the logout steps.
                if ("logout".equals(message)) {
                    builder.setMessage(R.string.app_logout_acqure);
                } else {
                    builder.setMessage(message);
                }

                builder.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // On OK for logout, the shared logout flag is set, the in-memory cache is
                        // cleared (false excludes disk files), history is cleared and cookies are
                        // synced. All of this happens before confirm, so the page's script resumes
                        // only afterwards.
                        if ("logout".equals(message)) {
                            WVA.logoutFlag = true;
                            webView.clearCache(false);
                            webView.clearHistory();
                            CookieSyncManager.getInstance().sync();
                        }

                        result.confirm();
                    }
                });
                builder.setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        result.cancel();
                        result.confirm();
                    }
                });
                // Not cancelable, so one of the two buttons must resolve the result before the
                // page continues.
                builder.setCancelable(false);
                builder.create();
                builder.show();
            }
        } else {
            result.confirm();
        }
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
        // The layout's text view shows the prompt and its edit field is prefilled with the page's
        // default value. OK returns the edited text through result.confirm(value). Cancel, and any
        // cancel of the dialog such as the back key, resolve with result.cancel(), so the script
        // always receives an answer.
        final View dialogview = LayoutInflater.from(this.act).inflate(R.layout.wv_dialog_prom, null);
        TextView text = (TextView) dialogview.findViewById(R.id.text_view_prom);
        text.setText(message);
        EditText edit = (EditText) dialogview.findViewById(R.id.edit_text_prom);
        edit.setText(defaultValue);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.act);
        builder.setTitle("带输入的对话框");
        builder.setView(dialogview);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Looked up again from the captured dialog view at click time, so the value is
                // what the user actually typed.
                EditText et = (EditText) dialogview.findViewById(R.id.edit_text_prom);
                String value = et.getText().toString();
                result.confirm(value);
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                result.cancel();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                result.cancel();
            }
        });
        builder.show();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // WebView reports 0 to 100. At 100 the bar is hidden; any lower value makes it visible
        // again, so a new load after a finished one shows progress.
        if (newProgress == 100) {
            //关闭进度条
            progressBar.setVisibility(View.GONE);

        } else {
            //显示进度条
            if (progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
            }
            // setProgress takes the raw 0–100 value, while the window progress feature set below
            // uses a 0–10000 range, hence the factor of 100 there (50 becomes 5000).
            progressBar.setProgress(newProgress);
        }
        //设置进度角标
        act.getWindow().setFeatureInt(Window.FEATURE_PROGRESS, newProgress * 100);
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // Every title WebView reports replaces the activity title before the default handling
        // runs.
        act.setTitle(title);
        super.onReceivedTitle(view, title);
    }
}
