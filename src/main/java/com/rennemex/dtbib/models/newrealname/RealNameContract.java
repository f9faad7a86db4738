/*
 * Pairs a presenter that issues the real-name requests with a view that renders their results.
 * Provinces and cities share one area list type. The spinnerId passed to loadCities comes back as
 * whichDropDown in showCities, so the view knows which drop-down to fill. isActive lets the
 * presenter skip replies that arrive once the view can no longer show them.
 */
package com.rennemex.dtbib.models.newrealname;

import com.rennemex.dtbib.bases.models.ResponseModel;

import java.util.List;

/**
 * 实名认证界面与其数据逻辑之间的约定
 */
public interface RealNameContract {

    interface RealNamePresenter {
        void loadRealNameInfo();

        void loadProvinces();

        void loadCities(String parentCode, int spinnerId);

        void searchBranchBanks(String areaCode, String keyword);

        void checkIdCard(String idCard);

        void submit(String name, String idCard, ResponseModel.GetBranchBankModel branch, String provinceCode,
                    String cityCode, String bankCardNo, String postAddress, String photoPath, String storedFile1);
    }

    interface RealNameView {
        void showRealNameInfo(ResponseModel.RealNameInfoModel.RealNameInfoVO realNameInfo);

        void showProvinces(List<ResponseModel.OpeningBankProvinceAdrModel.OpeningBankProvinceVO> provinces);

        void showCities(List<ResponseModel.OpeningBankProvinceAdrModel.OpeningBankProvinceVO> cities, int whichDropDown);

        void showBranchBanks(List<ResponseModel.GetBranchBankModel> branchBanks);

        void showToast(String msg);

        void handleSubmitResult(String result);

        boolean isActive();
    }
}
