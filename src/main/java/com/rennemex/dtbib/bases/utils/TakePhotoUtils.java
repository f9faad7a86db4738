/*
 * Sets up and starts a photo pick through the TakePhoto library, either from the camera or from
 * the gallery. Each pick first applies the compression and option settings to the given TakePhoto
 * instance, then starts it. For a camera capture, getImageUri supplies a new file URI under
 * external storage. One lazily created instance serves all callers.
 */
package com.rennemex.dtbib.bases.utils;

import android.net.Uri;
import android.os.Environment;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;

public class TakePhotoUtils {
    /**
     * These values match the case labels in onPickFromCaptureOrGallery: 0 starts the camera and 1
     * starts the gallery.
     */
    public static int TYPE_CAPTURE = 0;
    public static int TYPE_GALLERY = 1;
    private static TakePhotoUtils takePhotoUtils;

    /**
     * Lazy creation with no locking, so two threads calling first at once could each build an
     * instance.
     */
    public static TakePhotoUtils getInstance() {
        if (takePhotoUtils == null) {
            takePhotoUtils = new TakePhotoUtils();
        }
        return takePhotoUtils;
    }

    public void init(TakePhoto takePhoto) {
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
    }

    public void onPickFromCaptureOrGallery(TakePhoto takePhoto, int type) {
        // Settings are applied again on every pick, so changes to the config methods take effect
        // on the next call. A type other than 0 or 1 only reconfigures.
        init(takePhoto);
        switch (type) {
            case 0:
                takePhoto.onPickFromCapture(getImageUri());
                break;
            case 1:
                takePhoto.onPickFromGallery();
                break;
            default:
                break;
        }
    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(false);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private void configCompress(TakePhoto takePhoto) {
        // 100 * 1024 = 102400 is passed as the size limit, and 1280 as the pixel limit.
        int maxSize = 100 * 1024;
        int width = 1280;
        CompressConfig config;
        config = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(width)
                .enableReserveRaw(true)
                .create();
        takePhoto.onEnableCompress(config, true);
    }

    public Uri getImageUri() {
        // The file name is the current time in milliseconds, so two captures in the same
        // millisecond would share one path.
        File file = new File(Environment.getExternalStorageDirectory(),
                "/pay_temp/" + System.currentTimeMillis() + ".jpg");
        // Only the parent directory is created here, and the mkdirs result is not checked.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        return imageUri;
    }
}
