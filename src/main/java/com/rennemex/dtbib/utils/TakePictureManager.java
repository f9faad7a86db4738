/*
 * Starts the camera or the photo album and delivers the chosen picture as a File to a listener. A
 * start method records the crop flag and, for the camera, the target file. The host must forward
 * its onActivityResult to attachToActivityForResult, which ignores other request codes, reports a
 * cancelled request as failed(0), and reports an album image with no file path as failed(1).
 */
package com.rennemex.dtbib.utils;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.rennemex.dtbib.AppArgs;
import com.rennemex.dtbib.bases.utils.log.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 拍照或从相册选图。结果由宿主的 onActivityResult 交给 attachToActivityForResult，再回调监听。
 */
public class TakePictureManager {
    /**
     * These request codes let attachToActivityForResult pick out its own results, so the host can
     * pass it every result it receives.
     */
    private static final int CODE_CAMERA = 0x501;
    private static final int CODE_ALBUM = 0x502;

    private Activity activity;
    private Fragment fragment;
    private takePictureCallBackListener listener;
    /**
     * Chosen before the camera starts, this file is where the camera writes its picture, and it is
     * handed to the listener when the result comes back.
     */
    private File cameraFile;
    /**
     * Only passed on to the listener as isCrop; nothing here crops the picture.
     */
    private boolean crop;

    public interface takePictureCallBackListener {
        void successful(boolean isTailor, boolean isCrop, File outFile, Uri filePath);

        void failed(int errorCode, List<String> deniedPermissions);
    }

    public TakePictureManager(Activity activity) {
        this.activity = activity;
    }

    public TakePictureManager(Fragment fragment) {
        this.fragment = fragment;
        // The fragment's activity is used for the FileProvider and the content resolver, so the
        // fragment must be attached when this runs.
        this.activity = fragment.getActivity();
    }

    public void setTakePictureCallBackListener(takePictureCallBackListener listener) {
        this.listener = listener;
    }

    public void startTakeWayByCarema(boolean crop) {
        this.crop = crop;
        // The file name is built from the current time in milliseconds, so each capture writes to
        // a new file in the base directory.
        cameraFile = new File(AppArgs.getBaseDir() + "camera_" + System.currentTimeMillis() + ".jpg");
        if (cameraFile.getParentFile() != null) {
            cameraFile.getParentFile().mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // the camera writes through the app's FileProvider (a file:// Uri may not leave the app)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cameraFile));
        // Lets the camera app write to the content Uri it was given.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, CODE_CAMERA);
    }

    public void startTakeWayByAlbum(boolean crop) {
        this.crop = crop;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        start(intent, CODE_ALBUM);
    }

    private void start(Intent intent, int code) {
        if (fragment != null) {
            // A fragment starts the request itself so that the result comes back to that
            // fragment's onActivityResult.
            fragment.startActivityForResult(intent, code);
        } else {
            activity.startActivityForResult(intent, code);
        }
    }

    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != CODE_CAMERA && requestCode != CODE_ALBUM) {
            return;
        }
        if (listener == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.failed(0, new ArrayList<>());
            return;
        }
        if (requestCode == CODE_CAMERA) {
            // The camera result carries no data, so the file chosen at start is reported, with a
            // file Uri rather than the content Uri given to the camera.
            listener.successful(false, crop, cameraFile, Uri.fromFile(cameraFile));
            return;
        }
        // The album answers with a Uri in the result data. A missing Uri, or one with no file
        // path, is reported as failed(1).
        Uri uri = data == null ? null : data.getData();
        File file = uri == null ? null : fileOf(uri);
        if (file == null) {
            listener.failed(1, new ArrayList<>());
        } else {
            listener.successful(false, crop, file, uri);
        }
    }

    private File fileOf(Uri uri) {
        // A file Uri already holds the path. Any other Uri is asked for its DATA column through
        // the content resolver.
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // try-with-resources closes the cursor and also accepts the null a query may return; the
        // null check below covers that case.
        try (Cursor c = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                return new File(c.getString(0));
            }
        } catch (Exception e) {
            LogUtil.e("fk", "TakePictureManager album file " + e.getMessage());
        }
        return null;
    }
}
