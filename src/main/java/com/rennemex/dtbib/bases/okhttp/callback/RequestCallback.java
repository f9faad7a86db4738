package com.rennemex.dtbib.bases.okhttp.callback;

import okhttp3.Request;

/**
 * 网络请求回调。子类须写成 new RequestCallback<X>(){...}，OkHttpUtil 从泛型父类读出 X 来解析返回数据。
 */
public abstract class RequestCallback<T> {

    public abstract void success(Request request, T t);

    public abstract void fail(Request request, String errorMsg);
}
