/*
 * Holds the audiobook backend endpoint addresses, most of them built at compile time by appending
 * a path to DOMAIN. Nested groups hold user and circle endpoints, and Params holds common request
 * parameter names. Every field is a constant expression, so code that uses one gets the string
 * inlined and must be recompiled after DOMAIN changes. A few entries are full literals rather than
 * DOMAIN-based and must be edited on their own. The nested Circle here is a different type from
 * Constants.Circle, so code that uses both must qualify the name.
 */
package com.evdazo.f3.ec607713.android.constants;

/**
 * Fields in an interface are implicitly public static final, so every entry is a shared constant
 * and no instance is ever created.
 */
public interface URLConstants {

    /**
     * IP and DOMAIN hold the same string, but SUGGESTION derives from IP and the endpoints from
     * DOMAIN, so the two can be pointed at different hosts independently.
     */
    String IP = "https://a.audiobook.example";
    /**
     * Has no trailing slash, and every path appended below starts with one, so LOGIN is DOMAIN
     * followed by /login with exactly one slash between them.
     */
    String DOMAIN = "https://a.audiobook.example";

    /**
     * The bare host itself, with no path appended.
     */
    String SUGGESTION = IP;

    //获取验证码
    String GET_CAPTCHA = DOMAIN + "/getCaptcha";

    //验证码校验
    String CHECK_CAPTCHA = DOMAIN + "/checkCaptcha";

    //注册
    String REGISTER = DOMAIN + "/regist";

    //忘记密码
    String RESET_PWD = DOMAIN + "/nl/resetPwd";

    //登录
    String LOGIN = DOMAIN + "/login";

    //退出登录
    String LOGIN_OUT = DOMAIN + "/logout";

    //第三方登录
    String THIRD_LOGIN = DOMAIN + "/loginAuth";

    //首页广告列表
    String HOME_ADS_LIST = DOMAIN + "/sysAdvertisingClient/nl/findSysAdvertisingMapPage";

    //书分类接口
    String HOME_BOOK_CATEGORY = DOMAIN + "/bookTypeClient/nl/findBookTypeInfoMapPage";

    //首页猜你喜欢列表
    String HOME_LOVE_LIST = DOMAIN + "/bookInfoClient/nl/findBookInfoMapPage";

    //启动广告接口
    String GET_ADVERT_IMG = DOMAIN + "/sysStartupImgClient/nl/findSysStartupImgMapList";

    //检测更新版本接口
    String CHECK_APP_VERSION = DOMAIN + "/sysVersionClient/nl/getSysVersionMap";

    //热搜榜接口
    String GET_HOT_SEARCH_LIST = DOMAIN + "/bookHotWordClient/nl/findHotWordPage";

    //搜索图书接口
    String SEACH_BOOK = DOMAIN + "/bookInfoClient/nl/searchBookInfoMapPage";

    //图书详情接口
    String DETAIL_BOOK = DOMAIN + "/bookInfoClient/nl/getBookInfoById";

    //收藏或取消收藏图书接口
    String BOOK_DETAIL_COLLECT = DOMAIN + "/userCollectionClient/doUserCollection";

    //点赞或取消赞图书接口
    String BOOK_DETAIL_LOVE = DOMAIN + "/userLikedClient/doUserLiked";

    //图书章节列表接口
    String DETAIL_BOOK_CHAPTER = DOMAIN + "/bookChapterClient/nl/findBookChapterMapPage";

    //章节下载成功接口
    String BOOK_CHAPTER_DOWN_SUCCESS = DOMAIN + "/bookChapterClient/nl/doDonwload";

    //章节听完接口
    String BOOK_CHAPTER_PLAYER_SUCCESS = DOMAIN + "/userListenedClient/nl/doUserListened";

    //章节分享成功接口
    String BOOK_CHAPTER_SHARE_SUCCESS = DOMAIN + "/bookChapterClient/nl/doShareBookChapter";

    //书分类接口
    String CLASSIFY_GET_BOOK_TOPIC = DOMAIN + "/bookTypeClient/nl/findBookTypeMapPage";

    //专题列表
    String CLASSIFY_GET_CLASSIFY = DOMAIN + "/bookTopicalClient/nl/findBookTopicalMapPage";

    //指定专题分类接口
    String CLASSIFY_GET_APPOINT_BOOK_TOPIC = DOMAIN + "/bookTypeClient/nl/findBookTypeMapPageByTopicalId";

    //分类下图书列表接口
    String CLASSIFY_GET_BOOK_TOPIC_LIST = DOMAIN + "/bookInfoClient/nl/findBookInfoMapPageByTypeId";

