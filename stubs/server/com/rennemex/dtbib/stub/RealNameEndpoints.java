package com.rennemex.dtbib.stub;

/** The stand-in's real-name, bank, region, branch, liveness, agreement and H5 page endpoints (jobs P15, P16, P23–P25). */
class RealNameEndpoints {
    private final StubServer s;

    RealNameEndpoints(StubServer s) {
        this.s = s;
    }

    void register() {
    }
}
