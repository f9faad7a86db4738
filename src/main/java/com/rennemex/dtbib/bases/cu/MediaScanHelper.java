/*
 * Sets an existing file's modified time, then asks the media scanner to index it as JPEG; a path
 * that does not exist is ignored.
 */
package com.rennemex.dtbib.bases.cu;

import android.app.Activity;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * 通知媒体库收录新保存的图片，使其出现在相册中
 */
public class MediaScanHelper {

    /**
     * @param time 图片的保存时间（毫秒），作为文件修改时间
     */
    public static void scanFile(Activity activity, String path, long time) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        file.setLastModified(time);
        // The application context is passed so the scan does not keep the Activity, and no
        // completion listener is given.
        MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{path}, new String[]{"image/jpeg"}, null);
    }
}
