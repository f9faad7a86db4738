/*
 * Lists rejected merchant applications one row per RefuseMsgMoudel, showing update time, short
 * name, customer number, a combined merchant-and-settlement icon and the rejection reason. Callers
 * fill the adapter by adding to the list from getList(). A tap on the row goes to OnitemClick with
 * its position and model. A tap on the edit area opens WebShowActivity for that row's customer
 * number.
 */
package com.rennemex.dtbib.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennemex.dtbib.AppArgs;
import com.rennemex.dtbib.R;
import com.rennemex.dtbib.model.RefuseMsgMoudel;
import com.rennemex.dtbib.ui.WebShowActivity;
import com.rennemex.dtbib.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**拒绝信息适配器
 */

public class RefuseMsgAdpter extends RecyclerView.Adapter<RefuseMsgAdpter.VH> {
    private List<RefuseMsgMoudel> list = new ArrayList<>();
    private OnitemClick onitemClick;
    private Context mContext;
    public RefuseMsgAdpter(OnitemClick onitemClick,Context mcontext){
        this.onitemClick=onitemClick;
        this.mContext=mcontext;
    }
    public List<RefuseMsgMoudel> getList(){
        return list;
    }
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout_ attributes on the item's root element are not
        // applied and the row takes the LayoutManager's default layout params.
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.refuse_msg_item,null));
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        holder.time.setText(list.get(position).getLastUpdateTime());
        holder.merchantName.setText(list.get(position).getShortName());
        holder.merchantNo.setText(list.get(position).getCustomerNo());
        // The icon depends on both codes: "Q" or "W" paired with "MD" or "T+1" picks one of four
        // images, so "W" with "MD" shows icon_store_d02x. Any other pairing clears the image, so a
        // reused holder shows none.
        if ("Q".equals(list.get(position).getCustomerType())&& "MD".equals(list.get(position).getSettleType())){
            holder.type.setImageResource(R.drawable.icon_company_d02x);
        }else if ("Q".equals(list.get(position).getCustomerType())&&"T+1".equals(list.get(position).getSettleType())){
            holder.type.setImageResource(R.drawable.icon_company_t12x);
        }else if ("W".equals(list.get(position).getCustomerType())&&"T+1".equals(list.get(position).getSettleType())){
            holder.type.setImageResource(R.drawable.icon_store_t12x);
        }else if ("W".equals(list.get(position).getCustomerType())&&"MD".equals(list.get(position).getSettleType())){
            holder.type.setImageResource(R.drawable.icon_store_d02x);
        }else {
            holder.type.setImageDrawable(null);
        }
        holder.reason.setText(handReason(list.get(position).getRejectReason()));
        // Only the exact string "FALSE" hides the edit area; null, "false" or any other value
        // shows it.
        if ("FALSE".equals(list.get(position).getIsEdit())){
            holder.iseditLay.setVisibility(View.GONE);
        }else {
            holder.iseditLay.setVisibility(View.VISIBLE);
        }
        // Starts WebShowActivity through the constructor's context, passing the page from
        // AppArgs.getBaseInfo() under "url" and the row's customer number under "customerNo".
        holder.iseditLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(mContext, WebShowActivity.class);
                intent1.putExtra("url", AppArgs.getBaseInfo());
                intent1.putExtra("customerNo",list.get(position).getCustomerNo());
                mContext.startActivity(intent1);
            }
        });
        // Passes the position captured at bind time and the model at that index. onitemClick is
        // called without a null check.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onitemClick.onItemClick(position,list.get(position));
            }
        });
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Returns "今天" when time equals the string Tools.getOneDayTime(0, 2) produces and returns time
     * unchanged otherwise. Because the call is made on today, a null time falls through unchanged.
     */
    private String handTime(String time){
        String today= Tools.getOneDayTime(0,2);
        if(today.equals(time)){//天数相同显示，今天
            return "今天";
        }

        return time;
    }
    /**
     * A non-empty reason becomes "拒绝原因:" followed by the reason, so "资料不全" gives "拒绝原因:资料不全". Null
     * or empty gives "". The result is a plain String joined from the two texts.
     */
    private String handReason(String reason){
        if (!TextUtils.isEmpty(reason)){
            SpannableString string1=new SpannableString("拒绝原因:");
            ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#333333"));
            string1.setSpan(span1,0,string1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableString string2=new SpannableString(reason);
            ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#959595"));
            string2.setSpan(span2,0,string2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return string1.toString()+string2.toString();
        }else {
            return "";
        }

    }
    public interface OnitemClick{
         void onItemClick(int i,RefuseMsgMoudel moudel);
    }
    static class VH extends RecyclerView.ViewHolder{
        TextView time,merchantName,merchantNo,reason,isedit;
        ImageView state,type;
        LinearLayout iseditLay;
        public VH(View itemView) {
            super(itemView);
            time = (TextView)itemView.findViewById(R.id.refuse_msg_item_time);
            merchantName = (TextView)itemView.findViewById(R.id.refuse_msg_item_name);
            merchantNo = (TextView)itemView.findViewById(R.id.refuse_msg_item_no);
            state = (ImageView)itemView.findViewById(R.id.refuse_msg_item_state);
            reason = (TextView)itemView.findViewById(R.id.refuse_msg_item_reason);
            isedit = (TextView)itemView.findViewById(R.id.refuse_msg_item_isedit);
            type = (ImageView)itemView.findViewById(R.id.refuse_msg_item_type);
            iseditLay =(LinearLayout)itemView.findViewById(R.id.refuse_msg_item_isedit_lay);
        }
    }
}
