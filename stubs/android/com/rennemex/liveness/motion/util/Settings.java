// Stand-in for the motion liveness SDK settings (com.rennemex.liveness.motion.util.Settings).
package com.rennemex.liveness.motion.util;

import android.content.Context;

public enum Settings {
    INSTANCE;

    public int getDifficulty(Context context) {
        return 2;
    }

    public int[] getSequencesInt(Context context) {
        return new int[]{0, 1, 2, 3};
    }
}
