/*
 * Hosts a list fragment of improve-amount orders beside a paged filter panel whose radio group
 * picks the merchant level. onCreate binds the views, then initView creates the fragment, adds it
 * to the content frame and defaults the group to "all". showFragment, the ImproveAmountCallBack
 * entry point, takes the caller's request object, moves the pager to page 1 and sets the radio
 * group from the request's level. The affirm button writes the chosen level back into that stored
 * request, resets its page to "1" and asks the fragment to reload with it. Back steps the pager
 * one page back before it lets the screen close.
 */
package com.rennemex.dtbib.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennemex.dtbib.A;
import com.rennemex.dtbib.AppArgs;
import com.rennemex.dtbib.AppConfig;
import com.rennemex.dtbib.R;
import com.rennemex.dtbib.callback.ImproveAmountCallBack;
import com.rennemex.dtbib.core.BaseThemeActivity;
import com.rennemex.dtbib.request.ImproveAmountRequestBean;
import com.rennemex.dtbib.ui.fragment.TransImproveListFragment;
import com.rennemex.dtbib.ui.widget.OptionViewPager;

public class TransImproveOrderActivity extends BaseThemeActivity implements ImproveAmountCallBack{


    @BindView(R.id.improve_order_content)
    FrameLayout orderContent;
    @BindView(R.id.viewpager)
    OptionViewPager viewpager;
    @BindView(R.id.option_improve_amount_merchant_from_group)
    RadioGroup merchantFromGroup;


    private TransImproveListFragment transImproveListFragment;
    private String posSn;
    /**
     * Request handed in through showFragment; checkParam and the affirm branch change this same
     * object, so the level and page they set are what the fragment receives on reload.
     */
    private ImproveAmountRequestBean improveAmountRequestBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.improve_amount_order);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        posSn = getIntent().getStringExtra("posSn");
        transImproveListFragment = new TransImproveListFragment();
        // posSn is forwarded only when non-empty; a missing or empty extra leaves the fragment
        // with no arguments at all.
        if (!TextUtils.isEmpty(posSn)) {
            Bundle bundle = new Bundle();
            bundle.putString("posSn", posSn);
            transImproveListFragment.setArguments(bundle);
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.improve_order_content, transImproveListFragment);
        // commitAllowingStateLoss lets the add go through even after the activity state was saved,
        // at the cost of that add not being part of the saved state.
        fragmentTransaction.commitAllowingStateLoss();

        // The filter starts on "all", the same default that the reset button and a null request
        // restore.
        merchantFromGroup.check(R.id.option_improve_amount_merchant_from_all);

        String uri = AppConfig.ALLIANCE_SOURCE + "image/dtb/icon_home_" + AppArgs.getBrandCode() + "_002.png";
        A.d("uri = " + uri);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int statueBarColorRes() {
        return 0;
    }

    /**
     * One handler serves three views; the binding class routes each of them here through a
     * debouncing click listener.
     */
    @OnClick({R.id.option_improve_amount_remake, R.id.option_improve_amount_affirm, R.id.improve_amount_blank_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.option_improve_amount_remake:
                // Reset returns the level choice to "all" without reloading the list.
                merchantFromGroup.check(R.id.option_improve_amount_merchant_from_all);
                clearSlected();
                break;
            case R.id.option_improve_amount_affirm:
                if (checkParam()) {
                    if(null != viewpager){
                        // Returns to page 0 so the list is visible when the reload lands.
                        viewpager.setCurrentItem(0);
                    }
                    // Page "1" makes the reload start from the first page instead of continuing
                    // from a later one.
                    improveAmountRequestBean.setPage("1");
                    transImproveListFragment.getOrderList(improveAmountRequestBean);
                }
                break;
            case R.id.improve_amount_blank_view:
                if(null != viewpager){
                    viewpager.setCurrentItem(0);
                }
                break;
        }
    }

    private void clearSlected() {
    }


    @Override
    public void onBackPressed() {
        // Example: on page 1, back shows page 0; on page 0, or with no pager bound, the activity
        // handles back as usual.
        if(null !=viewpager&& viewpager.getCurrentItem()!=0){
            viewpager.setCurrentItem(viewpager.getCurrentItem()-1);
        }else{
            super.onBackPressed();
        }
    }


    @Override
    public void showFragment(ImproveAmountRequestBean improveAmountRequestBean) {
        // The request is stored only when the switch comes from page 0; if page 1 is already
        // shown, the earlier request stays and initState re-syncs from it.
        if(viewpager.getCurrentItem()==0){
            viewpager.setCurrentItem(1);
            this.improveAmountRequestBean = improveAmountRequestBean;
        }
        initState();
    }

    private void initState() {
        if(null != improveAmountRequestBean){
            // The three level strings map to three buttons; any other level leaves the current
            // check unchanged.
            if ("all".equals(improveAmountRequestBean.getLevel())) {
                merchantFromGroup.check(R.id.option_improve_amount_merchant_from_all);
            } else if ("self".equals(improveAmountRequestBean.getLevel())) {
                merchantFromGroup.check(R.id.option_improve_amount_merchant_from_itself);
            } else if ("down".equals(improveAmountRequestBean.getLevel())) {
                merchantFromGroup.check(R.id.option_improve_amount_merchant_from_lower_level);
            }
        }else{
            // With no stored request the group falls back to "all".
            merchantFromGroup.check(R.id.option_improve_amount_merchant_from_all);
        }
    }

    private boolean checkParam() {
        // Reverse of initState's mapping; with no button checked the level keeps its old value,
        // and the method returns true in every case, so affirm always goes on to reload.
        switch (merchantFromGroup.getCheckedRadioButtonId()) {
            case R.id.option_improve_amount_merchant_from_all:
                improveAmountRequestBean.setLevel("all");
                break;
            case R.id.option_improve_amount_merchant_from_itself:
                improveAmountRequestBean.setLevel("self");
                break;
            case R.id.option_improve_amount_merchant_from_lower_level:
                improveAmountRequestBean.setLevel("down");
                break;
            default:
                break;
        }
        return true;
    }

}
