/*
 * Lets the user withdraw account balance to a bound bank card in three network steps. onCreate
 * fetches the account data (balance, minimum, bank card, status) and sets hasAccountData. Each
 * valid amount that is typed, or filled in by the all-give row, then triggers a fee request; only
 * a fee response that matches the current text sets feeLoaded and enables the confirm button.
 * Confirming with a NORMAL account status posts the withdrawal and, on code "0000", opens
 * WithdrawalSuccesAty with the card label, amount and deducted tax as extras. The fields shared
 * across these callbacks carry state from one step to the next, so the fee step does nothing
 * useful before the account step has succeeded.
 */
package com.rennemex.dtbib.models.myaccount.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.models.RequestModel;
import com.rennemex.dtbib.bases.okhttp.OkHttpUtil;
import com.rennemex.dtbib.bases.okhttp.callback.RequestCallback;
import com.rennemex.dtbib.bases.utils.U;
import com.rennemex.dtbib.bases.utils.security.SignUtil;
import com.rennemex.dtbib.models.myaccount.network.reqmodel.ReqCashDataModel;
import com.rennemex.dtbib.models.myaccount.network.reqmodel.ReqCashModel;
import com.rennemex.dtbib.models.myaccount.network.respmodel.RespCashCostIsOkModel;
import com.rennemex.dtbib.models.myaccount.network.respmodel.RespCashCostModel;
import com.rennemex.dtbib.models.myaccount.network.respmodel.RespCashDataModel;
import com.rennemex.dtbib.models.myaccount.network.respmodel.RespCashModel;
import com.tendcloud.tenddata.TCAgent;

import okhttp3.Request;

public class WithdrawalAty extends Activity {
	/**
	 * Extra keys written by submitWithdraw and read by WithdrawalSuccesAty; both sides must use
	 * these same constants.
	 */
	public static String EXTRA_BANK_NAME = "bankname";
	public static String EXTRA_BANK_AMOUNT = "bankamount";
	public static String EXTRA_COST = "cost";
	private LinearLayout allGiveLayout;
	
	private TextView promptView;
	private TextView bankNameView;
	private TextView bankCodeView;
	
	private EditText moneyInput;
	
	private Button okButton;

	/**
	 * Full account response; the status inside its data gates the confirm click.
	 */
	private RespCashModel cashModel;
	private RespCashDataModel cashDataModel;
	private RespCashCostModel cashCostModel;
	
	/**
	 * Tax deducted according to the last accepted fee response; shown in the prompt and passed on
	 * as EXTRA_COST.
	 */
	private String cutAccount;
	
	
	/**
	 * Amount that the last accepted fee quote was for; passed on as EXTRA_BANK_AMOUNT.
	 */
	private double withdrawAmount;
	/**
	 * Minimum and balance, re-parsed from cashDataModel on each text change; the all-give handler
	 * reads them after its setText has run the watcher.
	 */
	private double limitWithdraw;
	private double accountBalance;

