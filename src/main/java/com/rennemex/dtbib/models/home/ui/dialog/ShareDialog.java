/*
 * Builds a title-less dialog whose list shows each string of items in the platform's
 * simple_list_item_1 row. A row tap passes the same parent, view, position and id on to the
 * caller's listener.
 */
package com.rennemex.dtbib.models.home.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.rennemex.dtbib.R;

import java.util.List;

/**
 * 首页右上角弹出的分享列表。点某一项交给 listener 并关闭，"取消"只关闭。
 */
public class ShareDialog extends Dialog {

    public ShareDialog(Context context, List<String> items, final AdapterView.OnItemClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share);
        ListView listView = (ListView) findViewById(R.id.share_list);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the caller's listener runs. With a null listener,
                // a tap only closes the dialog.
                dismiss();
                if (listener != null) {
                    listener.onItemClick(parent, view, position, id);
                }
            }
        });
        findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
