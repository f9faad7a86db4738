// Stand-in for the TR OCR scan settings (com.turui.engine.EngineConfig), passed to WCameraActivity.
package com.turui.engine;

import com.idcard.TRECAPI;
import com.idcard.TengineID;

import java.io.Serializable;

public class EngineConfig implements Serializable {
    public enum EngingModeType { SCAN }
    public enum TipBitmapType { IDCARD_PORTRAIT, IDCARD_EMBLEM }

    public EngineConfig(TRECAPI engine, TengineID engineId) {
    }

    public void setEngingModeType(EngingModeType t) { }
    public void setShowModeChange(boolean b) { }
    public void setbMattingOfIdcard(boolean b) { }
    public void setCheckCopyOfIdcard(boolean b) { }
    public void setOpenSmallPicture(boolean b) { }
    public void setDecodeInRectOfTakeMode(boolean b) { }
    public void setSaveToData(boolean b) { }
    public void setResultCode(int code) { }
    public void setTipBitmapType(TipBitmapType t) { }
}
