// Stand-in for the TR OCR result (com.turui.engine.InfoCollection): a result code and the read fields.
package com.turui.engine;

import com.idcard.TFieldID;

import java.io.Serializable;
import java.util.EnumMap;

public class InfoCollection implements Serializable {
    private int code;
    private final EnumMap<TFieldID, String> fields = new EnumMap<>(TFieldID.class);

    public int getCode() {
        return code;
    }

    public String getFieldString(TFieldID id) {
        return fields.get(id);
    }
}
