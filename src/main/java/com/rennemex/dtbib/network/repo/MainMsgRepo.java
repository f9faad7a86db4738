/*
 * Fetches the main message summary for a phone number through a MsgMainService taken from
 * RetrofitCreator's no-argument default.
 */
package com.rennemex.dtbib.network.repo;

import com.rennemex.dtbib.model.MainMsgMoudel;
import com.rennemex.dtbib.network.RetrofitCreator;
import com.rennemex.dtbib.network.service.MsgMainService;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import rx.Observable;

public class MainMsgRepo {

    private MsgMainService msgMainService = RetrofitCreator.getDefaultRetrofitCreator().getService(MsgMainService.class);

    /**
     * phone comes from the caller, not from AppArgs.
     */
    public Observable<ResponseDataWrapper<MainMsgMoudel>> getMainMsg(String phone){
        return msgMainService.getMainMsg(phone);
    }
}
