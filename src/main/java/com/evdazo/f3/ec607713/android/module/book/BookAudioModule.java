/*
 * Response data for one audio entry, holding name, source, path and description as public fields;
 * the constructor's argument order differs from the field order.
 */
package com.evdazo.f3.ec607713.android.module.book;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

public class BookAudioModule extends BaseModule {
    public String path;
    public String name;
    public String source;
    public String description;

    public BookAudioModule(String name, String source, String path, String description) {
        this.name = name;
        this.source = source;
        this.path = path;
        this.description = description;
    }
}
