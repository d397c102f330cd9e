package com.norvaren.zhengbaooncloud.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A small cache of strings and objects in files under the app's cache folder, each kept for a
 * given number of seconds. A file starts with its expiry time (milliseconds), then the value.
 */
public class ACache {

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new ACache(dir);
    }

    public void put(String key, String value, int saveTime) {
        put(key, (Serializable) value, saveTime);
    }

    public void put(String key, Serializable value, int saveTime) {
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(new File(cacheDir, String.valueOf(key.hashCode()))));
            out.writeLong(System.currentTimeMillis() + saveTime * 1000L);
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    public String getAsString(String key) {
        Object value = getAsObject(key);
        return value instanceof String ? (String) value : null;
    }

    /**
     * The value, or null when it is missing or has expired (an expired file is removed).
     */
    public Object getAsObject(String key) {
        File file = new File(cacheDir, String.valueOf(key.hashCode()));
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            if (System.currentTimeMillis() > in.readLong()) {
                close(in);
                in = null;
                file.delete();
                return null;
            }
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
