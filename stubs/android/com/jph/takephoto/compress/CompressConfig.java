// Stand-in for TakePhoto's com.jph.takephoto.compress.CompressConfig (photo picking library, not
// served by a registry): limits for the compressed copy of a picked photo.
package com.jph.takephoto.compress;

public class CompressConfig {
    private int maxSize = 100 * 1024;
    private int maxPixel = 1200;
    private boolean reserveRaw = true;

    /** largest compressed file, in bytes */
    public int getMaxSize() {
        return maxSize;
    }

    /** longest side of the compressed image, in pixels */
    public int getMaxPixel() {
        return maxPixel;
    }

    /** keep the original file beside the compressed copy */
    public boolean isReserveRaw() {
        return reserveRaw;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public Builder enableReserveRaw(boolean reserveRaw) {
            config.reserveRaw = reserveRaw;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
