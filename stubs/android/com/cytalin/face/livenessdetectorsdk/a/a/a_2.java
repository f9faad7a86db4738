package com.cytalin.face.livenessdetectorsdk.a.a;

/**
 * Stand-in for the liveness SDK's frame-message table (not served by any registry): a(code) is the name of the
 * string resource that tells the user what a frame message means.
 */
public class a_2 {
    /** The face is in the detection region. */
    public static final int FACE_OK = 0;
    /** Blink now. */
    public static final int BLINK = 2;

    public static String a(int code) {
        return code == BLINK ? "cytalin_hint_blink" : "cytalin_hint_face_ok";
    }
}
