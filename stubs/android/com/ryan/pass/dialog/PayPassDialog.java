// Stand-in for the pay-password dialog (com.ryan.pass.dialog.PayPassDialog): a dialog holding a
// PayPassView, shown at once.
package com.ryan.pass.dialog;

import android.app.Activity;
import android.app.Dialog;

public class PayPassDialog extends Dialog {
    private final PayPassView view;

    public PayPassDialog(Activity activity) {
        super(activity);
        view = new PayPassView(activity);
        setContentView(view);
        show();
    }

    public PayPassView getPayViewPass() {
        return view;
    }
}
