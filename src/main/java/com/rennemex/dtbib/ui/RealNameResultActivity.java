/*
 * Shows the user's verified identity and settlement account on two tabs that a radio group
 * switches between. initView reads the intent extras and sets up the tab listener. onCreate then
 * fires three independent requests: real-name status, SMS number and settlement info. Each fills
 * only its own text views when it arrives, so the order of replies does not matter. The agreement
 * link opens a web page with the displayed name and masked ID, and tapping day_settle_status_tv
 * opens SmsChangeActivity with the number taken from the intent.
 */
package com.rennemex.dtbib.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennemex.dtbib.AppArgs;
import com.rennemex.dtbib.AppConfig;
import com.rennemex.dtbib.R;
import com.rennemex.dtbib.core.BaseThemeActivity;
import com.rennemex.dtbib.model.DataModel;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.repo.AgentMobileRepo;
import com.rennemex.dtbib.network.repo.AllianceFrontRepo;
import com.rennemex.dtbib.response.ResponseDataWrapper;
import com.rennemex.dtbib.utils.DataMap;
import com.rennemex.dtbib.utils.NavigationController;
import com.rennemex.dtbib.utils.PhoneTools;

public class RealNameResultActivity extends BaseThemeActivity {
	private static final String SETTLE_DISABLE = "1100";
	private static final String SETTLE_ENABLE = "0000";

