/*
 * Displays a list of strings as a rounded, card-like stack and reports the tapped string to a
 * callback. Callers fill the list through getList. Each bind picks a background from the row's
 * position: first, last or middle. It hides the divider view only on the last row.
 */
package com.rennemex.dtbib.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennemex.dtbib.R;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentChangeAdapter extends RecyclerView.Adapter<EnvironmentChangeAdapter.VH> {

    /**
     * Filled by callers through getList; the adapter never changes it.
     */
    private List<String> mList = new ArrayList<>();
    private onItemClick itemClick;
    private Context mContext;


    public EnvironmentChangeAdapter(Context context, onItemClick itemClick) {
        this.itemClick = itemClick;
        this.mContext = context;
    }

    public List<String> getList() {
        return mList;
    }

    @Override
    public EnvironmentChangeAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.environment_change_item, parent, false);
        VH holder = new VH(root);
        return holder;
    }

    /**
     * Marked for API 21, though nothing in this method beyond the shared View calls uses newer
     * APIs.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.name.setText(mList.get(position));

        // The first-row check comes first, so a one-item list gets the top background with its
        // divider visible. With three items, positions 0, 2 and 1 take the first, last and middle
        // styles.
        if (position == 0) {

            holder.itemView.setBackgroundResource(R.drawable.main_brand_item1_bg);
            holder.view.setVisibility(View.VISIBLE);
        } else if (position == mList.size() - 1) {

            holder.itemView.setBackgroundResource(R.drawable.main_brand_lastitem_bg);
            // The last row hides its divider, since no row follows it.
            holder.view.setVisibility(View.GONE);

        } else {

            holder.itemView.setBackgroundResource(R.drawable.main_brand_nor_bg);
            holder.view.setVisibility(View.VISIBLE);

        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    // Reads the string at click time through the position captured at bind, and
                    // does nothing when no callback was given.
                    itemClick.onItemClick(mList.get(position));
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class VH extends RecyclerView.ViewHolder {

        View view;
        TextView name;

        public VH(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.environment_item_name);
            view = itemView.findViewById(R.id.environment_choice_item_lin);
        }
    }

    /**
     * Receives the displayed string of the tapped row.
     */
    public interface onItemClick {
        void onItemClick(String string);
    }
}
