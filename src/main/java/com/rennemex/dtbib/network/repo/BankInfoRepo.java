/*
 * Looks up bank information for a card number through a BankInfoService on the ALLIANCE_FRONT base
 * and returns the service's Observable unchanged.
 */
package com.rennemex.dtbib.network.repo;

import com.rennemex.dtbib.AppConfig;
import com.rennemex.dtbib.model.BankMoudel;
import com.rennemex.dtbib.network.RetrofitCreator;
import com.rennemex.dtbib.network.service.BankInfoService;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import rx.Observable;

public class BankInfoRepo {

    private BankInfoService bankInfoService = RetrofitCreator.getDefaultRetrofitCreator(AppConfig.ALLIANCE_FRONT).getService(BankInfoService.class);

    /**
     * The card number is passed on as given, with no formatting or length check here.
     */
    public Observable<ResponseDataWrapper<BankMoudel>> getBankInfo(String cardNo) {
        return bankInfoService.getBankInfo(cardNo);
    }
}