    //睡眠列表
    String SLEEP_LIST = DOMAIN + "/bookChapterClient/findBookChapterSleepMapPageUseId";

    //获取用户信息
    String GET_USER_INFO = DOMAIN + "/userInfoClient/getUserInfoById";

    //修改用户信息
    String UPDATE_USER_INFO = DOMAIN + "/userInfoClient/updateUserInfoById";

    /**
     * Built from DOMAIN like the others, but unlike SECRET_PROTOCOL it points at a plain path
     * rather than a .jsp page.
     */
    String PROTOCOL_VERSION = DOMAIN +"/privacy/update";

    // 隐私策略
    String SECRET_PROTOCOL = DOMAIN + "/privacy.jsp";

    // 注销协议
    String LOGOUT_PROTOCOL = "http://a.audiobook.example/privacy-1.jsp";


    /*用户协议*/
    String USER_PROTOCOL = DOMAIN + "/agreements.jsp";
    /**
     * Identical to USER_PROTOCOL, so callers of either name reach the same agreements page.
     */
    String USER_PROTOCOL_NEW = DOMAIN + "/agreements.jsp";


    /**
     * A full literal on a different host, not built from DOMAIN; like LOGOUT_PROTOCOL above,
     * changing DOMAIN leaves it unchanged. Its last segment matches Constants.ECID.
     */
    String HOME_PAGE = "http://ci.appvendor.example/d/607713";

    //新增地址
    String ADD_ADDRESS = DOMAIN + "/shopOrderAddressClient/addShopOrderAddress";

    //修改地址
    String UPDATE_ADDRESS = DOMAIN + "/shopOrderAddressClient/updateShopOrderAddress";

    //默认地址
    String ORDER_DEFAULT_ADDRESS = DOMAIN + "/shopOrderAddressClient/getShopOrderAddressDefault";

    //订单列表
    String ORDER_LIST = DOMAIN + "/shopOrderClient/findShopOrderMapPage";

    //订单列表详情
    String ORDER_LIST_DETAIL = DOMAIN + "/shopOrderDetailClient/findShopOrderDetailMapPage";

    //订单付款
    String ORDER_LIST_PAY = DOMAIN + "/shopOrderClient/payShopOrder";

    //取消订单
    String CANCEL_ORDER = DOMAIN + "/shopOrderClient/cancelShopOrder";

    //查看物流
    String GET_LOGISTICS = DOMAIN + "/shopOrder/nl/getShopOrderLogisticTraces";

    /**
     * Shares the /userInfoClient prefix with GET_USER_INFO and SIGNED; only the final segment
     * differs.
     */
    String CHECK_SIGNED = DOMAIN + "/userInfoClient/validateDoSign";

    /**
     * Differs from CHECK_SIGNED only in its final segment, doSign versus validateDoSign.
     */
    String SIGNED = DOMAIN + "/userInfoClient/doSign";

    //订单签收
    String ORDER_RECEIVER = DOMAIN + "/shopOrderClient/sureGetProduct";

    //购物车列表
    String GET_SHOP_CART_LIST = DOMAIN + "/shopCarClient/findShopCarMapPage";

    // 修改头像
    String UPDATE_USER_HEAD_ICON = DOMAIN + "/userInfoClient/uploadUserImg";

    // 我的余额列表
    String MY_BALANCE_LIST = DOMAIN + "/userBalanceClient/findUserBalanceMapPage";

    // 我的余额消耗
    String MY_BALANCE_TOTAL = DOMAIN + "/userBalanceClient/getUserBalanceConsumeTotal";

    // 我的蜗壳币列表
    String MY_MONEY_LIST = DOMAIN + "/userSnailShellMoneyClient/findUserSnailShellMoneyMapPage";

    // 我的蜗壳币消耗
    String MY_MONEY_TOTAL = DOMAIN + "/userSnailShellMoneyClient/getUserSnailShellMoneyConsumeTotal";

    // 提交订单
    String ORDER_PAY = DOMAIN + "/shopOrderClient/submitShopCarOrder";

    //获得购物车商品总数
    String GET_CART_TOTAL_COUNT = DOMAIN + "/shopCarClient/getShopCarCount";

    //删除购物车列表
    String CART_DELETE = DOMAIN + "/shopCarClient/delShopCar";

    //更新购物车
    String CART_UPDATE = DOMAIN + "/shopCarClient/updateShopCar";

    //加入购物车
    String CART_ADD = DOMAIN + "/shopCarClient/addShopCar";

