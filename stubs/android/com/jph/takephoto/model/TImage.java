// Stand-in for TakePhoto's com.jph.takephoto.model.TImage (photo picking library, not served by
// a registry): one picked photo, its original file and its compressed copy.
package com.jph.takephoto.model;

public class TImage {
    private final String originalPath;
    private final String compressPath;

    public TImage(String originalPath, String compressPath) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    /** the compressed copy, or the original when no compression was set */
    public String getCompressPath() {
        return compressPath;
    }
}
