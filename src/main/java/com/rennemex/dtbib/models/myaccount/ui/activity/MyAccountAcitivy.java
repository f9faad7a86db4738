/*
 * Shows the signed-in user's account screen: balance, account status, a withdrawal entry and a
 * list of account records, which can be filtered by record type and by day. Each time the screen
 * resumes, requestData sends two POST requests through OkHttpUtil, one for the account list and
 * one for the record types. Their callbacks fill the shared accounts list, which the adapter also
 * holds, and the moneyTypes list, which both the adapter and the filter dialog use. Picking a day
 * in the calendar or a type in the dialog stores queryTime or businessCode and reloads the list
 * through queryAccountList. Later resumes send these same values again.
 */
package com.rennemex.dtbib.models.myaccount.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.okhttp.OkHttpUtil;
import com.rennemex.dtbib.bases.okhttp.callback.RequestCallback;
import com.rennemex.dtbib.bases.utils.security.SignUtil;
import com.rennemex.dtbib.models.myaccount.decorator.AccountDateHolder;
import com.rennemex.dtbib.models.myaccount.decorator.AccountDayDecorator;
import com.rennemex.dtbib.models.myaccount.network.reqmodel.ReqAccountListModel;
import com.rennemex.dtbib.models.myaccount.network.reqmodel.ReqMoneyTypeModel;
import com.rennemex.dtbib.models.myaccount.network.respmodel.RespAccountModel;
import com.rennemex.dtbib.models.myaccount.network.respmodel.RespMoneyTypeDataModel;
import com.rennemex.dtbib.models.myaccount.network.respmodel.RespMoneyTypeModel;
import com.rennemex.dtbib.models.myaccount.network.respmodel.RespMyAccountModel;
import com.rennemex.dtbib.models.myaccount.network.respmodel.RespMyAccountModelData;
import com.rennemex.dtbib.models.myaccount.ui.adapter.AccountListAdapter;
import com.rennemex.dtbib.models.myaccount.ui.dialog.ConditionsQueryDialog;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Request;

/**
 * description: 账户页面
 */
public class MyAccountAcitivy extends Activity implements View.OnClickListener{

