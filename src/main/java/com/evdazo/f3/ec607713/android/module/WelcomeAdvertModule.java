/*
 * Holds the splash screen advert reply. DataBean pairs a repeat count with a list of advert
 * entries, and each ListBean carries explanatory text plus two address strings, linkUrl and url.
 * Nothing here validates them: a missing list stays null, and showTimes defaults to 0.
 */
package com.evdazo.f3.ec607713.android.module;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

import java.util.List;

/**
 * 启动页广告。
 */
public class WelcomeAdvertModule extends BaseModule {
    /**
     * Null until set; reach the adverts as getData().getList() and check both steps.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * 轮播的遍数。
         */
        private int showTimes;
        /**
         * Entries keep reply order. The field is null when the reply has no list, so check it
         * before iterating.
         */
        private List<ListBean> list;

        public int getShowTimes() {
            return showTimes;
        }

        public void setShowTimes(int showTimes) {
            this.showTimes = showTimes;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One advert; its three strings are kept exactly as received, with no parsing of either
         * address.
         */
        public static class ListBean {
            private String explains;
            private String linkUrl;
            private String url;

            public String getExplains() {
                return explains;
            }

            public void setExplains(String explains) {
                this.explains = explains;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