    //提交购物车接口
    String COMMIT_SHOPCART = DOMAIN + "/shopCarClient/toSettlement";

    /**
     * Referenced as URLConstants.User; POST_LIKE holds the same address as BOOK_DETAIL_LOVE above,
     * so both names reach one endpoint.
     */
    interface User {
        //获取用户喜欢列表
        String GET_LIKE_LIST = DOMAIN + "/userLikedClient/nl/findUserLikedMapPage";
        //点赞书籍
        String POST_LIKE = DOMAIN + "/userLikedClient/doUserLiked";
        //获取收藏书籍列表
        String GET_COLLECT_BOOK = DOMAIN + "/userCollectionClient/findUserCollectionMapPage";
        //获取关注圈子列表
        String GET_COLLECT_CIRCLE = DOMAIN + "/circleInfoClient/findCircleInfoMapListUserId";
        //取消收藏书籍
        String CANCLE_COLLECT_BOOK = DOMAIN + "/userCollectionClient/doCancelUserCollection";
    }

    //悦谈圈相关接口
    interface Circle {
        //查询圈子列表
        String GET_CIRCLE_INFO_PAGE = DOMAIN + "/circleInfoClient/nl/findCircleInfoPage";
        //圈子详情
        String GET_CIRCLE_DETAIL = DOMAIN + "/circleInfoClient/nl/getCircleInfoById";
        //关注圈子
        String FOCUS_CIRCLE = DOMAIN + "/circleInfoClient/followCircle";
        //取消关注
        String CANCEL_FOCOUS_CIRCLE = DOMAIN + "/circleInfoClient/cancelFollowCircle";
        //查询其他的推荐圈子或作者列表
        String GET_CIRCLE_OHTHER_RECOM = DOMAIN + "/circleInfoClient/nl/findCircleInfoMapPageByTopicalId";
        //查询圈子分类
        String FIND_CIRCLE_TOPICAL_PAGE = DOMAIN + "/circleTopicalClient/nl/findCircleTopicalPage";
        //查询圈子帖子列表
        String GET_CIRCLE_TOPIC = DOMAIN + "/circleArticleClient/nl/findCircleArticleMapPage";
        //查询帖子详情
        String GET_TOPIC_DETAIL = DOMAIN + "/circleArticleClient/nl/getCircleArticleById";
        //查询帖子统计信息
        String GET_TOPIC_COUNT_INFO = DOMAIN + "/circleArticleClient/nl/getCircleArticleCountInfoById";
        //获取评论列表
        String GET_TOPIC_COMMENT_LIST = DOMAIN + "/circleArticleReviewClient/nl/findCircleArticleReviewMapPage";
        //发布帖子
        String POST_TOPIC = DOMAIN + "/circleArticleClient/publishCircleArticle";
        //发布评论
        String SEND_COMMENT = DOMAIN + "/circleArticleReviewClient/publishCircleArticleReview";
        //获取圈子下所有帖子
        String GET_CIRCLE_ALL_TOPIC = DOMAIN + "/circleArticleClient/nl/findCircleArticleMapAllPage";
        //获取用户所有帖子
        String GET_USER_TOPICS = DOMAIN + "/circleArticleClient/findCircleArticleSelfMapAllPage";
        //删除帖子
        String DELETE_TOPIC = DOMAIN + "/circleArticleClient/delCircleArticle";
        //置顶
        String STICK_TOPIC = DOMAIN + "/circleArticleClient/doCircleArticleTop";
        //取消置顶
        String CANCLE_STICK_TOPIC = DOMAIN + "/circleArticleClient/cancelCircleArticleTop";
        //加精
        String ESSENCE_TOPIC = DOMAIN + "/circleArticleClient/doCircleArticleBest";
        //取消加精
        String CANCLE_ESSENCE_TOPIC = DOMAIN + "/circleArticleClient/cancelCircleArticleBest";
        //打赏
        String REWAWRD_TOPIC = DOMAIN + "/shopOrderClient/submitShopRewardOrder";
    }


    /**
     * Parameter keys rather than addresses, so unlike the rest of this interface they carry no
     * DOMAIN prefix.
     */
    interface Params {
        String ORDER_COLUMN = "orderColumn";
        String ORDER_TYPE = "orderType";
        /**
         * pageNumber and pageSize are only key names; this interface fixes no default page size or
         * starting page.
         */
        String PAGE_NUMBER = "pageNumber";
        String PAGE_SIZE = "pageSize";
        String USER_ID = "userId";
        /**
         * The generic key "id", kept separate from USER_ID so a request can carry both.
         */
        String ID = "id";
    }
}
