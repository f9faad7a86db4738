/*
 * Runs a bank-card verification screen. It shows merchant details passed in the launching Intent,
 * formats the phone and card numbers as they are typed, looks up the card's bank and type through
 * the presenter, requests an SMS code, and submits everything for authentication. The presenter
 * answers through the view callbacks at the end of the class: they fill cardType and bankCode,
 * chain a code request after a lookup, or restore the buttons after a failure. An Intent extra
 * "trans_rz_ssdl" equal to "1" allows debit cards, and any other value limits the screen to credit
 * cards.
 */
package com.rennemex.dtbib.models.transbringup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.models.ResponseModel;
import com.rennemex.dtbib.bases.utils.U;
import com.rennemex.dtbib.bases.utils.log.ToastUtil;

import java.util.Locale;

/**
 * Serves as the click listener for its own buttons and as the view side of the bank-card contract,
 * so the presenter built in initViews calls back into this instance.
 */
public class TransBringUpRZ extends Activity
    implements View.OnClickListener, BankCardAuthContract.BankCardAuthView {

  @BindView(R.id.trans_rz_shh) TextView trans_rz_shh;
  @BindView(R.id.trans_rz_shmc) TextView trans_rz_shmc;
  @BindView(R.id.trans_rz_getyzm) TextView trans_rz_getyzm;
  @BindView(R.id.trans_rz_khh) TextView trans_rz_khh;
  @BindView(R.id.trans_rz_sjh) EditText trans_rz_sjh;
  @BindView(R.id.trans_rz_khm) TextView trans_rz_khm;
  @BindView(R.id.trans_rz_cxk) RadioButton trans_rz_cxk;
  @BindView(R.id.trans_rz_xyk) RadioButton trans_rz_xyk;
  @BindView(R.id.trans_rz_sfz) TextView trans_rz_sfz;
  @BindView(R.id.trans_rz_yhkh) EditText trans_rz_yhkh;
  @BindView(R.id.trans_rz_yzm) EditText trans_rz_yzm;
  @BindView(R.id.trans_rz_ssxs) TextView trans_rz_ssxs;
  @BindView(R.id.trans_rz_ssdl) TextView trans_rz_ssdl;
  @BindView(R.id.trans_rz_btn) Button trans_rz_btn;
  @BindView(R.id.trans_rz_ts) TextView trans_rz_ts;
  @BindView(R.id.h_left_tv) TextView h_left_tv;
  @BindView(R.id.h_header_title) TextView h_header_title;

  /** 结果页面需要的customerNo */
  private String customerNo;
  /** 卡号自动完成获取的 bankCode */
  private String bankCode;
  /** 卡号自动完成获取的 cardType */
  private String cardType;
  /** 卡号自动完成获取的 bankModel */
  private ResponseModel.BankModel bankModel;
  /** 银行卡信息查询是否由失焦触发 (此时不自动获取验证码) */
  private boolean bankQueryPending = false;
  /** 选中的银行卡类型 CREDIT=信用卡, DEBIT=借记卡 */
  private String selectedCardType = "CREDIT";

  /**
   * Launching Intent, cached in initViews and read again later for the merchant number, "diNo",
   * "khm" and the debit switch.
   */
  private Intent intent;
  private BankCardAuthContract.BankCardAuthPresenter presenter;
  /**
   * Holds the most recently started countdown so onDestroy can cancel it.
   */
  private CountDownTimer resendTimer;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.trans_rz);
    // Binding has to come before initViews, which uses the bound views at once.
    ButterKnife.bind(this);
    initViews();
  }

  @Override
  protected void onDestroy() {
    // Cancelling stops further ticks from updating the code button after the activity is
    // destroyed.
    if (resendTimer != null) {
      resendTimer.cancel();
    }
    super.onDestroy();
  }

  private void initViews() {
    h_header_title.setText("银行卡认证");
    presenter = new BankCardAuthPresenterImpl(this);
    intent = getIntent();
    // Unless the extra is exactly "1", and a missing extra counts as not "1", the debit option is
    // hidden and credit is checked and locked, matching the default selectedCardType of "CREDIT".
    // With "1" the tip text is shown instead.
    if (!"1".equals(intent.getStringExtra("trans_rz_ssdl"))) {
      trans_rz_cxk.setVisibility(View.GONE);
      trans_rz_xyk.setChecked(true);
      trans_rz_xyk.setClickable(false);
    } else {
      trans_rz_ts.setVisibility(View.VISIBLE);
    }
    trans_rz_sjh.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s == null || s.length() == 0) return;
            // Rebuilds the text in a 3-4-4 layout. Spaces are dropped except at positions 3 and 8,
            // and a space is inserted before the 4th or 9th kept character when one is missing.
            // Typing "1381" yields "138 1", and a full number reads "138 1234 5678".
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
              if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                sb.append(s.charAt(i));
                if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                  sb.insert(sb.length() - 1, ' ');
                }
              }
            }
            // Rewrites only when the layout changed, so the nested call caused by setText below
            // finds nothing to change and stops there.
            if (!sb.toString().equals(s.toString())) {
              // Puts the cursor one past the edit, then steps it over a space that lands at the
              // edit point. Example: typing "1" after "138" gives start 3 and before 0, and
              // sb.charAt(3) is a space, so the cursor ends at 5, after the "1".
              int index = start + 1;
              if (start < sb.length() && sb.charAt(start) == ' ') {
                if (before == 0) {
                  index++;
                } else {
                  index--;
                }
              } else {
                // A single deleted character that is not beside a space puts the cursor back at
                // the edit point.
                if (before == 1) {
                  index--;
                }
              }
              trans_rz_sjh.setText(sb.toString());
              trans_rz_sjh.setSelection(Math.min(index, sb.length()));
            }
          }

          @Override
          public void afterTextChanged(Editable s) {}
        });
    // Groups the card number in fours. beforeTextChanged records the old length and space count,
    // onTextChanged copies the new text into buffer and decides whether to regroup, and
    // afterTextChanged rewrites the field.
    trans_rz_yhkh.addTextChangedListener(
        new TextWatcher() {
          // 记录当前输入的长度,用于判断字符增加还是减少
          int cur_Length = 0;
          int beforeTextLength = 0;
          private StringBuffer buffer;
          // 标志字符是输入还是删除
          boolean isInputed = false;
          // 记录插入空格的数量
          int spaceCount = 0;
          int index = 0; // 遍历buffer的位置
          private char[] chars;
          // 记录光标的位置
          int location = 0;

          {
            buffer = new StringBuffer();
          }

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            beforeTextLength = s.length(); // 获取改变前字符串长度
            if (buffer.length() > 0) { // 清空buffer
              buffer.delete(0, buffer.length());
            }
            spaceCount = 0;
            for (int i = 0; i < s.length(); i++) { // 统计原字符串空格数量
              if (s.charAt(i) == ' ') {
                spaceCount++;
              }
            }
          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            cur_Length = s.length(); // 设置输入后字符串长度
            // 卡号变化后, 之前查询到的银行卡信息不再有效
            cardType = null;
            bankCode = null;

            // 利用buffer记录最新字符串用于显示
            buffer.append(s.toString());
            // Equal lengths and texts of 3 characters or fewer need no grouping. The isInputed
            // term makes the nested call caused by setText in afterTextChanged see true and reset
            // it, so that pass does not regroup again.
            if (cur_Length == beforeTextLength || cur_Length <= 3 || isInputed) { // 检测字符是增加或者清空
              isInputed = false;
            } else {
              isInputed = true;
            }
          }

          @Override
          public void afterTextChanged(Editable s) {
            if (isInputed) {
              location =
                  trans_rz_yhkh.getSelectionEnd(); // 获取当前光标的位置
              index = 0;
              // Strips every space so the grouping is worked out again from the digits alone.
              while (index < buffer.length()) {

                if (buffer.charAt(index) == ' ') {
                  buffer.deleteCharAt(index);
                } else {
                  index++;
                }
              }

              index = 0;
              int size = 0; // 插入的空格数量
              while (index < buffer.length()) {

                // Testing 4, 9, 14 and 19 against the growing buffer puts a space after every four
                // digits. "62220" becomes "6222 0" with size 1, and 19 digits become 23
                // characters.
                if (index == 4 || index == 9 || index == 14 || index == 19) {
                  buffer.insert(index, ' ');
                  size++;
                }
                index++;
              }

              // Moves the cursor right by the number of spaces added beyond those already present.
              // Typing "0" after "6222" gives location 5, size 1 and spaceCount 0, so the cursor
              // ends at 6.
              if (size > spaceCount) {
                location += (size - spaceCount); // 光标后移新增的空格数量
              }

              chars = new char[buffer.length()];
              buffer.getChars(0, buffer.length(), chars, 0);
              String str = buffer.toString();

              if (location > str.length()) {
                location = str.length();
              } else if (location < 0) {
                location = 0;
              }

              trans_rz_yhkh.setText(str);
              Editable et = trans_rz_yhkh.getText();
              Selection.setSelection(et, location);
              // Cleared after setText so the next real edit is judged afresh.
              isInputed = false;
            }
          }
        });
    // Taken from the same extra shown as the merchant number, and later handed to the result
    // screen.
    customerNo = intent.getStringExtra("trans_rz_shh");
    trans_rz_ssdl.setText(intent.getStringExtra("belongAgentName"));
    trans_rz_ssxs.setText(intent.getStringExtra("trans_rz_ssxs"));
    trans_rz_shh.setText(intent.getStringExtra("trans_rz_shh"));
    trans_rz_shmc.setText(intent.getStringExtra("trans_rz_shmc"));
    trans_rz_khm.setText(intent.getStringExtra("trans_rz_khm"));
    trans_rz_sfz.setText(intent.getStringExtra("trans_rz_sfz"));
    trans_rz_btn.setOnClickListener(this);
    h_left_tv.setOnClickListener(this);
    trans_rz_getyzm.setOnClickListener(this);
    trans_rz_khh.setOnClickListener(this);
    trans_rz_xyk.setOnCheckedChangeListener(
        new RadioButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // When checked, each radio button sets selectedCardType and warns at once if a
            // finished lookup reported a different type. validateInput repeats the same check
            // before submitting.
            if (isChecked) {
              selectedCardType = "CREDIT";
              // 如果已有银行卡信息且类型不匹配, 提示
              if (!TextUtils.isEmpty(cardType) && !cardType.equals(selectedCardType)) {
                ToastUtil.getInstance(TransBringUpRZ.this)
                    .show("选择的银行卡类型和填写的卡号信息不符, 请选择正确的卡类型或重新填写卡号", Toast.LENGTH_LONG);
              }
            }
          }
        });
    trans_rz_cxk.setOnCheckedChangeListener(
        new RadioButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
              selectedCardType = "DEBIT";
              // 如果已有银行卡信息且类型不匹配, 提示
              if (!TextUtils.isEmpty(cardType) && !cardType.equals(selectedCardType)) {
                ToastUtil.getInstance(TransBringUpRZ.this)
                    .show("选择的银行卡类型和填写的卡号信息不符, 请选择正确的卡类型或重新填写卡号", Toast.LENGTH_LONG);
              }
            }
          }
        });
    // 银行卡号失焦自动查询
    trans_rz_yhkh.setOnFocusChangeListener(
        new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View v, boolean hasFocus) {
            // A lookup on focus loss needs at least 15 digits once spaces are removed. Setting
            // bankQueryPending first tells onBankInfoLoaded not to request an SMS code for this
            // lookup.
            if (!hasFocus
                && !TextUtils.isEmpty(trans_rz_yhkh.getText())
                && trans_rz_yhkh.getText().toString().replace(" ", "").length() >= 15) {
              bankQueryPending = true;
              queryBankByCard();
            }
          }
        });
    // 手机号输入时, 若输入170和171虚拟运营商手机号段则清空
    trans_rz_sjh.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This second watcher on the phone field wipes any text that starts with 170 or 171
            // after trimming, and shows a short toast.
            if (!TextUtils.isEmpty(s)
                && (s.toString().trim().startsWith("170") || s.toString().trim().startsWith("171"))) {
              trans_rz_sjh.setText("");
              ToastUtil.getInstance(TransBringUpRZ.this).show("不支持170和171虚拟运营商手机号段", Toast.LENGTH_SHORT);
            }
          }

          @Override
          public void afterTextChanged(Editable s) {}
        });
  }

  /** 校验所有必填字段 */
  private boolean validateInput() {
    // Checks run in a fixed order and stop at the first failure, so only one toast appears. The
    // card length range is checked separately in submitAuth.
    if (TextUtils.isEmpty(trans_rz_yhkh.getText())) {
      ToastUtil.getInstance(this).show("银行卡号不能为空", Toast.LENGTH_SHORT);
      return false;
    }
    if (TextUtils.isEmpty(trans_rz_sjh.getText())) {
      ToastUtil.getInstance(this).show("手机号不能为空", Toast.LENGTH_SHORT);
      return false;
    }
    if (TextUtils.isEmpty(trans_rz_yzm.getText())) {
      ToastUtil.getInstance(this).show("验证码不能为空", Toast.LENGTH_SHORT);
      return false;
    }
    // 如果已有银行卡信息且类型不匹配, 提示
    if (!TextUtils.isEmpty(cardType) && !cardType.equals(selectedCardType)) {
      ToastUtil.getInstance(this).show("选择的银行卡类型和填写的卡号信息不符, 请选择正确的卡类型或重新填写卡号", Toast.LENGTH_LONG);
      return false;
    }
    return true;
  }

  /** 发起获取验证码请求 */
  private void requestVerifyCode() {
    // Checks that the phone is present and well formed once spaces are stripped, then that the
    // card is present. The presenter receives both numbers without spaces.
    if (TextUtils.isEmpty(trans_rz_sjh.getText())) {
      ToastUtil.getInstance(this).show("手机号不能为空", Toast.LENGTH_SHORT);
      return;
    }
    if (!U.isMobileNo(trans_rz_sjh.getText().toString().replace(" ", ""))) {
      ToastUtil.getInstance(this).show("手机号格式错误", Toast.LENGTH_SHORT);
      return;
    }
    if (TextUtils.isEmpty(trans_rz_yhkh.getText())) {
      ToastUtil.getInstance(this).show("银行卡号不能为空", Toast.LENGTH_SHORT);
      return;
    }
    presenter.sendVerifyCode(
        trans_rz_sjh.getText().toString().replace(" ", ""),
        trans_rz_yhkh.getText().toString().trim().replace(" ", ""));
    // The 60-second countdown, ticking once a second, starts as soon as the request is handed to
    // the presenter, without waiting for onCodeSent.
    resendTimer = new ResendCountDownTimer(60000, 1000).start();
  }

  /** 验证码倒计时 */
  private class ResendCountDownTimer extends CountDownTimer {
    public ResendCountDownTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
      trans_rz_getyzm.setEnabled(false);
      // Integer division shows whole seconds, so 59400 ms reads as 59.
      trans_rz_getyzm.setText(String.format(Locale.CHINA, "      %d秒      ", millisUntilFinished / 1000));
      trans_rz_getyzm.setBackgroundResource(R.drawable.shap_rz_yzm_unclicked);
    }

    @Override
    public void onFinish() {
      trans_rz_getyzm.setEnabled(true);
      trans_rz_getyzm.setText("获取验证码");
      trans_rz_getyzm.setBackgroundResource(R.drawable.shap_rz_yzm);
    }
  }

  public void queryBankByCard() {
    if (TextUtils.isEmpty(trans_rz_yhkh.getText())) {
      ToastUtil.getInstance(this).show("银行卡号不能为空", Toast.LENGTH_SHORT);
      return;
    }
    // The 16-character minimum counts the display spaces, so "1234 5678 9012 3", which has 13
    // digits, already passes.
    if (trans_rz_yhkh.getText().toString().length() < 16) {
      ToastUtil.getInstance(this).show("银行卡号格式有误", Toast.LENGTH_SHORT);
      return;
    }

    presenter.queryBankInfo(
        trans_rz_yhkh.getText().toString().replace(" ", ""), intent.getStringExtra("trans_rz_shh"));
    // The bank-name field stays unclickable until onBankNameFallback enables it again.
    trans_rz_khh.setClickable(false);
  }

  /** 提交认证信息 */
  private void submitAuth() {
    // The limits count the display spaces: 23 is 19 digits in groups of four plus 4 spaces.
    if (TextUtils.isEmpty(trans_rz_yhkh.getText())
        || trans_rz_yhkh.getText().toString().length() < 16
        || trans_rz_yhkh.getText().toString().length() > 23) {
      ToastUtil.getInstance(this).show("银行卡号格式有误", Toast.LENGTH_SHORT);
      return;
    }

    // Set by onBankInfoLoaded and cleared when the card number changes, so it is null unless a lookup
    // succeeded for this number.
    String bankCodeValue = bankCode;
    String accountNo = trans_rz_yhkh.getText().toString().trim().replace(" ", "");
    String diNo = intent.getStringExtra("diNo");
    String khm = intent.getStringExtra("khm");
    String mobileNo = trans_rz_sjh.getText().toString().replace(" ", "");
    String smsCode = trans_rz_yzm.getText().toString().replace(" ", "");
    String customerNoValue = intent.getStringExtra("trans_rz_shh");

    presenter.authenticate(bankCodeValue, accountNo, diNo, khm, mobileNo, smsCode, customerNoValue);
    // Gives the submit button its unclicked look; onAuthFailed restores the blue selector.
    trans_rz_btn.setBackgroundResource(R.drawable.shap_rz_yzm_unclicked);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.trans_rz_btn:
        if (validateInput()) {
          submitAuth();
        }
        break;
      case R.id.trans_rz_getyzm:
        // With no card type yet, the button starts a lookup while bankQueryPending is false, so
        // onBankInfoLoaded follows it with the code request. Otherwise the card length is checked
        // here and the code is requested directly.
        if (TextUtils.isEmpty(cardType)) {
          // 卡类型还未获取, 先尝试查询银行卡信息
          queryBankByCard();
        } else {
          // 卡类型已获取, 直接获取验证码
          if (TextUtils.isEmpty(trans_rz_yhkh.getText())
              || trans_rz_yhkh.getText().toString().length() < 16
              || trans_rz_yhkh.getText().toString().length() > 23) {
            ToastUtil.getInstance(this).show("银行卡号格式有误", Toast.LENGTH_SHORT);
            return;
          }
          requestVerifyCode();
        }
        break;
      case R.id.h_left_tv:
        finish();
        break;
      default:
        break;
    }
  }

  @Override
  public void navigateToResult() {
    Intent it = new Intent(this, TranBringUpResult.class);
    it.putExtra("customerNo", customerNo);
    startActivity(it);
    // Finishing here removes the form, so going back from the result screen does not return to it.
    finish();
  }

  @Override
  public void onBankInfoLoaded(ResponseModel.BankModel model) {
    bankModel = model;
    trans_rz_khh.setText(model.data.bankName);
    // The bank code and card type stored here feed the mismatch checks and submitAuth.
    bankCode = model.data.bankCode;
    cardType = model.data.cardType;
    // Outside debit mode, a debit result clears the card number and the bank name. Clearing the
    // card fires the card watcher, which sets cardType and bankCode back to null.
    if ("DEBIT".equals(model.data.cardType)
        && !"1".equals(intent.getStringExtra("trans_rz_ssdl"))) {
      ToastUtil.getInstance(this).show("不支持非信用卡认证！", Toast.LENGTH_SHORT);
      trans_rz_yhkh.setText("");
      trans_rz_khh.setText("");
    }
    // In debit mode a credit result checks the credit radio button, whose listener sets
    // selectedCardType to "CREDIT".
    if ("CREDIT".equals(model.data.cardType)
        && "1".equals(intent.getStringExtra("trans_rz_ssdl"))) {
      trans_rz_xyk.setChecked(true);
      trans_rz_cxk.setChecked(false);
    }
    // 银行卡信息查询成功后, 自动触发获取验证码 (如果只是失焦校验, 未点击获取验证码)
    if (!bankQueryPending) {
      requestVerifyCode();
    } else {
      bankQueryPending = false;
    }
  }

  @Override
  public void onCodeSent() {
    ToastUtil.getInstance(this).show("验证码发送成功", Toast.LENGTH_SHORT);
  }

  @Override
  public void onAuthFailed(String code, String msg) {
    // Makes the code and submit buttons clickable again and restores the blue background. The code
    // and message go unused.
    trans_rz_getyzm.setClickable(true);
    trans_rz_btn.setClickable(true);
    trans_rz_btn.setBackgroundResource(R.drawable.selector_blue);
  }

  @Override
  public void onBankNameFallback(String code, String msg) {
    // When the lookup fails, the bank name shows its default prompt, the pending flag is cleared,
    // and the bank-name field that queryBankByCard locked is unlocked.
    trans_rz_khh.setText("通过银行卡号自动获取");
    bankQueryPending = false;
    trans_rz_khh.setClickable(true);
  }
}
