/*
 * Gives file downloads as Observables of raw OkHttp ResponseBody, either from a URL the caller
 * passes or from the one fixed in the service.
 */
package com.rennemex.dtbib.network.repo;

import com.rennemex.dtbib.network.RetrofitCreator;
import com.rennemex.dtbib.network.service.FileService;

import okhttp3.ResponseBody;

import rx.Observable;

public class FileDownLoadRepo {
    private FileService fileService;

    /**
     * Returns a new instance on every call, each with its own FileService; nothing is cached or
     * shared.
     */
    public static FileDownLoadRepo getRepo(){
        return new FileDownLoadRepo();
    }

    private FileDownLoadRepo(){
        fileService = RetrofitCreator.getDefaultRetrofitCreator().getService(FileService.class);
    }

    public Observable<ResponseBody> strartDownload(String url){
        return fileService.downloadFileWithDynamicUrlSync(url);
    }

    /**
     * Takes no argument, so the URL comes from the service declaration, not from this class.
     */
    public Observable<ResponseBody> strartDownload(){
        return fileService.downloadFileWithFixedUrl();
    }
}
