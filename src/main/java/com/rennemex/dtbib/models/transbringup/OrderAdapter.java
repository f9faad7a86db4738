/*
 * Lists merchants in a RecyclerView with name, merchant number and a status label taken from
 * isEdit. Each row's click passes that row's customerNo and isEdit to the listener. The list is
 * held as given, and setData only swaps the reference.
 */
package com.rennemex.dtbib.models.transbringup;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.models.ResponseModel;

import java.util.List;

/**
 * 交易提额商户列表：商户名称、商户号和认证状态，点击一行交给 OnOrderActionListener
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderHolder> {

    public interface OnOrderActionListener {
        void onOrderItemClick(String customerNo, String auditResult);
    }

    /**
     * Assigned from raw Lists without a check, so any element that is not TransBringUpInfo fails
     * with ClassCastException in onBindViewHolder.
     */
    private List<ResponseModel.TransBringUpModule.TransBringUpInfo> orders;
    private final Context context;
    private final OnOrderActionListener listener;

    /**
     * context inflates the rows; listener may be null, in which case row clicks do nothing.
     */
    public OrderAdapter(List orders, Context context, OnOrderActionListener listener) {
        this.orders = orders;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Only replaces the reference; the caller must call notifyDataSetChanged for the rows to
     * update.
     */
    public void setData(List orders) {
        this.orders = orders;
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderHolder(LayoutInflater.from(context).inflate(R.layout.trans_bringup_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, int position) {
        // Final so the click listener below captures this row's item rather than a later position.
        final ResponseModel.TransBringUpModule.TransBringUpInfo info = orders.get(position);
        holder.name.setText(info.shortName);
        holder.customerNo.setText(info.customerNo);
        // isEdit：0 可修改快捷支付卡信息（需认证），1 已认证，2 无需认证
        if ("0".equals(info.isEdit)) {
            // This label is a literal string, while the other two come from string resources.
            holder.status.setText("去认证");
        } else if ("1".equals(info.isEdit)) {
            holder.status.setText(R.string.auth_success);
        } else if ("2".equals(info.isEdit)) {
            holder.status.setText(R.string.no_need_auth);
        } else {
            // Any other value clears the label, which matters because recycled holders would
            // otherwise keep a previous row's status.
            holder.status.setText("");
        }
        // A new listener is set on every bind, replacing the one from the holder's previous row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOrderItemClick(info.customerNo, info.isEdit);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be created before data arrives.
        return orders == null ? 0 : orders.size();
    }

    static class OrderHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView customerNo;
        final TextView status;

        OrderHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.trans_bringup_item_name);
            customerNo = (TextView) itemView.findViewById(R.id.trans_bringup_item_no);
            status = (TextView) itemView.findViewById(R.id.trans_bringup_item_status);
        }
    }
}
