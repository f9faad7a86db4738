/*
 * Connects the activity's annotated view fields to its inflated layout. The constructor looks up
 * each view by id and casts it to the field's declared type, and unbind later clears every one of
 * those references. The target field is the only state, and both methods share it. The layout must
 * already be set when the constructor runs, and unbind can succeed only once per binding.
 */
package com.rennemex.dtbib.models.transbringup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;

public class TransBringUpRZ_ViewBinding implements Unbinder {
  private TransBringUpRZ target;

  @UiThread
  public TransBringUpRZ_ViewBinding(TransBringUpRZ target, View source) {
    this.target = target;

    target.trans_rz_btn =
        Utils.findRequiredViewAsType(source, R.id.trans_rz_btn, "field 'trans_rz_btn'",
            Button.class);
    target.trans_rz_cxk =
        Utils.findRequiredViewAsType(source, R.id.trans_rz_cxk, "field 'trans_rz_cxk'",
            RadioButton.class);
    target.trans_rz_khh =
        Utils.findRequiredViewAsType(source, R.id.trans_rz_khh, "field 'trans_rz_khh'",
            TextView.class);
    target.trans_rz_khm =
        Utils.findRequiredViewAsType(source, R.id.trans_rz_khm, "field 'trans_rz_khm'",
            TextView.class);
    target.trans_rz_sfz =
        Utils.findRequiredViewAsType(source, R.id.trans_rz_sfz, "field 'trans_rz_sfz'",
            TextView.class);
    target.trans_rz_shh =
        Utils.findRequiredViewAsType(source, R.id.trans_rz_shh, "field 'trans_rz_shh'",
            TextView.class);
    target.trans_rz_shmc =
        Utils.findRequiredViewAsType(source, R.id.trans_rz_shmc, "field 'trans_rz_shmc'",
            TextView.class);
    target.trans_rz_sjh =
        Utils.findRequiredViewAsType(source, R.id.trans_rz_sjh, "field 'trans_rz_sjh'",
            EditText.class);
    target.trans_rz_ssdl =
        Utils.findRequiredViewAsType(source, R.id.trans_rz_ssdl, "field 'trans_rz_ssdl'",
            TextView.class);
    target.trans_rz_ssxs =
        Utils.findRequiredViewAsType(source, R.id.trans_rz_ssxs, "field 'trans_rz_ssxs'",
            TextView.class);
    target.trans_rz_xyk =
        Utils.findRequiredViewAsType(source, R.id.trans_rz_xyk, "field 'trans_rz_xyk'",
            RadioButton.class);
    target.trans_rz_yhkh =
        Utils.findRequiredViewAsType(source, R.id.trans_rz_yhkh, "field 'trans_rz_yhkh'",
            EditText.class);
    target.trans_rz_yzm =
        Utils.findRequiredViewAsType(source, R.id.trans_rz_yzm, "field 'trans_rz_yzm'",
            EditText.class);
    target.h_left_tv = Utils.findRequiredViewAsType(source, R.id.h_left_tv, "field 'h_left_tv'",
        TextView.class);
    target.trans_rz_getyzm =
        Utils.findRequiredViewAsType(source, R.id.trans_rz_getyzm, "field 'trans_rz_getyzm'",
            TextView.class);
    target.trans_rz_ts = Utils.findRequiredViewAsType(source, R.id.trans_rz_ts, "field 'trans_rz_ts'",
        TextView.class);
    target.h_header_title = Utils.findRequiredViewAsType(source, R.id.h_header_title, "field 'h_header_title'",
        TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransBringUpRZ target = this.target;
    // A second call throws rather than silently clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the views be collected even while the activity object is still
    // referenced elsewhere.
    target.trans_rz_btn = null;
    target.trans_rz_cxk = null;
    target.trans_rz_khh = null;
    target.trans_rz_khm = null;
    target.trans_rz_sfz = null;
    target.trans_rz_shh = null;
    target.trans_rz_shmc = null;
    target.trans_rz_sjh = null;
    target.trans_rz_ssdl = null;
    target.trans_rz_ssxs = null;
    target.trans_rz_xyk = null;
    target.trans_rz_yhkh = null;
    target.trans_rz_yzm = null;
    target.h_left_tv = null;
    target.trans_rz_getyzm = null;
    target.trans_rz_ts = null;
    target.h_header_title = null;
  }
}
