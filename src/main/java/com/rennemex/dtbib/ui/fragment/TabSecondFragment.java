/*
 * Shows the system message list. The presenter fetches messages and calls back into this fragment
 * through SystermMsgView, and the results fill SystemMsgAdapter. The fragment then shows either
 * the pull-to-refresh list or the error view, depending on whether any messages came back.
 * Pull-to-refresh and every onResume both ask for page 1, and tapping a message opens HtmlActivity
 * with that message's content.
 */
package com.rennemex.dtbib.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.rennemex.dtbib.AppArgs;
import com.rennemex.dtbib.R;
import com.rennemex.dtbib.model.NewSystemMsgMoudel;
import com.rennemex.dtbib.model.SystemMsgMoudel;
import com.rennemex.dtbib.model.SystermMsgDetailMoudel;
import com.rennemex.dtbib.presenter.SystermMsgPresenter;
import com.rennemex.dtbib.presenter.preview.SystermMsgView;
import com.rennemex.dtbib.ui.HtmlActivity;
import com.rennemex.dtbib.ui.adapter.SystemMsgAdapter;
import com.rennemex.dtbib.ui.widget.ErrorStatusView;
import com.rennemex.dtbib.utils.AppUtils;
import com.rennemex.dtbib.utils.Tools;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class TabSecondFragment extends BaseFragment implements SystermMsgView, SystemMsgAdapter.OnItermClick {

    @BindView(R.id.system_msg_order_list)
    RecyclerView recyclerView;
    private SystermMsgPresenter systermMsgPresenter;
    private SystemMsgAdapter systemMsgAdapter;
    /**
     * The failure handler steps page back by one only while isLoadMore is true; a refresh sets it
     * to false and page to 1.
     */
    private boolean isLoadMore;
    private int page = 1;

    @BindView(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout ptrClassicFrameLayout;

    @BindView(R.id.list_errorview)
    ErrorStatusView extraView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.system_msg,null);
        ButterKnife.bind(this, rootView);

        // Initializes Fresco with the application context if no earlier screen has done so.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(getActivity().getApplicationContext());
        initView();
        return rootView;
    }

    private void initView()
    {
        // The fragment passes itself as the row-click callback, and setView is called before any
        // request so that presenter results have a view to reach.
        systemMsgAdapter = new SystemMsgAdapter(getActivity(),this);
        systermMsgPresenter = new SystermMsgPresenter();
        systermMsgPresenter.setView(this);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(systemMsgAdapter);

        /********************* 加载列表分割线 ********************/
        DividerItemDecoration dividerItemDecoration =  new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.custom_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);


    /********************* 设置下拉刷新 ********************/
        ptrClassicFrameLayout.setPullToRefresh(true);
        // A pull resets paging to the first page and asks for it, sending the page number as a
        // string.
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                isLoadMore = false;
                page = 1;
                systermMsgPresenter.getSystermMsgListNew(page+"");
            }

        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page each time the fragment resumes, so returning to this tab shows
        // current messages.
        systermMsgPresenter.getSystermMsgListNew(1+"");
    }

    @Override
    public void getMsgFail( String code,String message) {
        // The refresh header is released on both failure and success, so a finished pull never
        // leaves the spinner showing.
        ptrClassicFrameLayout.refreshComplete();
        if(isLoadMore) {
            page--;
        }
        Tools.showToast(getActivity(), message);
    }

    @Override
    public void getSystermMsgDetailSuccess(SystermMsgDetailMoudel systermMsgDetailMoudel) {

    }

    @Override
    public void getSystermMsgDetailFail(String code, String message) {
        Tools.showToast(getActivity(), message);

    }

    @Override
    public void getMsgSuccess(List<NewSystemMsgMoudel> newSystemMsgMoudelList) {
        ptrClassicFrameLayout.refreshComplete();
        try {
            // Stores the id of the last message in AppArgs. On an empty list, get(-1) throws and
            // the exception is caught, so the stored id stays as it was.
            AppArgs.setMsgId(String.valueOf((newSystemMsgMoudelList).get(( newSystemMsgMoudelList).size() - 1).getId()));

        } catch (Exception e) {
            e.printStackTrace();
        }
        if(newSystemMsgMoudelList.size() > 0){
            extraView.setVisibility(View.GONE);
            ptrClassicFrameLayout.setVisibility(View.VISIBLE);
            // Replaces the adapter's contents in place and then notifies it; for example, a
            // response of 3 messages leaves the list showing exactly those 3.
            systemMsgAdapter.getMlist().clear();
            systemMsgAdapter.getMlist().addAll(newSystemMsgMoudelList);
            systemMsgAdapter.notifyDataSetChanged();

        }else {
            // With no messages, the list is hidden and the error view is shown with type 0.
            ptrClassicFrameLayout.setVisibility(View.GONE);
            extraView.setVisibility(View.VISIBLE);
            extraView.setType(0);
        }

    }

    @Override
    public void getMsgMoreSuccess(List<SystemMsgMoudel> newSystemMsgMoudelList) {

    }

    @Override
    public void OnItermClick(NewSystemMsgMoudel moudel) {
        Intent intent = new Intent(getActivity(), HtmlActivity.class);
        intent.putExtra("content", moudel.getContent());
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.hideSoftKeyboard(getActivity());
        // Releases the presenter when the fragment is destroyed.
        systermMsgPresenter.destroy();
    }

    @Override
    public int statueBarColorRes() {
        return 0;
    }
}
