/*
 * Converts pictures between files, Bitmaps and Base64 text, and writes Bitmaps to JPEG files.
 * bitmapPathToString chains decodeFile into bitmapToString, and base64Str2Bitmap is the reverse
 * direction.
 */
package com.rennemex.dtbib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.rennemex.dtbib.AppArgs;
import com.rennemex.dtbib.bases.utils.log.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片读写与 Base64 转换（证件照上传用）。
 */
public class ImageUtils {

    public static Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static String bitmapToString(Bitmap bitmap) {
        if (bitmap == null) {
            // A null bitmap, for example from a path that could not be decoded, gives an empty
            // string, not null.
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // NO_WRAP keeps the Base64 text on one line, without the line breaks that DEFAULT would
        // insert.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static String bitmapPathToString(String path) {
        return bitmapToString(decodeFile(path));
    }

    public static Bitmap base64Str2Bitmap(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        // DEFAULT decoding accepts text with or without line breaks. If the bytes are not an
        // image, decodeByteArray returns null.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 存成 JPEG，path 为 null 时存到本地目录下按时间命名的文件；返回文件路径，失败为 null。
     */
    public static String saveJPGE_After(Bitmap bitmap, String path, int quality) {
        if (bitmap == null) {
            return null;
        }
        if (path == null) {
            // The base directory is joined directly to the file name, so it must end with a
            // separator.
            path = AppArgs.getBaseDir() + System.currentTimeMillis() + ".jpg";
        }
        File file = new File(path);
        // Missing parent folders are created first; otherwise the FileOutputStream would fail to
        // open.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return path;
        } catch (IOException e) {
            LogUtil.e("fk", "ImageUtils save " + e.getMessage());
            return null;
        }
    }
}
