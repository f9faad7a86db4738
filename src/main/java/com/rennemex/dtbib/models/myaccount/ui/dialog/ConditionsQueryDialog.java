/*
 * Builds its list in onCreate from the dictionary given at construction, with a fixed "全部" row at
 * position 0. List position p therefore maps to moneyTypes[p - 1]. A tap dismisses first, then
 * hands the chosen dictId to the listener, if one is set.
 */
package com.rennemex.dtbib.models.myaccount.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.models.myaccount.network.respmodel.RespMoneyTypeDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Type filter of the account page: "全部" (no filter) and each entry type. Choosing one hands its
 * code ("" for all) to the listener and closes the dialog.
 */
public class ConditionsQueryDialog extends Dialog {

    public interface ConditionsQueryListener {
        void onConditionSelected(String queryContent);
    }

    /**
     * Must be non-null when onCreate runs, and must keep its order until taps arrive, because
     * positions index straight into it.
     */
    private final List<RespMoneyTypeDataModel> moneyTypes;
    private ConditionsQueryListener listener;

    public ConditionsQueryDialog(Context context, List<RespMoneyTypeDataModel> moneyTypes) {
        super(context);
        this.moneyTypes = moneyTypes;
    }

    /**
     * Can be set any time before a tap; with none set, a tap only closes the dialog.
     */
    public void setListener(ConditionsQueryListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_conditions_query);
        List<String> names = new ArrayList<>();
        names.add("全部");
        for (RespMoneyTypeDataModel type : moneyTypes) {
            names.add(type.getDictName());
        }
        ListView list = (ListView) findViewById(R.id.lv_conditions_query);
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (listener != null) {
                    // Position 0 gives "". With types [A, B], position 2 reads moneyTypes.get(1)
                    // and hands back B's dictId.
                    listener.onConditionSelected(position == 0 ? "" : moneyTypes.get(position - 1).getDictId());
                }
            }
        });
    }
}