	@BindView(R.id.name_tv)
	TextView nameTv;
	@BindView(R.id.idno_tv)
	TextView idTv;
	@BindView(R.id.real_name_person_auth)
	TextView authAgreementTv;
	@BindView(R.id.day_settle_value_tv)
	TextView daySettleValueTv;
	@BindView(R.id.realname_result_info_lay)
	RadioGroup realname_result_info_lay;
	@BindView(R.id.realname_result_base_info)
	RadioButton realname_result_base_info;
	@BindView(R.id.realname_result_settle_info)
	RadioButton realname_result_settle_info;
	@BindView(R.id.realname_result_settle_lay)
	LinearLayout realname_result_settle_lay;
	@BindView(R.id.realname_result_base_lay)
	LinearLayout realname_result_base_lay;
	@BindView(R.id.day_settle_setting_phone_ll)
	LinearLayout day_settle_setting_phone_ll;
	@BindView(R.id.loginname_tv)
	TextView loginname_tv;
	@BindView(R.id.openname_tv)
	TextView openname_tv;
	@BindView(R.id.settle_idno_tv)
	TextView settle_idno_tv;
	@BindView(R.id.settle_cardno_tv)
	TextView settle_cardno_tv;
	@BindView(R.id.open_area_tv)
	TextView open_area_tv;
	@BindView(R.id.open_bank_tv)
	TextView open_bank_tv;
	private AgentMobileRepo agentMobileRepo;
	private AllianceFrontRepo allianceFrontRepo;
	/**
	 * Taken from the "mSmsNumber" intent extra in initView; it is null when the caller did not
	 * supply it.
	 */
	private String mSmsNumber;
	private String personName;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.realname_result_layout);
		ButterKnife.bind(this);
		// Runs before the repositories are created, because it only reads intent extras and sets
		// view state.
		initView();

		agentMobileRepo = new AgentMobileRepo();
		allianceFrontRepo = new AllianceFrontRepo();

		agentMobileRepo.getRealnameStatus()
				.compose(ReactiveExecutor.asyncTransformer())
				.subscribe(new DefaultSubscriber<ResponseDataWrapper<DataModel.RealNameStatusData>>() {
					@Override
					public void onNext(ResponseDataWrapper<DataModel.RealNameStatusData> responseData) {
						super.onNext(responseData);
						// Views are filled only when the call succeeded and returned data;
						// otherwise the fields keep their layout text.
						if (responseData.isSuccess() && responseData.data != null) {
							personName = responseData.data.realNameData.personIdNo;
							// The masked ID number is shown on both the base tab and the
							// settlement tab.
							settle_idno_tv.setText(PhoneTools.hiddenIDNo(personName));
							nameTv.setText(responseData.data.realNameData.personName);
							idTv.setText(PhoneTools.hiddenIDNo(responseData.data.realNameData.personIdNo));
						}
					}
				});


		authAgreementTv.setOnClickListener(v -> {
			// The JSON param is built by string concatenation from the text currently shown, so
			// the page receives the masked ID, and empty strings if the status reply has not
			// arrived yet.
			NavigationController.getInstance().jumpTo(WebShowActivity.class, new DataMap().putDatas("url", AppConfig.ALLIANCE_SOURCE + "dtb/index.html#/personInfo_agreement").putDatas("param", "{\"userName\":\"" + String.valueOf(nameTv.getText()) + "\",\"idCard\":\"" + String.valueOf(idTv.getText()) + "\"}"));
		});

		/**
		 * 获取短信服务
		 */
		agentMobileRepo.getSmsNumber().compose(ReactiveExecutor.asyncTransformer())
				.subscribe(new DefaultSubscriber<ResponseDataWrapper<DataModel.SmsSettingData>>() {
					@Override
					public void onNext(ResponseDataWrapper<DataModel.SmsSettingData> responseData) {
						super.onNext(responseData);
						// The SMS number is shown masked through PhoneTools.hiddenPhoneNo.
						daySettleValueTv.setText(PhoneTools.hiddenPhoneNo(responseData.data.smsMobile));
					}
				});
		/**
		 * 获取结算账户信息
		 */
		allianceFrontRepo.getSettleInfo().compose(ReactiveExecutor.asyncTransformer())
				.subscribe(new DefaultSubscriber<ResponseDataWrapper<DataModel.SettleInfo>>() {
					@Override
					public void onNext(ResponseDataWrapper<DataModel.SettleInfo> responseData) {
						super.onNext(responseData);
						openname_tv.setText(responseData.data.settleCard.bankAccountName);
						settle_cardno_tv.setText(PhoneTools.hiddenCard1(responseData.data.settleCard.bankAccountNo));
						// Province and city are joined with no separator; for example, "A" and "B"
						// display as "AB".
						open_area_tv.setText(responseData.data.settleCard.province + responseData.data.settleCard.city);
						open_bank_tv.setText(responseData.data.settleCard.branchBankName);
					}
				});
	}

	@OnClick(R.id.day_settle_status_tv)
	public void onClick(View view) {
		// The @OnClick annotation routes only this id here; the check keeps other views out if
		// more ids are added later.
		if (view.getId() == R.id.day_settle_status_tv) {
			Intent intent = new Intent(RealNameResultActivity.this, SmsChangeActivity.class);
			intent.putExtra("phone", mSmsNumber);
			startActivity(intent);
		}
	}

	private void initView() {
		mSmsNumber = getIntent().getStringExtra("mSmsNumber");
		// The phone-settings row is made visible only when the "symShow" extra is true; otherwise
		// it keeps its layout visibility.
		if (getIntent().getBooleanExtra("symShow", false))
			day_settle_setting_phone_ll.setVisibility(View.VISIBLE);
		loginname_tv.setText(PhoneTools.hiddenPhoneNo(AppArgs.getPhoneNo()));
		realname_result_info_lay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The selected tab turns white and the other turns red_4, and only the selected
				// tab's layout stays visible; until the first change, the tabs appear as laid out.
				switch (checkedId) {
					case R.id.realname_result_base_info:
						realname_result_settle_info.setTextColor(getResources().getColor(R.color.red_4));
						realname_result_base_info.setTextColor(getResources().getColor(R.color.white));
						realname_result_base_lay.setVisibility(View.VISIBLE);
						realname_result_settle_lay.setVisibility(View.GONE);
						break;
					case R.id.realname_result_settle_info:
						realname_result_settle_info.setTextColor(getResources().getColor(R.color.white));
						realname_result_base_info.setTextColor(getResources().getColor(R.color.red_4));
						realname_result_base_lay.setVisibility(View.GONE);
						realname_result_settle_lay.setVisibility(View.VISIBLE);
						break;
				}
			}
		});
	}


	@Override
	public int statueBarColorRes() {
		return 0;
	}
}
