/*
 * Looks up sub-bank data by a code plus province and city codes through a SubBankService taken
 * from RetrofitCreator's no-argument default.
 */
package com.rennemex.dtbib.network.repo;

import com.rennemex.dtbib.network.RetrofitCreator;
import com.rennemex.dtbib.network.service.SubBankService;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import rx.Observable;

public class SubBankRepo {

    private SubBankService subBankService = RetrofitCreator.getDefaultRetrofitCreator().getService(SubBankService.class);

    /**
     * The payload is typed as Object, so callers must cast or convert it themselves.
     */
    public Observable<ResponseDataWrapper<Object>> getSubBank(String code, String provinceCode, String cityCode){
        return subBankService.getSubBank(code, provinceCode, cityCode);
    }
}
