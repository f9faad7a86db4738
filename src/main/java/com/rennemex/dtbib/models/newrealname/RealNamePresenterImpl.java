/*
 * Runs each real-name step as one request through the shared send helper and a BodyCallback
 * subclass that parses the raw reply. send maps the request's type to an OkHttpUtil method, sets
 * the loading flag from needLoading, and attaches files only when a map is given. Every reply
 * first passes the view's isActive check. Parse errors and transport failures become the erro_net
 * toast, and usable replies reach the matching RealNameView method.
 */
package com.rennemex.dtbib.models.newrealname;

import android.app.Activity;
import android.text.TextUtils;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.models.RequestModel;
import com.rennemex.dtbib.bases.models.ResponseModel;
import com.rennemex.dtbib.bases.okhttp.OkHttpUtil;
import com.rennemex.dtbib.bases.okhttp.callback.RequestCallback;
import com.rennemex.dtbib.bases.utils.network.ModelParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 实名认证：读取已提交的信息、省市列表、支行查询、身份证校验与提交
 */
public class RealNamePresenterImpl implements RealNameContract.RealNamePresenter {

    private final RealNameContract.RealNameView view;
    /**
     * Taken by casting the view in the constructor, so a view that is not an Activity fails there
     * with a ClassCastException.
     */
    private final Activity activity;

    public RealNamePresenterImpl(RealNameContract.RealNameView view) {
        this.view = view;
        this.activity = (Activity) view;
    }

    /**
     * ResponseModel 不是 BaseResponseModel，OkHttpUtil 交回原始字符串，这里再按需解析
     */
    private abstract class BodyCallback extends RequestCallback<String> {
        /**
         * May throw. Any exception, including a NullPointerException when toModel yields null, is
         * caught in success and shown as the network error toast.
         */
        abstract void onBody(String body) throws Exception;

        @Override
        public void success(Request request, String body) {
            // Replies for an inactive view are dropped without any toast.
            if (!view.isActive()) {
                return;
            }
            try {
                onBody(body);
            } catch (Exception e) {
                view.showToast(activity.getString(R.string.erro_net));
            }
        }

        @Override
        public void fail(Request request, String errorMsg) {
            if (view.isActive()) {
                view.showToast(activity.getString(R.string.erro_net));
            }
        }
    }

    /**
     * A null files map uses the plain sendRequest. Any non-null map, even an empty one, uses the
     * overload that takes files.
     */
    private void send(RequestModel model, BodyCallback callback, Map<String, String> files) {
        String type;
        switch (model.getReqType()) {
            case GET:
                type = OkHttpUtil.HTTP_REQUEST_GET;
                break;
            case UPLOADFILE:
                type = OkHttpUtil.HTTP_REQUEST_UPLOADFILE;
                break;
            case DOWNLOADFILE:
                type = OkHttpUtil.HTTP_REQUEST_DOWNLOADFILE;
                break;
            default:
                // POST and any request type not listed above both end up here.
                type = OkHttpUtil.HTTP_REQUEST_POST;
                break;
        }
        try {
            // Requests that need loading get false, so the dialog is not hidden. The flag is set
            // before each send.
            OkHttpUtil.getInstance().setHideRequestDialog(!model.needLoading());
            if (files != null) {
                OkHttpUtil.getInstance().sendRequest(type, activity, model, model.getUrl(), callback, files);
            } else {
                OkHttpUtil.getInstance().sendRequest(type, activity, model, model.getUrl(), callback);
            }
        } catch (Exception e) {
            // Exceptions thrown while sending reach the toast directly, without the isActive
            // check.
            view.showToast(activity.getString(R.string.erro_net));
        }
    }

    @Override
    public void loadRealNameInfo() {
        RequestModel.RealNameInfoModel model = new RequestModel.RealNameInfoModel().setLoginkey(APLike.getLoginKey());
        send(model, new BodyCallback() {
            @Override
            void onBody(String body) {
                ResponseModel.RealNameInfoModel response = ModelParser.toModel(body, ResponseModel.RealNameInfoModel.class);
                // Needs both a success flag and non-null content; otherwise the server's rspMsg is
                // shown.
                if (response.isSuccess() && response.content != null) {
                    view.showRealNameInfo(response.content);
                } else {
                    view.showToast(response.getRspMsg());
                }
            }
        }, null);
    }

    @Override
    public void loadProvinces() {
        // Passes an empty parent code, and the areas go to showProvinces.
        loadAreas("", new AreaListener() {
            @Override
            public void onAreas(List<ResponseModel.OpeningBankProvinceAdrModel.OpeningBankProvinceVO> areas) {
                view.showProvinces(areas);
            }
        });
    }

