/*
 * Wraps the system DownloadManager for the single url given to getInstance. It checks that the
 * download provider is usable and can open the provider's settings when it is not. It enqueues the
 * download and, using the id that startDownload returns, looks up the download's status and local
 * file. Every getInstance call builds a new object. Each lookup runs one query filtered by that id
 * and closes its cursor.
 */
package cn.sytevel.android.download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

/**
 * The system DownloadManager, for the download of one url.
 */
public class MyDownloadManager {
    /**
     * Package of the system download provider, checked in canDownloadState and opened in
     * showDownloadSetting.
     */
    private static final String DOWNLOAD_PACKAGE = "com.android.providers.downloads";

    private final Context context;
    private final String url;
    private final DownloadManager downloadManager;

    private MyDownloadManager(Context context, String url) {
        this.context = context;
        this.url = url;
        this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public static MyDownloadManager getInstance(Context context, String url) {
        return new MyDownloadManager(context, url);
    }

    /**
     * Whether the system's download provider is enabled.
     */
    public boolean canDownloadState() {
        int state = context.getPackageManager().getApplicationEnabledSetting(DOWNLOAD_PACKAGE);
        // Any state other than the three disabled ones counts as usable, including the default
        // state.
        return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
    }

    /**
     * Opens the download provider's settings, where it can be enabled.
     */
    public void showDownloadSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + DOWNLOAD_PACKAGE));
        // NEW_TASK lets the settings screen start even when context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Starts the download into the app's download folder as fileName; returns its id.
     */
    public long startDownload(String title, String description, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription(description);
        // Marks the downloaded file as an Android package archive.
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
        // The returned id is the key for getDownloadStatus and getDownloadUri.
        return downloadManager.enqueue(request);
    }

    /**
     * The DownloadManager.STATUS_ of the download, or -1 when there is no such download.
     */
    public int getDownloadStatus(long downloadId) {
        Cursor cursor = query(downloadId);
        try {
            // An id with no row, for example one removed from the queue, gives -1 instead of a
            // status.
            return cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) : -1;
        } finally {
            // Closed in finally, so the cursor is released even if reading a column throws.
            cursor.close();
        }
    }

    /**
     * The file Uri of the downloaded file, or null.
     */
    public Uri getDownloadUri(long downloadId) {
        Cursor cursor = query(downloadId);
        try {
            if (cursor.moveToFirst()) {
                String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                // The local Uri column can be empty before any file exists, so null is returned
                // then.
                if (localUri != null) {
                    return Uri.parse(localUri);
                }
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    /**
     * Used by both lookups; filtering by one id yields at most one row.
     */
    private Cursor query(long downloadId) {
        return downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
    }
}
