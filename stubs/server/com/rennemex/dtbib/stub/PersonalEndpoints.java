package com.rennemex.dtbib.stub;

/** The stand-in's password reset, SMS codes, feedback, logout and the agent's own data (jobs P9–P14). */
class PersonalEndpoints {
    private final StubServer s;

    PersonalEndpoints(StubServer s) {
        this.s = s;
    }

    void register() {
    }
}
