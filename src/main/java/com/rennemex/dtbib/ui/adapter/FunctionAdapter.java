/*
 * Shows Function entries as items with a title and an icon and passes the tapped entry to a
 * callback. The icon comes from the entry's URL when one is set, otherwise from its local drawable
 * id. The list is held by reference: the constructor and setData store the caller's list, and
 * getData returns that same object.
 */
package com.rennemex.dtbib.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rennemex.dtbib.R;
import com.rennemex.dtbib.model.Function;

import java.util.ArrayList;
import java.util.List;

public class FunctionAdapter extends RecyclerView.Adapter<FunctionAdapter.VH> {

    /**
     * The empty list is replaced in the constructor. A null passed there would make getItemCount
     * throw.
     */
    private List<Function> functionList = new ArrayList<>();
    private onItemClick onItemClick;
    private Context context;

    static class VH extends RecyclerView.ViewHolder {

        SimpleDraweeView src;
        TextView title;

        public VH(View itemView) {
            super(itemView);
            src = itemView.findViewById(R.id.main_list_item_ima);
            title = itemView.findViewById(R.id.main_list_item_tv);
        }
    }


    public FunctionAdapter(Context context, List<Function> functionList, onItemClick onItemClick) {
        this.context = context;
        this.functionList = functionList;
        this.onItemClick = onItemClick;
    }

    /**
     * Swaps the reference and returns this for chaining, but does not notify; callers must call
     * notifyDataSetChanged for the view to update.
     */
    public FunctionAdapter setData(List<Function> functionList) {
        this.functionList = functionList;
        return this;
    }

    @Override
    public FunctionAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_list_item, parent, false);
        FunctionAdapter.VH holder = new FunctionAdapter.VH(root);
        return holder;
    }

    @Override
    public void onBindViewHolder(FunctionAdapter.VH holder, int position) {
        holder.title.setText(functionList.get(position).getName());

        // Local drawable when no icon URL is given
        if (TextUtils.isEmpty(functionList.get(position).getIconUrl())) {
            holder.src.setImageResource(functionList.get(position).getDrawableId());
        } else {
            holder.src.setImageURI(functionList.get(position).getIconUrl());
        }

        holder.itemView.setOnClickListener(v -> {
            // The listener is called without a null check, so the adapter must be built with a
            // non-null onItemClick.
            onItemClick.onItemClick(functionList.get(position));
        });

    }

    @Override
    public int getItemCount() {
        return functionList.size();

    }

    /**
     * Returns the live list, not a copy; changes made through it show up on the next bind.
     */
    public List<Function> getData() {
        return functionList;
    }

    public interface onItemClick {
        void onItemClick(Function function);
    }
}
