// Stand-in for the TR OCR engine (com.idcard.TRECAPIImpl). The vendor engine and its licence are not
// available: the time-key check stays in force and refuses, so the engine never starts.
package com.idcard;

import android.content.Context;

import java.io.Serializable;

public class TRECAPIImpl implements TRECAPI, Serializable {
    @Override
    public TStatus TR_StartUP(Context context, String timeKey) {
        return timeKey == null || timeKey.isEmpty() ? TStatus.TR_TIME_OUT : TStatus.TR_FAIL;
    }

    @Override
    public String TR_GetEngineTimeKey() {
        return "";
    }

    @Override
    public String TR_GetUseTimeString() {
        return "licence not available";
    }
}
