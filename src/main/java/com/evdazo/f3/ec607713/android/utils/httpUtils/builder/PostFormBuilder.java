/*
 * Collects a url, form params and files for a POST, and build() hands them to PostFormRequest,
 * which picks a plain form or a multipart body.
 */
package com.evdazo.f3.ec607713.android.utils.httpUtils.builder;

import com.evdazo.f3.ec607713.android.utils.httpUtils.request.PostFormRequest;
import com.evdazo.f3.ec607713.android.utils.httpUtils.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 表单 POST 构建器；带文件时以 multipart 发送
 */
public class PostFormBuilder {
    private String url;
    /**
     * Keeps insertion order, so fields are sent in the order added; adding a key again replaces
     * its earlier value.
     */
    private Map<String, String> params = new LinkedHashMap<>();
    private List<FileInput> files = new ArrayList<>();

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    /**
     * 值按字符串发送，例如 3 发送为 "3"
     */
    public PostFormBuilder addParams(String key, Object val) {
        // A null val is sent as the text null.
        params.put(key, String.valueOf(val));
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    public RequestCall build() {
        // The map and list are passed on as they are, and the body is built only when execute
        // runs, so additions made after build() still reach the request.
        return new PostFormRequest(url, null, params, null, files, 0).build();
    }

    public static class FileInput {
        public String key;
        public String filename;
        public File file;

        public FileInput(String name, String filename, File file) {
            this.key = name;
            this.filename = filename;
            this.file = file;
        }
    }
}
