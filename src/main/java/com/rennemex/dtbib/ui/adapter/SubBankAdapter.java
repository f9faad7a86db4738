/*
 * Lists bank branches by name and reports a tapped branch, with its position, to the onItemClick
 * listener given at construction. Rows come from the adapter's own list, filled by setList or by
 * adding to getList(). The constructor's context argument is not kept.
 */
package com.rennemex.dtbib.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.model.SubBankMoudel;

import java.util.ArrayList;
import java.util.List;

/** 银行支行适配器
 */

public class SubBankAdapter extends RecyclerView.Adapter<SubBankAdapter.VH> {
    List<SubBankMoudel> list =new ArrayList<>();
    private onItemClick onItemClick;

    public SubBankAdapter(Context mcontext,onItemClick onItemClick){
        this.onItemClick=onItemClick;
    }
    public List<SubBankMoudel> getList(){
        return list;
    }
    public void setList(List<SubBankMoudel>  mlist){
        // Appends to the existing rows rather than replacing them and does not notify the
        // RecyclerView, so callers refresh afterwards.
        list.addAll(mlist);
    }
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_bank_list_item,parent,false));
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        holder.title.setText(list.get(position).getName());
        // The captured position is the index at bind time. onItemClick is called without a null
        // check, so the listener must be non-null.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(position,list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public interface onItemClick{
        void onItemClick(int position, SubBankMoudel subBankMoudel);
    }
    static class VH extends RecyclerView.ViewHolder{
        TextView title;
        public VH(View itemView) {
            super(itemView);
            title = (TextView)itemView.findViewById(R.id.sub_bank_item_bank);
        }
    }
}
