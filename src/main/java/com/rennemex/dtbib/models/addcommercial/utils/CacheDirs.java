/*
 * Provides one images folder under the app cache and empties folders recursively.
 */
package com.rennemex.dtbib.models.addcommercial.utils;

import com.rennemex.dtbib.bases.APLike;

import java.io.File;

/**
 * H5 页面拍照/选图用的临时图片目录。
 */
public class CacheDirs {

    /**
     * 应用缓存下的 images 目录，不存在时创建
     */
    public static File getImageCacheDir() {
        // Prefers the external cache; this returns null when external storage is not available, so
        // the internal cache is the fallback.
        File root = APLike.application.getExternalCacheDir();
        if (root == null) {
            root = APLike.application.getCacheDir();
        }
        File dir = new File(root, "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 删除目录下的所有文件和子目录，保留目录本身
     */
    public static void clearDir(File dir) {
        File[] files = dir.listFiles();
        // listFiles returns null when dir is not a folder or cannot be read, and the method then
        // does nothing.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Subfolders are emptied first because File.delete removes only empty folders.
                clearDir(file);
            }
            file.delete();
        }
    }
}
