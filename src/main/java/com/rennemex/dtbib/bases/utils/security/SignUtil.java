/*
 * Forwards to the liveness module's SignUtil so both produce identical signatures; its exceptions
 * reach the caller unchanged.
 */
package com.rennemex.dtbib.bases.utils.security;

/**
 * 请求加签：与活体模块共用同一套签名规则（com.cytalin.liveness.sample.utils.SignUtil）
 */
public class SignUtil {

    /**
     * 对请求对象的非空字段按名称排序拼接后加签，sign 字段本身不参与
     */
    public static String getSign(Object object) throws Exception {
        return com.cytalin.liveness.sample.utils.SignUtil.getSign(object);
    }
}
