/*
 * Frees storage by emptying the app's cache directories. Files are removed recursively and any
 * failures are ignored.
 */
package com.pv.control;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class DataCleanManager {

    /**
     * Deletes the contents of the internal cache directory and, when mounted, the external one.
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static void deleteDir(File dir) {
        // getExternalCacheDir returns null when external storage is unavailable.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        // listFiles returns null on an I/O error.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // A directory is emptied first, because File.delete fails on a non-empty
                // directory.
                deleteDir(file);
            }
            // A failed delete is ignored; the cache directories themselves are kept.
            file.delete();
        }
    }
}
