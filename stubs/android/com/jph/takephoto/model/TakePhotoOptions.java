// Stand-in for TakePhoto's com.jph.takephoto.model.TakePhotoOptions (photo picking library, not
// served by a registry): options for one pick.
package com.jph.takephoto.model;

public class TakePhotoOptions {
    private boolean correctImage;

    /** turn the image upright from its EXIF orientation */
    public boolean isCorrectImage() {
        return correctImage;
    }

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
