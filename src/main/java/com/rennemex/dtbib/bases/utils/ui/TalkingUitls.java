/*
 * Keeps one lazily created instance; getInstance is synchronized, so concurrent first calls still
 * share a single object.
 */
package com.rennemex.dtbib.bases.utils.ui;

/**
 * TalkingData 统计工具（单例）
 */
public class TalkingUitls {
    private static TalkingUitls instance;

    private TalkingUitls() {
    }

    public static synchronized TalkingUitls getInstance() {
        if (instance == null) {
            instance = new TalkingUitls();
        }
        return instance;
    }
}
