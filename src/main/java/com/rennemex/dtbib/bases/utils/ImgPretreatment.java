/*
 * Turns a bitmap into grayscale and then into a black-and-white image, working on pixel data held
 * in static fields. converyToGrayImg copies the bitmap's pixels into imgPixels and replaces each
 * one with its gray level from 0 to 255. doPretreatment then splits the columns into nine strips,
 * finds a threshold for each strip by iteration, lowers it by 21 and binarizes that strip in
 * place. doPretreatment reads only the static state, so converyToGrayImg has to run first on the
 * same image.
 */
package com.rennemex.dtbib.bases.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

public class ImgPretreatment {

    private static int imgWidth;
    private static int imgHeight;
    private static int[] imgPixels;

    /*
     * 预处理后的图片 分段 --对比度不大的区域进行阈值排除--二值化
     */
	public static Bitmap doPretreatment(Bitmap bitmap) {
        Bitmap groupbmp = null;
        int size = 9;
        for (int i = 0; i < size; i++) {
            // Integer division makes each strip end where the next begins, so every column is
            // covered once; with a width of 100 the first strip is columns 0 to 10 and the last is
            // 88 to 99. Widths under 9 give some empty strips, whose loops do nothing.
            int startNum = imgWidth * i / size;
            int endNum = imgWidth * (i + 1) / size;
            int k = 21; // 差值
            int rg[] = new int[2];
            getMinMaxGrayValue(rg, startNum, endNum);
            int qt = getIterationHresholdValue(rg[0], rg[1], startNum, endNum); // 图片对比度不大的部分排除
            qt = qt-k;
            // Each call builds a full bitmap from the whole array, so only the one from the last
            // strip is kept, and by then every strip has been written. Strips share no columns, so
            // binarizing one leaves the gray values of the next strip unchanged.
            groupbmp = binarization(qt, startNum, endNum); // 取平均值，调节
        }

        // The argument is only recycled here and its pixels are never read, so the caller must not
        // use it afterwards.
        bitmap.recycle();
        return groupbmp;
    }

    // 二值化
    private static Bitmap binarization(int qt, int startNum, int endNum) {
        for (int i = startNum; i < endNum; i++) {
            for (int j = 0; j < imgHeight; j++) {
                int gray = imgPixels[i + j * imgWidth];

                if (gray < qt) {
                    imgPixels[i + j * imgWidth] = Color.rgb(0, 0, 0);
                } else {
                    imgPixels[i + j * imgWidth] = Color.rgb(255, 255, 255);
                }
            }
        }
        // create an imgWidth * imgHeight bitmap
        Bitmap bm = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.RGB_565);
        bm.setPixels(imgPixels, 0, imgWidth, 0, 0, imgWidth, imgHeight);
        return bm;
    }

    //排除对比度不大的图像
    private static int getIterationHresholdValue(int gmin, int gmax, int startNum,
													  int endNum){
        // Starts from the midpoint of the strip's range and repeatedly sets the threshold to the
        // floored mean of the averages below and above it, stopping once it no longer changes.
        // Pixels equal to the threshold count on neither side, and if one side is empty the
        // current threshold is returned. For a strip of values 10 and 200 the start is 105, the
        // averages are 10 and 200, (int)210/2 is 105, so 105 is returned and doPretreatment
        // binarizes at 84.
        int threshold_yuzhi = (gmin + gmax) / 2;
        double temp = 0.0;
        double s1 = 0.0;
        double s2 = 0.0;
        while (true) {
            double c1 = 0;
            double c2 = 0;
            double sc1 = 0.0;
            double sc2 = 0.0;
            for (int i = startNum; i < endNum; i++) {
                for (int j = 0; j < imgHeight; j++) {
                    int c = imgPixels[i + j * imgWidth];
                    if (c < threshold_yuzhi) {
                        sc1 += c;
                        c1++;
                    }
                    if (c > threshold_yuzhi) {
                        sc2 += c;
                        c2++;
                    }
                }
            }
            if (c1 != 0 && c2 != 0) {
                s1 = sc1 / c1;
                s2 = sc2 / c2;
                temp = s1 + s2;
                temp = (int) temp / 2;
            } else {
                temp = threshold_yuzhi;
            }
            if (threshold_yuzhi == temp) {
                return threshold_yuzhi;
            }
            threshold_yuzhi = (int) temp;
        }
    }

    private static void getMinMaxGrayValue(int[] rg, int startNum, int endNum) {
        int max = 0;
        // Starting at 255 and 0 means an empty strip reports a minimum of 255 and a maximum of 0.
        int min = 255;
        for (int i = startNum; i < endNum; i++) {

            for (int j = 0; j < imgHeight; j++) {

                int gray = imgPixels[i + j * imgWidth];

                if (gray < min){
                    min = gray;
                }

                if (gray > max){
                    max = gray;
                }
            }
        }
        rg[0] = min;
        rg[1] = max;
    }

    public static void setImgInfo(Bitmap bitmap){
        imgWidth = bitmap.getWidth();
        imgHeight = bitmap.getHeight();
        imgPixels = new int[imgWidth * imgHeight];
        bitmap.getPixels(imgPixels, 0, imgWidth,  0, 0, imgWidth, imgHeight);
    }

    //图像灰度化
    private static Bitmap getGrayImg() {
        for (int i = 0; i < imgWidth; i++) {
            for (int j = 0; j < imgHeight; j++) {
                int pixel = imgPixels[i + j * imgWidth];
                int r = (pixel & 0x00FF0000) >> 16;
                int g = (pixel & 0x0000FF00) >> 8;
                int b = (pixel & 0x000000FF);
                // The weights 0.3, 0.59 and 0.11 give the luminance; for pure red (255, 0, 0) the
                // gray level is 76.
                int gray =(int) ((float) r * 0.3 + (float) g * 0.59 + (float) b * 0.11);
                int c = 0xff000000 | gray << 16 | gray << 8 | gray;
                // Color.red of the packed gray color is the gray level itself, so the array ends
                // up holding levels 0 to 255 rather than colors, which is what the threshold steps
                // compare against.
                imgPixels[i + j * imgWidth] = Color.red(c);
            }
        }
        // create an imgWidth * imgHeight bitmap
        Bitmap bm = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.RGB_565);
        bm.setPixels(imgPixels, 0, imgWidth, 0, 0, imgWidth, imgHeight);
        return bm;
    }

    public static Bitmap converyToGrayImg(Bitmap bitmap) {
        setImgInfo(bitmap);
        return getGrayImg();
    }
}
