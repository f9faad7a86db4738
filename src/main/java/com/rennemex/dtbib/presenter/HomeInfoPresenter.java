/*
 * Loads the home screen's data for a HomeFragentView: the function menu, banners, the brand list
 * and current brand, and an income summary. The income summary comes through AgentMobileRepo and
 * everything else through HomeInfoRepo. Each request passes through ReactiveExecutor's async
 * transformer, then a DefaultSubscriber handles the result and addSubscription registers it with
 * BasePresenter. The brand list and the chosen brand code are shared state kept in AppArgs, with
 * the list keyed by AppArgs.getPhoneNo(). getMainInfo chains the menu and banner requests so that
 * the banner request starts only once the menu has arrived.
 */
package com.rennemex.dtbib.presenter;

import android.text.TextUtils;

import com.rennemex.dtbib.AppArgs;
import com.rennemex.dtbib.core.BasePresenter;
import com.rennemex.dtbib.exception.ApiException;
import com.rennemex.dtbib.model.BannerMoudel;
import com.rennemex.dtbib.model.BrandMoudel;
import com.rennemex.dtbib.model.DataModel;
import com.rennemex.dtbib.model.Function;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.repo.AgentMobileRepo;
import com.rennemex.dtbib.network.repo.HomeInfoRepo;
import com.rennemex.dtbib.presenter.preview.HomeFragentView;
import com.rennemex.dtbib.response.ResponseDataWrapper;
import com.rennemex.dtbib.utils.ThreadUtil;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Func1;

public class HomeInfoPresenter extends BasePresenter {
    /**
     * This is package-private, unlike the repositories. setView must set it before any request,
     * because the callbacks use it without a null check.
     */
    HomeFragentView homeFragentView;
    private HomeInfoRepo homeInfoRepo = new HomeInfoRepo();
    /**
     * Only getHomePageIncomeData uses this, and every other request goes through homeInfoRepo.
     */
    private AgentMobileRepo agentMobileRepo=new AgentMobileRepo();

    public void setView(HomeFragentView homeFragentView) {
        this.homeFragentView = homeFragentView;
    }

