/*
 * Shows the cities under a province code passed in the launching intent and returns the tapped
 * city to the caller. onCreate sets up the header and calls loadCities, which posts that code to
 * the organization-list endpoint. A response code of "0" fills the list through CityAdapter; any
 * other outcome shows a prompt. A row tap sets result code 10002 with "cityName" and "cityCode"
 * extras and finishes, so control goes back to the province screen that started this one for a
 * result.
 */
package com.rennemex.dtbib.models.newrealname.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class OpeningBankCityAdressAty extends Activity {

    /**
     * Assigned by ButterKnife.bind in onCreate through the generated binding class, and null
     * before that call.
     */
    @BindView(R.id.openingBankCtiyList) ListView openingBankCtiyList;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_openingbankcityadress_layout);
        // Must follow setContentView, because the binding looks the list view up in the inflated
        // layout and throws if that view is not found.
        ButterKnife.bind(this);
        TextView title = (TextView) findViewById(R.id.h_header_title);
        title.setText("请选择地区");
        findViewById(R.id.h_left_tv).setVisibility(View.VISIBLE);
        findViewById(R.id.h_left_tv).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });

        // Without extras no request is sent and the list stays empty; if the extras lack the code
        // key, null is sent as the parent number.
        if (getIntent() != null && getIntent().getExtras() != null) {
            loadCities(getIntent().getExtras().getString(OpeningBankProvinceAdressAty.EXTRA_CODE));
        }
    }

    /**
     * Uses the same endpoint and request model as the province screen; the only difference is this
     * parent number, which here is a province code.
     */
    void loadCities(String parentCode) {
        ReqOpeningBankProvinceAdrModel request = new ReqOpeningBankProvinceAdrModel();
        request.setParentNo(parentCode);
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
                            // Success needs a non-null response whose code equals the string "0"
                            // exactly; any other code, including null, goes to the else branch.
                            if (response != null && "0".equals(response.getResponseCode())) {
                                //请求成功更新界面数据
                                openingBankCtiyList.setAdapter(new CityAdapter(response.getContent()));
                            } else {
                                // A parsed response with a non-zero code shows the server's own
                                // message and returns, so the generic network error appears only
                                // when the response is null.
                                if (response != null) {
                                    PromptUtil.getInstance(OpeningBankCityAdressAty.this)
                                        .show(response.getShowMsg(), 0);
                                    return;
                                }
                                PromptUtil.getInstance(OpeningBankCityAdressAty.this)
                                    .show(getString(R.string.erro_net), 0);
                            }
                        }

                        // Transport failures ignore errorMsg and show the same generic network
                        // error as a null response.
                        @Override public void fail(Request request, String errorMsg) {
                            PromptUtil.getInstance(OpeningBankCityAdressAty.this)
                                .show(getString(R.string.erro_net), 0);
                        }
                    });
        } catch (Exception e) {

        }
    }

    class CityAdapter extends BaseAdapter {

        List<AreaMoudel> items;

        public CityAdapter(List<AreaMoudel> items) {
            this.items = items;
        }

        @Override public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override public Object getItem(int position) {
            // Returns the position itself rather than the AreaMoudel; rows read the entity
            // straight from items.
            return position;
        }

        @Override public long getItemId(int position) {
            return position;
        }

        @Override public View getView(final int position, View convertView, ViewGroup parent) {
            View v = LayoutInflater.from(OpeningBankCityAdressAty.this)
                .inflate(R.layout.adapter_openingbanklist_item_layout, parent, false);
            TextView bankNameTxt = (TextView) v.findViewById(R.id.bankNameTxt);
            bankNameTxt.setText(items.get(position).getName());
            // The listener is attached to the text view, not to the ListView's item click, and
            // reaches the row through the final position parameter.
            bankNameTxt.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Intent intent =
                        new Intent(OpeningBankCityAdressAty.this, OpeningBankCityAdressAty.class);
                    // OpeningBankProvinceAdressAty.onActivityResult reads these two keys back, so
                    // renaming either one breaks the combined address built there.
                    intent.putExtra("cityName", items.get(position).getName());
                    intent.putExtra("cityCode", items.get(position).getCode());
                    // 10002 here is the result code; the province screen checks its own request
                    // code 10002 and does not read this value.
                    setResult(10002, intent);
                    finish();
                }
            });
            return v;
        }
    }
}
