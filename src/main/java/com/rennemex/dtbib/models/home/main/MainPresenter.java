/*
 * Builds the home screen's requests and sends each through one send helper, then parses the raw
 * bodies with ModelParser. Main info, notice count and the pop-up list each report success to
 * their own view callback. A failure or an unsuccessful body goes to onLoadFinished with the
 * request URL and method name. The advertise call instead maps its list into ADInfo items and
 * compares them with the cached banner through BannerUtil. Only on a change does it save the body
 * and call onAdvertiseLoaded. Main info also copies the real-name status into the static
 * APLike.realNameStatus.
 */
package com.rennemex.dtbib.models.home.main;

import android.content.pm.PackageManager;

import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.models.RequestModel;
import com.rennemex.dtbib.bases.models.ResponseModel;
import com.rennemex.dtbib.bases.okhttp.OkHttpUtil;
import com.rennemex.dtbib.bases.okhttp.callback.RequestCallback;
import com.rennemex.dtbib.bases.utils.log.LogUtil;
import com.rennemex.dtbib.bases.utils.network.ModelParser;
import com.rennemex.dtbib.bases.utils.security.SignUtil;
import com.rennemex.dtbib.models.home.network.respmodel.ADInfo;
import com.rennemex.dtbib.models.home.utils.BannerUtil;

import java.util.ArrayList;

import okhttp3.Request;

/**
 * 首页 Presenter。ResponseModel 不是 BaseResponseModel，OkHttpUtil 把返回体原样交给回调，这里用 ModelParser 解析。
 */
public class MainPresenter implements MainContract.Presenter {

    private MainContract.ViewCallback view;

    public MainPresenter(MainContract.ViewCallback view) {
        this.view = view;
    }

    @Override
    public void requestMainInfo() {
        RequestModel.MainInfoModel request = new RequestModel.MainInfoModel();
        request.setLoginKey(APLike.getLoginKey());
        request.setOsType("Android");
        request.setVersion(loadVersion());
        send(request, "requestMainInfo", new RequestCallback<String>() {
            @Override
            public void success(Request req, String body) {
                ResponseModel.MainInfoModel model = ModelParser.toModel(body, ResponseModel.MainInfoModel.class);
                if (model != null && model.isSuccess()) {
                    // Only a non-null status overwrites the global, so a reply without the field
                    // keeps the previous value. The global is set before onMainInfoLoaded runs.
                    if (model.content != null && model.content.realNamestatus != null) {
                        APLike.realNameStatus = model.content.realNamestatus;
                    }
                    view.onMainInfoLoaded(model);
                } else {
                    view.onLoadFinished(req.url().toString(), "requestMainInfo");
                }
            }

            @Override
            public void fail(Request req, String errorMsg) {
                view.onLoadFinished(req.url().toString(), "requestMainInfo");
            }
        });
    }

    @Override
    public void requestNoticeNum() {
        RequestModel.NoticeNumModel request = new RequestModel.NoticeNumModel().setLoginKey(APLike.getLoginKey());
        send(request, "requestNoticeNum", new RequestCallback<String>() {
            @Override
            public void success(Request req, String body) {
                ResponseModel.NoticeNumModel model = ModelParser.toModel(body, ResponseModel.NoticeNumModel.class);
                // A successful reply whose content is null is treated the same as a failure.
                if (model != null && model.isSuccess() && model.content != null) {
                    view.onNoticeNumLoaded(model);
                } else {
                    view.onLoadFinished(req.url().toString(), "requestNoticeNum");
                }
            }

            @Override
            public void fail(Request req, String errorMsg) {
                view.onLoadFinished(req.url().toString(), "requestNoticeNum");
            }
        });
    }

    @Override
    public void requestPopList() {
        RequestModel.FindPopListModel request = new RequestModel.FindPopListModel().setLoginKey(APLike.getLoginKey());
        try {
            // If signing throws, the error is logged and the request is still sent, with no sign
            // set by this method.
            request.setSign(SignUtil.getSign(request));
        } catch (Exception e) {
            LogUtil.e("fk", "MainPresenter sign " + e.getMessage());
        }
        send(request, "requestPopList", new RequestCallback<String>() {
            @Override
            public void success(Request req, String body) {
                ResponseModel.FindPopListModel model = ModelParser.toModel(body, ResponseModel.FindPopListModel.class);
                // 只有有弹窗公告时才交给界面弹出
                if (model != null && model.isSuccess() && model.data != null && !model.data.isEmpty()) {
                    view.onFindPopListLoaded(model);
                } else {
                    view.onLoadFinished(req.url().toString(), "requestPopList");
                }
            }

            @Override
            public void fail(Request req, String errorMsg) {
                view.onLoadFinished(req.url().toString(), "requestPopList");
            }
        });
    }

    @Override
    public void requestAdvertise() {
        send(new RequestModel.AdvertiseModel(), "requestAdvertise", new RequestCallback<String>() {
            @Override
            public void success(Request req, String body) {
                ResponseModel.AdvertiseData model = ModelParser.toModel(body, ResponseModel.AdvertiseData.class);
                // A missing level, or a success value other than 1, ends here without calling any
                // view method.
                if (model == null || model.success != 1 || model.result == null || model.result.list == null) {
                    return;
                }
                // 与 BannerUtil 读缓存时相同：id 为位置，url 为图片，ggURL 为点击目标
                ArrayList<ADInfo> ads = new ArrayList<>();
                for (ResponseModel.AdvertiseData.ResultEntity.ListEntity entity : model.result.list) {
                    ADInfo info = new ADInfo();
                    // The id is the entry's index in the list built so far: the first ad gets "0",
                    // the second "1". Two lists holding the same ads in the same order therefore
                    // compare equal under ADInfo.equals.
                    info.setId("" + ads.size());
                    info.setUrl(entity.image);
                    info.setGgURL(entity.url);
                    ads.add(info);
                }
                // 返回体就是缓存的格式，与缓存不同时才保存并刷新 banner
                if (BannerUtil.getInstance().isLeTouUpdateBanner(ads)) {
                    BannerUtil.getInstance().saveYouMiBannerCacheData(body);
                    view.onAdvertiseLoaded();
                }
            }

            @Override
            public void fail(Request req, String errorMsg) {
                // A failed advertise request is only logged; the view is not told.
                LogUtil.e("fk", "MainPresenter requestAdvertise " + errorMsg);
            }
        });
    }

    /**
     * Sets the shared loading-dialog flag from needLoading, picks GET or POST from getReqType, and
     * sends with the application context. If building or sending throws, the error is logged and
     * onLoadFinished is called with the request URL and methodName. For the advertise request,
     * this is the only path that reaches onLoadFinished.
     */
    private void send(RequestModel request, String methodName, RequestCallback<String> callback) {
        try {
            OkHttpUtil.getInstance().setHideRequestDialog(!request.needLoading());
            String type = request.getReqType() == RequestModel.ReqType.GET ? OkHttpUtil.HTTP_REQUEST_GET : OkHttpUtil.HTTP_REQUEST_POST;
            OkHttpUtil.getInstance().sendRequest(type, APLike.application, request, request.getUrl(), callback);
        } catch (Exception e) {
            LogUtil.e("fk", "MainPresenter " + methodName + " " + e.getMessage());
            view.onLoadFinished(request.getUrl(), methodName);
        }
    }

    /**
     * Reads versionName of this app's own installed package with flags 0, which requests only the
     * basic package info. If the lookup throws NameNotFoundException, an empty version string is
     * sent instead.
     */
    private String loadVersion() {
        try {
            return APLike.application.getPackageManager().getPackageInfo(APLike.application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
