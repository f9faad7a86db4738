package com.cytalin.face.livenessdetectorsdk.a.a;

/**
 * Stand-in for the liveness SDK's image-processing parameters (not served by any registry): mirrored preview,
 * image format, crop and rotation of the preview frames. The stand-in detector reads none of them.
 */
public class d {
    public d(boolean mirror, int format, int crop, int rotation) {
    }
}
