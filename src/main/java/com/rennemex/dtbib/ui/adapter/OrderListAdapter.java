/*
 * Shows transaction orders one row per TransOrderListMoudel, with merchant name, transaction type,
 * fee, amount, time, card number and three icons: status, payment category and bank. It keeps the
 * list passed to its constructor, so setList appends to the caller's list and getData returns it.
 * onBindViewHolder picks icons from string codes on the model and leaves the bank icon to
 * setBankImage, which works from the same category code. Row taps reach OnItemClick with the model
 * at the bound position.
 */
package com.rennemex.dtbib.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.model.TransOrderListMoudel;

import java.util.ArrayList;
import java.util.List;

/** 交易订单列表适配器
 */

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.Vh>{
    private List<TransOrderListMoudel> listModels = new ArrayList<>();
    private OnItemClick onItemClick;
    private Context mContext;
    public OrderListAdapter(Context context,List<TransOrderListMoudel> mlist, OnItemClick onItemClick){
        this.mContext = context;
        this.listModels = mlist;
        this.onItemClick=onItemClick;
    }

    /**
     * Appends to the list held since construction. The RecyclerView is not notified here, so the
     * caller refreshes after adding.
     */
    public void setList(List<TransOrderListMoudel> mlist){
        listModels.addAll(mlist);
    }
    public List<TransOrderListMoudel> getData(){return listModels;}
    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vh(LayoutInflater.from(parent.getContext()).inflate(R.layout.trans_list_item,parent,false));
    }

    @Override
    public void onBindViewHolder(Vh holder, final int position) {
        // Names over 10 characters show their first 10 plus "...", so a 12-character name becomes
        // 13 characters. The name is read without a null check, so it must be non-null.
        if (listModels.get(position).getMerchantName().length() > 10) {
            holder.merchantName.setText(listModels.get(position).getMerchantName().substring(0, 10) + "...");
        } else {
            holder.merchantName.setText(listModels.get(position).getMerchantName());
        }
        holder.tv_transTypeName.setText(listModels.get(position).getTransTypeName());//交易类型
        holder.transFee.setText(listModels.get(position).getCustomerFee());
        holder.transAmount.setText(listModels.get(position).getAmount());
        holder.transTime.setText(listModels.get(position).getCreateTime());
        holder.cardNo.setText(listModels.get(position).getPan());

        // "SUCCESS" and "FAIL" each get their own icon; any other status, null included, shows the
        // waiting icon.
        if ("SUCCESS".equals(listModels.get(position).getStatus())) {
            holder.state.setImageResource(R.drawable.icon_trade_success2x);
        } else if ("FAIL".equals(listModels.get(position).getStatus())) {
            holder.state.setImageResource(R.drawable.icon_trade_faild2x);
        } else {
            holder.state.setImageResource(R.drawable.icon_trade_waiting_deal2x);
        }

        // Reset to VISIBLE on every bind because the bank-card branch below may hide it, and a
        // recycled holder would otherwise stay hidden.
        holder.cardType.setVisibility(View.VISIBLE);
        // For the three scan or wallet categories the card number is hidden and the category picks
        // both icons. A category outside the handled ones leaves cardNo and both images as the
        // previous binding set them.
        if ("YLSM".equals(listModels.get(position).getTrCategory())) {//银联扫码 YLSM , "WX"  微信 ,"ZFB"  支付宝 , "YHK"  银行卡 , "Bank"  银行卡
            setBankImage("YLSM",listModels.get(position).getBank(),holder.bank);
            holder.cardType.setImageResource(R.drawable.icon_trade_list_yinlian);
            holder.cardNo.setVisibility(View.GONE);
        } else if ("WX".equals(listModels.get(position).getTrCategory())) {
            setBankImage("WX",listModels.get(position).getBank(),holder.bank);
            holder.cardType.setImageResource(R.drawable.icon_trade_list_wechat2x);
            holder.cardNo.setVisibility(View.GONE);
        } else if ("ZFB".equals(listModels.get(position).getTrCategory())) {
            setBankImage("ZFB",listModels.get(position).getBank(),holder.bank);
            holder.cardType.setImageResource(R.drawable.icon_trade_list_alipay2x);
            holder.cardNo.setVisibility(View.GONE);
        } else if ("Bank".equals(listModels.get(position).getTrCategory()) ||"YHK".equals(listModels.get(position).getTrCategory()) ) {
            holder.cardNo.setVisibility(View.VISIBLE);
            if ("CREDIT_CARD".equals(listModels.get(position).getCardType())) {
                holder.cardType.setImageResource(R.drawable.icon_trade_list_daiji2x);
            } else if ("DEBIT_CARD".equals(listModels.get(position).getCardType())) {
                holder.cardType.setImageResource(R.drawable.icon_trade_list_jieji);
            } else {
                holder.cardType.setVisibility(View.GONE);
            }
            setBankImage("Bank",listModels.get(position).getBank(),holder.bank);
        }
        // The listener captures the position of this bind. onItemClick is called without a null
        // check, so the constructor must receive a listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(listModels.get(position));
            }
        });
    }
    /**
     * Picks the bank icon from the category code. The three scan categories get fixed icons
     * whatever the bank, while "YHK" and "Bank" map a bank code to its logo. An unmatched category
     * sets nothing.
     */
    private void setBankImage(String TrCategory,String bank ,ImageView image){
        // A switch on a String throws NullPointerException when TrCategory is null; every call in
        // this file passes a literal.
        switch (TrCategory){
            case "ZFB":// "ZFB"  支付宝
                image.setImageResource(R.drawable.icon_trade_alipay2x);
                break;
            case "WX"://"WX"  微信
                image.setImageResource(R.drawable.icon_trade_wechat2x);
                break;
            case "YLSM":// "YLSM"  银联扫码
                image.setImageResource(R.drawable.icon_trade_yinlian2x);
                break;
            case "YHK":// "YHK"  银行卡
            case "Bank":// "Bank" 银行卡
                // With the literal on the left, a null bank cannot throw. Codes not listed, null
                // included, end at the generic bank_tongyong image.
                if ("ABC".equals(bank)) {
                    image.setImageResource(R.drawable.bank_abc);
                } else if ("BCM".equals(bank)) {
                    image.setImageResource(R.drawable.bank_bcm);
                } else if ("BOC".equals(bank)) {
                    image.setImageResource(R.drawable.bank_boc);
                } else if ("CCB".equals(bank)) {
                    image.setImageResource(R.drawable.bank_ccb);
                } else if ("CEB".equals(bank)) {
                    image.setImageResource(R.drawable.bank_ceb);
                } else if ("CMB".equals(bank)) {
                    image.setImageResource(R.drawable.bank_cmb);
                } else if ("CMBC".equals(bank)) {
                    image.setImageResource(R.drawable.bank_cmbc);
                } else if ("CNCB".equals(bank)) {
                    image.setImageResource(R.drawable.bank_cncb);
                } else if ("CGB".equals(bank)) {
                    image.setImageResource(R.drawable.bank_cgb);
                } else if ("HXB".equals(bank)) {
                    image.setImageResource(R.drawable.bank_hxb);
                } else if ("ICBC".equals(bank)) {
                    image.setImageResource(R.drawable.bank_icbc);
                } else if ("PAB".equals(bank)) {
                    image.setImageResource(R.drawable.bank_pab);
                } else if ("PSBC".equals(bank)) {
                    image.setImageResource(R.drawable.bank_psbc);
                } else if ("SPDB".equals(bank)) {
                    image.setImageResource(R.drawable.bank_spdb);
                } else {
                    image.setImageResource(R.drawable.bank_tongyong);
                }
                break;
        }
    }
    @Override
    public int getItemCount() {
        return listModels.size();
    }
    public interface OnItemClick{
        void onItemClick(TransOrderListMoudel order);
    }
    /**
     * Holds the row's views, looked up once when the row is inflated. bank shows the bank or
     * wallet logo and cardType shows the category or card-kind icon.
     */
    static class Vh extends RecyclerView.ViewHolder{
        ImageView bank,state;
        TextView merchantName,transTime,transAmount,cardNo,transFee,tv_transTypeName;
        ImageView cardType;
        public Vh(View itemView) {
            super(itemView);
            bank = (ImageView)itemView.findViewById(R.id.trans_list_item_bank);
            merchantName = (TextView)itemView.findViewById(R.id.trans_list_item_merchant);
            transTime = (TextView)itemView.findViewById(R.id.trans_list_item_tanstime);
            transAmount = (TextView)itemView.findViewById(R.id.trans_list_item_amount);
            transFee = (TextView)itemView.findViewById(R.id.trans_list_item_transfee);
            cardType = (ImageView)itemView.findViewById(R.id.trans_list_item_jdj);
            cardNo = (TextView)itemView.findViewById(R.id.trans_list_item_cardno);
            state = (ImageView)itemView.findViewById(R.id.trans_list_item_state);
            tv_transTypeName=(TextView)itemView.findViewById(R.id.tv_transTypeName);
        }
    }
}
