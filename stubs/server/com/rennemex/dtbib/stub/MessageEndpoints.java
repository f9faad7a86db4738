package com.rennemex.dtbib.stub;

/** The stand-in's messages, notices, push registration and to-do endpoints (jobs P19–P22). */
class MessageEndpoints {
    private final StubServer s;

    MessageEndpoints(StubServer s) {
        this.s = s;
    }

    void register() {
    }
}
