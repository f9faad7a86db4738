package com.rennemex.dtbib.stub;

/** The stand-in's endpoints of the other version's screens (ui.*, jobs V1–V16). */
class OtherVersionEndpoints {
    private final StubServer s;

    OtherVersionEndpoints(StubServer s) {
        this.s = s;
    }

    void register() {
    }
}
