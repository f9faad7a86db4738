/*
 * Asks UpdateVersionRepo for update information about the installed app. getUpdateVersion builds
 * the request from two fixed tags plus the installed version, runs it through ReactiveExecutor's
 * asyncTransformer under addSubscription, and reports the UpdateVersionModel or an error to the
 * view given to setView, which must be set before a callback fires.
 */
package com.rennemex.dtbib.presenter;

import com.rennemex.dtbib.AppContext;
import com.rennemex.dtbib.core.BasePresenter;
import com.rennemex.dtbib.exception.ApiException;
import com.rennemex.dtbib.model.UpdateVersionModel;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.repo.UpdateVersionRepo;
import com.rennemex.dtbib.presenter.preview.UpdateVersionView;
import com.rennemex.dtbib.response.ResponseDataWrapper;
import com.rennemex.dtbib.utils.AppUtils;

public class UpdateVersionPresenter extends BasePresenter {

    private UpdateVersionView updateVersionView;
    private UpdateVersionRepo updateVersionRepo = new UpdateVersionRepo();

    public void setView(UpdateVersionView updateVersionView) {
        this.updateVersionView = updateVersionView;
    }

    public void getUpdateVersion() {
        // The arguments are the literals "ANDROID" and "DTB_NEW" followed by
        // AppUtils.getAppVersion(AppContext.INSTANCE) twice, so the third and fourth values are
        // always equal.
        addSubscription(updateVersionRepo.getUpdateVersion("ANDROID","DTB_NEW",AppUtils.getAppVersion(AppContext.INSTANCE),AppUtils.getAppVersion(AppContext.INSTANCE))
                .compose(ReactiveExecutor.<ResponseDataWrapper<UpdateVersionModel>>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<UpdateVersionModel>>() {

                    @Override
                    public void onNext(ResponseDataWrapper<UpdateVersionModel> updateVersionResponseWrapper) {
                        super.onNext(updateVersionResponseWrapper);
                        // The view receives the wrapper's data directly; it is not checked for
                        // null here.
                        updateVersionView.getUpdateVersionSuccess(updateVersionResponseWrapper.data);
                    }

                    @Override
                    public void onCommonError(Throwable e) {
                        // Non-API failures use code "99" with the throwable's message; API
                        // failures below keep the exception's retCode and retMessage.
                        updateVersionView.getUpdateVersionFail("99", e.getMessage());
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        updateVersionView.getUpdateVersionFail(e.retCode, e.retMessage);
                    }
                }));
    }


}
