/*
 * Defaults mean no login is required and the screen is always active; implementers override either
 * one.
 */
package com.rennemex.dtbib.bases.ui.activity;

/**
 * 界面状态查询：是否需要登录、是否仍然活动
 */
public interface ActivityStateChecker {

    default boolean isLoginRequired() {
        return false;
    }

    default boolean isActive() {
        return true;
    }
}
