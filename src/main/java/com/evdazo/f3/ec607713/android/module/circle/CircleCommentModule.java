/*
 * Holds one page of comments on a topic plus a hasMore flag. The flag is the only paging signal
 * carried here; there is no page number or cursor. Each PageInfoBean carries the author's id,
 * nickname and head image, the text, a type code, a creation time and, for replies, the parent
 * comment and its author.
 */
package com.evdazo.f3.ec607713.android.module.circle;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

import java.util.List;

/**
 * 话题的评论分页列表。
 */
public class CircleCommentModule extends BaseModule {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * This is a primitive, so it reads false when absent, which looks the same as having no
         * further pages.
         */
        private boolean hasMore;
        /**
         * Null until set, so check it before appending a page to a list that is already shown.
         */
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
             * This comment's own id. It is the value another comment's parentId holds when that
             * comment replies to this one.
             */
            private int id;
            private int userId;
            private String nickName;
            private String headimgUrl;
            private String reviewContent;
            /**
             * The type code is kept as a bare int, and this class defines no constants for its
             * values.
             */
            private int reviewType;
            /**
             * This is a long, wide enough for a millisecond timestamp. The class does no
             * conversion, so any formatting happens where it is displayed.
             */
            private long createDt;
            /**
             * 回复的评论和它的作者，parentId 为 0 时不是回复。
             */
            private int parentId;
            private int parentUserId;
            /**
             * Comes with parentId. For a top-level comment, test parentId rather than this name
             * before rendering reply text.
             */
            private String parentNickName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getHeadimgUrl() {
                return headimgUrl;
            }

            public void setHeadimgUrl(String headimgUrl) {
                this.headimgUrl = headimgUrl;
            }

            public String getReviewContent() {
                return reviewContent;
            }

            public void setReviewContent(String reviewContent) {
                this.reviewContent = reviewContent;
            }

            public int getReviewType() {
                return reviewType;
            }

            public void setReviewType(int reviewType) {
                this.reviewType = reviewType;
            }

            public long getCreateDt() {
                return createDt;
            }

            public void setCreateDt(long createDt) {
                this.createDt = createDt;
            }

            public int getParentId() {
                return parentId;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public void setParentUserId(int parentUserId) {
                this.parentUserId = parentUserId;
            }

            public String getParentNickName() {
                return parentNickName;
            }

            public void setParentNickName(String parentNickName) {
                this.parentNickName = parentNickName;
            }
        }
    }
}
