/*
 * Builds the POST body from the params and files collected by PostFormBuilder. With no files it is
 * a url-encoded form; otherwise it is multipart/form-data, with each param as a text part followed
 * by one part per file, each typed from its filename.
 */
package com.evdazo.f3.ec607713.android.utils.httpUtils.request;

import com.evdazo.f3.ec607713.android.utils.httpUtils.builder.PostFormBuilder;

import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 表单 POST；有文件时改为 multipart/form-data
 */
public class PostFormRequest extends OkHttpRequest {
    private List<PostFormBuilder.FileInput> files;

    public PostFormRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, List<PostFormBuilder.FileInput> files, int id) {
        super(url, tag, params, headers, id);
        this.files = files;
    }

    @Override
    protected RequestBody buildRequestBody() {
        // A null or empty file list both choose the url-encoded form, and null params give an
        // empty form.
        if (files == null || files.isEmpty()) {
            FormBody.Builder builder = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    builder.add(entry.getKey(), entry.getValue());
                }
            }
            return builder.build();
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        for (PostFormBuilder.FileInput fileInput : files) {
            // OkHttp reads the file only when it writes the body, so the file must still exist
            // when the request is sent.
            RequestBody fileBody = RequestBody.create(MediaType.parse(guessMimeType(fileInput.filename)), fileInput.file);
            builder.addFormDataPart(fileInput.key, fileInput.filename, fileBody);
        }
        return builder.build();
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        return builder.post(requestBody).build();
    }

    private String guessMimeType(String path) {
        String contentType = null;
        try {
            // Looks only at the name through the JDK file-name map. An unknown extension yields
            // null, which becomes application/octet-stream below.
            contentType = URLConnection.getFileNameMap().getContentTypeFor(path);
        } catch (Exception e) {
            // 无法判断时按二进制流发送
        }
        return contentType == null ? "application/octet-stream" : contentType;
    }
}
