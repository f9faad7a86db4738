/*
 * Declares a RecyclerView adapter with no rows: getItemCount reports 0, so RecyclerView never asks
 * it to create or bind a holder, and onCreateViewHolder returns null.
 */
package com.rennemex.dtbib.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class MsgMainAdapter extends RecyclerView.Adapter<MsgMainAdapter.VH> {
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    static class VH extends RecyclerView.ViewHolder {
        public VH(View itemView) {
            super(itemView);
        }
    }
}
