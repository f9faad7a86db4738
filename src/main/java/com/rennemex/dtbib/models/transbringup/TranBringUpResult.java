/*
 * Shows a customer's card transaction limits and settlement limits on one screen of text views,
 * filled from the answer to a presenter request. onCreate inflates the layout and binds the views
 * before initView runs, because initView writes to h_header_title and h_left_tv and then starts
 * the request. The presenter is built with this activity as its view. The activity implements the
 * contract's View2 callbacks: showCustomerLimit fills every limit cell and the auth title, and
 * showError shows a long toast. The isEdit intent extra is stored in initView and read only in
 * showCustomerLimit, where it picks the auth title text.
 */
package com.rennemex.dtbib.models.transbringup;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.models.ResponseModel;
import com.rennemex.dtbib.bases.utils.log.ToastUtil;

public class TranBringUpResult extends Activity implements View.OnClickListener ,TranBringUpContract.View2{

	/**
	 * Created in initView with this activity as its view, and kept for the activity's whole life
	 * without being replaced.
	 */
	private TranBringUpContract.Presenter presenter;

	/**
	 * Raw isEdit intent extra, null when the extra is absent. showCustomerLimit compares it only
	 * against "1" and "2".
	 */
	private String isEdit;

	/**
	 * Filled from the layout by ButterKnife.bind in onCreate. These fields must not be private,
	 * because the binding class assigns them directly.
	 */
	@BindView(R.id.h_left_tv)
	TextView h_left_tv;
	@BindView(R.id.h_header_title)
	TextView h_header_title;
	/**
	 * Transaction limit cells, in Once and Day variants for credit and debit cards, each with IC
	 * and CT, plus the sumDay total. Each cell is filled from the CustomerLimit field of the same
	 * name.
	 */
	@BindView(R.id.trans_bringup_detail_jy_db_jjk_xp)
	TextView  debitCardICOnce;
	@BindView(R.id.trans_bringup_detail_jy_db_jjk_ct)
	TextView  debitCardCTOnce;
	@BindView(R.id.trans_bringup_detail_jy_db_djk_ct)
	TextView  creditCardCTOnce;
	@BindView(R.id.trans_bringup_detail_jy_db_djk_xp)
	TextView  creditCardICOnce;
	@BindView(R.id.trans_bringup_detail_jy_dr_jjk_ct)
	TextView  debitCardCTDay;
	@BindView(R.id.trans_bringup_detail_jy_dr_jjk_xp)
	TextView  debitCardICDay;
	@BindView(R.id.trans_bringup_detail_jy_dr_djk_ct)
	TextView  creditCardCTDay;
	@BindView(R.id.trans_bringup_detail_jy_dr_djk_xp)
	TextView  creditCardICDay;
	@BindView(R.id.trans_bringup_detail_jy_dr_rlj)
	TextView  sumDay;

