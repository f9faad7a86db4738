/*
 * Fills a grid or list of text labels in which matching entries are highlighted in red on a gray
 * background. An entry is highlighted when its index equals the position given to setSelection or
 * when its text equals the tag given to the constructor. Both tests apply at once, so two entries
 * can appear selected.
 */
package com.rennemex.dtbib.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rennemex.dtbib.R;

import java.util.List;

public class TradTypeAdapter extends BaseAdapter{
    private List<String> list;
    private Context context;
    /**
     * -1 means no position is selected; setSelection only stores the value, so the caller must
     * refresh the view for the change to show.
     */
    private int clickTemp = -1;

    private String tag;

    //标识选择的Item
    public void setSelection(int position) {
        clickTemp = position;
    }

    public TradTypeAdapter(List<String> list, Context context, String tag) {
        this.list = list;
        this.context = context;
        this.tag = tag;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        LayoutInflater mInflater = LayoutInflater.from(context);

        // A fresh view is inflated on every call and the recycled view is ignored, so no earlier
        // styling can carry over into another row.
        View convertView =  mInflater.inflate(R.layout.gv_trad_type_adapter_layout,null);
        TextView textView = (TextView) convertView.findViewById(R.id.tv_item);

        textView.setText(list.get(i));
         if(clickTemp == i ||list.get(i).equals(tag)){
             textView.setTextColor(Color.parseColor("#e2002f"));
             textView.setBackgroundResource(R.drawable.bg_gray_shape_mo);
             // This label gets a 10sp text size in both branches; every other label keeps the size
             // set in the layout.
             if (list.get(i).equals("预授权完成撤销")){
                 //设置文字大小为10sp
                 textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,10f);
             }
        }else{
             textView.setTextColor(Color.parseColor("#2F2F2F"));
             if (list.get(i).equals("预授权完成撤销")){
                 //设置文字大小为10sp
                 textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,10f);
             }
         }
        return convertView;
    }
}
