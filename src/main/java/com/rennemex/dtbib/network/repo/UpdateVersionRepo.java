/*
 * Wraps the update-version service so callers get the server's update info as an Observable, with
 * the four query values passed straight through.
 */
package com.rennemex.dtbib.network.repo;

import com.rennemex.dtbib.AppConfig;
import com.rennemex.dtbib.model.UpdateVersionModel;
import com.rennemex.dtbib.network.RetrofitCreator;
import com.rennemex.dtbib.network.service.UpdateVersionService;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import rx.Observable;

/**
 * 描述:更新内容接口
 */
public class UpdateVersionRepo {
    /**
     * Built from the creator keyed by AppConfig.FRONT_UPDATE, not from the no-argument default
     * that the other repos use.
     */
    private UpdateVersionService updateVersionService =
            RetrofitCreator.getDefaultRetrofitCreator(
                    AppConfig.FRONT_UPDATE).getService(UpdateVersionService.class);

    public Observable<ResponseDataWrapper<UpdateVersionModel>> getUpdateVersion(String appType,String appVersion,String osType,String src){
        return updateVersionService.getUpdateVersion(appType, appVersion, osType, src);
    }
}
