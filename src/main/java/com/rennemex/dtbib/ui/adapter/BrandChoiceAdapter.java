/*
 * Lists brands as rows with a name, a checkbox and an icon, allowing single selection. Callers
 * fill the list through getList. Each row's checkbox mirrors the brand's isIschecked flag. Only
 * rows whose show status is "00" are styled as active and respond to taps. A tap moves the checked
 * flag to that brand, reports it to the callback and redraws every row.
 */
package com.rennemex.dtbib.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rennemex.dtbib.AppConfig;
import com.rennemex.dtbib.R;
import com.rennemex.dtbib.model.BrandMoudel;

import java.util.ArrayList;
import java.util.List;

public class BrandChoiceAdapter extends RecyclerView.Adapter<BrandChoiceAdapter.VH> {

    /**
     * Owned by the adapter and handed out by getList; callers add brands to it and must notify the
     * adapter themselves.
     */
    private List<BrandMoudel> mList = new ArrayList<>();
    private onItemClick itemClick;
    private Context mContext;


    public BrandChoiceAdapter(Context context, onItemClick itemClick) {
        this.itemClick = itemClick;
        this.mContext = context;
    }

    public List<BrandMoudel> getList() {
        return mList;
    }

    @Override
    public BrandChoiceAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_choice_item, parent, false);
        BrandChoiceAdapter.VH holder = new BrandChoiceAdapter.VH(root);
        return holder;
    }

    /**
     * Context.getDrawable(int) used below needs API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(BrandChoiceAdapter.VH holder, int position) {
        holder.name.setText(mList.get(position).getBrandName());
        // Set in both branches because recycled holders keep the previous row's checkbox state.
        if (mList.get(position).isIschecked()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }


        if ("00".equals(mList.get(position).getShowStatus())) {
            // Active icon URL, built from the brand code with a _200 suffix under ALLIANCE_SOURCE.
            holder.simpleDraweeView.setImageURI(AppConfig.ALLIANCE_SOURCE + "image/dtb/icon_" + mList.get(position).getBrandCode() + "_200.png");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClick != null) {
                        // With a callback set, every flag is cleared before the tapped brand is
                        // marked, so one row ends up checked. notifyDataSetChanged then rebinds
                        // all rows so the old checkbox unticks.
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setIschecked(false);
                        }
                    }
                    mList.get(position).setIschecked(true);
                    itemClick.onItemClick(mList.get(position));
                    notifyDataSetChanged();

                }
            });
            holder.name.setTextColor(mContext.getResources().getColor(R.color.app_black_title));
            holder.checkBox.setButtonDrawable(mContext.getDrawable(R.drawable.selector_radiobutton_style));


        } else {
            // A recycled holder may still carry an active row's listener, so it is removed and the
            // row made non-clickable.
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
            holder.checkBox.setButtonDrawable(mContext.getDrawable(R.drawable.selector_radiobutton_style_nor));
            holder.name.setTextColor(mContext.getResources().getColor(R.color.texcolor_gray));
            // Inactive icon uses the _201 suffix under ALLIANCE_FRONT rather than ALLIANCE_SOURCE.
            holder.simpleDraweeView.setImageURI(AppConfig.ALLIANCE_FRONT + "image/dtb/icon_" + mList.get(position).getBrandCode() + "_201.png");
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class VH extends RecyclerView.ViewHolder {

        SimpleDraweeView simpleDraweeView;
        TextView name;
        CheckBox checkBox;

        public VH(View itemView) {
            super(itemView);
            simpleDraweeView = itemView.findViewById(R.id.brand_item_ima);
            name = itemView.findViewById(R.id.brand_item_name);
            checkBox = itemView.findViewById(R.id.brand_item_check);
        }
    }

    /**
     * Receives the brand just marked checked.
     */
    public interface onItemClick {
        void onItemClick(BrandMoudel brandMoudel);
    }
}
