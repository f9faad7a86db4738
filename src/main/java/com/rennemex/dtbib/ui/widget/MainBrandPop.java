/*
 * Shows brand entries in a dialog built around a single RecyclerView fed by
 * MainBrandChoiceAdapter. setmLis replaces the entries. A click reported by the adapter closes the
 * dialog and passes the chosen entry and its position to the listener.
 */
package com.rennemex.dtbib.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.Window;

import com.rennemex.dtbib.model.BrandMoudel;
import com.rennemex.dtbib.ui.adapter.MainBrandChoiceAdapter;

import java.util.List;

/**
 * 底部弹出的品牌（或选项）列表，点中一项时回调 PopItemOnClickListener 并关闭。
 */
public class MainBrandPop extends Dialog implements MainBrandChoiceAdapter.onItemClick {

    public interface PopItemOnClickListener {
        void popItemOnClickListener(BrandMoudel moudel, int position);
    }

    private final PopItemOnClickListener listener;
    private final MainBrandChoiceAdapter adapter;

    public MainBrandPop(Activity activity, PopItemOnClickListener listener) {
        super(activity);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MainBrandChoiceAdapter(activity, this);
        list.setAdapter(adapter);
        setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * A null list just empties the display. Otherwise the entries are copied into the adapter's
     * own list, so later edits to the argument do not show.
     */
    public void setmLis(List<BrandMoudel> brands) {
        adapter.getList().clear();
        if (brands != null) {
            adapter.getList().addAll(brands);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BrandMoudel moudel, int position) {
        // The dialog closes before the listener runs. The listener receives both the item and the
        // position the adapter reported.
        dismiss();
        if (listener != null) {
            listener.popItemOnClickListener(moudel, position);
        }
    }
}
