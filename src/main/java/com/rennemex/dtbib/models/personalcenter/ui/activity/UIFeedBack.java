/*
 * Feedback form: the user types up to 200 characters, and the commit button posts them to the
 * "appFeedback/saveFeedback" endpoint with the login key and client type "Android". The reply
 * decides what happens next. A success code shows the server's message and closes the screen,
 * while any other code shows the message and keeps the text for another try. A network failure, or
 * an exception while sending, shows a generic network error.
 */
package com.rennemex.dtbib.models.personalcenter.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.models.RequestModel;
import com.rennemex.dtbib.bases.okhttp.OkHttpUtil;
import com.rennemex.dtbib.bases.okhttp.callback.RequestCallback;
import com.rennemex.dtbib.bases.utils.U;
import com.rennemex.dtbib.models.personalcenter.network.respmodel.RespFeedBackModel;

import okhttp3.Request;

public class UIFeedBack extends Activity {

    @BindView(R.id.et_feedback_content)
    EditText mContent;
    @BindView(R.id.btn_feedback_commit)
    Button mCommti;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        ButterKnife.bind(this);
        // LengthFilter stops input past 200 characters, so the content sent never exceeds that
        // length.
        mContent.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(200)});

        mCommti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text gets its own message. Non-empty text must hold at least two
                // characters once leading and trailing whitespace is trimmed, so "a" or " b "
                // sends nothing.
                if (!TextUtils.isEmpty(mContent.getText().toString())) {
                    if (mContent.getText().toString().trim().length() > 1) {
                        try {
                            RequestModel.FeedBackModel reqModel = new RequestModel.FeedBackModel();
                            reqModel.setLoginKey(APLike.getLoginKey());
                            reqModel.setClientType("Android");
                            // The untrimmed text is sent, so surrounding whitespace reaches the
                            // server.
                            reqModel.setContent(mContent.getText().toString());
                            OkHttpUtil.getInstance().sendRequest("Post", UIFeedBack.this, reqModel, AppConfig.BASE_URL + "appFeedback/saveFeedback",
                                    new RequestCallback<RespFeedBackModel>() {
                                        @Override
                                        public void success(Request request, RespFeedBackModel o) {
                                            handleResponse(request, o);
                                        }

                                        private void handleResponse(Request request, RespFeedBackModel result) {
                                            // A null result is ignored: no message is shown and
                                            // the screen stays open.
                                            if (result != null) {
                                                if ("0".equals(result.getResponseCode())) {
                                                    U.show(UIFeedBack.this, result.getShowMsg(),
                                                            Toast.LENGTH_SHORT);
                                                    finish();
                                                } else {
                                                    U.show(UIFeedBack.this, result.getShowMsg(),
                                                            Toast.LENGTH_SHORT);
                                                }
                                            }
                                        }

                                        // Failure leaves the screen and its text in place, so the
                                        // same feedback can be sent again.
                                        @Override
                                        public void fail(Request request, String e) {
                                            U.show(UIFeedBack.this, getString(R.string.erro_net), Toast.LENGTH_SHORT);
                                        }
                                    });
                        } catch (Exception e) {
                            U.show(UIFeedBack.this, getString(R.string.erro_net), Toast.LENGTH_SHORT);
                        }
                    }
                } else {
                    U.show(UIFeedBack.this, getString(R.string.feedback_text_null), Toast.LENGTH_SHORT);
                }
            }
        });
    }
}
