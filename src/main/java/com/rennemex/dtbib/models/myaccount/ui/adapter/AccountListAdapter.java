/*
 * Feeds a ListView with account entries from the caller's list, reusing row views. Each getView
 * looks up the entry type's display name in the optional dictionary set by setMoneyTypes. It then
 * prefixes the amount with its symbol and maps transStatus to a state label. A click handler is
 * attached or cleared depending on whether the entry has a request id. The handler starts
 * WithdrawalProgressAty with remitPaymentId under EXTRA_BANK_NAME and requestId under
 * EXTRA_BANK_AMOUNT.
 */
package com.rennemex.dtbib.models.myaccount.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.models.myaccount.network.respmodel.RespAccountModel;
import com.rennemex.dtbib.models.myaccount.network.respmodel.RespMoneyTypeDataModel;
import com.rennemex.dtbib.models.myaccount.ui.activity.WithdrawalProgressAty;

import java.util.List;

/**
 * Rows of the account page: entry type, time, signed amount and state. A withdrawal row (one with a
 * request id) opens its progress page with the payment id and the request id.
 */
public class AccountListAdapter extends BaseAdapter {

    /** Progress page extras: the withdrawal's payment id, its request id, its fee. */
    public static String EXTRA_BANK_NAME = "bankname";
    /**
     * getView puts the entry's requestId under this key.
     */
    public static String EXTRA_BANK_AMOUNT = "bankamount";
    public static String EXTRA_COST = "cost";

    private final Context context;
    /**
     * Kept by reference, so entries the caller adds or removes appear after the next
     * notifyDataSetChanged.
     */
    private final List<RespAccountModel> accounts;
    /** The ACCOUNT_HISTORY dictionary, once loaded: names the entry types. */
    private List<RespMoneyTypeDataModel> moneyTypes;

    public AccountListAdapter(Context context, List<RespAccountModel> accounts) {
        this.context = context;
        this.accounts = accounts;
    }

    /**
     * Rebinds visible rows so they swap type codes for names. Passing null brings the raw codes
     * back.
     */
    public void setMoneyTypes(List<RespMoneyTypeDataModel> moneyTypes) {
        this.moneyTypes = moneyTypes;
        notifyDataSetChanged();
    }

    /** The dictionary's name of an entry type, else its code. */
    private String typeName(String code) {
        // A linear scan where the first matching dictId wins. For example, with one dictionary
        // entry whose dictId is "1", code "1" yields that entry's name, while code "2" finds
        // nothing and is shown as "2".
        if (moneyTypes != null) {
            for (RespMoneyTypeDataModel type : moneyTypes) {
                if (type.getDictId() != null && type.getDictId().equals(code)) {
                    return type.getDictName();
                }
            }
        }
        return code;
    }

    @Override
    public int getCount() {
        // A null list is reported as zero rows, so getView is never asked for one.
        return accounts == null ? 0 : accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps the previous entry's state. That is why every text and the click
        // state are set again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_myaccount_list, parent, false);
        }
        final RespAccountModel account = accounts.get(position);
        ((TextView) convertView.findViewById(R.id.tv_account_item_type)).setText(typeName(account.getBussinessCode()));
        ((TextView) convertView.findViewById(R.id.tv_account_item_time)).setText(account.getTransTime());
        // Without this a null symbol would print as "null". For example, symbol "-" and amount
        // "100.00" show as "-100.00".
        String symbol = account.getSymbol() == null ? "" : account.getSymbol();
        ((TextView) convertView.findViewById(R.id.tv_account_item_amount)).setText(symbol + account.getTransAmount());
        String state;
        // Any status other than SUCCESS or FAILED, null included, is shown as in progress.
        if ("SUCCESS".equals(account.getTransStatus())) {
            state = "成功";
        } else if ("FAILED".equals(account.getTransStatus())) {
            state = "失败";
        } else {
            state = "处理中";
        }
        ((TextView) convertView.findViewById(R.id.tv_account_item_state)).setText(state);
        // Clearing the listener alone would leave a recycled row clickable from an earlier
        // withdrawal bind. setClickable(false) is what resets that state.
        if (TextUtils.isEmpty(account.getRequestId())) {
            convertView.setOnClickListener(null);
            convertView.setClickable(false);
        } else {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // account is the final copy captured in this bind, so a recycled row opens the
                    // entry it now shows.
                    Intent intent = new Intent(context, WithdrawalProgressAty.class);
                    intent.putExtra(EXTRA_BANK_NAME, account.getRemitPaymentId());
                    intent.putExtra(EXTRA_BANK_AMOUNT, account.getRequestId());
                    context.startActivity(intent);
                }
            });
        }
        return convertView;
    }
}
