/*
 * Loads downscaled, orientation-corrected bitmaps from file paths and writes bitmaps out as JPEG
 * files. getSmallPictureFromFile reads the image size first and decodes with a sample size from
 * calculateInSampleSize. It then rotates the result by the EXIF orientation tag and halves it.
 * dumpBitmap saves a bitmap under the configured image directory and asks for a media scan of the
 * written file.
 */
package com.rennemex.dtbib.bases.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.util.Log;

import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.cu.MediaScanHelper;
import com.rennemex.dtbib.bases.utils.log.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    public static Bitmap getSmallPictureFromFile(String sdcardPath, int reqWidth, int reqHeight) {
        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inInputShareable = true;
        options.inPurgeable = true;
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, and those
        // sizes feed the sample-size calculation.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sdcardPath, options);

        // A fresh options object is used for the real decode, so only the sample size is set on
        // it.
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        decodeOptions.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(sdcardPath, decodeOptions);

        try {
            int degree = 0;
            Matrix matrix = new Matrix();
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            ExifInterface exif = new ExifInterface(sdcardPath);
            // A missing orientation tag yields -1, which matches no case and leaves the rotation
            // at 0.
            int orotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
            switch (orotation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
            matrix.postRotate(degree);
            // The 0.5 scale is applied after the rotation, so the returned bitmap has half the
            // width and height of the decoded one.
            if (degree != 0 && degree != 270) {
                matrix.postScale(0.5f, 0.5f);// 圖片縮小
            } else {
                matrix.postScale(0.5f, 0.5f);// 圖片縮小
            }
            Bitmap compressBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                    matrix, true);
            // The source is recycled only when a new bitmap was produced, so the instance returned
            // is never a recycled one.
            if (compressBitmap != bitmap) {
                bitmap.recycle();
                bitmap = compressBitmap;
            }
        } catch (Exception ex) {
            LogUtil.e("Exception", "getSmallPictureFromFile==" + ex.getMessage());
            // If reading EXIF or transforming fails, the file is decoded again with the same
            // sample size and returned without rotation or scaling.
            bitmap = BitmapFactory.decodeFile(sdcardPath, decodeOptions);
        }
        Log.v("", "" + bitmap.getWidth() + "" + bitmap.getHeight());
        return bitmap;
    }

    /**
     * Uses the smaller of the rounded height and width ratios, or 1 when the image already fits
     * the request; a 4000x3000 image with a 1000x1000 request gives ratios 3 and 4, so 3 is used.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    public static String dumpBitmap(Activity activity, Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return null;
        }
        FileOutputStream stream = null;
        try {
            File path = new File(AppConfig.IMAGE_DIR);
            if (!path.exists()) {
                path.mkdirs();
            }
            // The path is joined by plain string concatenation, so fileName is appended directly
            // onto AppConfig.IMAGE_DIR.
            String name = AppConfig.IMAGE_DIR + fileName;
            File file = new File(name);
            if (!file.exists()) {
                file.createNewFile();
            }
            // Opening the stream truncates an existing file of that name, so reusing a name
            // overwrites the earlier image.
            stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            // The scan is requested only after the JPEG data has been flushed to the file.
            MediaScanHelper.scanFile(activity, name, System.currentTimeMillis());
            return file.getPath();
        } catch (IOException e) {
            return null;
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
            }
        }
    }

}
