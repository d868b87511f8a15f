/* Stand-in for the AppUpdate library (com.azhon.appupdate.manager): download() fetches the APK
 * from the URL with okhttp on a background thread and saves it under the given name in the app's
 * external files dir (its internal files dir when there is none). Only the members the app calls. */
package com.azhon.appupdate.manager;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {

    private static final String TAG = "DownloadManager";
    private static DownloadManager instance;

    private final Context context;
    private String apkName;
    private String apkUrl;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /**
     * The icon of the progress notification; this stand-in shows no notification.
     */
    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    public void download() {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        final File apk = new File(dir, apkName);
        final String url = apkUrl;
        new Thread(() -> {
            Request request = new Request.Builder().url(url).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                Log.i(TAG, "downloaded " + url + " to " + apk);
            } catch (IOException | IllegalArgumentException e) {
                Log.e(TAG, "download failed: " + url, e);
                apk.delete();
            }
        }, "apk-download").start();
    }
}
