/*
 * Lists brands as rows, styling the first, last and middle rows with different backgrounds. Only
 * brands whose showStatus is "00" can be tapped. The adapter starts with an empty list that
 * callers fill through the reference returned by getList(), and taps on enabled rows reach the
 * onItemClick listener.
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
import com.rennemex.dtbib.model.BrandMoudel;

import java.util.ArrayList;
import java.util.List;

/**品牌选择适配器
 */

public class MainBrandChoiceAdapter extends RecyclerView.Adapter<MainBrandChoiceAdapter.VH>{

    private Context mContext;
    /**
     * Never replaced; all content arrives by callers changing the list that getList() returns.
     */
    private List<BrandMoudel>  mList = new ArrayList<>();
    private onItemClick itemClick;

    public MainBrandChoiceAdapter(Context mContext,onItemClick itemClick){
        this.itemClick=itemClick;
        this.mContext=mContext;
    }

    public List<BrandMoudel> getList(){
        return mList;
    }
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_brand_choice_item,parent,false));
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(VH holder, final int position) {
        holder.name.setText(mList.get(position).getBrandName());
        // Position 0 is tested first, so a one-item list gets the first-row background and a
        // visible divider. With three items, rows 0, 2 and 1 get the first, last and middle
        // backgrounds.
        if (position == 0){
            holder.itemView.setBackgroundResource(R.drawable.main_brand_item1_bg);
            holder.view.setVisibility(View.VISIBLE);
        }else if (position==mList.size()-1){
            holder.itemView.setBackgroundResource(R.drawable.main_brand_lastitem_bg);
            holder.view.setVisibility(View.GONE);
        }else {
            holder.view.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundResource(R.drawable.main_brand_nor_bg);
        }
        // Enabled rows report taps with the constant 0 as the int argument and use the dark title
        // colour.
        if ("00".equals(mList.get(position).getShowStatus())){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClick != null) {
                        itemClick.onItemClick(mList.get(position),0);
                    }
                }
            });
            holder.name.setTextColor(mContext.getResources().getColor(R.color.app_black_title));
        }else {
            // Disabled rows clear the listener so a reused holder cannot keep the one set for an
            // enabled brand, and they show grey text.
            holder.itemView.setOnClickListener(null);
            holder.name.setTextColor(mContext.getResources().getColor(R.color.texcolor_gray));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    public interface onItemClick{
        void onItemClick(BrandMoudel moudel ,int position);
    }
    static class VH extends RecyclerView.ViewHolder{
        TextView name;
        View view;
        public VH(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.main_brand_item_name);
            view = itemView.findViewById(R.id.brand_choice_item_lin);
        }
    }
}