	/**
	 * Last four characters of the bank account number, used in the card label here and on the
	 * success page; stays null when the number is empty.
	 */
	private String bankAccountTail; 
	
	
	/**
	 * Set once the account request returns code "0000" with data; until then the watcher and the
	 * all-give handler skip every amount check.
	 */
	private boolean hasAccountData = false;
	/**
	 * True only after a fee response matches the current input; cleared before every new fee
	 * request so a click cannot submit against an old quote.
	 */
	private boolean feeLoaded = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_withdrawal_layout);
		// Views are bound before the account request starts, since its callback writes to them.
		initViews();
		loadAccountData();
		bindListeners();
	}

	// 面板初始化
	private void initViews() {
		allGiveLayout = (LinearLayout) findViewById(R.id.ll_account_all_give);
		
		promptView = (TextView) findViewById(R.id.tv_account_prompt);
		
		bankNameView = (TextView) findViewById(R.id.tv_account_bank_name);
		bankCodeView = (TextView) findViewById(R.id.tv_account_bank_code);
		
		moneyInput = (EditText) findViewById(R.id.ed_account_money);
		moneyInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		
		// Limits input to two decimals: a leading "." becomes "0.", and once the text holds a
		// point followed by two digits any further insertion is rejected. For example, with "12.3"
		// the part from the point is ".3" (length 2), so "4" is accepted and gives "12.34"; then
		// ".34" has length 3, and each next keystroke returns "" and is dropped.
		moneyInput.setFilters(new InputFilter[] { new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				if (source.equals(".") && dest.toString().length() == 0) {
					// 第一个字符不能使“.”
					return "0.";
				}
				if (dest.toString().contains(".")) {
					int index = dest.toString().indexOf(".") ;
					int mlength = dest.toString().substring(index).length();
					if (mlength == 3) {
						return "";
					}
				}
				return null;
			}
		}, new InputFilter.LengthFilter(10) });
		
		
		okButton = (Button) findViewById(R.id.btn_account_ok);
		// Stays disabled until a fee quote is accepted for the current amount.
		okButton.setEnabled(false);
	}

	// 事件绑定
	private void bindListeners() {
		moneyInput.addTextChangedListener(new TextWatcher() { // 使用TextWatcher监听输入框中内容变化

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Any edit invalidates the previous fee quote, so the button is turned off first;
				// only a later fee response turns it back on.
				okButton.setSelected(false);
				okButton.setEnabled(false);
				try {
					if (hasAccountData) {
						String str = s.toString();
						limitWithdraw = Double.parseDouble(cashDataModel.getLimitWithdrawAccount());
						// The balance arrives with thousands separators, so commas are stripped
						// before parsing; for example "1,234.50" becomes 1234.5.
						accountBalance = Double.parseDouble(cashDataModel.getResultAccount().replace(",", ""));
						if (!"".equals(str)) {
							double amount = Double.parseDouble(str);
							// Amounts below the minimum or above the balance only show a warning
							// and return without a fee request, which leaves the button disabled.
							if (amount < limitWithdraw) {
								promptView.setText("提现金额不得少于" + limitWithdraw);
								promptView.setTextColor(getResources().getColor(R.color.app_btn_normal));
								return;
							}else if (amount > accountBalance) {
								promptView.setText("提现金额不得大于账户余额");
								promptView.setTextColor(getResources().getColor(R.color.app_btn_normal));
								return;
							}
							// Cleared before the request so a click during the round trip cannot
							// submit.
							feeLoaded = false;
						    loadWithdrawFee(amount);
						} else {
							// Empty input restores the available-balance prompt.
							promptView.setText("可提取金额:¥" + cashDataModel.getResultAccount().replace(",", ""));
							promptView.setTextColor(Color.parseColor("#666666"));
							okButton.setVisibility(View.VISIBLE);
						}
						
					}
				} catch (Exception e) {
					// Any parse failure, whether of the input or of the server's limit or balance
					// text, ends here with a toast while the button stays disabled.
					Toast.makeText(WithdrawalAty.this, "请输入正确的金额", Toast.LENGTH_SHORT).show();
				}
			}
		});

		okButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				TCAgent.onEvent(WithdrawalAty.this, "提现页", "确认提现按钮");
				// Submission needs account data, a NORMAL status and an accepted fee quote; with a
				// NORMAL status but no quote, the click does nothing.
				if (hasAccountData) {
					if ("NORMAL".equals(cashModel.getData().getStatus())) {
					    if (feeLoaded) {
						     submitWithdraw();
					    }
					}else{
						Toast.makeText(WithdrawalAty.this, "你的账户异常，暂时不能提现", Toast.LENGTH_SHORT).show();;
					}
				}else{
					// Without account data, the click only explains why it cannot proceed: no
					// network, or an empty amount.
					if (U.isNetAvailable(WithdrawalAty.this)) {
						if (TextUtils.isEmpty(moneyInput.getText().toString())) {
							Toast.makeText(WithdrawalAty.this, "提现金额不能为空", Toast.LENGTH_SHORT).show();;
						}
					}else{
						Toast.makeText(WithdrawalAty.this, "网络异常，请检查网络", Toast.LENGTH_SHORT).show();;
					}
				}
			}
		});
		
		allGiveLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				TCAgent.onEvent(WithdrawalAty.this, "提现页", "全部提取按钮");
				if (hasAccountData) {
					// Setting the text runs the watcher, which re-parses the limit and balance
					// compared just below.
					moneyInput.setText(cashDataModel.getResultAccount().replace(",", ""));
					// Puts the cursor at the end of the filled-in balance.
					moneyInput.setSelection(cashDataModel.getResultAccount().replace(",", "").length());
					double amount = Double.parseDouble(moneyInput.getText().toString());
					if (amount < limitWithdraw) {
						promptView.setText("提现金额不得少于" + limitWithdraw);
						promptView.setTextColor(getResources().getColor(R.color.app_btn_normal));
						return;
					}else if (amount > accountBalance) {
						promptView.setText("提现金额不得大于账户余额");
						promptView.setTextColor(getResources().getColor(R.color.app_btn_normal));
						return;
					}
					try {
						// Asks for the fee on the full balance; the quote is accepted only if the
						// text still equals that balance when the response returns.
						feeLoaded = false;
						loadWithdrawFee(Double.parseDouble(cashDataModel.getResultAccount().replace(",", "")));
					} catch (Exception e) {
						Toast.makeText(WithdrawalAty.this, "代扣税款请求失败", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		
		findViewById(R.id.ll_withdrawal_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * 网络请求 加载账户数据
	 * 
	 */
	private void loadAccountData() {
		try{
			ReqCashModel reqModel = new ReqCashModel();
		reqModel.setLoginKey(APLike.getLoginKey());
		// The sign is computed last, from the model with its login key already set.
		reqModel.setSign(SignUtil.getSign(reqModel));
		OkHttpUtil.getInstance().sendRequest("Get", WithdrawalAty.this, reqModel, AppConfig.baseUrl + "account/withdraw",
				new RequestCallback<RespCashModel>() {
						
						@Override
						public void success(Request arg0, RespCashModel arg1) {
							RespCashModel cashModel = arg1;
							try{
								if (cashModel != null) {
									// "0000" marks success; any other code leaves hasAccountData
									// false and shows no message.
									if ("0000".equals(cashModel.getCode())) {
										WithdrawalAty.this.cashModel =  cashModel;
										cashDataModel = WithdrawalAty.this.cashModel.getData();
										if (cashDataModel != null) {
											hasAccountData = true;
											bankNameView.setText(cashDataModel.getBankName());
											if (!TextUtils.isEmpty(cashDataModel.getBankAccountNo())) {
												// Keeps the last four characters; a number shorter
												// than four makes substring throw, which the catch
												// below reports as a network toast.
												bankAccountTail = cashDataModel.getBankAccountNo().substring(cashDataModel.getBankAccountNo().length() - 4);
												bankCodeView.setText("尾号" + bankAccountTail + "的储蓄卡");
											}
											// Shown with the server's formatting, commas included;
											// the watcher strips them when it shows the same
											// value.
											promptView.setText("可提取金额:¥" + cashDataModel.getResultAccount());
											promptView.setTextColor(Color.parseColor("#666666"));
										}
									}
								}
							}catch(Exception e){
								    Toast.makeText(WithdrawalAty.this, "网络异常", Toast.LENGTH_SHORT).show();
							}
						}
						
						@Override
						public void fail(Request arg0, String arg1) {
							Toast.makeText(WithdrawalAty.this, "网络异常，请检查网络", Toast.LENGTH_SHORT).show();
						}
					});
		}catch(Exception e){
		}

	}
	/**
	 * 网络请求 加载提现手续费
	 * 
	 * @param amount
	 *            提现金额
	 */
	public void loadWithdrawFee(final double amount) {

		try {
		RequestModel.CashCostModel reqCashCostModel = new RequestModel.CashCostModel();
		reqCashCostModel.setLoginKey(APLike.getLoginKey());
		reqCashCostModel.setAmount(amount);
		reqCashCostModel.setSign(SignUtil.getSign(reqCashCostModel));
		// The input text at request time, compared when the response arrives so that a reply for
		// an amount the user has since changed is dropped.
		final String requestedText = moneyInput.getText().toString();

			// Flag on the shared OkHttpUtil instance, set before each send; submitWithdraw sets it
			// back to false for its own request.
			OkHttpUtil.getInstance().setHideRequestDialog(true);
		OkHttpUtil.getInstance().sendRequest("Get", WithdrawalAty.this, reqCashCostModel,
				AppConfig.baseUrl + "/account/withdrawDepositFee", new RequestCallback<RespCashCostModel>() {

					@Override
					public void success(Request arg0, RespCashCostModel arg1) {
						RespCashCostModel respCashCost = arg1;
						if (!requestedText.equals(moneyInput.getText().toString())) {
							return;
						}
						if (respCashCost != null) {
							if ("0000".equals(respCashCost.getCode())) {
								try{
									cashCostModel = respCashCost;
									cutAccount = cashCostModel.getData().getCutAccount();
									promptView.setText("代扣税款 :" + cutAccount);
									promptView.setTextColor(Color.parseColor("#666666"));
									feeLoaded = true;
									okButton.setEnabled(true);
									okButton.setSelected(true);
									// The quoted amount is recorded only with an accepted quote,
									// so withdrawAmount and cutAccount are updated together from
									// the same response.
									withdrawAmount = amount;
								}catch(Exception e){
									Toast.makeText(WithdrawalAty.this, "网路异常，请检查网络", Toast.LENGTH_SHORT).show();
								}
							} else {
								// Codes other than "0000" show the server message, and feeLoaded
								// stays false.
								Toast.makeText(WithdrawalAty.this, respCashCost.getMsg(), Toast.LENGTH_SHORT).show();
							}
						}
					}

					@Override
					public void fail(Request arg0, String arg1) {
						Toast.makeText(WithdrawalAty.this, "网络异常，请检查网络", Toast.LENGTH_SHORT).show();
					}
				});
		}catch(Exception e){
		}

	}

	/**
	 * 请求提现网络数据
	 */
	public void submitWithdraw() {

		try {
		ReqCashDataModel reqCashDataModel = new ReqCashDataModel();
		reqCashDataModel.setLoginKey(APLike.getLoginKey());
		// The amount comes from the current text, which is the quoted text because only an
		// accepted quote for the current text enables the button.
		reqCashDataModel.setWithdrawAmount(Double.parseDouble(moneyInput.getText().toString()));
		reqCashDataModel.setSign(SignUtil.getSign(reqCashDataModel));

		OkHttpUtil.getInstance().setHideRequestDialog(false);
		OkHttpUtil.getInstance().sendRequest("Post", WithdrawalAty.this, reqCashDataModel,
				AppConfig.baseUrl + "/account/withdrawDeposit", new RequestCallback<RespCashCostIsOkModel>() {

					@Override
					public void success(Request arg0, RespCashCostIsOkModel arg1) {
						RespCashCostIsOkModel cashCostIsOkModel = arg1;
						if (cashCostIsOkModel != null) {
							if ("0000".equals(cashCostIsOkModel.getCode())) {
								Intent succesIntent = new Intent(WithdrawalAty.this,
										WithdrawalSuccesAty.class);
								Bundle bundle = new Bundle();
								// Card label made of up to the first four characters of the bank
								// name plus the tail; for example, a name "ABCDEF" with tail
								// "1234" gives "ABCD尾号1234".
								bundle.putString(EXTRA_BANK_NAME,
										cashDataModel.getBankName().substring(0, Math.min(4, cashDataModel.getBankName().length())) + "尾号" + bankAccountTail);
								bundle.putString(EXTRA_BANK_AMOUNT,
										String.valueOf(withdrawAmount));
								bundle.putString(EXTRA_COST, cutAccount);
								succesIntent.putExtras(bundle);
								startActivity(succesIntent);
							} else {
								Toast.makeText(WithdrawalAty.this, cashCostIsOkModel.getMsg(), Toast.LENGTH_SHORT).show();
							}
						}
					}

					@Override
					public void fail(Request arg0, String arg1) {
						Toast.makeText(WithdrawalAty.this, "网络异常，请检查网络", Toast.LENGTH_SHORT).show();
					}
				});
		}catch(Exception e){
		}

	}
	
}
