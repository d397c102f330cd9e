package com.norvaren.zhengbaooncloud.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Temporary files for compressed pictures.
 */
public class MyFileUtil {

    /**
     * A new empty file in the app's cache folder (external if there is one).
     */
    public static File createTmpFile(Context context) throws IOException {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", dir);
    }
}
