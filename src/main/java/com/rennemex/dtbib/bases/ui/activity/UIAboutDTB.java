/*
 * About screen that shows the about_dtb layout, makes the header back text visible and wires it to
 * finish, and sets the version text to "V " followed by U.loadVersion(this).
 */
package com.rennemex.dtbib.bases.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.utils.U;

public class UIAboutDTB extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_dtb);
        initViews();
    }

    private void initViews() {
        TextView backView = findViewById(R.id.h_left_tv);
        // Visibility is set in code, so the back text appears regardless of its state in the
        // layout.
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(this);
        TextView versionName = findViewById(R.id.tv_current_version);
        // The result of U.loadVersion is concatenated as text after "V ".
        versionName.setText("V " + U.loadVersion(this));
    }

    @Override
    public void onClick(View v) {
        // The back text is the only view registered with this listener, so the single case covers
        // every click.
        switch (v.getId()) {
            case R.id.h_left_tv:
                finish();
                break;
        }
    }
}
