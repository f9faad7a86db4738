/*
 * Reads system messages through a SystermMsgService taken from RetrofitCreator's no-argument
 * default: a SystemMsgMoudel list by phone, one message's details by tId, and a NewSystemMsgMoudel
 * list by phone. Each method returns the service's Observable unchanged.
 */
package com.rennemex.dtbib.network.repo;

import com.rennemex.dtbib.model.NewSystemMsgMoudel;
import com.rennemex.dtbib.model.SystemMsgMoudel;
import com.rennemex.dtbib.model.SystermMsgDetailMoudel;
import com.rennemex.dtbib.network.RetrofitCreator;
import com.rennemex.dtbib.network.service.SystermMsgService;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import java.util.List;

import rx.Observable;

public class SystermMsgRepo {

    private SystermMsgService systermMsgService = RetrofitCreator.getDefaultRetrofitCreator().getService(SystermMsgService.class);

    public Observable<ResponseDataWrapper<List<SystemMsgMoudel>>> getSystermMsgList(String phone){
        return systermMsgService.getSystermMsg(phone);
    }

    /**
     * tId is forwarded unchanged, and the result is a single detail object, not a list.
     */
    public Observable<ResponseDataWrapper<SystermMsgDetailMoudel>> getSystermMsgDeail(String tId){
        return systermMsgService.getSystermMsgDeail(tId);
    }

    public Observable<ResponseDataWrapper<List<NewSystemMsgMoudel>>> getSystermMsgNew(String phone){
        return systermMsgService.getSystermMsgNew(phone);
    }
}
