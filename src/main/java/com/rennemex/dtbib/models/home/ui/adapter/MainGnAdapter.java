/*
 * ArrayAdapter that inflates the given row layout only when no recycled view is passed in, then
 * fills two text views from each item. The same listener object is attached to every row. Its
 * onClick receives only the clicked View, not the position.
 */
package com.rennemex.dtbib.models.home.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.models.ResponseModel;

import java.util.List;

/**
 * 待办事项列表：每行显示事项名称 backlogContent 和件数 backlogCount。listener 非空时接管行的点击。
 */
public class MainGnAdapter extends ArrayAdapter<ResponseModel.MatterModule.MatterResult.MainGNInfo> {

    private int resource;
    private View.OnClickListener listener;

    public MainGnAdapter(Context context, int resource, List<ResponseModel.MatterModule.MatterResult.MainGNInfo> items, View.OnClickListener listener) {
        super(context, resource, items);
        this.resource = resource;
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when the list hands one back. Inflating with attachToRoot false
        // leaves adding the row to the parent ListView.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        ResponseModel.MatterModule.MatterResult.MainGNInfo item = getItem(position);
        ((TextView) convertView.findViewById(R.id.gn_item_content)).setText(item.backlogContent);
        ((TextView) convertView.findViewById(R.id.gn_item_count)).setText(item.backlogCount);
        if (listener != null) {
            convertView.setOnClickListener(listener);
        }
        return convertView;
    }
}
