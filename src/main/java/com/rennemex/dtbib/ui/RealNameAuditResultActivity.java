/*
 * Shows the result of a real-name check. The status and reason passed in the starting intent
 * decide the headline, icon, tips and button. A network request fills in the stored name, a masked
 * ID number and, when a path is present, the handheld ID photo. The photo is fetched only after
 * the status response arrives, as a base64 string that is decoded into a Bitmap. The toolbar
 * returns to the root screen, and the button opens RealNameByTwoInfoActivity.
 */
package com.rennemex.dtbib.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.core.BaseThemeActivity;
import com.rennemex.dtbib.model.DataModel;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.repo.AgentMobileRepo;
import com.rennemex.dtbib.response.ResponseDataWrapper;
import com.rennemex.dtbib.ui.widget.AppToolBar;
import com.rennemex.dtbib.utils.ImageUtils;
import com.rennemex.dtbib.utils.NavigationController;
import com.rennemex.dtbib.utils.PhoneTools;

public class RealNameAuditResultActivity extends BaseThemeActivity {
  @BindView(R.id.tool_bar) AppToolBar appToolBar;
  @BindView(R.id.audit_result_status_tv) TextView authResultStatusTv;
  @BindView(R.id.auditing_tips_ll) LinearLayout auditing_tips_ll;
  @BindView(R.id.audit_desc_tv) TextView authResultDescTv;
  @BindView(R.id.audit_status_tv) TextView authStatusTv;
  @BindView(R.id.name_tv) TextView nameTv;
  @BindView(R.id.idno_tv) TextView idNoTv;
  @BindView(R.id.photo_iv) ImageView photoIv;
  @BindView(R.id.audit_result_status_iv) ImageView authResultStatusIv;
  @BindView(R.id.btn_ok) TextView okBtn;

  private AgentMobileRepo agentMobileRepo;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.realname_audit_layout);

    ButterKnife.bind(this);
    Intent intent = getIntent();
    String status = intent.getStringExtra("status");
    String reason = intent.getStringExtra("reason");
    // Only the extras auditing and auditing_reject change the view; any other value, or none,
    // leaves the layout's own texts and visibility in place.
    if (!TextUtils.isEmpty(status)) {
      if (status.equals("auditing")) {
        authStatusTv.setText("审核中");
        setVisibilities(true);
      } else if (status.equals("auditing_reject")) {
        authStatusTv.setText("审核拒绝");
        setVisibilities(false);
      }
    }

    // Without a reason, the text from R.string.manual_audit_time is shown; a non-empty reason
    // replaces it.
    String authRsultDesc = TextUtils.isEmpty(reason) ? getResources().getString(R.string.manual_audit_time) : reason;
    authResultDescTv.setText(authRsultDesc);

    // Navigating back skips any screens in between by popping to the root.
    appToolBar.setDefaultNavigate(view -> NavigationController.getInstance().popToRoot());
    agentMobileRepo = new AgentMobileRepo();
    agentMobileRepo.getRealnameStatus()
        .compose(ReactiveExecutor.asyncTransformer())
        .subscribe(new DefaultSubscriber<ResponseDataWrapper<DataModel.RealNameStatusData>>() {
          @Override
          public void onNext(ResponseDataWrapper<DataModel.RealNameStatusData> statusDataResponseDataWrapper) {
            super.onNext(statusDataResponseDataWrapper);
            // A response without data leaves the name, ID and photo views as the layout set them.
            if (statusDataResponseDataWrapper.data == null) return;
            nameTv.setText(statusDataResponseDataWrapper.data.realNameData.personName);
            // PhoneTools.hiddenIDNo masks the ID number before it is displayed.
            idNoTv.setText(PhoneTools.hiddenIDNo(statusDataResponseDataWrapper.data.realNameData.personIdNo));

            // The photo request is made only when the path is non-null and its string form is
            // non-empty; it runs inside this callback so it uses the path just returned.
            if (statusDataResponseDataWrapper.data.realNameData.idCardHandImgPath != null && !TextUtils.isEmpty(statusDataResponseDataWrapper.data.realNameData.idCardHandImgPath.toString())) {
              agentMobileRepo.downloadIdCardPhoto(statusDataResponseDataWrapper.data.realNameData.idCardHandImgPath.toString())
                  .compose(ReactiveExecutor.asyncTransformer())
                  .subscribe(new DefaultSubscriber<ResponseDataWrapper<String>>() {
                    @Override public void onNext(ResponseDataWrapper<String> dataResponseDataWrapper) {
                      super.onNext(dataResponseDataWrapper);
                      // The response data is a base64 string, which is decoded to a Bitmap and set
                      // on photoIv.
                      Bitmap bitmap = ImageUtils.base64Str2Bitmap(dataResponseDataWrapper.data);
                      photoIv.setImageBitmap(bitmap);
                    }
                  });
            }
          }
        });

      // The listener is set in every case, but the button is visible only after
      // setVisibilities(false), the reject case.
      okBtn.setOnClickListener(view -> NavigationController.getInstance().jumpTo(RealNameByTwoInfoActivity.class));
  }

  /**
   * true shows the tips and hides the button, with the success icon; false hides the tips and
   * shows the button, with the failure icon. The headline text is chosen by the same flag.
   */
  private void setVisibilities(boolean isSuccess) {
    authResultStatusTv.setText(isSuccess ? "提交审核成功" : "审核拒绝");
    auditing_tips_ll.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
    okBtn.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
    authResultStatusIv.setBackground(isSuccess ? getResources().getDrawable(R.drawable.icon_verify_success) : getResources().getDrawable(R.drawable.icon_verify_faild));
  }

  /**
   * Returns 0 to the base class's status bar color hook.
   */
  @Override public int statueBarColorRes() {
    return 0;
  }
}
