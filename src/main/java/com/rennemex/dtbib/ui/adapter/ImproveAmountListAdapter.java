/*
 * Shows merchants one row per ImproveAmountMoudel, with the name, customer number, a settle-type
 * label, a verification state and a merchant-type icon. The adapter keeps the very list passed to
 * its constructor, so setList appends to that caller-owned list and getData returns it.
 * onBindViewHolder reads every value by position from that list. Taps reach the OnClick callbacks:
 * onItemClick for the whole row and onViewClick for the auth button.
 */
package com.rennemex.dtbib.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.model.ImproveAmountMoudel;

import java.util.ArrayList;
import java.util.List;

public class ImproveAmountListAdapter extends RecyclerView.Adapter<ImproveAmountListAdapter.Vh> {

    /**
     * The constructor replaces this with the caller's own list, so the initial empty ArrayList is
     * discarded.
     */
    private List<ImproveAmountMoudel> listModels = new ArrayList<>();
    private Context mContext;
    private OnClick onItemClick;

    public ImproveAmountListAdapter(Context mContext, List<ImproveAmountMoudel> mList, OnClick onItemClick) {
        this.mContext = mContext;
        listModels = mList;
        this.onItemClick = onItemClick;
    }

    /**
     * Appends to the shared list without notifying the RecyclerView, so the caller triggers the
     * refresh after adding.
     */
    public void setList(List<ImproveAmountMoudel> mlist) {
        listModels.addAll(mlist);
    }

    public List<ImproveAmountMoudel> getData() {
        return listModels;
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vh(LayoutInflater.from(parent.getContext()).inflate(R.layout.improve_amount_merchant_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final Vh vh, final int position) {
        //商户名称
        if (!TextUtils.isEmpty(listModels.get(position).getShortName()) && listModels.get(position).getShortName().length() > 10) {
            vh.merchantName.setText(listModels.get(position).getShortName().substring(0, 10) + "...");
        } else {
            vh.merchantName.setText(listModels.get(position).getShortName());
        }
        vh.custermNo.setText(listModels.get(position).getCustomerNo());
        // Only "MD" and "T+1" are mapped, to "D0" and "T1". Any other settle type clears the text.
        if ("MD".equals(listModels.get(position).getSettleType())) {
            vh.tv_settleType.setText("D0");
        } else if ("T+1".equals(listModels.get(position).getSettleType())) {
            vh.tv_settleType.setText("T1");
        } else {
            vh.tv_settleType.setText("");
        }
        //isEdit ==0 显示认证按钮；==1 已认证；==2 未认证

        if ("0".equals(listModels.get(position).getIsEdit())) {
            vh.showNoEidte.setVisibility(View.GONE);
            vh.auth.setVisibility(View.VISIBLE);
            vh.improve_yet_auth.setVisibility(View.GONE);
            // The listener captures the position of this bind and hands onViewClick the tapped
            // view and the model at that index.
            vh.auth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onViewClick(v, listModels.get(position));
                }
            });
        } else if ("1".equals(listModels.get(position).getIsEdit())) {
            vh.showNoEidte.setVisibility(View.VISIBLE);
            vh.showNoEidte.setImageResource(R.drawable.icon_trade_improve_identify_already2x);
            // INVISIBLE rather than GONE keeps the auth button's space reserved in the row layout.
            vh.auth.setVisibility(View.INVISIBLE);
            vh.improve_yet_auth.setVisibility(View.GONE);
        } else if ("2".equals(listModels.get(position).getIsEdit())) {
            vh.showNoEidte.setVisibility(View.VISIBLE);
            vh.showNoEidte.setImageResource(R.drawable.icon_trade_improve_no_igentify2x);
            vh.auth.setVisibility(View.INVISIBLE);
            vh.improve_yet_auth.setVisibility(View.GONE);
        }

        //商户性质
        if ("W".equals(listModels.get(position).getCustomerType())) {
            vh.customerType.setImageResource(R.drawable.icon_store_t1);
        } else if ("Q".equals(listModels.get(position).getCustomerType())) {
            vh.customerType.setImageResource(R.drawable.icon_store_search_company);
        } else {
            // Clearing the drawable stops a reused holder from keeping the previous row's type
            // icon.
            vh.customerType.setImageDrawable(null);
        }

        // Row taps pass the model at the bound position to onItemClick. It is called without a
        // null check, so the constructor must receive a listener.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(listModels.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return listModels.size();
    }

    public interface OnClick {
        void onItemClick(ImproveAmountMoudel moudel);

        void onViewClick(View v, ImproveAmountMoudel moudel);
    }

    static class Vh extends RecyclerView.ViewHolder {
        TextView merchantName, custermNo, auth, tv_settleType;
        ImageView showNoEidte;
        ImageView customerType;
        TextView improve_yet_auth;

        public Vh(View itemView) {
            super(itemView);
            merchantName = (TextView) itemView.findViewById(R.id.improve_merchant_list_item_merchant);
            custermNo = (TextView) itemView.findViewById(R.id.improve_merchant_list_item_custermno);
            showNoEidte = (ImageView) itemView.findViewById(R.id.improve_merchant_list_item_state);
            auth = (TextView) itemView.findViewById(R.id.improve_merchant_list_item_auth);
            customerType = (ImageView) itemView.findViewById(R.id.improve_merchant_list_item_st);
            tv_settleType = (TextView) itemView.findViewById(R.id.tv_settleType);
            improve_yet_auth = (TextView) itemView.findViewById(R.id.improve_yet_auth);
        }
    }
}
