/*
 * Shows a two-column grid of brands passed in through the launching intent and lets the user pick
 * one. Tapping an item only records the choice. The next button sends that brand's code through
 * BrandSetPresenter, and this activity, as the presenter's view, receives setSuccess or setFail.
 * On success the code is stored in AppArgs and the app moves to MainActivity; the second toolbar
 * action goes to LoginActivity instead.
 */
package com.rennemex.dtbib.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.rennemex.dtbib.AppArgs;
import com.rennemex.dtbib.R;
import com.rennemex.dtbib.core.BaseThemeActivity;
import com.rennemex.dtbib.model.BrandMoudel;
import com.rennemex.dtbib.presenter.BrandSetPresenter;
import com.rennemex.dtbib.presenter.preview.BrandSetView;
import com.rennemex.dtbib.ui.adapter.BrandChoiceAdapter;
import com.rennemex.dtbib.ui.widget.AppToolBar;
import com.rennemex.dtbib.utils.Tools;

import java.util.List;

public class BrandChoiceActivity extends BaseThemeActivity implements BrandChoiceAdapter.onItemClick ,BrandSetView{

    @BindView(R.id.brand_list)
    RecyclerView recyclerView;
    @BindView(R.id.tool_bar)
    AppToolBar appToolBar;
    private List<BrandMoudel> moudelList;
    private BrandChoiceAdapter brandChoiceAdapter;
    private BrandMoudel brandMoudel;
    private BrandSetPresenter brandSetPresenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brand_choice);
        ButterKnife.bind(this);
        // Fresco is initialized here with the application context only if it has not been
        // initialized already.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(getApplicationContext());
        initView();
    }

    private void initView() {
        appToolBar.setDefaultNavigate(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrandChoiceActivity.this.finish();
            }
        });

        appToolBar.setDefaultNavigateTwo(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(BrandChoiceActivity.this, LoginActivity.class));
                BrandChoiceActivity.this.finish();
            }
        });

        brandSetPresenter = new BrandSetPresenter();
        brandSetPresenter.setView(this);
        // The extra must hold a non-null list of BrandMoudel, because addAll below throws on null.
        moudelList = (List<BrandMoudel>) getIntent().getSerializableExtra("moudelList");
        brandChoiceAdapter = new BrandChoiceAdapter(this,this);
        // The adapter's list is cleared and then filled from the extra, so it shows exactly the
        // passed brands.
        brandChoiceAdapter.getList().clear();
        brandChoiceAdapter.getList().addAll(moudelList);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(brandChoiceAdapter);
    }

    @OnClick(R.id.brand_next)
    public void onclick(View view){
        if (view.getId()==R.id.brand_next){
            // Without a tapped item no request is sent; a toast asks for a choice instead.
            if (brandMoudel!=null){
                // The loading indicator stays visible until setSuccess or setFail calls
                // cancleLoading.
                showLoading();
                brandSetPresenter.setBrand(brandMoudel.getBrandCode());
            }else{
                Tools.showToast(this,"请先选择品牌");
            }

        }
    }


    @Override
    public int statueBarColorRes() {
        return 0;
    }

    @Override
    public void onItemClick(BrandMoudel brandMoudel) {
         this.brandMoudel=brandMoudel;
    }

    @Override
    public void setSuccess() {
        // Reads the current selection, which is the item tapped most recently.
        AppArgs.setBrandCode(brandMoudel.getBrandCode());
        cancleLoading();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void setFail(String error, String code) {
        // Failure only hides the loading indicator. The error and code are ignored, and the
        // selection stays, so the user can press next again.
        cancleLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base teardown.
        brandSetPresenter.destroy();
    }


}
