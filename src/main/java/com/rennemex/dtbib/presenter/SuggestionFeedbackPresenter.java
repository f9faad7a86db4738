/*
 * Submits a feedback entry (brand code, type and content) through SuggestionFeedbacRepo and
 * reports the outcome to a generic CommonView, which must be attached with setView beforehand.
 */
package com.rennemex.dtbib.presenter;

import com.rennemex.dtbib.core.BasePresenter;
import com.rennemex.dtbib.exception.ApiException;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.repo.SuggestionFeedbacRepo;
import com.rennemex.dtbib.presenter.preview.CommonView;
import com.rennemex.dtbib.response.ResponseDataWrapper;

public class SuggestionFeedbackPresenter  extends BasePresenter{
    private CommonView commonView;
    private SuggestionFeedbacRepo suggestionFeedbacRepo = new SuggestionFeedbacRepo();

    public void setView(CommonView commonView){
        this.commonView = commonView;
    }

    /**
     * The response body is never read, so any onNext calls ResponseSuccess. API errors forward
     * retCode and retMessage, and other errors report code 99 with the throwable's message.
     */
    public void suggestionFeedback(String brandCode, String type, String content){
        addSubscription(suggestionFeedbacRepo.suggestionFeedbac(brandCode,type,content).compose(ReactiveExecutor.<ResponseDataWrapper>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper>() {

                    @Override
                    public void onNext(ResponseDataWrapper data) {
                        super.onNext(data);
                        commonView.ResponseSuccess();
                    }

                    @Override
                    public void onCommonError(Throwable e) {
                        commonView.ResponseFail("99", e.getMessage());
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        commonView.ResponseFail(e.retCode, e.retMessage);
                    }

                }));
    }
}
