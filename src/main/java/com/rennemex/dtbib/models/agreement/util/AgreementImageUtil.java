/*
 * Handles the image steps of signing. It enables the signature pad only after the agreement
 * picture has loaded, and reads a downloaded picture into bytes after checking that it is an
 * image. It also decodes the shared APLike.ePicData at a reduced size for display, and saves,
 * recycles and deletes the signature file. saveSignImage reports through messages 801 and 12817,
 * the codes AgreementPresenterImpl handles.
 */
package com.rennemex.dtbib.models.agreement.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.utils.U;
import com.rennemex.dtbib.bases.utils.log.LogUtil;
import com.rennemex.dtbib.models.agreement.ui.view.ElecSign;
import com.rennemex.dtbib.models.agreement.ui.view.ZoomableImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 电子签名用到的图片处理：协议图片的读取与显示、签名板的启用、签名图片的保存与删除
 */
public class AgreementImageUtil {

    /**
     * 协议图片取到前签名板不可用；返回签名板是否可以签名
     */
    public static boolean prepareSignView(boolean loading, boolean loaded, ElecSign signView) {
        // Signing is allowed only when loading has finished and succeeded. Both the static
        // ElecSign.enabled and the view's own enabled state are set.
        boolean ready = !loading && loaded;
        ElecSign.enabled = ready;
        signView.setEnabled(ready);
        return ready;
    }

    /**
     * 把 APLike.ePicData 中的协议图片按屏幕宽度缩放后显示
     */
    public static void loadPicIntoView(Activity activity, ZoomableImageView imageView) {
        byte[] data = APLike.ePicData;
        if (data == null) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int sample = 1;
        // Keeps halving while the halved width is at least twice the screen width. For an
        // 8000-pixel image on a 1080 screen: 8000/2=4000 is at least 2160, so sample becomes 2.
        // Then 8000/4=2000 is below 2160, so decoding uses sample 2 and gives a width of 4000. A
        // zero screen width leaves sample at 1.
        while (screenWidth > 0 && options.outWidth / (sample * 2) >= screenWidth * 2) {
            sample *= 2;
        }
        // A fresh Options object keeps inJustDecodeBounds from the bounds pass out of the real
        // decode.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap != null) {
            imageView.setBitmap(bitmap);
        }
    }

    /**
     * 读出下载的协议图片；读不出或不是图片时返回 null
     */
    public static byte[] decodePicStream(InputStream stream) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies the whole stream into memory in 8 KB chunks.
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            byte[] data = out.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            // Runs only a bounds decode. A positive width means the bytes decode as an image;
            // otherwise null is returned.
            return options.outWidth > 0 ? data : null;
        } catch (Exception e) {
            LogUtil.e("AgreementImageUtil", "decodePicStream " + e.getMessage());
            return null;
        } finally {
            try {
                // The stream is closed on every path, including a failed read.
                stream.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 签名图片存为 JPEG：成功发 801（obj 为文件路径），失败发 12817
     */
    public static void saveSignImage(Context context, Handler handler, Bitmap bitmap, String name) {
        if (bitmap == null || bitmap.isRecycled()) {
            U.sendMsgToHandler(handler, 12817);
            return;
        }
        File dir = new File(AppConfig.IMAGE_SAVE_DIR);
        File file = new File(dir, name);
        try {
            // A folder that cannot be created is turned into an exception so it follows the same
            // failure path.
            if (!dir.exists() && !dir.mkdirs()) {
                throw new java.io.IOException("cannot create " + dir);
            }
            FileOutputStream out = new FileOutputStream(file);
            try {
                // JPEG at quality 90; the output stream is closed even if compress throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            U.sendMsgToHandler(handler, 801, 0, file.getAbsolutePath());
        } catch (Exception e) {
            LogUtil.e("AgreementImageUtil", "saveSignImage " + e.getMessage());
            // Removes any partly written file before reporting 12817.
            file.delete();
            U.sendMsgToHandler(handler, 12817);
        }
    }

    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static void deleteFile(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }
}
