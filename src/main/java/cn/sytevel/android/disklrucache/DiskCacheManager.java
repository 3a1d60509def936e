/*
 * Serializes objects into a size-limited DiskLruCache kept in a named folder under the app's cache
 * directory. Each put opens the cache, writes one entry through an editor and closes the cache
 * again, so no handle is held between calls. IO failures are logged, not thrown to the caller.
 */
package cn.sytevel.android.disklrucache;

import android.content.Context;
import android.util.Log;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A DiskLruCache in the app's cache folder under the given name, holding serialized objects.
 */
public class DiskCacheManager {
    private static final String TAG = "DiskCacheManager";
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes; beyond this the cache evicts its least recently used
     * entries.
     */
    private static final long MAX_SIZE = 10 * 1024 * 1024;
    private final File directory;

    public DiskCacheManager(Context context, String name) {
        directory = new File(context.getCacheDir(), name);
    }

    /** Writes the value, serialized, under the key (DiskLruCache's [a-z0-9_-]{1,64}), in place of what it held. */
    public void put(String key, Serializable value) {
        DiskLruCache cache = null;
        try {
            // App version 1 and one value per entry; that value is stream index 0 below.
            cache = DiskLruCache.open(directory, 1, 1, MAX_SIZE);
            DiskLruCache.Editor editor = cache.edit(key);
            // edit returns null while another edit of the same key is open, and the write is then
            // skipped.
            if (editor == null) return;
            ObjectOutputStream out = new ObjectOutputStream(editor.newOutputStream(0));
            try {
                out.writeObject(value);
                // The stream is closed before commit, so every serialized byte is written before
                // the entry is published.
                out.close();
                editor.commit();
            } catch (IOException e) {
                editor.abort();
                // abort discards the partial entry, and rethrowing passes the failure to the
                // logging catch below.
                throw e;
            }
        } catch (IOException e) {
            Log.e(TAG, "put " + key, e);
        } finally {
            if (cache != null) {
                try {
                    cache.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
