/*
 * Holds one topic post as a Realm record keyed by id, together with a list of name/value content
 * entries that Realm does not store. arrangeField walks those entries and, according to
 * articleType, copies their values into flat fields: image URLs into imgs for type 1, voice URL,
 * duration and size for type 2, and goods fields for types 4 and 5. Because imgs is also ignored
 * by Realm, ImgsChangeString folds it into the stored comma-joined imgsString, and
 * imgsStringChangeList splits that string back into imgs. Images therefore reach Realm only if
 * arrangeField and then ImgsChangeString run before the object is written.
 */
package com.evdazo.f3.ec607713.android.utils.db.realm;

import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicModule extends RealmObject implements Serializable {


    /**
     * As the Realm primary key, at most one stored TopicModule exists per id value.
     */
    @PrimaryKey
    private int id;
    /**
     * Chooses how arrangeField and the two image conversions treat the content: 1 for images, 2
     * for voice, 4 and 5 for goods; any other value makes arrangeField set nothing.
     */
    private int articleType;
    private int circleId;
    /**
     * 创建时间
     */
    private long createDt;
    @Ignore
    private List<ArticleContentListBean> articleContentList;
    public int sendState;
    private String shareUrl;
    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }


    public int getUserLoginRole() {
        return userLoginRole;
    }

    public void setUserLoginRole(int userLoginRole) {
        this.userLoginRole = userLoginRole;
    }

    private int userLoginRole;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String circleName;//圈子name

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public ArrayList<String> getImgs() {
        return imgs;
    }

    public void setImgs(ArrayList<String> imgs) {
        this.imgs = imgs;
    }

    /**
     * Not stored by Realm; imgsString carries the images instead, converted by ImgsChangeString
     * and imgsStringChangeList.
     */
    @Ignore
    public ArrayList<String> imgs;//图片数组

    public void setVoiceDuration(int voiceDuration) {
        this.voiceDuration = voiceDuration;
    }

    public void setVoiceSize(int voiceSize) {
        this.voiceSize = voiceSize;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getGoodsIconUrl() {
        return goodsIconUrl;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsDes() {
        return goodsDes;
    }

    public int getVoiceDuration() {
        return voiceDuration;
    }

    public int getVoiceSize() {
        return voiceSize;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    //商品
    private int chapterId;
    public String goodsDes;
    public String goodsIconUrl;
    public int goodsId;
    public String goodsName;
    public String goodsPrice;

    //语音
    public int voiceDuration;//语音时长
    public int voiceSize;//语音大小
    public String voiceUrl;//语音地址


    public boolean isPlayingAnim;//是否播放动画
    public boolean isPlayingAnim() {
        return isPlayingAnim;
    }

    public String getImgsString() {
        return imgsString;
    }

    public void setImgsString(String s) {
        this.imgsString = s;
    }

    /**
     *  图文类型时，多张图片url用逗号拼接成的字符串，与imgs互相转换
     */
    public String imgsString;

    // 根据文章类型把内容列表中的属性拆到对应字段
    public void arrangeField()
    {
        // A null or empty list changes nothing, so values from an earlier call or from setters
        // stay as they were.
        if (articleContentList != null && articleContentList.size() > 0) {
            for (TopicModule.ArticleContentListBean articleContentListBean : articleContentList) {
                // The switch sits inside the loop, so every entry is matched against the same
                // articleType.
                switch (articleType)
                {
                    case 1://图文
                        // Each entry's value is appended as an image URL whatever its property
                        // name; imgs is created lazily and never cleared, so calling arrangeField
                        // twice adds each URL again.
                        if (imgs == null) {
                            imgs = new ArrayList<>();
                        }
                        imgs.add(articleContentListBean.getPropertyValue());
                        break;
                    case 2://语音
                        // Voice entries are told apart by their Chinese property name; an entry
                        // matching none of the three names is skipped.
                        if (articleContentListBean.getPropertyNameCh().equals("语音")) {
                            setVoiceUrl(articleContentListBean.getPropertyValue());
                        } else if (articleContentListBean.getPropertyNameCh().equals("语音时长")) {
                            // Integer.valueOf throws NumberFormatException on a non-numeric value
                            // such as "12.5", which leaves the loop with the remaining entries
                            // unread.
                            setVoiceDuration(Integer.valueOf(articleContentListBean.getPropertyValue()));
                        } else if (articleContentListBean.getPropertyNameCh().equals("语音大小")) {
                            setVoiceSize(Integer.valueOf(articleContentListBean.getPropertyValue()));
                        }
                        break;
                    // Case 5 has no body or break, so it falls through and uses the same goods
                    // mapping as case 4.
                    case 5://商品

                    case 4://商品
                        // Goods entries are matched on the English property name; a later entry
                        // with the same name overwrites the earlier value.
                        if (articleContentListBean.getPropertyNameEn().equals("bookImgUrl")) {
                            goodsIconUrl = articleContentListBean.getPropertyValue();
                        } else if (articleContentListBean.getPropertyNameEn().equals("bookId")) {
                            // goodsId and chapterId go through Integer.valueOf, so a non-numeric
                            // value throws here just as in the voice case.
                            goodsId = Integer.valueOf(articleContentListBean.getPropertyValue());
                        } else if (articleContentListBean.getPropertyNameEn().equals("bookName")) {
                            goodsName = articleContentListBean.getPropertyValue();
                        } else if (articleContentListBean.getPropertyNameEn().equals("商品价格")) {
                            goodsPrice = articleContentListBean.getPropertyValue();
                        } else if (articleContentListBean.getPropertyNameEn().equals("bookRemark")) {
                            goodsDes = articleContentListBean.getPropertyValue();
                        } else if (articleContentListBean.getPropertyNameEn().equals("bookChapterId")) {
                            chapterId = Integer.valueOf(articleContentListBean.getPropertyValue());
                        }
                        break;


                }
            }
        }

    }

    /**
     * Joins imgs into imgsString with commas, e.g. ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg" with
     * no trailing comma. Only type 1 with a non-empty imgs is handled; otherwise imgsString keeps
     * its old value.
     */
    public void ImgsChangeString() {
        if (articleType == 1) {//图文类型
            if (imgs != null && imgs.size() > 0) {
                // Starting from an empty string makes the result replace any earlier imgsString
                // rather than extend it.
                setImgsString(new String());
                for (int i = 0; i < imgs.size(); i++) {
                    // The last element is added without a separator and the method returns at
                    // once, so commas appear only between items.
                    if (i + 1 == imgs.size()) {
                        setImgsString(getImgsString() + imgs.get(i));
                        return;
                    }
                    setImgsString(getImgsString() + imgs.get(i) + ",");
                }
            }
        }
    }

    /**
     * Rebuilds imgs from imgsString for type 1, the reverse of ImgsChangeString; the parts are
     * appended to any existing imgs, so a second call duplicates them.
     */
    public void imgsStringChangeList() {
        if (getArticleType() == 1) {
            String imgsString = getImgsString();
            // TextUtils.isEmpty treats both null and "" as empty, so neither reaches split.
            if (!TextUtils.isEmpty(imgsString)) {
                // String.split drops trailing empty parts: "a.jpg,b.jpg," gives two entries and
                // "," gives none, which the length check below turns into no change.
                String[] strings = imgsString.split(",");
                if (strings.length > 0) {
                    if (imgs == null) {
                        imgs = new ArrayList<>();
                    }
                    for (String string : strings) {
                        imgs.add(string);
                    }
                }
            }
        }
    }

    private String textContent;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    private int sex;
    private int popularCount;
    private int isBest;
    private int userRole;
    private int likedCount;
    private int rewardCount;
    private String models;
    private int forwardCount;
    private String headimgUrl;
    private int orderNo;
    private int levels;
    private String nickName;
    private int userId;
    private int reviewCount;
    public String isLiked;
    private String ua;
    private String uuid;
    private int isTop;
    private int isAbility;

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public int getPopularCount() {
        return popularCount;
    }

    public void setPopularCount(int popularCount) {
        this.popularCount = popularCount;
    }

    public int getIsBest() {
        return isBest;
    }

    public void setIsBest(int isBest) {
        this.isBest = isBest;
    }

    public int getUserRole() {
        return userRole;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }

    public int getLikedCount() {
        return likedCount;
    }

    public void setLikedCount(int likedCount) {
        this.likedCount = likedCount;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    public String getModels() {
        return models;
    }

    public void setModels(String models) {
        this.models = models;
    }

    public int getForwardCount() {
        return forwardCount;
    }

    public void setForwardCount(int forwardCount) {
        this.forwardCount = forwardCount;
    }

    public String getHeadimgUrl() {
        return headimgUrl;
    }

    public void setHeadimgUrl(String headimgUrl) {
        this.headimgUrl = headimgUrl;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public int getLevels() {
        return levels;
    }

    public void setLevels(int levels) {
        this.levels = levels;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public String getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(String isLiked) {
        this.isLiked = isLiked;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getIsAbility() {
        return isAbility;
    }

    public void setIsAbility(int isAbility) {
        this.isAbility = isAbility;
    }

    public int getCircleId() {
        return circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public long getCreateDt() {
        return createDt;
    }

    public void setCreateDt(long createDt) {
        this.createDt = createDt;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public List<ArticleContentListBean> getArticleContentList() {
        return articleContentList;
    }

    public void setArticleContentList(List<ArticleContentListBean> articleContentList) {
        this.articleContentList = articleContentList;
    }

    public static class ArticleContentListBean implements Serializable {

        private String ecid;
        private int id;
        private int articleId;
        /**
         * arrangeField walks entries in list order and does not sort by orderNo, so for images the
         * list order alone decides the order in imgs.
         */
        private int orderNo;
        private String remark;
        private String propertyNameCh;
        private String propertyValue;
        private String uuid;
        private int deleted;
        private String propertyNameEn;
        public String getEcid() {
            return ecid;
        }

        public void setEcid(String ecid) {
            this.ecid = ecid;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(int orderNo) {
            this.orderNo = orderNo;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPropertyNameCh() {
            return propertyNameCh;
        }

        public void setPropertyNameCh(String propertyNameCh) {
            this.propertyNameCh = propertyNameCh;
        }

        public String getPropertyValue() {
            return propertyValue;
        }

        public void setPropertyValue(String propertyValue) {
            this.propertyValue = propertyValue;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public int getDeleted() {
            return deleted;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public String getPropertyNameEn() {
            return propertyNameEn;
        }

        public void setPropertyNameEn(String propertyNameEn) {
            this.propertyNameEn = propertyNameEn;
        }

        public int getArticleId() {
            return articleId;
        }

        public void setArticleId(int articleId) {
            this.articleId = articleId;
        }


    }
}
