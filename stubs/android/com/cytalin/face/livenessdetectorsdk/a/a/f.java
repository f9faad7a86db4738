package com.cytalin.face.livenessdetectorsdk.a.a;

/**
 * Stand-in for the liveness SDK's detector configuration (not served by any registry): a(int) sets the seconds an
 * action may take, a() checks the configuration.
 */
public class f {
    private int actionSeconds = 10;

    public void a(int seconds) {
        actionSeconds = seconds;
    }

    public void a() {
        if (actionSeconds <= 0) throw new IllegalArgumentException("action time must be positive: " + actionSeconds);
    }

    public int actionSeconds() {
        return actionSeconds;
    }
}
