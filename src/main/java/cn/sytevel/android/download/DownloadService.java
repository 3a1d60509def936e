/*
 * Started service that passes the "url" extra, with a title, description and file name, to
 * ApkUpdateUtils.download and then stops itself.
 */
package cn.sytevel.android.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.sytevel.android.R;

/**
 * Downloads the new version whose address MainActivity hands over as the extra "url".
 */
public class DownloadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ApkUpdateUtils.download(this, intent.getStringExtra("url"), getString(R.string.app_name),
                "正在下载新版本", "sytevel.apk");
        // stopSelf(startId) stops the service only if no later start command has arrived.
        // START_NOT_STICKY keeps the system from recreating it after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
