/*
 * Title bar view that inflates its own layout into itself, exposes the title text and forwards
 * back-button clicks to a listener that can be set at any time.
 */
package com.rennemex.dtbib.bases.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennemex.dtbib.R;

/**
 * 标题栏：左侧返回，中间标题
 */
public class NewTitleBar extends RelativeLayout {

    public interface BackClickListener {
        void onBackClick();
    }

    private final TextView titleView;
    private BackClickListener backListener;

    public NewTitleBar(Context context) {
        this(context, null);
    }

    public NewTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached to this RelativeLayout, so it must contain title_bar_title and
        // title_bar_back; otherwise the lookups below return null.
        LayoutInflater.from(context).inflate(R.layout.new_title_bar, this, true);
        titleView = (TextView) findViewById(R.id.title_bar_title);
        // The listener field is read at click time, so it can be set or replaced after
        // construction; with none set, a click does nothing.
        findViewById(R.id.title_bar_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backListener != null) {
                    backListener.onBackClick();
                }
            }
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setBackListener(BackClickListener listener) {
        this.backListener = listener;
    }
}
