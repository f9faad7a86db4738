/*
 * Shrinks images on disk and in memory and stores int values in SharedPreferences.
 * compressImgResize reads only the image bounds first, lets calculateInSampleSize pick a
 * subsampling factor, and then decodes once at that reduced size. compressBmpToFile encodes a
 * Bitmap as JPEG and, when the result is above the caller's upper bound, may re-encode it at
 * falling quality by calling itself again. Two static fields, mScanseTp and mDown, hold state
 * across calls, so concurrent calls share and change them.
 */
package com.rennemex.dtbib.bases.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PicTools {

    /**
     * Set by calculateInSampleSize to 2 when the height ratio is the one chosen and to 1
     * otherwise; it keeps its old value when the image already fits.
     */
    private static int mScanseTp;
    /**
     * JPEG quality for the last branch of compressBmpToFile. It drops by one on each pass through
     * that branch and is set back to 90 before the file is written, so later calls start at 90.
     */
    private static int mDown = 90;

    /**
     * 压缩，根据图片的边长
     *
     * @param imgPath
     * @param imgwidth
     * @param imgheight
     * @return
     */
    public static Bitmap compressImgResize(String imgPath, int imgwidth, int imgheight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inInputShareable = true;
        options.inPurgeable = true;

        // Bounds-only decode: no pixels are allocated, and only outWidth and outHeight are filled
        // in for calculateInSampleSize.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        // A fresh Options object is used, so the purgeable and shareable flags set above do not
        // carry into the real decode.
        final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        //计算合适的图片压缩比
        decodeOptions.inSampleSize = calculateInSampleSize(options, imgwidth, imgheight);
        decodeOptions.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imgPath, decodeOptions);
    }

    /**
     * 压缩bitmap，并保存压缩后的图片
     *
     * @param smallThumbWidth 图片大小下限（KB）
     * @param bigThumbWidth   图片大小上限（KB），不超过时不重新压缩
     * @param fullPath        全路径名称
     */
    public static void compressBmpToFile(Bitmap bitmap, int smallThumbWidth, int bigThumbWidth,
                                         String fullPath) {
        // An inverted range or a null bitmap returns without writing any file.
        if (bigThumbWidth < smallThumbWidth || null == bitmap) {
            return;
        }
        FileOutputStream fileOutputStream = null;
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bStream);//quality number between 0-100.
        // Size is taken in whole KB from the quality-100 encoding, so every later branch compares
        // against that first result.
        int size = bStream.toByteArray().length / 1024;
        // Below the lower bound or within the upper bound, the quality-100 bytes already in
        // bStream are the ones written.
        if (size < smallThumbWidth) {
            bStream.toByteArray();
        } else if (size <= bigThumbWidth) {
            bStream.toByteArray();
        } else if (size >= 90 && size < 130) {
            bStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bStream);
            bStream.toByteArray();
        } else if (size >= 130 && size < 150) {
            bStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bStream);
            bStream.toByteArray();
        } else if (size >= 150 && size < 170) {
            bStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bStream);
            bStream.toByteArray();
        } else if (size >= 170 && size < 190) {
            bStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bStream);
            bStream.toByteArray();
        } else {
            // Over the upper bound, the bitmap is re-encoded at the current mDown quality. While
            // the result stays above 500 KB and quality 0 is not yet used, the call repeats, one
            // quality step lower each time, and the repeated call writes the file.
            bStream.reset();

            bitmap.compress(Bitmap.CompressFormat.JPEG, mDown, bStream);
            mDown--;
            int sizeBig = bStream.toByteArray().length / 1024;

            if (sizeBig > 500 && mDown >= 0) {
                // The repeated call encodes at quality 100 again before it returns to this branch
                // with the lowered mDown. Qualities go 90, 89 … 0, and the last pass leaves mDown
                // at -1, so there are at most 91 encodings.
                compressBmpToFile(bitmap, smallThumbWidth, bigThumbWidth, fullPath);
                return;
            }
        }
        // Reset here, so the next call starts again from quality 90.
        mDown = 90;
        // The bitmap is recycled before the write, so callers must not draw or reuse it after this
        // call.
        bitmap.recycle();
        try {
            File file = new File(fullPath);
            if (!file.exists()) {
                file.createNewFile();
            }
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(bStream.toByteArray());
            fileOutputStream.flush();
        } catch (IOException e) {
            // On an I/O failure the partly written file is deleted, so no truncated JPEG is left
            // at fullPath.
            new File(fullPath).delete();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Picks the smaller of the rounded height and width ratios, so neither side is cut below about
     * its requested size. Example: a 4000x3000 image with a 1280x1280 request gives widthRatio
     * round(3.125)=3 and heightRatio round(2.34)=2, so the result is 2. Android's decoder rounds
     * non-power-of-two values down to a power of two.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
            if (inSampleSize == heightRatio) {
                mScanseTp = 2;
            } else {
                mScanseTp = 1;
            }
        }
        return inSampleSize;
    }

    public static int readIntPreferences(Context context, String fileName, String keyName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
        // A missing key reads as 0, so a stored 0 and an absent value look the same.
        int result = sharedPreferences.getInt(keyName, 0);
        return result;
    }

    public static void writeIntPreferences(Context context, String fileName, String keyName,
                                           int keyValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(keyName, keyValue);
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        editor.commit();
    }

}
