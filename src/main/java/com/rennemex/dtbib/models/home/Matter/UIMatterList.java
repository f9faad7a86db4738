/*
 * Lists the user's to-do items and opens one in AddCommercialAty when it has pending entries.
 * onCreate binds the views with ButterKnife, sets up the list, attaches a MatterPresenterImpl and
 * asks it for the items. The presenter answers through onMatterLoaded or onError. onMatterLoaded
 * stores the list in matterItems, and the click handler reads the tapped row from that same list.
 */
package com.rennemex.dtbib.models.home.Matter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.models.ResponseModel;
import com.rennemex.dtbib.bases.ui.BaseActivity;
import com.rennemex.dtbib.models.addcommercial.ui.activity.AddCommercialAty;
import com.rennemex.dtbib.models.home.ui.adapter.MainGnAdapter;

import java.util.List;

public class UIMatterList extends BaseActivity implements MatterContract.MatterView {

    @BindView(R.id.h_header_title)
    TextView hHeaderTitle;
    @BindView(R.id.sub_main_listview)
    ListView subMainListview;
    MainGnAdapter adapter;
    /**
     * Must be set before requestMatters is called; onCreate does this through setListener.
     */
    private MatterContract.MatterPresenter listener;

    /**
     * Stays null until onMatterLoaded runs, so taps before the data arrives are ignored.
     */
    private List<ResponseModel.MatterModule.MatterResult.MainGNInfo> matterItems;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_matter_layout);
        // Binding has to follow setContentView, because the views are looked up in that layout,
        // and has to precede initViews, which uses hHeaderTitle.
        ButterKnife.bind(this);
        initViews();
        setListener(new MatterPresenterImpl(this));
        listener.requestMatters();
    }

    private void initViews(){
        hHeaderTitle.setText("待办事项");
        subMainListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (matterItems != null) {
                    // Count is compared as text: "0" shows the toast, while "3" (or any other
                    // string, even "00") opens the detail page.
                    if (!matterItems.get(position).backlogCount.equals("0")) {
                        Intent intent = new Intent(UIMatterList.this, AddCommercialAty.class);
                        // position indexes matterItems directly, because the adapter is built over
                        // that same list.
                        intent.putExtra("url", matterItems.get(position).backlogUrl + "&loginKey=" + APLike.getLoginKey());
                        intent.putExtra("title", "待办事项");
                        startActivity(intent);
                    } else {
                        Toast.makeText(UIMatterList.this, "暂无待办事项", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }
    @OnClick(R.id.h_left_tv)
    public void onClick() {
        finish();
    }
    @Override
    public void onMatterLoaded(ResponseModel.MatterModule model) {
        matterItems = model.content.backlog;
        // A null backlog leaves the list and its old adapter untouched; otherwise a fresh adapter
        // replaces the previous one.
        if (matterItems != null) {
            subMainListview.setVisibility(View.VISIBLE);
            adapter = new MainGnAdapter(this, R.layout.sub_main_gn_item, matterItems, null);
            subMainListview.setAdapter(adapter);
        }
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        // Shown as "code:message", for example "500:timeout".
        Toast.makeText(this,errorCode+":"+errorMsg,Toast.LENGTH_LONG).show();
    }

    public void setListener(MatterContract.MatterPresenter listener) {
        this.listener = listener;
    }
}
