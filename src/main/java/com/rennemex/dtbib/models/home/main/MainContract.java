package com.rennemex.dtbib.models.home.main;

import com.rennemex.dtbib.bases.models.ResponseModel;

/**
 * 首页契约：Presenter 请求首页信息、公告数和弹窗公告，ViewCallback 接收结果。
 */
public interface MainContract {

    interface Presenter {
        void requestMainInfo();

        void requestNoticeNum();

        void requestPopList();
    }

    interface ViewCallback {
        void onNoticeNumLoaded(ResponseModel.NoticeNumModel noticeNumModel);

        void onMainInfoLoaded(ResponseModel.MainInfoModel mainInfoModel);

        void onFindPopListLoaded(ResponseModel.FindPopListModel findPopListModel);

        /**
         * 请求结束但没有可展示的数据（失败或返回码不成功）
         */
        void onLoadFinished(String url, String methodName);
    }
}
