package com.rennemex.dtbib.stub;

/** The stand-in's account, withdrawal and trade-limit endpoints (jobs P17, P18, P26). */
class MoneyEndpoints {
    private final StubServer s;

    MoneyEndpoints(StubServer s) {
        this.s = s;
    }

    void register() {
    }
}
