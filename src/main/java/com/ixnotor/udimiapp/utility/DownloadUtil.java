/*
 * Queues a file download through the system DownloadManager into the public Downloads folder. The
 * stored auth token and a client-app header go with the request, and a toast reports that the
 * download started or failed.
 */
package com.ixnotor.udimiapp.utility;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.ixnotor.udimiapp.App;
import com.ixnotor.udimiapp.R;

public class DownloadUtil {

    public void download(String downloadFileUrl, String downloadFileName) {
        // Any URL starting with "http" passes, which covers both http and https, and the file name
        // must be non-empty. Otherwise only an error toast is shown.
        if(downloadFileUrl!=null && downloadFileUrl.startsWith("http") && downloadFileName!=null && !downloadFileName.isEmpty()) {
            DownloadManager.Request downloadRequest = new DownloadManager.Request(Uri.parse(downloadFileUrl));

            downloadRequest.addRequestHeader("Auth",MyPrefs.getString("auth_token",null));
            downloadRequest.addRequestHeader("client-app","android");
            // The MIME type is always PDF, whatever the file actually is.
            downloadRequest.setMimeType("application/pdf");
            downloadRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadFileName);
            // The notification stays visible after the download completes, and
            // allowScanningByMediaScanner lets the saved file be indexed.
            downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            downloadRequest.allowScanningByMediaScanner();

            DownloadManager dm = (DownloadManager) App.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
            // A missing service shows the error toast and returns, so the download-started toast
            // appears only after enqueue.
            if (dm!=null)
                dm.enqueue(downloadRequest);
            else {
                Toast.makeText(App.getInstance(), R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show();
                return;
            }

            Toast.makeText(App.getInstance(), R.string.download_started, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(App.getInstance(), R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show();
        }
    }
}
