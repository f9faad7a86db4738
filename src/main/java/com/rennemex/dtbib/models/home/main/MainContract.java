/*
 * Defines the home screen's four requests and their view callbacks. Each request has its own
 * success callback. onLoadFinished receives the request URL and the method name, which identify
 * the call that ended without data.
 */
package com.rennemex.dtbib.models.home.main;

import com.rennemex.dtbib.bases.models.ResponseModel;

/**
 * 首页契约：Presenter 请求首页信息、公告数、弹窗公告和广告，ViewCallback 接收结果。
 */
public interface MainContract {

    interface Presenter {
        void requestMainInfo();

        void requestNoticeNum();

        void requestPopList();

        void requestAdvertise();
    }

    interface ViewCallback {
        void onNoticeNumLoaded(ResponseModel.NoticeNumModel noticeNumModel);

        void onMainInfoLoaded(ResponseModel.MainInfoModel mainInfoModel);

        void onFindPopListLoaded(ResponseModel.FindPopListModel findPopListModel);

        /**
         * 广告与缓存不同，已存入 banner 缓存
         */
        void onAdvertiseLoaded();

        /**
         * 请求结束但没有可展示的数据（失败或返回码不成功）
         */
        void onLoadFinished(String url, String methodName);
    }
}
