/*
 * Adds only a constructor that narrows items to RespNoticeListDataModel. Binding, tapping and
 * deleting come from MessageAdapter, and the type argument still selects the notice endpoint.
 */
package com.rennemex.dtbib.models.message.ui.adapter;

import android.content.Context;

import com.rennemex.dtbib.models.message.network.respmodel.RespNoticeListDataModel;

import java.util.List;

/**
 * 公告列表，行的显示和操作与个人消息相同。
 */
public class NoticeAdapter extends MessageAdapter {

    public NoticeAdapter(Context context, List<RespNoticeListDataModel> items, int type) {
        super(context, items, type);
    }
}
