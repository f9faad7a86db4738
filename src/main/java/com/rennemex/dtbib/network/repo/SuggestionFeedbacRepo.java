/*
 * Submits a feedback message, a contact phone and a title through a SuggestionFeedbacService taken
 * from RetrofitCreator's no-argument default.
 */
package com.rennemex.dtbib.network.repo;

import com.rennemex.dtbib.network.RetrofitCreator;
import com.rennemex.dtbib.network.service.SuggestionFeedbacService;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import rx.Observable;

public class SuggestionFeedbacRepo {

    private SuggestionFeedbacService suggestionFeedbacService =
            RetrofitCreator.getDefaultRetrofitCreator().getService(SuggestionFeedbacService.class);

    /**
     * The arguments go out in the order msg, contactPhone, title, with no length check or empty
     * check.
     */
    public Observable<ResponseDataWrapper> suggestionFeedbac(String msg, String contactPhone, String title){
        return suggestionFeedbacService.suggestionFeedbac(msg, contactPhone, title);
    }
}
