/*
 * Loads system messages for a SystermMsgView. Each public method asks SystermMsgRepo for a page or
 * a single message, applies ReactiveExecutor's asyncTransformer, subscribes a DefaultSubscriber
 * and passes the subscription to BasePresenter.addSubscription. Results and failures come back
 * through callbacks that call the view stored by setView, so setView has to run before any
 * response arrives or those callbacks dereference null. The detail request reports through its own
 * pair of view methods, while the three list requests share getMsgFail for errors.
 */
package com.rennemex.dtbib.presenter;

import com.rennemex.dtbib.core.BasePresenter;
import com.rennemex.dtbib.exception.ApiException;
import com.rennemex.dtbib.model.NewSystemMsgMoudel;
import com.rennemex.dtbib.model.SystemMsgMoudel;
import com.rennemex.dtbib.model.SystermMsgDetailMoudel;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.repo.SystermMsgRepo;
import com.rennemex.dtbib.presenter.preview.SystermMsgView;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import java.util.List;

public class SystermMsgPresenter extends BasePresenter {

    /**
     * Set only by setView; every callback below dereferences it, so it must be non-null by the
     * time a response or error is delivered.
     */
    private SystermMsgView systermMsgView;
    /**
     * Created with the presenter and used for every request here; getSystermMsgList and
     * getSystermMsgListMore call the same repo method with the page string.
     */
    private SystermMsgRepo systermMsgRepo = new SystermMsgRepo();

    public void setView(SystermMsgView systermActivity) {
        this.systermMsgView = systermActivity;
    }

    /**
     * Requests the given page through getSystermMsgList; on success only DefaultSubscriber's
     * onNext runs here, and failures are reported through getMsgFail.
     */
    public void getSystermMsgList(String page) {
        addSubscription(systermMsgRepo.getSystermMsgList(page)
                .compose(ReactiveExecutor.<ResponseDataWrapper<List<SystemMsgMoudel>>>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<List<SystemMsgMoudel>>>() {
                    @Override
                    public void onNext(ResponseDataWrapper<List<SystemMsgMoudel>> systemMsgMoudelResponseWrapper) {
                        super.onNext(systemMsgMoudelResponseWrapper);
                    }

                    @Override
                    public void onCommonError(Throwable e) {
                        // Failures that arrive as a plain Throwable are reported with the fixed
                        // code "99" and the throwable's message, which can be null.
                        systermMsgView.getMsgFail("99", e.getMessage());
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // API failures carry the ApiException's own retCode and retMessage to the
                        // view unchanged.
                        systermMsgView.getMsgFail(e.retCode, e.retMessage);
                    }
                }));
    }

    /**
     * Same flow as the first list call but against getSystermMsgNew, whose items are
     * NewSystemMsgMoudel; the wrapper's data list goes to getMsgSuccess.
     */
    public void getSystermMsgListNew(String page) {
        addSubscription(systermMsgRepo.getSystermMsgNew(page)
                .compose(ReactiveExecutor.<ResponseDataWrapper<List<NewSystemMsgMoudel>>>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<List<NewSystemMsgMoudel>>>() {
                    @Override
                    public void onNext(ResponseDataWrapper<List<NewSystemMsgMoudel>> systemMsgMoudelResponseWrapper) {
                        // super.onNext runs first so DefaultSubscriber's own handling happens
                        // before the view is told.
                        super.onNext(systemMsgMoudelResponseWrapper);
                        systermMsgView.getMsgSuccess(systemMsgMoudelResponseWrapper.data);
                    }

                    @Override
                    public void onCommonError(Throwable e) {
                        systermMsgView.getMsgFail("99", e.getMessage());
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        systermMsgView.getMsgFail(e.retCode, e.retMessage);
                    }
                }));
    }

    /**
     * Fetches one message by msgId and reports through getSystermMsgDetailSuccess and
     * getSystermMsgDetailFail, keeping detail errors apart from list errors.
     */
    public void getSystermMsgDeail(String msgId) {
        addSubscription(systermMsgRepo.getSystermMsgDeail(msgId)
                .compose(ReactiveExecutor.<ResponseDataWrapper<SystermMsgDetailMoudel>>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<SystermMsgDetailMoudel>>() {
                    @Override
                    public void onNext(ResponseDataWrapper<SystermMsgDetailMoudel> systermMsgDetailMoudelResponseWrapper) {
                        super.onNext(systermMsgDetailMoudelResponseWrapper);
                        systermMsgView.getSystermMsgDetailSuccess(systermMsgDetailMoudelResponseWrapper.data);
                    }

                    @Override
                    public void onCommonError(Throwable e) {
                        systermMsgView.getSystermMsgDetailFail("99", e.getMessage());
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        systermMsgView.getSystermMsgDetailFail(e.retCode, e.retMessage);
                    }
                }));
    }


    /**
     * Fetches another page with the same repo call as getSystermMsgList but passes the data list
     * to getMsgMoreSuccess, so it reaches the view through a different success method than a first
     * load; errors still go to getMsgFail.
     */
    public void getSystermMsgListMore(String page) {
        addSubscription(systermMsgRepo.getSystermMsgList(page)
                .compose(ReactiveExecutor.<ResponseDataWrapper<List<SystemMsgMoudel>>>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<List<SystemMsgMoudel>>>() {
                    @Override
                    public void onNext(ResponseDataWrapper<List<SystemMsgMoudel>> systemMsgMoudelResponseWrapper) {
                        super.onNext(systemMsgMoudelResponseWrapper);
                        systermMsgView.getMsgMoreSuccess(systemMsgMoudelResponseWrapper.data);
                    }

                    @Override
                    public void onCommonError(Throwable e) {
                        systermMsgView.getMsgFail("99", e.getMessage());
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        systermMsgView.getMsgFail(e.retCode, e.retMessage);
                    }
                }));
    }

}
