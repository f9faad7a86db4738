/*
 * Fetches the main message data for a brand through MainMsgRepo and reports it to the MainMsgView
 * attached by setView, which must be called before a response arrives.
 */
package com.rennemex.dtbib.presenter;

import com.rennemex.dtbib.core.BasePresenter;
import com.rennemex.dtbib.exception.ApiException;
import com.rennemex.dtbib.model.MainMsgMoudel;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.repo.MainMsgRepo;
import com.rennemex.dtbib.presenter.preview.MainMsgView;
import com.rennemex.dtbib.response.ResponseDataWrapper;

public class MsgMainPresenter extends BasePresenter{
    private MainMsgView mainMsgView;
    private MainMsgRepo mainMsgRepo = new MainMsgRepo();

    public void setView(MainMsgView mainMsgView){
        this.mainMsgView = mainMsgView;
    }

    /**
     * Passes brandCode straight to the repo. On success, response.data goes to getMainMsgSuccess.
     * API errors forward the server's retCode and retMessage, and any other error is reported with
     * code 99 and the throwable's message.
     */
    public void getMainMsg(String brandCode){
        addSubscription(mainMsgRepo.getMainMsg(brandCode).compose(ReactiveExecutor.<ResponseDataWrapper<MainMsgMoudel>>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<MainMsgMoudel>>() {
                    @Override
                    public void onNext(ResponseDataWrapper<MainMsgMoudel> data) {
                        super.onNext(data);
                        mainMsgView.getMainMsgSuccess(data.data);
                    }

                    @Override
                    public void onCommonError(Throwable e) {
                        mainMsgView.getMainMsgFail("99", e.getMessage());
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        mainMsgView.getMainMsgFail(e.retCode, e.retMessage);
                    }
                }));
    }
}
