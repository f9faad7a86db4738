/*
 * Lets the user look up bank branches in one area by typing, and returns the tapped branch to the
 * caller. Each text change clears the shown list and posts the trimmed query, together with the
 * area code from the launching intent. The JSON array in the reply is parsed into SubBankMoudel
 * items, added to the list the adapter shares, and shown. Tapping a row puts that branch's name,
 * code, provider code and clearing bank code into a result intent with code 1003, then finishes.
 */
package com.rennemex.dtbib.models.newrealname.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.models.RequestModel;
import com.rennemex.dtbib.bases.okhttp.OkHttpUtil;
import com.rennemex.dtbib.bases.okhttp.callback.RequestCallback;
import com.rennemex.dtbib.bases.utils.log.LogUtil;
import com.rennemex.dtbib.model.SubBankMoudel;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 输入行号
 */

public class SearchBranchAty extends Activity {

    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.searchbranchList)
    ListView searchbranchList;

    /**
     * Taken from the launching intent's "total_area_Code" extra and sent with every query. It
     * stays null when the intent has no extras, but then no watcher is added and no query is ever
     * sent.
     */
    private String areaCode;
    /**
     * Created on the first successful reply and reused after that. The adapter holds this same
     * list object, so clearing or filling it changes what the ListView shows after
     * notifyDataSetChanged or setAdapter.
     */
    List<SubBankMoudel> branchList;
    SearchBranchAdapter searchAdapter;
    /**
     * Counts the queries sent. Each reply compares the number it captured with this value, so
     * replies to older queries are dropped.
     */
    private int searchSeq;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_searchbranch_layout);
        // Must run after setContentView so the bound views exist; the watcher below relies on
        // searchEt being bound.
        ButterKnife.bind(this);
        findViewById(R.id.ll_serarch_pwd_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The watcher is attached only when extras are present. A launch without extras shows a
        // search box that never queries.
        if(getIntent() != null &&getIntent().getExtras() != null){
            //区域码
            areaCode = getIntent().getExtras().getString("total_area_Code");
            searchEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    // Clearing the box to empty sends nothing and leaves the earlier results on
                    // screen.
                    if(sequence.length() > 0){
                        //仅在查询结果已展示情况下使用
                        if(branchList != null && searchAdapter != null){
                            branchList.clear();
                            searchAdapter.notifyDataSetChanged();
                        }
                        // Whitespace-only input passes the length check above, but after trimming
                        // it is sent as an empty name.
                        searchBranch(searchEt.getText().toString().trim());
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {

                }
            });
    }

    }

    /**
     * 根据开户区域、开户银行、联行号或开户支行名称查询开户支行
     * @param str
     */
    private void searchBranch(String str){
        // Example: typing "a" then "ab" sends queries 1 and 2. If the reply to query 1 arrives
        // after query 2 was sent, searchSeq is already 2, the check in handleSuccess fails, and
        // that stale reply is ignored.
        final int seq = ++searchSeq;
        RequestModel.GetBranchBankModel model = new RequestModel.GetBranchBankModel();
        model.setAreaCode(areaCode);
        model.setBankName(str);
        try {
            OkHttpUtil.getInstance().sendRequest("Post", this, model, AppConfig.baseUrl
                    + "recommender/getBranchBank", new RequestCallback<String>() {
                @Override
                public void success(Request request, String o) {
                    handleSuccess(request, o);
                }
                @Override
                public void fail(Request request, String errorMsg) {
                }

                public void handleSuccess(Request request, String data) {
                    LogUtil.e("fk", "success data  " + data);
                    // Empty replies are ignored too, leaving the list as the text watcher cleared
                    // it.
                    if(seq == searchSeq && !TextUtils.isEmpty(data)){
                        try {
                            if(branchList == null)
                                branchList = new ArrayList<>();
                            JSONArray array = new JSONArray(data);
                            // Items are parsed into a separate list first. If a JSONException
                            // occurs part way, for example from a missing "code" key, branchList
                            // is left untouched rather than half filled.
                            List<SubBankMoudel> parsed = new ArrayList<>();
                            for(int i = 0 ; i<array.length() ; i++){
                                SubBankMoudel branchModel = new SubBankMoudel();
                                JSONObject jsonObject = (JSONObject) array.get(i);
                                branchModel.setName(jsonObject.getString("name"));
                                branchModel.setCode(jsonObject.getString("code"));
                                branchModel.setClearingBankCode(jsonObject.getString("clearingBankCode"));
                                branchModel.setProviderCode(jsonObject.getString("providerCode"));
                                parsed.add(branchModel);
                            }
                            // Appends rather than replaces. The watcher already cleared the list
                            // before this query was sent, so only replies to the latest query
                            // collect here.
                            branchList.addAll(parsed);
                            if(searchAdapter == null)
                                searchAdapter= new SearchBranchAdapter(branchList);
                            // Setting the adapter again on each reply refreshes the ListView,
                            // including the first time the adapter is created.
                            searchbranchList.setAdapter(searchAdapter);
                        } catch (JSONException e) {
                            LogUtil.e("fk", "parse error  " + e.getMessage());
                        }
                    }
                }
            });
        }catch (Exception e){
        }
    }

    /**
     * Adapter over the activity's branch list. It keeps a reference to that list, so getCount
     * follows later changes to it.
     */
    class SearchBranchAdapter extends BaseAdapter  {

        List<SubBankMoudel> branches;
        public SearchBranchAdapter(List<SubBankMoudel> branchList){
            this.branches = branchList;
        }
        @Override
        public int getCount() {
            return branches.size();
        }

        @Override
        public Object getItem(int position) {
            // This returns the position, not the SubBankMoudel at it.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated for every position; convertView is not reused.
            View rootView = LayoutInflater.from(SearchBranchAty.this).inflate(R.layout
                    .adapter_openingbanklist_item_layout,parent,false);
            TextView bankNameTxt = rootView.findViewById(R.id.bankNameTxt);
            bankNameTxt.setText(branches.get(position).getName());
            // The branch is read from the shared list at click time, so the values match the
            // list's contents when the row is tapped.
            bankNameTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("branch_name",branches.get(position).getName());
                    intent.putExtra("branch_code",branches.get(position).getCode());
                    intent.putExtra("total_bank_Code",branches.get(position).getProviderCode());
                    intent.putExtra("clearingbankcode",branches.get(position).getClearingBankCode());  //联行行号
                    // Result code 1003 and the four extra keys are what the starting activity
                    // receives in onActivityResult.
                    setResult(1003,intent);
                    finish();
                }
            });

            return rootView;
        }
    }
}
