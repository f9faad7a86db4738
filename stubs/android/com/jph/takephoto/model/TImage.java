// Stand-in for TakePhoto's com.jph.takephoto.model.TImage (photo picking library, not served by
// a registry): one picked photo, by its compressed copy.
package com.jph.takephoto.model;

public class TImage {
    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    /** the compressed copy, or the original when no compression was set */
    public String getCompressPath() {
        return compressPath;
    }
}
