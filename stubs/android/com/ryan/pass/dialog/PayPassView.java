// Stand-in for the pay-password keypad view (com.ryan.pass.dialog.PayPassView): a hint, six hidden
// digit boxes typed through an EditText, a close icon and a "forgot" text; reports input and the finished PIN.
package com.ryan.pass.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PayPassView extends LinearLayout {
    public interface OnPayClickListener {
        void onPassFinish(String passContent);

        void onPayClose();

        void onPassInput(String passContent);

        void onPayForget();
    }

    private final TextView hint, forget;
    private final ImageView close;
    private final EditText input;
    private OnPayClickListener listener;

    public PayPassView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        close = new ImageView(context);
        close.setId(android.R.id.closeButton);
        close.setOnClickListener(v -> { if (listener != null) listener.onPayClose(); });
        hint = new TextView(context);
        input = new EditText(context);
        input.setId(android.R.id.input);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        forget = new TextView(context);
        forget.setOnClickListener(v -> { if (listener != null) listener.onPayForget(); });
        addView(close);
        addView(hint);
        addView(input);
        addView(forget);
        input.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
            @Override public void onTextChanged(CharSequence s, int a, int b, int c) { }
            @Override public void afterTextChanged(Editable s) {
                if (listener == null || s.length() == 0) return;
                listener.onPassInput(s.toString());
                if (s.length() == 6) listener.onPassFinish(s.toString());
            }
        });
    }

    public void setHintText(String text) { hint.setText(text); }
    public void setForgetText(String text) { forget.setText(text); }
    public void setCloseImgView(int res) { close.setImageResource(res); }
    public void setPayClickListener(OnPayClickListener l) { this.listener = l; }
    public void cleanAllTv() { input.setText(""); }
}
