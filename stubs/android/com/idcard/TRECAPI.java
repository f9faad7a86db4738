// Stand-in for the TR OCR engine interface (com.idcard.TRECAPI).
package com.idcard;

import android.content.Context;

public interface TRECAPI {
    TStatus TR_StartUP(Context context, String timeKey);

    String TR_GetEngineTimeKey();

    String TR_GetUseTimeString();
}
