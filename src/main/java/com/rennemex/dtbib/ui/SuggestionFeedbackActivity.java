/*
 * Feedback form with a live character count, an optional contact phone and an anonymity checkbox.
 * Submitting runs checkParams: content must be non-empty and at least 5 characters, and a phone,
 * if typed, must pass Tools.isMobileNo. Only then are the phone, the anonymity flag and the
 * content sent through SuggestionFeedbackPresenter. The presenter reports back through
 * ResponseSuccess, which closes the screen, or ResponseFail, which shows its message.
 */
package com.rennemex.dtbib.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.core.BaseThemeActivity;
import com.rennemex.dtbib.presenter.SuggestionFeedbackPresenter;
import com.rennemex.dtbib.presenter.preview.CommonView;
import com.rennemex.dtbib.ui.widget.AppToolBar;
import com.rennemex.dtbib.utils.AppUtils;
import com.rennemex.dtbib.utils.Tools;

/**
 * 意见反馈页面.
 */

public class SuggestionFeedbackActivity extends BaseThemeActivity implements CommonView {

    @BindView(R.id.tool_bar)
    AppToolBar appToolBar;

    @BindView(R.id.suggestion_feedback_edi)
    EditText suggestion_feedback_edi;

    @BindView(R.id.suggestion_feedback_phone)
    EditText suggestion_feedback_phone;

    @BindView(R.id.suggestion_feedback_tv2)
    TextView tv;

    @BindView(R.id.suggestion_feedback_box)
    CheckBox checkBox;

    private SuggestionFeedbackPresenter presenter;

    private String phone;
    /**
     * Sent as "1" when the checkbox is ticked and "0" otherwise; the default matches the unticked
     * state.
     */
    private String isAnonymous = "0";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.suggestion_feedback);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        appToolBar.setDefaultNavigate(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        appToolBar.setDefaultNavigateTwo(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        presenter = new SuggestionFeedbackPresenter();
        presenter.setView(this);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isAnonymous = "1";
                } else {
                    isAnonymous = "0";
                }
            }
        });
    }

    /**
     * Runs on every edit of the content field, so the counter always shows the current length,
     * e.g. "hello" shows 5.
     */
    @OnTextChanged( value =  R.id.suggestion_feedback_edi, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (!TextUtils.isEmpty(text)) {
            tv.setText(text.length() + "");
        } else {
            tv.setText(0 + "");
        }
    }

    @OnClick({R.id.suggestion_feedback_submit})
    public void onClick(View v) {
        if (v.getId() == R.id.suggestion_feedback_submit) {
            // No loading indicator or request is started unless validation passes.
            if (checkParams()) {

                showLoading();
                presenter.suggestionFeedback(suggestion_feedback_phone.getText().toString(),isAnonymous, suggestion_feedback_edi.getText().toString());
            }

        }
    }

    private boolean checkParams() {
        // An empty text and a too-short text give different messages; for example, 4 characters
        // reaches the second branch and shows the suggestion_feed string.
        if (TextUtils.isEmpty(suggestion_feedback_edi.getText().toString())) {
            Tools.showToast(this,"意见反馈内容为空");
            return false;
        } else if (suggestion_feedback_edi.getText().length() < 5) {
            Tools.showToast(this,getResources().getString(R.string.suggestion_feed));
            return false;
        }
        // The phone is optional: an empty field passes, and any typed value must match the
        // mobile-number check.
        if (!TextUtils.isEmpty(suggestion_feedback_phone.getText())) {
            if (!Tools.isMobileNo(suggestion_feedback_phone.getText().toString())) {
                Tools.showToast(this,"请输入正确的手机号格式");
                return false;
            }
        } else {
            phone = "";
        }

        return true;
    }

    @Override
    public void ResponseSuccess() {
        Tools.showToast(this,"提交成功");
        // The screen closes only after the server accepts the submission; a failure keeps the form
        // and its text.
        finish();
    }

    @Override
    public void ResponseFail(String code, String msg) {
        Tools.showToast(this,msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides any keyboard still open for the edit fields, then lets the presenter release its
        // work.
        AppUtils.hideSoftKeyboard(this);
        presenter.destroy();
    }

    @Override
    public int statueBarColorRes() {
        return 0;
    }
}
