/*
 * Measures and deletes the app's storage folders: internal cache and files, databases, shared
 * preferences, and the external cache and files directories. The paths are static constants
 * resolved from the application context when the class loads, so APLike.application must already
 * be set at first use. Deletion goes through the recursive deleteDir, which removes each directory
 * itself along with its contents. Sizes come from the recursive getFolderSize and are turned into
 * text by getFormatSize.
 */
package com.rennemex.dtbib.bases.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.utils.log.LogUtil;

import java.io.File;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

/**
 * 描    述: 缓存清理工具
 */

public class DataCleanManager {

    /**
     * Declared before the path constants because static initialisers run in textual order and they
     * all read it.
     */
    private static Context context = APLike.application.getApplicationContext();

    // 获得缓存目录
    public static final String DATA_CACHE = context.getCacheDir().getAbsolutePath();
    // 获得files下的目录
    public static final String DATA_FILE = context.getFilesDir().getAbsolutePath();
    // 获取数据库
    public static final String DATA_DB = "/data/data/" + context.getPackageName() + "/databases";
    // 获取SharedPreferences
    public static final String DATA_SHARE_PREFS = "/data/data/" + context.getPackageName() + "/shared_prefs";
    // 得到外部存储中该应用缓存目录
    public static String EXTERNAL_CACHE = context.getExternalCacheDir() == null ? "" : context.getExternalCacheDir().getAbsolutePath();
    // 外部存储中的Files目录
    public static final String EXTERNAL_FILE_DIR = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC) == null ? "" : context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getParentFile().getAbsolutePath();

    /**
     * && short-circuits, so the first directory that fails to delete stops the chain and later
     * ones are left in place; unlike cleanAll, databases and shared preferences are kept.
     */
    public static boolean clean() {
        return cleanDataCache() && cleanDataFiles() && cleanExternalCache() && cleanExternalFiles();
    }

    // 清除指定APP所有的本地数据
    public static boolean cleanAll() {
        return cleanDataCache() && cleanDataFiles() && cleanDataDb() && cleanDataSharePrefs()
                && cleanExternalCache() && cleanExternalFiles();
    }

    /**
     * 按照list清理缓存
     */
    public static boolean cleanByList(List<String> cleanList) {
        boolean success = true;
        Iterator<String> iterator = cleanList.iterator();

        while (iterator.hasNext()) {
            String aCleanList = iterator.next();
            // deleteDir is called first so every entry is tried even after an earlier failure; the
            // result is false if any entry failed.
            success = deleteDir(new File(aCleanList)) && success;
        }
        return success;
    }

    /**
     * 按照指定目录清理缓存
     */
    public static boolean cleanDatAassignCache(String indexPath) {
        return deleteDir(new File(indexPath));
    }

    public static boolean cleanDataCache() {
        return deleteDir(new File(DATA_CACHE));
    }

    public static boolean cleanDataFiles() {
        return deleteDir(new File(DATA_FILE));
    }

    public static boolean cleanDataDb() {
        return deleteDir(new File(DATA_DB));
    }

    public static boolean cleanDataSharePrefs() {
        return deleteDir(new File(DATA_SHARE_PREFS));
    }

    public static boolean cleanExternalCache() {
        return deleteDir(new File(EXTERNAL_CACHE));
    }

    public static boolean cleanExternalFiles() {
        return deleteDir(new File(EXTERNAL_FILE_DIR));
    }

    /**
     * A null or missing path counts as success. Children are deleted depth-first, and the first
     * failure returns false without deleting the rest; the directory itself is then deleted as
     * well, so cleaning removes the root folders too.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.exists()) {
            if (dir.isDirectory()) {
                String[] files = dir.list();

                for (int i = 0; i < files.length; ++i) {
                    if (!deleteDir(new File(dir, files[i]))) {
                        return false;
                    }
                }
            }
            return dir.delete();
        } else {
            return true;
        }
    }

    public static String getAllSize() {
        long dataCacheSize = getFolderSize(new File(DATA_CACHE));
        long dataFilesSize = getFolderSize(new File(DATA_FILE));
        long dataDbSize = getFolderSize(new File(DATA_DB));
        long dataSharePrefsSize = getFolderSize(new File(DATA_SHARE_PREFS));
        // Unlike getExternalCacheSize, this goes through getExternaLCache, so an empty
        // EXTERNAL_CACHE is filled in first.
        long externalCacheSize = getFolderSize(new File(getExternaLCache()));
        long externalFilesSize = getFolderSize(new File(EXTERNAL_FILE_DIR));
        long allSize = dataCacheSize + dataFilesSize + dataDbSize + dataSharePrefsSize + externalCacheSize + externalFilesSize;
        return getFormatSize((double) allSize);
    }

    /**
     * The filled-in value is stored back in EXTERNAL_CACHE, so later calls, cleanExternalCache and
     * getExternalCacheSize use it too.
     */
    public static String getExternaLCache() {
        if (TextUtils.isEmpty(EXTERNAL_CACHE)) {
            StringBuilder sb = new StringBuilder();
            sb.append(Environment.getExternalStorageDirectory().getPath()).append("/Android/data/").append("com.rennemex.dtbib").append("/cache/");
            sb.toString();
            EXTERNAL_CACHE = String.valueOf(sb);
        }
        return EXTERNAL_CACHE;
    }

    /**
     * Computes the same total as getAllSize.
     */
    public static String getAll() {
        long dataCacheSize = getFolderSize(new File(DATA_CACHE));
        long dataFilesSize = getFolderSize(new File(DATA_FILE));
        long dataDbSize = getFolderSize(new File(DATA_DB));
        long dataSharePrefsSize = getFolderSize(new File(DATA_SHARE_PREFS));
        long externalCacheSize = getFolderSize(new File(getExternaLCache()));
        long externalFilesSize = getFolderSize(new File(EXTERNAL_FILE_DIR));
        long allSize = dataCacheSize + dataFilesSize + dataDbSize + dataSharePrefsSize + externalCacheSize + externalFilesSize;

        return getFormatSize((double) allSize);
    }

    public static String getAllSizeByList(List<String> sizeList) {
        long allSize = 0L;
        String path;
        // The body assigns path and the update clause then adds its size, so each listed path is
        // measured once.
        for (Iterator<String> iterator = sizeList.iterator(); iterator.hasNext(); allSize += getFolderSize(new File(path))) {
            path = iterator.next();
        }
        return getFormatSize((double) allSize);
    }

    public static String getDataCacheSize() {
        long dataCacheSize = getFolderSize(new File(DATA_CACHE));
        return getFormatSize((double) dataCacheSize);
    }

    public static String getDataFilesSize() {
        long dataFilesSize = getFolderSize(new File(DATA_FILE));
        return getFormatSize((double) dataFilesSize);
    }

    public static String getDataDbSize() {
        long dataDbSize = getFolderSize(new File(DATA_DB));
        return getFormatSize((double) dataDbSize);
    }

    public static String getDataSharePrefsSize() {
        long dataSharePrefsSize = getFolderSize(new File(DATA_SHARE_PREFS));
        return getFormatSize((double) dataSharePrefsSize);
    }

    public static String getExternalCacheSize() {
        long externalCacheSize = getFolderSize(new File(EXTERNAL_CACHE));
        return getFormatSize((double) externalCacheSize);
    }

    public static String getExternalFilesSize() {
        long externalFilesSize = getFolderSize(new File(EXTERNAL_FILE_DIR));
        return getFormatSize((double) externalFilesSize);
    }

    /**
     * listFiles returns null for a plain file or a missing path, and the resulting exception is
     * caught and logged. Such input therefore counts as 0, and a failure part-way keeps the sum
     * gathered so far.
     */
    public static long getFolderSize(File file) {
        long size = 0L;

        try {
            File[] files = file.listFiles();

            for (int i = 0; i < files.length; ++i) {
                if (files[i].isDirectory()) {
                    size += getFolderSize(files[i]);
                } else {
                    size += files[i].length();
                }
            }
        } catch (Exception e) {
            LogUtil.e("fk", "e.getMessage()==" + e.getMessage());
        }

        return size;
    }

    /**
     * Each step divides by 1024, and rounding mode 4 is BigDecimal.ROUND_HALF_UP. For example,
     * 1536 gives "1.50KB", 3,145,728 gives "3.00MB", and 500 stays in bytes as "500.0Byte".
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024.0D;
        if (kiloByte < 1.0D) {
            return size + "Byte";
        } else {
            double megaByte = kiloByte / 1024.0D;
            if (megaByte < 1.0D) {
                BigDecimal teraBytes1 = new BigDecimal(Double.toString(kiloByte));
                return teraBytes1.setScale(2, 4).toPlainString() + "KB";
            } else {
                double gigaByte = megaByte / 1024.0D;
                if (gigaByte < 1.0D) {
                    BigDecimal teraBytes = new BigDecimal(Double.toString(megaByte));
                    return teraBytes.setScale(2, 4).toPlainString() + "MB";
                } else {
                    double teraBytes2 = gigaByte / 1024.0D;
                    return teraBytes2 < 1.0D?new BigDecimal(Double.toString(gigaByte)).setScale(2, 4).toPlainString() + "GB":(new BigDecimal(teraBytes2)).setScale(2, 4).toPlainString() + "TB";
                }
            }
        }
    }
}
