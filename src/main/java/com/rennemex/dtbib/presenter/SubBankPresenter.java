/*
 * Looks up sub-bank entries for a group, bank and province through SubBankRepo, and hands them to
 * the SubBankView as a list of SubBankMoudel. The response payload is typed as Object and decoded
 * here with Gson, one element at a time. The list's shape is therefore set by this presenter, not
 * by the repo's response type.
 */
package com.rennemex.dtbib.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.rennemex.dtbib.core.BasePresenter;
import com.rennemex.dtbib.exception.ApiException;
import com.rennemex.dtbib.model.SubBankMoudel;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.repo.SubBankRepo;
import com.rennemex.dtbib.presenter.preview.SubBankView;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import java.util.ArrayList;

public class SubBankPresenter extends BasePresenter{
    private SubBankView subBankView;
    private SubBankRepo subBankRepo = new SubBankRepo();

    public void setView(SubBankView subBankView){
        this.subBankView = subBankView;
    }

    /**
     * All three arguments go straight to the repo. If the payload is anything other than a String,
     * including null, onNext calls neither getSubBank nor getSubBankFail, and the view gets no
     * callback.
     */
    public void getSubBank(String groupNo, String bankCode, String provinceNo){
        addSubscription(subBankRepo.getSubBank(groupNo, bankCode, provinceNo).compose(ReactiveExecutor.<ResponseDataWrapper<Object>>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<Object>>() {

                    @Override
                    public void onNext(ResponseDataWrapper<Object> data) {
                        super.onNext(data);
                        // the sub-bank list arrives as a JSON array string
                        if(data.data instanceof String){
                            Gson gson = new Gson();
                            // getAsJsonArray requires the parsed top-level value to be an array;
                            // an object or a primitive throws IllegalStateException here.
                            JsonArray jsonArray = new JsonParser().parse((String) data.data).getAsJsonArray();
                            ArrayList<SubBankMoudel> cards = new ArrayList<>();
                            // Each element is mapped on its own into a new SubBankMoudel, in array
                            // order. Example: a string holding two objects yields a two-item list,
                            // and "[]" yields an empty list that is still passed to the view.
                            for (JsonElement jsonCard : jsonArray) {
                                SubBankMoudel card = gson.fromJson(jsonCard, SubBankMoudel.class);
                                cards.add(card);
                            }
                            subBankView.getSubBank(cards);
                        }
                    }

                    @Override
                    public void onCommonError(Throwable e) {
                        // Non-API errors report code 99 with the throwable's message; API errors
                        // forward retCode and retMessage.
                        subBankView.getSubBankFail("99", e.getMessage());
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        subBankView.getSubBankFail(e.retCode, e.retMessage);
                    }
                }));
    }
}