    /**
     * View references are looked up once in initViews and are used by every network callback, so
     * initViews must run before any request is sent.
     */
    private LinearLayout nullDataLayout;
    private ListView accountListView;
    private TextView balanceText;
    private RelativeLayout withdrawalLayout;
    private TextView accountStatusText;
    private LinearLayout calendarQueryLayout;
    private LinearLayout conditionsQueryLayout;
    private MaterialCalendarView calendarView;
    //拿到获取的账户信息数据
    private RespMyAccountModel response;
    /**
     * Set by updateAccountView from the stored response; only a response with code "0000" reaches
     * it.
     */
    private RespMyAccountModelData accountData;
    //账户状态
    private String accountStatus;
    //交易类型
    private List<RespMoneyTypeDataModel> moneyTypes;
    //选中的日期
    private final AccountDateHolder dateHolder = new AccountDateHolder();
    //创建账户的list集合
    private List<RespAccountModel> accounts = new ArrayList<>();
    /**
     * Built over the same accounts instance that the callbacks clear and refill, so a refresh only
     * needs notifyDataSetChanged and never a new adapter.
     */
    private AccountListAdapter adapter;
    //提现标志是否可用
    private boolean withdrawable =false;
    /**
     * Mirrors the calendar's visibility so the calendar button can toggle it; every path that
     * shows or hides the calendar also updates this flag.
     */
    private boolean calendarShown = false;
    /**
     * Empty until a day is picked, so the first loads are sent with an empty time filter even
     * though today appears selected.
     */
    private String queryTime = "";
    /**
     * Empty until a type is chosen in the dialog; it is then kept and sent again by every later
     * reload, including the one in onResume.
     */
    private String businessCode = "";
    /**
     * Views and listeners are set up here, but data is requested in onResume so that it is fetched
     * again each time the screen comes back.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_myaccount_layout);
        initViews();
        setListeners();
    }

    private void initViews() {
        balanceText = (TextView) findViewById(R.id.tv_account_show_money);
        withdrawalLayout = (RelativeLayout) findViewById(R.id.rl_account_withdrawal);
        accountStatusText = (TextView) findViewById(R.id.tv_account_state);
        calendarQueryLayout = (LinearLayout) findViewById(R.id.ll_account_calender_query);
        conditionsQueryLayout = (LinearLayout) findViewById(R.id.ll_account_conditions_query );
        nullDataLayout = (LinearLayout) findViewById(R.id.ll_myaccount_null_data);
        accountListView = (ListView) findViewById(R.id.list_myaccount);
        // The adapter receives the accounts list itself, so later clear/add calls on that list
        // change what the adapter shows.
        adapter = new AccountListAdapter(this,accounts);
        accountListView.setAdapter(adapter);
        calendarView = (MaterialCalendarView) findViewById(R.id.CalendarView);
        //星期的设置
        calendarView.setShowOtherDates(7);
        calendarView.setWeekDayFormatter(new ArrayWeekDayFormatter(getResources().getTextArray(R.array.custom_weekdays)));
        calendarView.setTileHeightDp(39);
        // Today is marked as selected when the screen opens, but this does not call the date
        // listener, so no filtered query runs.
        final Calendar instance = Calendar.getInstance();
        calendarView.setSelectedDate(instance.getTime());
        final Calendar instance1 = Calendar.getInstance();
        instance1.set(instance1.get(Calendar.YEAR), Calendar.JANUARY, 1);
        final Calendar instance2 = Calendar.getInstance();
        instance2.set(instance2.get(Calendar.YEAR), instance2.get(Calendar.MONTH), instance2.get(Calendar.DAY_OF_MONTH));
        // Rebuilding a calendar from today's year, month and day and using it as the maximum stops
        // days after today from being picked.
        calendarView.state().edit().setMaximumDate(instance2.getTime()).commit();
        // dateHolder is both a field and a decorator, so onDateSelected changes what it draws by
        // updating its date and then invalidating the decorators.
        calendarView.addDecorators(new AccountDayDecorator(this), dateHolder);
    }

    /**
     * 设置监听（查询，返回等）
     */
    private void setListeners() {
        findViewById(R.id.ll_myaccount_back).setOnClickListener(this);
        // Choosing a day stores it as the time filter, hides the calendar and reloads the list
        // with the current type filter.
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                //点击选中跟随显示日期
                dateHolder.setDate(date.getDate());
                // Without invalidating, the decorators would keep drawing the previously held
                // date.
                widget.invalidateDecorators();
                // The flag is reset along with the visibility so the next tap on the calendar
                // button shows the calendar instead of hiding it.
                calendarView.setVisibility(View.GONE);;
                calendarShown = false;
                String dayStr, monthStr, yeardStr;
                int day = date.getDay();
                int month = date.getMonth()+1;
                int year = date.getYear();
                // Day and month are padded to two digits. The month gets 1 added first because the
                // code treats CalendarDay's month as zero-based.
                if (day<10){
                    dayStr = "0"+day;
                }else {
                    dayStr = ""+day;
                }
                if (month<10){
                    monthStr = "0"+month;
                }else {
                    monthStr = ""+month;
                }
                yeardStr =""+year;
                // Example: day 5 with month index 2 in year Y gives "Y-03-05 00:00:00", which is
                // the start of that day.
                queryTime = yeardStr+"-"+monthStr+"-"+dayStr+" 00:00:00";
                //日期点击后，刷新数据
                queryAccountList(businessCode,queryTime);
            }
        });
        withdrawalLayout.setOnClickListener(this);
        calendarQueryLayout.setOnClickListener(this);
        conditionsQueryLayout.setOnClickListener(this);
    }

    /**
     * Both requests run again on every resume, carrying over any type and time filters already
     * chosen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestData();
    }

    @Override
    public void onClick(View v) {
        // Each view listed here had this activity set as its click listener in setListeners.
        switch (v.getId()) {
            case R.id.ll_myaccount_back:
                finish();
                break;

            case R.id.rl_account_withdrawal:
                TCAgent.onEvent(this,"账户页","提现按钮");
                //判断是否可体现，可提现跳入体现页面
                if (withdrawable == true){
                    // The withdrawal screen opens only if the last account response had a deposit
                    // status of "SUCCESS"; otherwise the tap is only logged.
                    startActivity(new Intent(this,WithdrawalAty.class));
                }
                break;

            case R.id.ll_account_conditions_query:
                TCAgent.onEvent(this,"账户页","条件查询按钮");
                // The filter dialog is not shown until the record-type request has returned a
                // non-empty list.
                if (moneyTypes == null || moneyTypes.size()==0){
                }else {
                    ConditionsQueryDialog conditionsDialog = new ConditionsQueryDialog(this,moneyTypes);
                    conditionsDialog.show();
                    // The listener is attached after show(); the choice is applied only when the
                    // dialog calls onConditionSelected.
                    conditionsDialog.setListener(new ConditionsQueryDialog.ConditionsQueryListener() {
                        @Override
                        public void onConditionSelected(String queryContent) {
                            // The chosen type is stored before the reload so that later date picks
                            // and resumes keep it.
                            businessCode = queryContent;
                            queryAccountList(businessCode,queryTime);
                        }
                    });
                }
                break;

            case R.id.ll_account_calender_query:
                TCAgent.onEvent(this,"账户页","时间查询按钮");
                // Toggles the calendar and keeps calendarShown in step with its visibility.
                if (calendarShown){
                    calendarView.setVisibility(View.GONE);
                    calendarShown = false;
                }else {
                    calendarView.setVisibility(View.VISIBLE);
                    calendarShown = true;
                }
                break;
        }
    }

    /**
     * 发送网络请求
     */
    private void requestData(){
        //请求账户交易信息
        try {
            //初始化请求参数
            ReqAccountListModel reqAccountListModel = new ReqAccountListModel();
            // The request carries the login key and the current type and time filters, which are
            // empty strings on the first load.
            reqAccountListModel.setLoginKey(APLike.getLoginKey());
            reqAccountListModel.setBussinessCode(businessCode);
            reqAccountListModel.setQueryTime(queryTime);
            // The sign is set last, after every other field of the model has been filled in.
            reqAccountListModel.setSign(SignUtil.getSign(reqAccountListModel));
            //发送网络请求
            OkHttpUtil.getInstance().sendRequest("Post",
                    this,
                    reqAccountListModel,
                    AppConfig.BASE_URL+"account/accountList",
                    new RequestCallback<RespMyAccountModel>() {
                @Override
                public void success(Request request, RespMyAccountModel obj) {
                    // The success handler is called with the parsed model; it may be null, and
                    // handleAccountResponse checks for that.
                    handleAccountResponse(request,obj);
                }

                @Override
                public void fail(Request request, String error) {
                    // On a network failure the empty-data view replaces the list and a toast is
                    // shown, while balance and status keep their old values.
                    nullDataLayout.setVisibility(View.VISIBLE);
                    accountListView.setVisibility(View.GONE);
                    Toast.makeText(MyAccountAcitivy.this,"网络异常，请检查网络",Toast.LENGTH_SHORT).show();
                }

                /**
                 * 数据请求成功后的回调
                 */
                public void handleAccountResponse(Request request, RespMyAccountModel respAccountModel) {
                    // A null model or a code other than "0000" changes nothing on screen, and no
                    // message is shown.
                    if (respAccountModel == null) {
                        return;
                    }
                    if("0000".equals(respAccountModel.getCode())){
                        //将返回的账户数据对应到全局变量中
                        response = respAccountModel;
                        updateAccountView();
                    }
                }
            });
        }catch (Exception e){
            // Any exception thrown while building or sending the request also shows the empty-data
            // view.
            nullDataLayout.setVisibility(View.VISIBLE);
            accountListView.setVisibility(View.GONE);
        }
        //请求交易类型
        try {
            ReqMoneyTypeModel reqMoneyTypeModel = new ReqMoneyTypeModel();
            reqMoneyTypeModel.setLoginKey(APLike.getLoginKey());
            // This dictionary type id selects which list of record types the server returns.
            reqMoneyTypeModel.setDictTypeId("ACCOUNT_HISTORY");
            reqMoneyTypeModel.setSign(SignUtil.getSign(reqMoneyTypeModel));
            //发送网络请求
            OkHttpUtil.getInstance().setHideRequestDialog(false);
            OkHttpUtil.getInstance().sendRequest("Post",
                    this,
                    reqMoneyTypeModel,
                    AppConfig.BASE_URL+"dictionary/queryDictionaryByTypeId",
                    new RequestCallback<RespMoneyTypeModel>() {
                @Override
                public void success(Request request, RespMoneyTypeModel obj) {
                    handleMoneyTypeResponse(request,obj);
                }

                @Override
                public void fail(Request request, String error) {
                    Toast.makeText(MyAccountAcitivy.this,"网络异常，请检查网络",Toast.LENGTH_SHORT).show();
                }

                /**
                 * 数据请求成功后的回调
                 */
                public void handleMoneyTypeResponse(Request request, RespMoneyTypeModel respMoneyTypeModel) {
                    if (respMoneyTypeModel == null) {
                        return;
                    }
                    if ("0000".equals(respMoneyTypeModel.getCode())){
                        // The same list is given to the adapter, for showing each record's type,
                        // and is read by the filter dialog.
                        moneyTypes = respMoneyTypeModel.getData();
                        adapter.setMoneyTypes(moneyTypes);
                    }

                }
            });
        }catch (Exception e){

        }

    }

    /**
     * 通过条件查询获取账户列表
     */
    private void queryAccountList(String code, String time){
        // Reloads only the account list with the given filters. Unlike requestData, it does not
        // fetch record types, and it shows a toast for codes "0001" and "0002".
        try {
            //初始化请求参数
            ReqAccountListModel reqAccountListModel = new ReqAccountListModel();
            reqAccountListModel.setLoginKey(APLike.getLoginKey());
            reqAccountListModel.setBussinessCode(code);
            reqAccountListModel.setQueryTime(time);
            reqAccountListModel.setSign(SignUtil.getSign(reqAccountListModel));
            //发送网络请求
            OkHttpUtil.getInstance().sendRequest("Post",
                    this,
                    reqAccountListModel,
                    AppConfig.BASE_URL+"account/accountList",
                    new RequestCallback<RespMyAccountModel>() {
                @Override
                public void success(Request request, RespMyAccountModel obj) {
                    handleAccountList(request,obj);
                }

                @Override
                public void fail(Request request, String error) {
                    nullDataLayout.setVisibility(View.VISIBLE);
                    accountListView.setVisibility(View.GONE);
                    Toast.makeText(MyAccountAcitivy.this,"网络异常，请检查网络",Toast.LENGTH_SHORT).show();
                }

                /**
                 * 数据请求成功后的回调
                 */
                public void handleAccountList(Request request, RespMyAccountModel respAccountModel) {
                    if (respAccountModel == null) {
                        return;
                    }
                    if("0000".equals(respAccountModel.getCode())){
                        // The shared list is emptied first so that the filtered result replaces
                        // the old rows instead of being appended to them.
                        accounts.clear();
                        for (int j = 0; j < respAccountModel.getData().getAccountLists().size();j++) {
                            RespAccountModel models = respAccountModel.getData().getAccountLists().get(j);
                            accounts.add(models);
                            // Status, the withdrawal flag and the balance are read inside the
                            // loop, so they are refreshed only when the returned list has at least
                            // one entry.
                            RespMyAccountModelData accountModel = respAccountModel.getData();
                            String accountStatus = accountModel.getAccountStatus();
                            String getDepositStatus = accountModel.getDepositStatus();
                            if ("NORMAL".equals(accountStatus)){
                                accountStatusText.setText("账户状态：可用");
                            }else {
                                accountStatusText.setText("账户状态：不可用");
                            }
                            if ("SUCCESS".equals(getDepositStatus)){
                                withdrawable = true;
                            }else {
                                withdrawable = false;
                            }

                            if(!TextUtils.isEmpty(accountModel.getBalance())) {
                                balanceText.setText(accountModel.getBalance());
                            }
                        }
                        // The list or the empty-data view is shown depending on whether any
                        // records came back, and the adapter is then notified to redraw.
                        if (accounts.size()==0){
                            nullDataLayout.setVisibility(View.VISIBLE);
                            accountListView.setVisibility(View.GONE);
                        }else {
                            nullDataLayout.setVisibility(View.GONE);
                            accountListView.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                    }else if ("0001".equals(respAccountModel.getCode())){
                        // Codes "0001" and "0002" both show the same toast; the list and the other
                        // views are left unchanged.
                        Toast.makeText(MyAccountAcitivy.this,"请求数据失败",Toast.LENGTH_SHORT).show();

                    }else if ("0002".equals(respAccountModel.getCode())){
                        Toast.makeText(MyAccountAcitivy.this,"请求数据失败",Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }catch (Exception e){
            nullDataLayout.setVisibility(View.VISIBLE);
            accountListView.setVisibility(View.GONE);
        }


    }
    /**
     * 更新账户界面
     */
    public void updateAccountView() {
        // Reads the response field, which handleAccountResponse assigns just before calling this
        // method.
        accountData = response.getData();
        accountStatus = accountData.getAccountStatus();
        if ("NORMAL".equals(accountStatus)){
            accountStatusText.setText("账户状态：可用");
        }else {
            accountStatusText.setText("账户状态：不可用");
        }
        if ("SUCCESS".equals(accountData.getDepositStatus())){
            withdrawable = true;
        }else {
            withdrawable = false;
        }
        // An empty or null balance leaves the previously shown balance text in place.
        if(!TextUtils.isEmpty(accountData.getBalance())) {
            balanceText.setText(accountData.getBalance());
        }

        // The list is replaced with the full, unfiltered account list from this response, and then
        // the list or empty-data view is chosen the same way as in queryAccountList.
        accounts.clear();
        for (int j = 0; j < accountData.getAccountLists().size();j++) {
            RespAccountModel model = accountData.getAccountLists().get(j);
            accounts.add(model);
        }

        if (accounts != null){
            if (accounts.size()==0){
                nullDataLayout.setVisibility(View.VISIBLE);
                accountListView.setVisibility(View.GONE);
            }else {
                nullDataLayout.setVisibility(View.GONE);
                accountListView.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
