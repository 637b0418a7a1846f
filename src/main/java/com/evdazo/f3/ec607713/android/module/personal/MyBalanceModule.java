/*
 * Holds one page of balance history. hasMore says whether another page exists. pageInfo lists the
 * changes, each with a month label, a remark, a signed amount string and a change time. showMonth
 * does not come from the reply; it is a local flag the list screen sets to decide which rows show
 * a month header.
 */
package com.evdazo.f3.ec607713.android.module.personal;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

import java.util.List;

/**
 * 余额明细的分页列表。
 */
public class MyBalanceModule extends BaseModule {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Defaults to false when unset, which reads as no further pages.
         */
        private boolean hasMore;
        private List<PageInfoBean> pageInfo;

        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public List<PageInfoBean> getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(List<PageInfoBean> pageInfo) {
            this.pageInfo = pageInfo;
        }

        public static class PageInfoBean {
            /**
             * month is a plain string, so grouping rows by month means comparing these strings.
             * For example, two rows with the same month value fall under one header.
             */
            private String month;
            private String changeTypeRemark;
            /**
             * 带正负号的金额。
             */
            private String changeCount;
            /**
             * changeTime is a long whose unit comes from the reply and is not converted here.
             */
            private long changeTime;
            /**
             * 本地用：是否显示月份标题。
             */
            private boolean showMonth;

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public String getChangeTypeRemark() {
                return changeTypeRemark;
            }

            public void setChangeTypeRemark(String changeTypeRemark) {
                this.changeTypeRemark = changeTypeRemark;
            }

            public String getChangeCount() {
                return changeCount;
            }

            public void setChangeCount(String changeCount) {
                this.changeCount = changeCount;
            }

            public long getChangeTime() {
                return changeTime;
            }

            public void setChangeTime(long changeTime) {
                this.changeTime = changeTime;
            }

            public boolean isShowMonth() {
                return showMonth;
            }

            /**
             * Defaults to false, so a row shows no header until the caller sets this flag, and
             * that includes rows on a newly loaded page.
             */
            public void setShowMonth(boolean showMonth) {
                this.showMonth = showMonth;
            }
        }
    }
}
