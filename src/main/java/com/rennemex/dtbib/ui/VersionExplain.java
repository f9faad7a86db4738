/*
 * Shows the installed app version. When the version row is tapped, it asks an update presenter for
 * the latest release and reacts to the answer. onCreate binds the views, fills in the version
 * text, makes both toolbar navigation actions close the screen, and creates the presenter with
 * this activity as its view. The presenter answers through getUpdateVersionSuccess or
 * getUpdateVersionFail. onDestroy destroys it again, so the presenter lasts as long as the
 * activity.
 */
package com.rennemex.dtbib.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.core.BaseThemeActivity;
import com.rennemex.dtbib.dialog.UpdateDialog;
import com.rennemex.dtbib.model.UpdateVersionModel;
import com.rennemex.dtbib.presenter.UpdateVersionPresenter;
import com.rennemex.dtbib.presenter.preview.UpdateVersionView;
import com.rennemex.dtbib.ui.widget.AppToolBar;
import com.rennemex.dtbib.utils.AppUtils;
import com.rennemex.dtbib.utils.Tools;

public class VersionExplain extends BaseThemeActivity implements UpdateVersionView{

    @BindView(R.id.version_name)
    TextView version_name;
    @BindView(R.id.tool_bar)
    AppToolBar appToolBar;
    @BindView(R.id.ly_version)
    LinearLayout lyVersion;

    private UpdateVersionPresenter updateVersionPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.version_explain);
        // The annotated fields stay null until this bind runs, so it must come before the setText
        // and toolbar calls below.
        ButterKnife.bind(this);

        // The text comes from AppUtils for this activity's context, not from the presenter, so it
        // is shown before any update check.
        version_name.setText(AppUtils.getAppVersion(VersionExplain.this));
        appToolBar.setDefaultNavigate(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        appToolBar.setDefaultNavigateTwo(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        updateVersionPresenter = new UpdateVersionPresenter();
        // The presenter reports results through this view, so it must be attached before the
        // version row can trigger getUpdateVersion.
        updateVersionPresenter.setView(this);
    }

    @OnClick(R.id.ly_version)
    public void onClick(View v) {
        // Only the version row is bound to this handler, so the switch has a single case.
        switch (v.getId()) {
            case R.id.ly_version:
                updateVersionPresenter.getUpdateVersion();
                break;
        }
    }

    @Override
    public void getUpdateVersionSuccess(UpdateVersionModel result) {
        // The update type is matched case-sensitively. "O" opens an optional update dialog and "F"
        // a forced one; both carry the same version name, fixed 15M size label, update log and
        // download address. Any other value is treated as already up to date.
        if (result.getAppUpdateType().equals("O")) {
            new UpdateDialog.Builder(this)
                    // 版本名
                    .setVersionName(result.getAppNewVer())
                    // 文件大小
                    .setFileSize("15M")
                    // 是否强制更新
                    .setForceUpdate(false)
                    // 更新日志
                    .setUpdateLog(result.getAppUpdateContent())
                    // 下载地址
                    .setDownloadUrl(result.getAppUpdateURL())
                    .show();
        } else if (result.getAppUpdateType().equals("F")) {
            new UpdateDialog.Builder(this)
                    // 版本名
                    .setVersionName(result.getAppNewVer())
                    // 文件大小
                    .setFileSize("15M")
                    // 是否强制更新
                    .setForceUpdate(true)
                    // 更新日志
                    .setUpdateLog(result.getAppUpdateContent())
                    // 下载地址
                    .setDownloadUrl(result.getAppUpdateURL())
                    .show();
        } else {
            Tools.showToast(VersionExplain.this, "你已经是最新版本了");
        }
    }

    @Override
    public void getUpdateVersionFail(String errCode, String errMsg) {}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter created in onCreate once the activity itself has been torn down.
        updateVersionPresenter.destroy();
    }

    @Override
    public int statueBarColorRes() {
        return 0;
    }
}
