/*
 * Downloads one remote file to local storage on OkHttp's background threads. run() returns at once
 * for an empty or null path; otherwise it enqueues a GET for that path. Only a successful response
 * reaches saveFile, which streams the body into localPath. Unsuccessful responses are closed, and
 * failed calls write nothing.
 */
package com.evdazo.f3.ec607713.android.utils.Runnble;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载语音
 */
public class RequestVoice implements Runnable{
    public String path;
    /**
     * Destination file; FileOutputStream opens it without append, so any existing file there is
     * replaced.
     */
    public File localPath;
    OkHttpClient okHttpClient;

    public RequestVoice(String path, File localPath, OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        this.path = path;
        this.localPath = localPath;
    }

    @Override
    public void run() {
        if(TextUtils.isEmpty(path))
            return;
        Request request = new Request.Builder().url(path).tag(this).build();
        Call call = okHttpClient.newCall(request);
        // enqueue returns immediately, so run() ends before any bytes arrive and the file is
        // written later on an OkHttp dispatcher thread.
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // Closing releases the connection held by an error body that is never read.
                    response.close();
                    return;
                }
                saveFile(response);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
    /**
     * Copies the response body into localPath and closes both streams, both after the copy and in
     * the finally block.
     */
    private void saveFile(Response response){
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            is = response.body().byteStream();
            fos = new FileOutputStream(localPath);
            // read returns -1 at end of stream; each pass writes only the len bytes actually
            // filled, at most 2048.
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            is.close();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    if (fos != null) {
                        fos.close();
                        is.close();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
