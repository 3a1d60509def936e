/*
 * Downloads an APK through the system download manager and installs it, keeping the last download
 * id in SPUtils so a later call can reuse a finished file. download checks the saved id: with none
 * it starts a fresh download, and otherwise it first requires the download service to be enabled.
 * A finished file is installed if it is this app at a higher version code, and otherwise removed
 * and fetched again; a failed download also restarts. Any other status, such as pending or
 * running, leaves the call doing nothing.
 */
package cn.sytevel.android.download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import cn.sytevel.android.utils.SPUtils;

public class ApkUpdateUtils {
    public static final String TAG = ApkUpdateUtils.class.getSimpleName();
    // 记住id
    private static final String KEY_DOWNLOAD_ID = "downloadId";

    /**
     * 下载apk
     *
     * @param url      下载地址
     * @param title    通知栏标题
     * @param des      通知栏描述
     * @param filePath apk文件名
     */
    public static void download(Context context, String url, String title, String des, String filePath) {
        long downloadId = SPUtils.getLong(KEY_DOWNLOAD_ID);
        // An id of -1 is treated as no earlier download.
        if (downloadId != -1) {
            MyDownloadManager fdm = MyDownloadManager.getInstance(context, url);
            // With the service disabled, the user is told and sent to its settings, and no
            // download starts.
            if (!fdm.canDownloadState()) {
                Toast.makeText(context, "下载服务不可用,请您启用!", Toast.LENGTH_SHORT).show();
                fdm.showDownloadSetting();
                return;
            }
            int downloadStatus = fdm.getDownloadStatus(downloadId);
            if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL) {
                Uri uri = fdm.getDownloadUri(downloadId);
                if (uri != null) {
                    // Example: saved APK versionCode 12 against installed 10 installs it; 10
                    // against 10 removes the file and downloads again.
                    if (compare(getApkInfo(context, uri.getPath()), context)) {
                        startInstall(context, uri);
                        return;
                    } else {
                        fdm.getDownloadManager().remove(downloadId);
                    }
                }
                // Also reached when the finished download has no URI.
                start(context, url, title, des, filePath);
            } else if (downloadStatus == DownloadManager.STATUS_FAILED) {
                start(context, url, title, des, filePath);
            }
        } else {
            start(context, url, title, des, filePath);
        }
    }

    /**
     * 进行apk下载
     */
    private static void start(Context context, String url, String title, String des, String apkName) {
        MyDownloadManager fdm = MyDownloadManager.getInstance(context, url);
        long downloadId = fdm.startDownload(title, des, apkName);
        // Overwrites the saved id, so only the latest download is tracked.
        SPUtils.setValue(KEY_DOWNLOAD_ID, downloadId);
    }

    /**
     * 安装apk
     */
    public static void startInstall(Context context, Uri uri) {
        Intent install = new Intent();
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed because the given context may not be an Activity.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.setAction(Intent.ACTION_VIEW);
        context.startActivity(install);
    }

    private static PackageInfo getApkInfo(Context context, String apkPath) {
        PackageManager pm = context.getPackageManager();
        return pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
    }

    /**
     * True only when the archive parsed, names this app's package and has a strictly greater
     * versionCode; a failed lookup of the installed package gives false.
     */
    private static boolean compare(PackageInfo apkInfo, Context context) {
        if (apkInfo != null) {
            // 本应用包名
            String localPackage = context.getPackageName();
            // 包名一致时比较版本号
            if (apkInfo.packageName.equals(localPackage)) {
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(localPackage, 0);
                    if (apkInfo.versionCode > packageInfo.versionCode) {
                        return true;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
}
