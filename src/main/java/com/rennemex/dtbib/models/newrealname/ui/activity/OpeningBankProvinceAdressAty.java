/*
 * First step of a two-level region picker: it posts an empty parent number to load provinces,
 * lists them, and on a tap remembers the province and starts the city screen for a result, passing
 * the province code. When data comes back, onActivityResult joins province and city into one
 * string under RealNameAty.bankAdressExtraKey. It sets result code 1004 or 1001 depending on the
 * "value_express" extra. The selectedProvince field is the state shared between the click handler
 * and the result handler.
 */
package com.rennemex.dtbib.models.newrealname.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.okhttp.OkHttpUtil;
import com.rennemex.dtbib.bases.okhttp.callback.RequestCallback;
import com.rennemex.dtbib.bases.utils.log.PromptUtil;
import com.rennemex.dtbib.models.newrealname.network.reqmodel.ReqOpeningBankProvinceAdrModel;
import com.rennemex.dtbib.models.newrealname.network.respmodel.RespOpeningBankProvinceAdrModel;
import com.rennemex.dtbib.model.AreaMoudel;

import java.util.List;

import okhttp3.Request;

public class OpeningBankProvinceAdressAty extends Activity {

    @BindView(R.id.openingBankProvinceList) ListView openingBankProvinceList;

    public static String EXTRA_CODE = "code";

    /**
     * Holds the "value_express" extra from the launching intent; only its emptiness is used, to
     * choose the result code, and the value itself is not returned.
     */
    public String expressValue;

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Handles only the city request when both returned data and a remembered province exist;
        // the city screen's back button finishes without setting a result, so data is null and no
        // result is set.
        if (requestCode == 10002 && data != null && data.getExtras() != null
            && selectedProvince != null) {
            // The city screen's intent is reused as this screen's result, so its cityName and
            // cityCode extras go along too. Example: province P with code 11 and city C with code
            // 1101 give "P@11&C@1101".
            data.putExtra(RealNameAty.bankAdressExtraKey,
                selectedProvince.getName()
                    + "@"
                    + selectedProvince.getCode()
                    + "&"
                    + data.getExtras().getString("cityName")
                    + "@"
                    + data.getExtras().getString("cityCode"));

            // A non-empty value gives 1004; null or empty gives 1001. For example, when launched
            // without the extra, expressValue is null, isEmpty is true, and the result is 1001.
            if(!TextUtils.isEmpty(expressValue)){
                setResult(1004,data);
            }else{
                setResult(1001, data);
            }


        }

        super.onActivityResult(requestCode, resultCode, data);
        // Runs on every returned result, so this screen closes whenever the city screen does,
        // whether or not a city was picked.
        finish();
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_openingbankprovinceadress_layout);

        ButterKnife.bind(this);

        TextView title = (TextView) findViewById(R.id.h_header_title);
        title.setText("请选择地区");
        findViewById(R.id.h_left_tv).setVisibility(View.VISIBLE);
        findViewById(R.id.h_left_tv).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });

        // expressValue stays null without extras; unlike the city screen, the list loads either
        // way.
        if (getIntent() != null && getIntent().getExtras() != null) {
            expressValue=getIntent().getExtras().getString("value_express");
        }
        loadProvinces();
    }

    /**
     * Set by a row click before the city screen starts, and read in onActivityResult; it is null
     * until a province is tapped.
     */
    AreaMoudel selectedProvince;

    void loadProvinces() {
        ReqOpeningBankProvinceAdrModel request = new ReqOpeningBankProvinceAdrModel();

        // The empty parent number is the only thing that sets this request apart from the city
        // request, which sends a province code to the same endpoint.
        request.setParentNo("");

        OkHttpUtil.getInstance().setHideRequestDialog(false);
        try {
            OkHttpUtil.getInstance()
                .sendRequest("Post", this, request, AppConfig.baseUrl + "def/getOrganizationList",
                    new RequestCallback<RespOpeningBankProvinceAdrModel>() {
                        @Override public void success(Request request,
                            RespOpeningBankProvinceAdrModel response) {
                            handleResponse(request, response);
                        }

                        public void handleResponse(Request req, RespOpeningBankProvinceAdrModel response) {
                            // Same outcome rules as the city screen: code "0" fills the list,
                            // another code shows the server message, and a null response shows the
                            // network error.
                            if (response != null && "0".equals(response.getResponseCode())) {
                                //请求成功更新界面数据
                                openingBankProvinceList.setAdapter(new ProvinceAdapter(response.getContent()));
                            } else {
                                if (response != null) {
                                    PromptUtil.getInstance(OpeningBankProvinceAdressAty.this)
                                        .show(response.getShowMsg(), 0);
                                    return;
                                }
                                PromptUtil.getInstance(OpeningBankProvinceAdressAty.this)
                                    .show(getString(R.string.erro_net), 0);
                            }
                        }

                        @Override public void fail(Request request, String errorMsg) {
                            PromptUtil.getInstance(OpeningBankProvinceAdressAty.this)
                                .show(getString(R.string.erro_net), 0);
                        }
                    });
        } catch (Exception e) {

        }
    }

    class ProvinceAdapter extends BaseAdapter {

        List<AreaMoudel> items;

        public ProvinceAdapter(List<AreaMoudel> items) {
            this.items = items;
        }

        @Override public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override public Object getItem(int position) {
            return position;
        }

        @Override public long getItemId(int position) {
            return position;
        }

        @Override public View getView(final int position, View convertView, ViewGroup parent) {
            View v = LayoutInflater.from(OpeningBankProvinceAdressAty.this)
                .inflate(R.layout.adapter_openingbanklist_item_layout, parent, false);
            TextView bankNameTxt = (TextView) v.findViewById(R.id.bankNameTxt);
            bankNameTxt.setText(items.get(position).getName());
            bankNameTxt.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Stored before launching so that onActivityResult can pair the returned city
                    // with this province.
                    selectedProvince = items.get(position);
                    Intent intent2City = new Intent(OpeningBankProvinceAdressAty.this,
                        OpeningBankCityAdressAty.class);
                    intent2City.putExtra(EXTRA_CODE, items.get(position).getCode());
                    // onActivityResult matches on this request code, 10002.
                    startActivityForResult(intent2City, 10002);
                }
            });
            return v;
        }
    }
}
