/*
 * Wraps the home screen reply as one list of category records from the realm database package. The
 * list is stored and returned by reference and stays null until setData runs.
 */
package com.evdazo.f3.ec607713.android.module;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;
import com.evdazo.f3.ec607713.android.utils.db.realm.HomeCategoryDataBean;

import java.util.List;

/**
 * 首页分类列表，每个分类带几本书。
 */
public class MainHomeModule extends BaseModule {
    private List<HomeCategoryDataBean> data;

    public List<HomeCategoryDataBean> getData() {
        return data;
    }

    public void setData(List<HomeCategoryDataBean> data) {
        this.data = data;
    }
}
