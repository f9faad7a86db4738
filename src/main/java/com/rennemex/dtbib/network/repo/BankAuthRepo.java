/*
 * Sends card verification-code, bank lookup, bank authentication and customer-limit requests
 * through a BankAuthService on the ALLIANCE_FRONT base. bankAuth copies a BankAuthRequestBean into
 * a string map; the other methods forward their arguments directly.
 */
package com.rennemex.dtbib.network.repo;

import com.rennemex.dtbib.AppConfig;
import com.rennemex.dtbib.model.BankMoudel;
import com.rennemex.dtbib.model.CustomerLimitMoudel;
import com.rennemex.dtbib.network.RetrofitCreator;
import com.rennemex.dtbib.network.service.BankAuthService;
import com.rennemex.dtbib.request.BankAuthRequestBean;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class BankAuthRepo {

    private BankAuthService bankAuthService =
            RetrofitCreator.getDefaultRetrofitCreator(AppConfig.ALLIANCE_FRONT).getService(BankAuthService.class);

    public Observable<ResponseDataWrapper> getCardVarifyCode(String creditCard, String phoneNo){
        return bankAuthService.getCardVarifyCode(creditCard, phoneNo);
    }

    public Observable<ResponseDataWrapper<BankMoudel>> getBankInfo(String cardNo){
        return bankAuthService.getBankInfo(cardNo);
    }

    public Observable<ResponseDataWrapper> bankAuth(BankAuthRequestBean bankAuthRequestBean){
        // A new HashMap is made on each call, so no values carry over between requests. The keys
        // are the literal parameter names handed to the service, so renaming one changes what is
        // sent. Getter results are stored as returned, null included.
        Map<String, String> query = new HashMap<>();
        query.put("name", bankAuthRequestBean.getName());
        query.put("idNo", bankAuthRequestBean.getIdNo());
        query.put("bankCode", bankAuthRequestBean.getBankCode());
        query.put("cardNo", bankAuthRequestBean.getCardNo());
        query.put("customerNo", bankAuthRequestBean.getCustomerNo());
        query.put("phoneNo", bankAuthRequestBean.getPhoneNo());
        query.put("vcode", bankAuthRequestBean.getVcode());
        return bankAuthService.bankAuth(query);
    }

    /**
     * 查询商户限额
     */
    public Observable<ResponseDataWrapper<CustomerLimitMoudel>> customerLimit(String customerNo){
        // customerNo is forwarded unchanged, and the payload is typed as CustomerLimitMoudel.
        return bankAuthService.customerLimit(customerNo);
    }

}
