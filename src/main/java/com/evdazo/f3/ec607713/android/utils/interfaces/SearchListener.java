/*
 * Callback interface that receives the entered search text as a string.
 */
package com.evdazo.f3.ec607713.android.utils.interfaces;

public interface SearchListener{

    /**
     * 搜索的Edit值监听回调
     */
    void getSearchContent(String searchContent);
}