	/**
	 * Settlement limit cells in two groups, SettleQ (ids with qy) and SettleW (ids with xw). Each
	 * group has Once and Day cells per card kind and IC/CT, and its own sumDaySettle total further
	 * down.
	 */
	@BindView(R.id.trans_bringup_detail_js_qy_db_jjk_ct)
	TextView  debitCardCTOnceSettleQ;
	@BindView(R.id.trans_bringup_detail_js_qy_db_jjk_xp)
	TextView  debitCardICOnceSettleQ;
	@BindView(R.id.trans_bringup_detail_js_qy_db_djk_ct)
	TextView  creditCardCTOnceSettleQ;
	@BindView(R.id.trans_bringup_detail_js_qy_db_djk_xp)
	TextView  creditCardICOnceSettleQ;
	@BindView(R.id.trans_bringup_detail_js_xw_db_jjk_ct)
	TextView  debitCardCTOnceSettleW;
	@BindView(R.id.trans_bringup_detail_js_xw_db_jjk_xp)
	TextView  debitCardICOnceSettleW;
	@BindView(R.id.trans_bringup_detail_js_xw_db_djk_ct)
	TextView  creditCardCTOnceSettleW;
	@BindView(R.id.trans_bringup_detail_js_xw_db_djk_xp)
	TextView  creditCardICOnceSettleW;
	@BindView(R.id.trans_bringup_detail_js_qy_dr_jjk_ct)
	TextView  debitCardCTDaySettleQ;
	@BindView(R.id.trans_bringup_detail_js_qy_dr_jjk_xp)
	TextView  debitCardICDaySettleQ;
	@BindView(R.id.trans_bringup_detail_js_qy_dr_djk_ct)
	TextView  creditCardCTDaySettleQ;
	@BindView(R.id.trans_bringup_detail_js_qy_dr_djk_xp)
	TextView  creditCardICDaySettleQ;
	@BindView(R.id.trans_bringup_detail_js_xw_dr_jjk_ct)
	TextView  debitCardCTDaySettleW;
	@BindView(R.id.trans_bringup_detail_js_xw_dr_jjk_xp)
	TextView  debitCardICDaySettleW;
	@BindView(R.id.trans_bringup_detail_js_xw_dr_djk_ct)
	TextView  creditCardCTDaySettleW;
	@BindView(R.id.trans_bringup_detail_js_xw_dr_djk_xp)
	TextView  creditCardICDaySettleW;
	@BindView(R.id.trans_bringup_detail_js_qy_dr_hz)
	TextView  sumDaySettleQ;
	@BindView(R.id.trans_bringup_detail_js_xw_dr_hz)
	TextView  sumDaySettleW;

