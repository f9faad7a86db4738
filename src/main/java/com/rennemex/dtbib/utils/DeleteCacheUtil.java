/*
 * Reports and clears the app's cache, which is the internal cache directory plus, when external
 * storage is mounted, the external cache directory. getTotalCacheSize adds both folder sizes and
 * formats the sum once. clearAllCache empties both directories through the recursive deleteDir.
 */
package com.rennemex.dtbib.utils;

import android.content.Context;
import android.os.Environment;

import com.rennemex.dtbib.bases.utils.DataCleanManager;

import java.io.File;

/**
 * 缓存大小与清理（内部缓存目录和外部缓存目录），大小格式交给 DataCleanManager.getFormatSize。
 */
public class DeleteCacheUtil {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = DataCleanManager.getFolderSize(context.getCacheDir());
        // The external cache is counted only while storage is mounted and getExternalCacheDir
        // returned a directory, since that call can return null.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && context.getExternalCacheDir() != null) {
            size += DataCleanManager.getFolderSize(context.getExternalCacheDir());
        }
        return DataCleanManager.getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // No null check is needed here because deleteDir returns false for a null directory.
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        // Each child is deleted first, depth first, so nested folders are emptied before their
        // files are reached.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    deleteDir(new File(dir, child));
                }
            }
            // The directory itself is kept, and true is returned whatever the child deletions
            // returned.
            return true;
        }
        return dir.delete();
    }
}
