// Stand-in for TakePhoto's com.jph.takephoto.model.TResult (photo picking library, not served by
// a registry): the outcome of one pick.
package com.jph.takephoto.model;

public class TResult {
    private final TImage image;

    private TResult(TImage image) {
        this.image = image;
    }

    public static TResult of(TImage image) {
        return new TResult(image);
    }

    public TImage getImage() {
        return image;
    }
}
