/*
 * Fetches refusal messages for a brand from a given start time through RefuseMsgRepo and reports
 * them to the RefuseMsgView. Two entry points issue the identical request and differ only in where
 * a successful list goes: getMsgSuccess or loadMore. setView must be called before a response
 * arrives.
 */
package com.rennemex.dtbib.presenter;

import com.rennemex.dtbib.core.BasePresenter;
import com.rennemex.dtbib.exception.ApiException;
import com.rennemex.dtbib.model.RefuseMsgMoudel;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.repo.RefuseMsgRepo;
import com.rennemex.dtbib.presenter.preview.RefuseMsgView;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import java.util.List;

public class RefuseMsgPresenter extends BasePresenter{

    private RefuseMsgView refuseMsgView;
    private RefuseMsgRepo refuseMsgRepo = new RefuseMsgRepo();

    public void setView(RefuseMsgView refuseMsgView){
        this.refuseMsgView = refuseMsgView;
    }

    /**
     * brandCode and startTime are passed to the repo unchanged. The list in response.data is
     * handed to getMsgSuccess as is, whether it is empty or not.
     */
    public void getRefuseMsg(String brandCode, String startTime){
        addSubscription(refuseMsgRepo.getRefuseMsg(brandCode,startTime).compose(ReactiveExecutor.<ResponseDataWrapper<List<RefuseMsgMoudel>>>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<List<RefuseMsgMoudel>>>() {
                    @Override
                    public void onNext(ResponseDataWrapper<List<RefuseMsgMoudel>> data) {
                        super.onNext(data);
                        refuseMsgView.getMsgSuccess(data.data);
                    }

                    @Override
                    public void onCommonError(Throwable e) {
                        refuseMsgView.getMsgFail("99", e.getMessage());
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        refuseMsgView.getMsgFail(e.retCode, e.retMessage);
                    }
                }));
    }

    /**
     * Makes the same repo call with the same arguments as getRefuseMsg. The caller decides which
     * startTime to pass, and only the success callback differs: the result goes to loadMore.
     */
    public void getRefuseMsgLoadMore(String brandCode, String startTime){
        addSubscription(refuseMsgRepo.getRefuseMsg(brandCode,startTime).compose(ReactiveExecutor.<ResponseDataWrapper<List<RefuseMsgMoudel>>>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<List<RefuseMsgMoudel>>>() {
                    @Override
                    public void onNext(ResponseDataWrapper<List<RefuseMsgMoudel>> data) {
                        super.onNext(data);
                        refuseMsgView.loadMore(data.data);
                    }

                    @Override
                    public void onCommonError(Throwable e) {
                        // Failures go to the same getMsgFail used by getRefuseMsg, so the view
                        // cannot tell from the callback which of the two requests failed.
                        refuseMsgView.getMsgFail("99", e.getMessage());
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        refuseMsgView.getMsgFail(e.retCode, e.retMessage);
                    }
                }));
    }
}
