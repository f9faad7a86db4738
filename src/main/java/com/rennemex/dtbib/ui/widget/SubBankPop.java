/*
 * Shows a popup for searching sub-bank entries and picking one from the results. `initView` wires
 * the search field, search button, clear and close controls. Queries go to a `SubBankPresenter`,
 * which hands results back through `getSubBank`, and those results refill the adapter.
 * `setRequest` supplies the bank code and area code used by every query and empties old results.
 * It uses `subBankAdapter`, so it only works once `initView` has built the adapter. Choosing a row
 * passes its position and item to the `onPopDissMiss` callback, then dismisses.
 */
package com.rennemex.dtbib.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.model.SubBankMoudel;
import com.rennemex.dtbib.presenter.SubBankPresenter;
import com.rennemex.dtbib.presenter.preview.SubBankView;
import com.rennemex.dtbib.ui.adapter.SubBankAdapter;
import com.rennemex.dtbib.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class SubBankPop extends PubPopupWindow implements SubBankAdapter.onItemClick,
        View.OnClickListener, SubBankView {

    EditText sub_bank_pop_search_edt;
    RecyclerView sub_bank_pop_list;
    private ImageView close;
    private TextView trans_search_btn;
    private SubBankAdapter subBankAdapter;
    private Activity context;
    private List<SubBankMoudel> mList = new ArrayList<>();
    private SubBankPresenter subBankPresenter;
    private String areaCode = "";
    private String bankName;
    private View mView;

    private onPopDissMiss onPopDissMiss;

    /**
     * The presenter is given this popup as its view, so query results come back to `getSubBank`
     * and `getSubBankFail`.
     */
    public SubBankPop(Activity context, SubBankPop.onPopDissMiss mon) {
        super(context);
        this.onPopDissMiss = mon;
        this.context = context;
        subBankPresenter = new SubBankPresenter();
        subBankPresenter.setView(this);
    }

    @Override
    protected View generateCustomView(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.sub_bank_pop, null, false);
        // `initView` must run here because every later method uses the views and adapter it
        // assigns.
        initView(mView);
        return mView;
    }

    private void initView(View view) {
        sub_bank_pop_search_edt = view.findViewById(R.id.sub_bank_pop_search_edt);
        sub_bank_pop_list = view.findViewById(R.id.sub_bank_pop_list);
        close = view.findViewById(R.id.sub_bank_pop_close);
        trans_search_btn = view.findViewById(R.id.trans_search_btn);
        trans_search_btn.setOnClickListener(this);
        close.setOnClickListener(this);
        view.findViewById(R.id.sub_bank_pop_search_edt_clear).setOnClickListener(this);

        subBankAdapter = new SubBankAdapter(context, this);
        sub_bank_pop_list.setLayoutManager(new LinearLayoutManager(context));
        sub_bank_pop_list.setAdapter(subBankAdapter);

        // Searches as the user types
        sub_bank_pop_search_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each non-empty edit sends a query with the whole current text, so typing "abc"
                // issues three requests for "a", "ab" and "abc". Emptying the field only hides the
                // close icon and keeps the last results.
                if (!TextUtils.isEmpty(s)) {
                    close.setVisibility(View.VISIBLE);
                    subBankPresenter.getSubBank(bankCode, s.toString(), areaCode);
                } else {
                    close.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * The close id is also handled in `onClick`, which `initView` registers on the same view.
     */
    @OnClick(R.id.sub_bank_pop_close)
    public void onclick(View v) {
        if (v.getId() == R.id.sub_bank_pop_close) {
            dismiss();
        }
    }

    @Override
    public void onItemClick(int position, SubBankMoudel subBankMoudel) {
        onPopDissMiss.onPopDissMiss(position, subBankMoudel);
        dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sub_bank_pop_close:
                dismiss();
                break;
            case R.id.trans_search_btn:
                // An empty field shows a toast and sends no request.
                if (TextUtils.isEmpty(sub_bank_pop_search_edt.getText())) {
                    Tools.showToast(context, "请输入搜索内容");
                    return;
                }
                subBankPresenter.getSubBank(bankCode, sub_bank_pop_search_edt.getText().toString(), areaCode);
                break;
            case R.id.sub_bank_pop_search_edt_clear:
                // Setting empty text triggers the watcher, which hides the close icon without
                // querying.
                sub_bank_pop_search_edt.setText("");
                break;
            default:
                break;
        }
    }


    @Override
    public void getSubBank(List<SubBankMoudel> list) {
        // `mList` mirrors the latest results. The adapter's list is cleared and then replaced, so
        // results never accumulate across searches.
        mList.clear();
        mList.addAll(list);
        subBankAdapter.getList().clear();
        subBankAdapter.setList(list);
        subBankAdapter.notifyDataSetChanged();
    }

    @Override
    public void getSubBankFail(String retcode, String message) {

    }

    /**
     * This stays null until `setRequest` runs, so a search made earlier sends a null bank code.
     */
    private String bankCode;

    /**
     * Clears old results so branches from a previously chosen bank or province do not remain
     * visible under the new request.
     */
    public void setRequest(String bankCode, String bankName, String provincecode) {

        this.bankCode = bankCode;
        areaCode = provincecode;
        this.bankName = bankName;
        mList.clear();
        subBankAdapter.getList().clear();
        subBankAdapter.notifyDataSetChanged();
    }

    /**
     * Receives the adapter position and the selected entry.
     */
    public interface onPopDissMiss {
        void onPopDissMiss(int i, SubBankMoudel subBankMoudel);
    }
}