    /**
     * Fetches the function menu for appType and hands wrapper.data to getFunctionSuccess. A
     * non-API error uses the code "99" with a fixed message instead of the exception text.
     */
    public void getMenuList(final String appType) {
        Subscription subscription = homeInfoRepo.getMenuList(appType)
                .compose(ReactiveExecutor.<ResponseDataWrapper<List<Function>>>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<List<Function>>>() {
                    @Override
                    public void onNext(ResponseDataWrapper<List<Function>> listResponseDataWrapper) {
                        super.onNext(listResponseDataWrapper);
                        homeFragentView.getFunctionSuccess(listResponseDataWrapper.data);
                    }

                    @Override
                    public void onCommonError(Throwable e) {
                        homeFragentView.getFunctionFail("99", "网络异常");
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        homeFragentView.getFunctionFail(e.retCode, e.retMessage);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Works like getMenuList but for banners, reporting through getBannerSuccess and
     * getBannerFail. getMainInfo issues the same banner request itself after the menu arrives.
     */
    public void getBanner(String appType) {
        Subscription subscription = homeInfoRepo.getBanner(appType)
                .compose(ReactiveExecutor.<ResponseDataWrapper<List<BannerMoudel>>>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<List<BannerMoudel>>>() {
                    @Override
                    public void onNext(ResponseDataWrapper<List<BannerMoudel>> listResponseDataWrapper) {
                        super.onNext(listResponseDataWrapper);
                        homeFragentView.getBannerSuccess(listResponseDataWrapper.data);
                    }

                    @Override
                    public void onCommonError(Throwable e) {
                        homeFragentView.getBannerFail("99", "网络异常");
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        homeFragentView.getBannerFail(e.retCode, e.retMessage);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Fetches the menu, then the banner, as one chain. A failure in either reaches the single
     * subscriber below, which uses functionDone to tell them apart.
     */
    public void getMainInfo(final String appType) {
        // Held per call so that another run of this method cannot change how this run's errors are routed.
        final boolean[] functionDone = {false};
        // The banner Observable returned from flatMap replaces the menu stream, so only banner
        // replies reach onNext below. The menu result leaves the chain only through the callback
        // posted inside flatMap.
        Subscription subscription = homeInfoRepo.getMenuList(appType)
                .flatMap(new Func1<ResponseDataWrapper<List<Function>>, Observable<ResponseDataWrapper<List<BannerMoudel>>>>() {
                    @Override
                    public Observable<ResponseDataWrapper<List<BannerMoudel>>> call(
                            final ResponseDataWrapper<List<Function>> listResponseDataWrapper) {
                        // The flag is written through a one-element array because the anonymous
                        // classes can capture only final locals. For example, a timeout on the
                        // menu call leaves it false and goes to getFunctionFail. A timeout on the
                        // banner call after the menu has arrived goes to getBannerFail.
                        functionDone[0] = true;
                        // flatMap sits upstream of the compose step, so any thread switching the
                        // transformer adds further down does not cover this body. For that reason
                        // the menu success is posted through ThreadUtil.runOnUiThread instead of
                        // being called directly.
                        ThreadUtil.runOnUiThread(new Action0() {
                            @Override
                            public void call() {
                                homeFragentView.getFunctionSuccess(listResponseDataWrapper.data);
                            }
                        });
                        // If the banner request fails, the menu success already sent to the view
                        // still stands.
                        return homeInfoRepo.getBanner(appType);
                    }
                })
                .compose(ReactiveExecutor.<ResponseDataWrapper<List<BannerMoudel>>>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<List<BannerMoudel>>>() {
                    @Override
                    public void onNext(ResponseDataWrapper<List<BannerMoudel>> listResponseDataWrapper) {
                        super.onNext(listResponseDataWrapper);
                        homeFragentView.getBannerSuccess(listResponseDataWrapper.data);
                    }

                    @Override
                    public void onCommonError(Throwable e) {
                        if (functionDone[0]) {
                            homeFragentView.getBannerFail("99", "网络异常");
                        } else {
                            homeFragentView.getFunctionFail("99", "网络异常");
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        if (functionDone[0]) {
                            homeFragentView.getBannerFail(e.retCode, e.retMessage);
                        } else {
                            homeFragentView.getFunctionFail(e.retCode, e.retMessage);
                        }
                    }
                });
        addSubscription(subscription);
    }


    /**
     * Fills the AppArgs brand cache without reporting a list. It returns at once when the current
     * phone number already has a non-empty cached list; otherwise it fetches the full list with
     * the "ALL" argument.
     */
    public void initBrandList() {
        if (null != AppArgs.getBrandList(AppArgs.getPhoneNo()) && AppArgs.getBrandList(AppArgs.getPhoneNo()).size() > 0) {
            return;
        }
        Subscription subscription = homeInfoRepo.getBrand("ALL")
                .compose(ReactiveExecutor.<ResponseDataWrapper<List<BrandMoudel>>>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<List<BrandMoudel>>>() {
                    @Override
                    public void onNext(ResponseDataWrapper<List<BrandMoudel>> listResponseDataWrapper) {
                        super.onNext(listResponseDataWrapper);
                        // The phone number is read again when the reply arrives, and the list is
                        // stored even when it is null or empty. In that case the cache check above
                        // fetches again on the next call.
                        AppArgs.setBrandList(AppArgs.getPhoneNo(),listResponseDataWrapper.data);
                        // A default brand is picked only when no code is saved yet. For example,
                        // with no saved code and a reply of [X, Y], X becomes the brand code and
                        // the view gets setBrandSuccess with X. The code is set only in AppArgs,
                        // and the server's setBrand is not called.
                        if (TextUtils.isEmpty(AppArgs.getBrandCode())&& null != listResponseDataWrapper.data && listResponseDataWrapper.data.size() > 0) {
                            AppArgs.setBrandCode(listResponseDataWrapper.data.get(0).getBrandCode());
                            homeFragentView.setBrandSuccess(listResponseDataWrapper.data.get(0).getBrandCode());
                        }
                    }

                    // Both error handlers are empty, so a failed fetch leaves the cache unfilled,
                    // tells the view nothing, and lets a later call repeat the fetch.
                    @Override
                    public void onApiError(ApiException e) {

                    }

                    @Override
                    public void onCommonError(Throwable e) {

                    }
                });
        addSubscription(subscription);
    }


    /**
     * Returns the brand list to the view. A non-empty cached list for the current phone number is
     * served within this call without a request; otherwise the method fetches and caches like
     * initBrandList and also reports errors.
     */
    public void getBrandList() {
        if (null != AppArgs.getBrandList(AppArgs.getPhoneNo()) && AppArgs.getBrandList(AppArgs.getPhoneNo()).size() > 0) {
            homeFragentView.getBrandSuccess(AppArgs.getBrandList(AppArgs.getPhoneNo()));
            return;
        }
        Subscription subscription = homeInfoRepo.getBrand("ALL")
                .compose(ReactiveExecutor.<ResponseDataWrapper<List<BrandMoudel>>>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<List<BrandMoudel>>>() {
                    @Override
                    public void onNext(ResponseDataWrapper<List<BrandMoudel>> listResponseDataWrapper) {
                        super.onNext(listResponseDataWrapper);
                        AppArgs.setBrandList(AppArgs.getPhoneNo(),listResponseDataWrapper.data);
                        if (TextUtils.isEmpty(AppArgs.getBrandCode())&& null != listResponseDataWrapper.data && listResponseDataWrapper.data.size() > 0) {
                            AppArgs.setBrandCode(listResponseDataWrapper.data.get(0).getBrandCode());
                            homeFragentView.setBrandSuccess(listResponseDataWrapper.data.get(0).getBrandCode());
                        }
                        // This runs after the default-brand step, so the view learns the chosen
                        // code before it receives the list. The list is passed on even when it is
                        // null or empty.
                        homeFragentView.getBrandSuccess(listResponseDataWrapper.data);
                    }

                    @Override
                    public void onCommonError(Throwable e) {
                        // A non-API failure here forwards the throwable's message, which may be
                        // null, instead of the fixed text used by the menu and banner calls.
                        homeFragentView.getBrandFail("99", e.getMessage());
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        homeFragentView.getBrandFail(e.retCode, e.retMessage);

                    }
                });
        addSubscription(subscription);
    }

    /**
     * code is final so that the anonymous subscriber can capture it for the success callback.
     */
    public void setBrand(final String code) {
        Subscription subscription = homeInfoRepo.setBrand(code)
                .compose(ReactiveExecutor.<ResponseDataWrapper>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper>() {
                    @Override
                    public void onNext(ResponseDataWrapper listResponseDataWrapper) {
                        super.onNext(listResponseDataWrapper);
                        // Reports the requested code, not anything from the reply. Unlike the
                        // default-brand step above, this does not update AppArgs.setBrandCode.
                        homeFragentView.setBrandSuccess(code);
                    }

                    @Override
                    public void onCommonError(Throwable e) {
                        homeFragentView.setBrandFail("99", e.getMessage());
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        homeFragentView.setBrandFail(e.retCode, e.retMessage);

                    }
                });
        addSubscription(subscription);
    }

    /**
     * Fetches the combined income summary for phoneNo through AgentMobileRepo.
     */
    public void getHomePageIncomeData(String phoneNo){
        Subscription subscription =agentMobileRepo.synthesizeGetAllInfo(phoneNo)
            .compose(ReactiveExecutor.<ResponseDataWrapper<DataModel.HomeSynthesizeInfo>>asyncTransformer())
            .subscribe(new DefaultSubscriber<ResponseDataWrapper<DataModel.HomeSynthesizeInfo>>() {
                @Override
                public void onNext(ResponseDataWrapper<DataModel.HomeSynthesizeInfo> homeSynthesizeInfoResponseDataWrapper) {
                    super.onNext(homeSynthesizeInfoResponseDataWrapper);
                    // A reply without data produces no view callback at all, either success or
                    // error.
                    if(null!=homeSynthesizeInfoResponseDataWrapper.data){
                        homeFragentView.onHomePageIncomeData(homeSynthesizeInfoResponseDataWrapper.data);
                    }
                }

                @Override
                public void onCommonError(Throwable e) {
                    homeFragentView.onHomePageIncomeDataError("99", "网络异常");
                }

                @Override
                public void onApiError(ApiException e) {
                    homeFragentView.onHomePageIncomeDataError(e.retCode,e.retMessage);
                }
            });
        addSubscription(subscription);
    }
}
