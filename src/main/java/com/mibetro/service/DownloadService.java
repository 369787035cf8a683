/*
 * Downloads the file at the intent's "url" extra into a folder named after the app in external
 * storage, and reports to the caller's ResultReceiver. onHandleIntent opens the connection and
 * copies the stream in 1 KB chunks. When the server gives a length, it sends a percentage after
 * each chunk. extractExtension picks the file suffix out of the URL. A closing bundle then carries
 * the saved path, or null, together with the messageId passed in.
 */
package com.mibetro.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.ResultReceiver;

import com.mibetro.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DownloadService extends IntentService {

    public DownloadService() {
        super("DownloadService");
    }

    /**
     * Takes the text after the last '=', cuts it at the first '%', then keeps what follows the
     * first '.', and lowercases it. For example "get?file=photo.JPG%20x" becomes "photo.JPG%20x",
     * then "photo.JPG", then "jpg". If there is no '=' it returns "", and the file name then ends
     * in a bare dot.
     */
    private String extractExtension(String str) {
        if (str == null)
            return "";
        int pos = str.lastIndexOf("=");
        if (pos == -1)
            return "";
        str = str.substring(pos + 1);
        if (str.indexOf("%") > -1)
            str = str.substring(0, str.indexOf("%"));
        if (str.indexOf(".") > -1) {
            pos = str.indexOf(".");
            str = str.substring(pos + 1);
        }
        str = str.toLowerCase();
        return str;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String urlToDownload = intent.getStringExtra("url");
        int messageId = intent.getIntExtra("messageId", 0);
        ResultReceiver receiver = intent.getParcelableExtra("receiver");
        File directory = null;

        // download the file
        try {
            URL url;
            URLConnection connection;

            url = new URL(urlToDownload);
            connection = url.openConnection();
            connection.connect();

            // getContentLength gives -1 when the server sends no length, and then no progress
            // bundles are sent.
            int lenghtOfFile = connection.getContentLength();

            InputStream input;
            OutputStream output;

            //Open a local file to write to
            directory = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
            if (!directory.exists()) {
                directory.mkdirs();
            }
            String date = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            // From here directory holds the target file, not the folder. The file is named IMG_
            // plus a yyyyMMdd_HHmmss local time stamp, a dot and the extracted extension.
            directory = new File(directory.getPath() + File.separator + "IMG_" + date + "." + extractExtension(urlToDownload));
            try {
                input = new BufferedInputStream(connection.getInputStream());
                output = new FileOutputStream(directory);

                byte data[] = new byte[1024];
                long total = 0;
                int count;
                // read returns how many bytes of the 1024-byte buffer were filled, and -1 at end
                // of stream. Only those count bytes are written.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress, when the server gave the Content-Length
                    if (lenghtOfFile > 0) {
                        Bundle resultData = new Bundle();
                        // total is a long, so total * 100 is worked out in long arithmetic before
                        // the division. For example, 512 bytes read of 2048 gives 51200 / 2048 =
                        // 25.
                        resultData.putInt("progress", (int) (total * 100 / lenghtOfFile));
                        // The same result code is used for progress and for the closing message.
                        // The closing bundle differs by carrying "path" and "messageId" as well.
                        receiver.send(8344, resultData);
                    }
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();
            } catch (IOException e) {
                // The file is incomplete, so no path is reported for it.
                directory = null;
            }

        } catch (IOException e) {

        }

        // report that we are done
        try {
            Bundle resultData = new Bundle();
            // The closing bundle reports 100 even when the download failed. The receiver has to
            // check "path" to tell success from failure.
            resultData.putInt("progress", 100);
            // directory is null if the URL could not be parsed or opened or the transfer failed;
            // the path is then null, which tells the receiver the download failed.
            resultData.putString("path", directory != null ? directory.getPath() : null);
            resultData.putInt("messageId", messageId);
            receiver.send(8344, resultData);
        } catch (Exception e) {

        }

    }
}
