/*
 * A LinkedHashMap from string keys to values, so entries keep the order they were put in; putDatas
 * returns the map itself so several entries can be chained in one expression.
 */
package com.rennemex.dtbib.utils;

import java.util.LinkedHashMap;

/**
 * 界面跳转带的参数，NavigationController.jumpTo 把每一项作为字符串 extra 放进 Intent。
 */
public class DataMap<V> extends LinkedHashMap<String, V> {

    public DataMap<V> putDatas(String key, V value) {
        put(key, value);
        return this;
    }
}
