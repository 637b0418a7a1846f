/*
 * Wraps the topic detail reply, whose data field reuses TopicModule from the realm database
 * package; it stays null until set.
 */
package com.evdazo.f3.ec607713.android.module;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;
import com.evdazo.f3.ec607713.android.utils.db.realm.TopicModule;

/**
 * 话题详情应答，data 即话题本身。
 */
public class TopicDetailModule extends BaseModule {
    private TopicModule data;

    public TopicModule getData() {
        return data;
    }

    public void setData(TopicModule data) {
        this.data = data;
    }
}
