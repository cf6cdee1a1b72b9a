/*
 * Downloads one file over HTTP on a background thread into the public external storage directory,
 * shows a blocking progress dialog meanwhile, and hands the outcome to a Callback as a
 * DownloadStatus. The constructor builds the dialog and onPreExecute shows it. doInBackground
 * streams the response into a new file and publishes percentages, which onProgressUpdate applies.
 * onPostExecute dismisses the dialog and passes the result on. A successful status carries the
 * saved file's absolute path, and a failed one carries a user-facing message.
 */
package com.nornerix.microbanking.utility.manager.fileDownloadManger;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.support.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloadManager extends AsyncTask<Void, Integer, DownloadStatus>{
     private String TAG = FileDownloadManager.class.getSimpleName();
    private Context context;
    private String fileUrl;
    private String storeFilesIn;
    private ProgressDialog progressDialog;
    private Callback <DownloadStatus> callback;

    public FileDownloadManager(Context context, String fileUrl, String storeFilesIn, Callback <DownloadStatus> callback) {
        this.context = context;
        this.fileUrl = fileUrl;
        this.storeFilesIn = storeFilesIn;
        this.callback = callback;
        // The dialog starts indeterminate because the content length may be unknown, and
        // onProgressUpdate switches it to a determinate bar when the first percentage arrives.
        progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(context.getString(R.string.downloading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        Log.e(TAG, "downloading file Url: "+fileUrl);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        progressDialog.setMax(100);
        if (progressDialog != null) {
            progressDialog.show();
        }

    }
    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        // Progress is published only when the server reports a positive content length, so for
        // unknown-length responses the bar stays indeterminate for the whole download.
        progressDialog.setIndeterminate(false);
        progressDialog.setProgress(progress[0]);
    }

    @Override
    protected DownloadStatus doInBackground(Void... voids) {
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        File outputFile = null;


        try {
            URL url = new URL(fileUrl);
            connection = (HttpURLConnection) url.openConnection();
            // Redirects are not followed, so a 3xx response fails the HTTP 200 check below and
            // becomes a "File not found" status.
            connection.setInstanceFollowRedirects(false);
            connection.connect();

            // expect HTTP 200 OK, so we don't mistakenly save error report
            // instead of the file
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                String message = "Server returned HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage();
                Log.e(TAG, "message: "+message);
               return new DownloadStatus("File not found", false);
            } else {
                // getContentLength returns -1 when the length header is absent, which turns off
                // progress reporting in the copy loop.
                int fileLength = connection.getContentLength();
                input = connection.getInputStream();
                File directory = null;
                 if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R){
                     directory = new File(FileUtils.getPublicExternalStorage());
                }else {
                     directory = new File(FileUtils.getPublicExternalStorage());
                }
                 if (!directory.exists()) {
                     if (!directory.mkdirs()) {
                         return new DownloadStatus(context.getString(R.string.unable_to_download_the_file), false);
                     }
                 }

                String extension = ".pdf";
                // The name is the current time in milliseconds, for example 1700000000000.pdf, and
                // the extension is .pdf whatever content the server sends.
                String fileName = System.currentTimeMillis() + extension;
                Log.e(TAG,"url: $url  \n downloading file named: " + fileName);
                outputFile = new File(directory, fileName);
                if(outputFile.exists()){
                    if (outputFile.delete()){
                        Log.e(TAG,"file deleted");
                    }else {
                        Log.e(TAG,"file cannot be deleted");
                    }
                }
                if (outputFile.createNewFile()){
                    Log.e(TAG," new file created");
                    output = new FileOutputStream(outputFile);
                    // Copies in 4096-byte chunks. total is a long, so total * 100 does not
                    // overflow an int for large files before the division.
                    byte data[] = new byte[4096];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        // stop if the task was cancelled
                        if (isCancelled()) {
                            input.close();
                            // A null result marks cancellation; because the task is cancelled,
                            // AsyncTask delivers it to onCancelled, not onPostExecute.
                            return null;
                        }
                        total += count;
                        // publishing the progress....
                        if (fileLength > 0) {// only if total length is known
                            // For example, 1,048,576 bytes read of a 4,194,304-byte file gives
                            // 104,857,600 / 4,194,304 = 25 percent.
                            publishProgress((int) (total * 100 / fileLength));
                        }
                        output.write(data, 0, count);
                    }
                    return new DownloadStatus(outputFile.getAbsolutePath(), true);
                }else {
                    Log.e(TAG, "file cannot be created");
                    return new DownloadStatus(context.getString(R.string.unable_to_download_the_file), false);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a malformed URL or an I/O error, becomes the same generic
            // failure status, and a partly written file is deleted.
            if (outputFile != null)
                outputFile.delete();
            return new DownloadStatus(context.getString(R.string.unable_to_download_the_file), false);
        } finally {
            // This runs on every return path, so the streams and the connection are released
            // whether the download succeeded or failed.
            try {
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            }
            catch (IOException ignored) {
            }

            if (connection != null)
                connection.disconnect();
        }
    }

    @Override
    protected void onPostExecute(DownloadStatus downloadStatus) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Both branches invoke the callback, so a receiver must handle a null DownloadStatus as
        // well as a failure status.
        if (downloadStatus != null) {
            Log.e(TAG,"file stored status "+downloadStatus.getStatus());
            callback.callback(downloadStatus);
        }else {
            Toast.makeText(context, context.getString(R.string.error), Toast.LENGTH_LONG).show();
            callback.callback(downloadStatus);
        }
    }
}
