/*
 * Downloads an APK with HTTP GET on the IntentService worker thread, from the intent's "url"
 * extra, into the directory from DownloadDirs.getDownloadDir. As bytes arrive it reports a
 * whole-number percentage to a DownloadProgress. It then passes the file to ApkInstaller.install
 * and calls finish. An exception is logged and also ends with finish. CommonUtils.afterDownload
 * and the closing of both streams run on either path.
 */
package com.ralteno.ddc.update;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.ApkInstaller;
import unnamed.DownloadDirs;
import unnamed.DownloadProgress;
import unnamed.CommonUtils;

public class DownloadService extends IntentService {
    public DownloadService() {
        super("DownloadService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        final DownloadProgress downloadProgress = new DownloadProgress(this);

        String urlString = intent.getStringExtra("url");
        long total = 0;
        long current = 0;
        int progress = 0;
        FileOutputStream fos = null;
        InputStream is = null;
        try {
            URL url = new URL(urlString);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setDoOutput(false);
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(10 * 1000);
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Charset", "UTF-8");
            connection.setRequestProperty("Accept-Encoding", "identity");
            connection.connect();
            // getContentLength returns -1 when the server sends no length, so total is not
            // positive and the percentage is never updated.
            total = connection.getContentLength();
            is = connection.getInputStream();

            File file = DownloadDirs.getDownloadDir(this);

            // The name is the text after the last slash. For ".../app/v2.apk" it is "v2.apk":
            // ".apk" is stripped and re-added, so a name without it still gets the suffix. A URL
            // ending in "/" gives an empty name and the fallback.
            String apkName = urlString.substring(urlString.lastIndexOf("/") + 1, urlString.length());
            if(!TextUtils.isEmpty(apkName)){
                apkName = apkName.replace(".apk","");
                apkName = apkName + ".apk";
            }else{
                apkName = "lhtc.apk";
            }

            File apkFile = new File(file, "" + apkName);
            fos = new FileOutputStream(apkFile);

            int count = 0;
            byte[] buffer = new byte[1024 * 10];
            while ((count = is.read(buffer)) != -1) {
                current += count;
                fos.write(buffer, 0, count);
                // The percentage is computed in long before the cast, so current*100 cannot
                // overflow int for large files; 5120 of 20480 bytes gives 25. setProgress runs
                // only when the whole percentage changes.
                int tempProgress = total > 0 ? (int) (current * 100 / total) : progress;
                if (tempProgress != progress) {
                    progress = tempProgress;
                    downloadProgress.setProgress(progress);
                }
            }
            ApkInstaller.install(this,apkFile);
            downloadProgress.finish();
        } catch (Exception e) {
            String message = "download apk file error:" + e.getMessage();
            Log.e("DownloadService", message, e);
            downloadProgress.finish();
        } finally {
            CommonUtils.afterDownload();

            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {

                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {

                }
            }
        }
    }
}