	/**
	 * Changed only when isEdit is "1" or "2". Otherwise it keeps the text from the layout.
	 */
	@BindView(R.id.auth_title_text)
	TextView  auth_title_text;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before binding, or the required views are not found and binding
		// throws.
		setContentView(R.layout.trans_bringup_detail);
		ButterKnife.bind(this);
		// Runs after binding because it dereferences h_header_title and h_left_tv right away.
		initView();

	}

	private void initView(){
		h_header_title.setText("银行卡认证");
		h_left_tv.setOnClickListener(this);
		presenter = new TranBringUpPresenter(this);
		// customerNo is taken from the launching intent and passed as it is, which is null when
		// the extra is missing.
		presenter.requestCustomerLimit(this.getIntent().getStringExtra("customerNo"));
		isEdit = this.getIntent().getStringExtra("isEdit");
	}

	@Override
	public void onClick(View view) {
		// Only h_left_tv is given this listener, so the one case is the only path. Any other id
		// would fall through with no effect.
		switch (view.getId()){
			case R.id.h_left_tv:
				this.finish();
				break;
		}
	}

	// Limits are shown in units of ten thousand; a zero value gets no unit.
	@Override
	public void showCustomerLimit(ResponseModel.CustomerLimit obj) {
		// For a value of "5" the cell shows 5万, and for "0" it shows 0. The test matches the exact
		// string, so "00" or "0.0" still get the unit. A null value shows null万, because string
		// concatenation turns null into "null".
		creditCardICOnce.setText(obj.data.creditCardICOnce + ("0".equals(obj.data.creditCardICOnce) ? "" : "万"));
		creditCardCTOnce.setText(obj.data.creditCardCTOnce + ("0".equals(obj.data.creditCardCTOnce) ? "" : "万"));
		debitCardICOnce.setText(obj.data.debitCardICOnce + ("0".equals(obj.data.debitCardICOnce) ? "" : "万"));
		debitCardCTOnce.setText(obj.data.debitCardCTOnce + ("0".equals(obj.data.debitCardCTOnce) ? "" : "万"));
		creditCardICDay.setText(obj.data.creditCardICDay + ("0".equals(obj.data.creditCardICDay) ? "" : "万"));
		creditCardCTDay.setText(obj.data.creditCardCTDay + ("0".equals(obj.data.creditCardCTDay) ? "" : "万"));
		debitCardICDay.setText(obj.data.debitCardICDay + ("0".equals(obj.data.debitCardICDay) ? "" : "万"));
		debitCardCTDay.setText(obj.data.debitCardCTDay + ("0".equals(obj.data.debitCardCTDay) ? "" : "万"));
		sumDay.setText(obj.data.sumDay + ("0".equals(obj.data.sumDay) ? "" : "万"));
		// The SettleW cells are filled before the SettleQ cells. The order has no effect, since
		// each setText touches only its own view.
		creditCardICOnceSettleW.setText(obj.data.creditCardICOnceSettleW + ("0".equals(obj.data.creditCardICOnceSettleW) ? "" : "万"));
		creditCardCTOnceSettleW.setText(obj.data.creditCardCTOnceSettleW + ("0".equals(obj.data.creditCardCTOnceSettleW) ? "" : "万"));
		debitCardICOnceSettleW.setText(obj.data.debitCardICOnceSettleW + ("0".equals(obj.data.debitCardICOnceSettleW) ? "" : "万"));
		debitCardCTOnceSettleW.setText(obj.data.debitCardCTOnceSettleW + ("0".equals(obj.data.debitCardCTOnceSettleW) ? "" : "万"));
		creditCardICDaySettleW.setText(obj.data.creditCardICDaySettleW + ("0".equals(obj.data.creditCardICDaySettleW) ? "" : "万"));
		creditCardCTDaySettleW.setText(obj.data.creditCardCTDaySettleW + ("0".equals(obj.data.creditCardCTDaySettleW) ? "" : "万"));
		debitCardICDaySettleW.setText(obj.data.debitCardICDaySettleW + ("0".equals(obj.data.debitCardICDaySettleW) ? "" : "万"));
		debitCardCTDaySettleW.setText(obj.data.debitCardCTDaySettleW + ("0".equals(obj.data.debitCardCTDaySettleW) ? "" : "万"));
		sumDaySettleW.setText(obj.data.sumDaySettleW + ("0".equals(obj.data.sumDaySettleW) ? "" : "万"));
		creditCardICOnceSettleQ.setText(obj.data.creditCardICOnceSettleQ + ("0".equals(obj.data.creditCardICOnceSettleQ) ? "" : "万"));
		creditCardCTOnceSettleQ.setText(obj.data.creditCardCTOnceSettleQ + ("0".equals(obj.data.creditCardCTOnceSettleQ) ? "" : "万"));
		debitCardICOnceSettleQ.setText(obj.data.debitCardICOnceSettleQ + ("0".equals(obj.data.debitCardICOnceSettleQ) ? "" : "万"));
		debitCardCTOnceSettleQ.setText(obj.data.debitCardCTOnceSettleQ + ("0".equals(obj.data.debitCardCTOnceSettleQ) ? "" : "万"));
		creditCardICDaySettleQ.setText(obj.data.creditCardICDaySettleQ + ("0".equals(obj.data.creditCardICDaySettleQ) ? "" : "万"));
		creditCardCTDaySettleQ.setText(obj.data.creditCardCTDaySettleQ + ("0".equals(obj.data.creditCardCTDaySettleQ) ? "" : "万"));
		debitCardICDaySettleQ.setText(obj.data.debitCardICDaySettleQ + ("0".equals(obj.data.debitCardICDaySettleQ) ? "" : "万"));
		debitCardCTDaySettleQ.setText(obj.data.debitCardCTDaySettleQ + ("0".equals(obj.data.debitCardCTDaySettleQ) ? "" : "万"));
		sumDaySettleQ.setText(obj.data.sumDaySettleQ + ("0".equals(obj.data.sumDaySettleQ) ? "" : "万"));

		// "2" selects no_need_auth and "1" selects auth_success. Any other value, null included,
		// leaves the title unchanged. The constant is on the left so that a null isEdit does not
		// throw.
		if("2".equals(isEdit)){
			auth_title_text.setText(getString(R.string.no_need_auth));
		}else if("1".equals(isEdit)){
			auth_title_text.setText(getString(R.string.auth_success));
		}
	}

	@Override
	public void showError(String type, String errorInfo) {
		// Only errorInfo is shown, as a long toast. The screen stays open, and the cells keep
		// whatever text they held before.
		ToastUtil.getInstance(this).show(errorInfo, Toast.LENGTH_LONG);
	}
}
