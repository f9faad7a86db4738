/*
 * Loads area lists for real-name verification and submits the verification request, reporting each
 * outcome to the RealNameView. One area request serves two levels: an empty group number asks for
 * provinces, and a non-empty one for cities. The submit call ignores the response body and signals
 * only success or failure. setView must be called before any response arrives.
 */
package com.rennemex.dtbib.presenter;

import android.text.TextUtils;

import com.rennemex.dtbib.core.BasePresenter;
import com.rennemex.dtbib.exception.ApiException;
import com.rennemex.dtbib.model.AreaMoudel;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.repo.RealNameRepo;
import com.rennemex.dtbib.presenter.preview.RealNameView;
import com.rennemex.dtbib.request.RealNameRequesBean;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import java.util.List;

public class RealNamePresenter extends BasePresenter{
    private RealNameView realNameView;
    private RealNameRepo realNameRepo = new RealNameRepo();

    public void setView(RealNameView realNameView){
        this.realNameView = realNameView;
    }

    /**
     * groupNo is checked again inside every callback to choose the province or city branch. This
     * means success and failure for one request are always reported at the same level.
     */
    public void getArea(String groupNo){
        addSubscription(realNameRepo.getArea(groupNo).compose(ReactiveExecutor.<ResponseDataWrapper<List<AreaMoudel>>>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<List<AreaMoudel>>>() {

                    @Override
                    public void onNext(ResponseDataWrapper<List<AreaMoudel>> data) {
                        super.onNext(data);
                        // TextUtils.isEmpty treats null and the empty string alike. Example:
                        // getArea(null) or getArea("") ends in getProvinceSuccess, while getArea
                        // with any non-empty value ends in getCitySuccess.
                        if(TextUtils.isEmpty(groupNo)){
                            realNameView.getProvinceSuccess(data.data);
                        }else{
                            realNameView.getCitySuccess(data.data);
                        }
                    }

                    @Override
                    public void onCommonError(Throwable e) {
                        if(TextUtils.isEmpty(groupNo)){
                            realNameView.getProvinceFail("99", e.getMessage());
                        }else{
                            realNameView.getCityFail("99", e.getMessage());
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        if(TextUtils.isEmpty(groupNo)){
                            realNameView.getProvinceFail(e.retCode, e.retMessage);
                        }else{
                            realNameView.getCityFail(e.retCode, e.retMessage);
                        }

                    }
                }));
    }

    /**
     * The response payload is not read, so any onNext counts as success. API errors forward
     * retCode and retMessage, and other errors report code 99 with the throwable's message.
     */
    public void realName(RealNameRequesBean bean){
        addSubscription(realNameRepo.realName(bean).compose(ReactiveExecutor.<ResponseDataWrapper>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper>() {

                    @Override
                    public void onNext(ResponseDataWrapper data) {
                        super.onNext(data);
                        realNameView.realNameSuccess();
                    }

                    @Override
                    public void onCommonError(Throwable e) {
                        realNameView.realNameFail("99", e.getMessage());
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        realNameView.realNameFail(e.retCode, e.retMessage);
                    }
                }));
    }
}
