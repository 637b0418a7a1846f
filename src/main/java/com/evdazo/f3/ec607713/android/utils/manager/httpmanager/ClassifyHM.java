/*
 * Fetches book categories in a single request of up to 500 entries, either all of them or only
 * those under one topic, and getClassify chooses between the two.
 */
package com.evdazo.f3.ec607713.android.utils.manager.httpmanager;

import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;

public class ClassifyHM {

    public static void getClassify(Callback c, int bookTopicId) {
        //bookTopicId 为 -1 时获取全部分类
        if (bookTopicId == -1) {
            getAllClassify(c);
        } else {
            getAppointClassify(c, bookTopicId);
        }

    }


    public static void getAllClassify(Callback c) {
        String url = "https://api.example/bookTypeClient/nl/findBookTypeMapPage";
        OkHttpUtils.post().url(url)
                .addParams("pageSize", 500)
                .build()
                .execute(c);
    }

    public static void getAppointClassify(Callback c, int bookTopicId) {
        // Sends the topic as bookTopicalId. For example, getClassify(c, 4) lands here, while
        // getClassify(c, -1) goes to getAllClassify.
        String url = "https://api.example/bookTypeClient/nl/findBookTypeMapPageByTopicalId";

        OkHttpUtils.post().url(url)
                .addParams("pageSize", 500)
                .addParams("bookTopicalId", bookTopicId)
                .build()
                .execute(c);
    }

}
