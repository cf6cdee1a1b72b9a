/*
 * Builds storage paths that end in a folder named after the app with a "files" folder inside it,
 * downloads a file from a URL and opens the result in the app's PDF viewer screen. downloadPdf
 * passes the URL and the "files" folder name to FileDownloadManager and starts it. The task's
 * callback result either succeeds, with its message used as the path of the saved file, or fails,
 * with its message shown in a toast. On success, openFile starts PdfViewerActivity with the path
 * as an extra.
 */
package com.nornerix.microbanking.support;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.Toast;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.download.PdfViewerActivity;
import com.nornerix.microbanking.utility.manager.fileDownloadManger.FileDownloadManager;

import java.io.File;

public class FileUtils {
    private static final String storeFilesIn = "files";

    public static String getPublicExternalStorage() {
        // The path is the public Documents directory, then the app_name string, then "files", each
        // joined by the platform separator.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + File.separator
                + MoboScanApplication.get().getApplicationContext().getResources().getString(R.string.app_name)
                + File.separator + storeFilesIn;
    }


    public static String getExternalStorage() {
        // This is the same layout of folders as the public path, but under the root of external
        // storage instead of Documents.
        return Environment.getExternalStorageDirectory() + File.separator
                + MoboScanApplication.get().getApplicationContext().getResources().getString(R.string.app_name)
                + File.separator + storeFilesIn;
    }

    public static void downloadPdf(final Context context, String url) {
        try {
            FileDownloadManager task = new FileDownloadManager(context, url, storeFilesIn, result -> {
                if (result.getStatus()) {
                    Toast.makeText(context, "File downloaded successfully.", Toast.LENGTH_SHORT).show();
                    // The message is used as the file path here, so a successful result must carry
                    // the saved file's location.
                    openFile(result.getMessage(), context);
                } else {
                    // Concatenating with an empty string turns a null message into the text "null"
                    // instead of throwing.
                    Toast.makeText(context, "" + result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
            task.execute();
        } catch (Exception e) {
            // Failures while building or starting the task are only logged, and the user sees no
            // toast.
            e.printStackTrace();
        }
    }

    public static void openFile(String file, Context context) {
        try {
            context.startActivity(new Intent(context, PdfViewerActivity.class).putExtra(PdfViewerActivity.filePath, file));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // The explicit intent names a class in this app, so this toast only appears if that
            // activity cannot be resolved.
            Toast.makeText(context, "No PDF Viewer Installed", Toast.LENGTH_LONG).show();
        }
    }
}
