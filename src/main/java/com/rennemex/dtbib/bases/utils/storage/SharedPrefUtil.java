/*
 * Wraps one SharedPreferences file. Reads go straight to the file, while put calls are chained
 * onto a lazily created editor and reach the file only when commit() runs. Each getInstance call
 * returns a new wrapper with its own pending edits.
 */
package com.rennemex.dtbib.bases.utils.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 的简单封装：put 系列方法累积到编辑器，commit() 写入
 */
public class SharedPrefUtil {
    private final SharedPreferences sp;
    private SharedPreferences.Editor editor;

    private SharedPrefUtil(Context context, String fileName, int mode) {
        sp = context.getApplicationContext().getSharedPreferences(fileName, mode);
    }

    public static SharedPrefUtil getInstance(Context context, String fileName, int mode) {
        return new SharedPrefUtil(context, fileName, mode);
    }

    /**
     * One editor is reused across puts so that a whole chain of puts lands in a single commit.
     */
    private SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = sp.edit();
        }
        return editor;
    }

    /**
     * Only committed values are visible here; puts still pending in the editor are not.
     */
    public boolean getBool(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public SharedPrefUtil putBool(String key, boolean value) {
        editor().putBoolean(key, value);
        return this;
    }

    public SharedPrefUtil putLong(String key, long value) {
        editor().putLong(key, value);
        return this;
    }

    /**
     * With nothing pending this reports success without touching the file. Otherwise it writes
     * synchronously and drops the editor, so the next put starts a fresh batch.
     */
    public boolean commit() {
        if (editor == null) {
            return true;
        }
        boolean ok = editor.commit();
        editor = null;
        return ok;
    }
}
