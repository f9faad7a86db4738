/*
 * Fetches a page of refuse messages through a RefuseMsgService on the ALLIANCE_FRONT base.
 */
package com.rennemex.dtbib.network.repo;

import com.rennemex.dtbib.AppConfig;
import com.rennemex.dtbib.model.RefuseMsgMoudel;
import com.rennemex.dtbib.network.RetrofitCreator;
import com.rennemex.dtbib.network.service.RefuseMsgService;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import java.util.List;

import rx.Observable;

public class RefuseMsgRepo {

    private RefuseMsgService refuseMsgService = RetrofitCreator.getDefaultRetrofitCreator(AppConfig.ALLIANCE_FRONT).getService(RefuseMsgService.class);

    /**
     * pNo and page are forwarded as strings in this order, and the page value is not checked.
     */
    public Observable<ResponseDataWrapper<List<RefuseMsgMoudel>>> getRefuseMsg(String pNo, String page){
        return refuseMsgService.getRefuseMsg(pNo, page);
    }
}
