/*
 * Shows environment names in a dialog whose only content is a RecyclerView. When the adapter
 * reports a click, the dialog closes and passes the chosen name to the listener.
 */
package com.rennemex.dtbib.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.Window;

import com.rennemex.dtbib.ui.adapter.EnvironmentChangeAdapter;

import java.util.List;

/**
 * 调试用的环境切换列表，底部弹出，点中一项时回调并关闭。
 */
public class EnvironmentChangeDialog extends Dialog implements EnvironmentChangeAdapter.onItemClick {

    public interface PopItemOnClickListener {
        void popItemOnClickListener(String environment);
    }

    private final PopItemOnClickListener listener;
    private final EnvironmentChangeAdapter adapter;

    public EnvironmentChangeDialog(Activity activity, PopItemOnClickListener listener) {
        super(activity);
        this.listener = listener;
        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new EnvironmentChangeAdapter(activity, this);
        list.setAdapter(adapter);
        setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setmLis(List<String> environments) {
        // Refills the adapter's own list in place rather than adopting the caller's list, so later
        // edits to the argument do not reach the dialog.
        adapter.getList().clear();
        adapter.getList().addAll(environments);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(String string) {
        // Dismissing first lets the listener open another dialog or screen without this one still
        // on top.
        dismiss();
        if (listener != null) {
            listener.popItemOnClickListener(string);
        }
    }
}