    @Override
    public void loadCities(String parentCode, final int spinnerId) {
        // spinnerId is captured here and handed back unchanged with the areas.
        loadAreas(parentCode, new AreaListener() {
            @Override
            public void onAreas(List<ResponseModel.OpeningBankProvinceAdrModel.OpeningBankProvinceVO> areas) {
                view.showCities(areas, spinnerId);
            }
        });
    }

    /**
     * Lets loadAreas serve both provinces and cities, which differ only in where the parsed list
     * goes.
     */
    private interface AreaListener {
        void onAreas(List<ResponseModel.OpeningBankProvinceAdrModel.OpeningBankProvinceVO> areas);
    }

    private void loadAreas(String parentNo, final AreaListener listener) {
        RequestModel.OpeningBankProvinceAdrModel model = new RequestModel.OpeningBankProvinceAdrModel().setParentNo(parentNo);
        send(model, new BodyCallback() {
            @Override
            void onBody(String body) {
                ResponseModel.OpeningBankProvinceAdrModel response = ModelParser.toModel(body, ResponseModel.OpeningBankProvinceAdrModel.class);
                if (response.isSuccess() && response.content != null) {
                    listener.onAreas(response.content);
                } else {
                    view.showToast(response.getRspMsg());
                }
            }
        }, null);
    }

    @Override
    public void searchBranchBanks(String areaCode, String keyword) {
        // The search keyword is sent as the bank name.
        RequestModel.GetBranchBankModel model = new RequestModel.GetBranchBankModel().setAreaCode(areaCode).setBankName(keyword);
        send(model, new BodyCallback() {
            @Override
            void onBody(String body) {
                // 返回的是支行数组
                List<ResponseModel.GetBranchBankModel> branches = ModelParser.toModel(body, new ResponseModel.GetBranchBankModel().convertGsonType());
                // A null parse result leaves the view's list as it was. An empty list still
                // reaches showBranchBanks.
                if (branches != null) {
                    view.showBranchBanks(branches);
                }
            }
        }, null);
    }

    @Override
    public void checkIdCard(String idCard) {
        RequestModel.QueryRecommenderByICNoModel model = new RequestModel.QueryRecommenderByICNoModel()
                .setLoginkey(APLike.getLoginKey()).setIdentityNo(idCard);
        send(model, new BodyCallback() {
            @Override
            void onBody(String body) {
                ResponseModel.QueryRecommenderByICNoModel response = ModelParser.toModel(body, ResponseModel.QueryRecommenderByICNoModel.class);
                // Only a failure gives feedback; a passing check shows nothing.
                if (!response.isSuccess()) {
                    view.showToast(response.getRspMsg());
                }
            }
        }, null);
    }

    @Override
    public void submit(String name, String idCard, ResponseModel.GetBranchBankModel branch, String provinceCode,
                       String cityCode, String bankCardNo, String postAddress, String photoPath, String storedFile1) {
        // branch must be non-null. Its name fills both the opening-bank and branch-bank names,
        // providerCode fills openBankNo, and clearingBankCode fills sabkCode. The area code and
        // coordinate come from APLike, not from the form.
        RequestModel.RealNameModel model = new RequestModel.RealNameModel()
                .setLoginKey(APLike.getLoginKey())
                .setName(name)
                .setIdentityCardId(idCard)
                .setOpenBankName(branch.name)
                .setBranchBankName(branch.name)
                .setOpenBankNo(branch.providerCode)
                .setSabkCode(branch.clearingBankCode)
                .setOpenBankPlaceProvince(provinceCode)
                .setOpenBankPlaceCity(cityCode)
                .setBankAccountId(bankCardNo)
                .setPostAddress(postAddress)
                .setAreaCode(APLike.getAdress())
                .setCoordinate(APLike.getLocateData());
        // 未重新拍照时沿用已上传的照片
        Map<String, String> files = new HashMap<>();
        // TextUtils.equals is null-safe. If photoPath equals storedFile1, that stored path is sent
        // as a field and nothing is uploaded. A new path is uploaded under identityCardFile1.
        if (TextUtils.equals(photoPath, storedFile1)) {
            model.setIdentityCardFilePath1(storedFile1);
        } else {
            files.put("identityCardFile1", photoPath);
        }
        // The same map is set on the model and passed to send. Because it is never null, submit
        // always uses the file overload.
        model.setFilesPath(files);
        send(model, new BodyCallback() {
            @Override
            void onBody(String body) {
                ResponseModel.RealNameModel response = ModelParser.toModel(body, ResponseModel.RealNameModel.class);
                String code = response.getCode();
                // handleSubmitResult receives the raw code for "0" and "1001", and the server's
                // message text for every other code.
                if ("0".equals(code) || "1001".equals(code)) {
                    view.handleSubmitResult(code);
                } else {
                    view.handleSubmitResult(response.getRspMsg());
                }
            }
        }, files);
    }
}
