/*
 * Response whose data.pageInfo list holds one bean per hot search word. The getters return the
 * parsed objects directly, so data or pageInfo stays null when the response lacks it.
 */
package com.evdazo.f3.ec607713.android.module;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

import java.util.List;

/**
 * 热门搜索词列表。
 */
public class HotSearchWordModule extends BaseModule {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Each element carries only the word text.
         */
        private List<PageInfoBean> pageInfo;

        public List<PageInfoBean> getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(List<PageInfoBean> pageInfo) {
            this.pageInfo = pageInfo;
        }

        public static class PageInfoBean {
            private String word;

            public String getWord() {
                return word;
            }

            public void setWord(String word) {
                this.word = word;
            }
        }
    }
}
