/*
 * Builds the circle, topic, comment and like requests as form POSTs through OkHttpUtils and hands
 * each response to the Callback it is given. Methods that take a pullDown flag set it on the
 * callback before sending, so the response handler can tell a refresh from a later page.
 * Publishing goes through postSendTopic. It builds a placeholder TopicModule from stored profile
 * data, attaches it to the callback and returns the unsent builder. The voice, book, chapter,
 * image and text variants then add their own fields and execute it. Image posts run on the shared
 * single-thread executor.
 */
package com.evdazo.f3.ec607713.android.utils.manager.httpmanager;

import android.os.Build;

import com.orhanobut.logger.Logger;
import com.evdazo.f3.ec607713.android.App;
import com.evdazo.f3.ec607713.android.activity.CircleSendTopicActivity;
import com.evdazo.f3.ec607713.android.module.LocalImageEntity;
import com.evdazo.f3.ec607713.android.module.book.BookDetailChapterModule;
import com.evdazo.f3.ec607713.android.module.book.BookDetailModule;
import com.evdazo.f3.ec607713.android.module.circle.CircleCommentModule;
import com.evdazo.f3.ec607713.android.module.circle.VoiceInfoModule;
import com.evdazo.f3.ec607713.android.presenter.TopicDetailP;
import com.evdazo.f3.ec607713.android.utils.Bimp;
import com.evdazo.f3.ec607713.android.utils.StringUtils.BitmapCompress;
import com.evdazo.f3.ec607713.android.utils.db.realm.TopicModule;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.builder.PostFormBuilder;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;
import com.evdazo.f3.ec607713.android.viewholder.CirclePageViewHolder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CircleHM {

    /**
     * A single worker thread, so the compressions and uploads queued by postSendTopicImgs run one
     * at a time, in the order they were submitted.
     */
    public static ExecutorService sExecutors = Executors.newSingleThreadExecutor();
    /**
     * Replaced with a new PreferencesManager on each getUserId call; nothing else here reads it.
     */
    private static PreferencesManager sPreferencesManager;


    public static List getAllCircleInfo() {
        return null;
    }


    /**
     * Pages through circles. The same endpoint, with a name parameter added, serves
     * SearchHM.searchCircle.
     */
    public static void postCircleRecom(Callback c, int pageNumber, int pageSize) {
        String url = "https://api.example/circleInfoClient/nl/findCircleInfoPage";
        OkHttpUtils.post()
                .url(url)
                .addParams("pageNumber", pageNumber)
                .addParams("pageSize", pageSize)
                .build().execute(c);
    }


    /**
     * Filters circles by topic, sending bookTopicId as circleTopicalId.
     */
    public static void postOhtherCircleRecom(Callback c, int pageNumber, int bookTopicId,int pageSize) {
        String url = "https://api.example/circleInfoClient/nl/findCircleInfoMapPageByTopicalId";

        OkHttpUtils.post().url(url)
                .addParams("pageNumber", pageNumber)
                .addParams("pageSize", pageSize)
                .addParams("circleTopicalId", bookTopicId)
                .build()
                .execute(c);
    }

    /**
     * Only sets the pull-down flag on the callback, then delegates to the four-argument overload.
     */
    public static void postOhtherCircleRecom(Callback c, int pageNumber, int bookTopicId,int pageSize, boolean pullDown) {
        c.setPullDown(pullDown);
        postOhtherCircleRecom(c,pageNumber,bookTopicId,pageSize);
    }

    public static void postCircleDetail(Callback callback, int circleId) {
        String url = "https://api.example/circleInfoClient/nl/getCircleInfoById";
        OkHttpUtils.post().url(url)
                .addParams("id", circleId)
                .build()
                .execute(callback);

    }

    public static void postCircleAllTopic(Callback c, int circleid, int pagecount, boolean pullDown, int selectTypeId) {

        c.setPullDown(pullDown);
        String url = "https://api.example/circleArticleClient/nl/findCircleArticleMapAllPage";
        PostFormBuilder builder = OkHttpUtils
                .post()
                        .url(url)
                        .addParams("id", circleid)
                        .addParams("pageSize","15")
                        .addParams("pageNumber", pagecount);
        // A value of -1 means no topic filter, so circleTopicalId is left out of the form. Any
        // other value, for example 3, adds circleTopicalId=3.
        if (selectTypeId!=-1) {
            builder.addParams("circleTopicalId",selectTypeId);
        }

                builder.build()
                .execute(c);
    }

    /**
     * Defaults pullDown to false. The TopicCallBack is passed where a Callback is expected.
     */
    public static void postCircleAllTopic(CirclePageViewHolder.TopicCallBack callBack, int id, int pagecount, int selectId) {
        postCircleAllTopic(callBack, id, pagecount, false,selectId);
    }

    public static void postCircleTopic(Callback c, int userId, int circleid, int pagecount, boolean pullDown, int tabtype) {
        c.setPullDown(pullDown);
        String url = "https://api.example/circleArticleClient/nl/findCircleArticleMapPage";
        PostFormBuilder builder = OkHttpUtils.post()
                .url(url)
                .addParams("pageSize", "15")
                .addParams("circleId", circleid)
                .addParams("circleArticleTabType", tabtype);
        // Tab type 1 pages by pageNumber. Any other tab sends the user id as id and ignores
        // pagecount: for example, tabtype 2 with userId 7 sends id=7 and no pageNumber.
        if (tabtype == 1) {
            builder.addParams("pageNumber", pagecount);
        } else {
            builder.addParams("id", userId);
        }

        builder.build().execute(c);
    }

    public static void postCircleTopic(Callback c, int userId, int circleid, int pagecount, int tabtype) {
        postCircleTopic(c,userId,circleid, pagecount,false,tabtype);
    }

    /**
     * Must run before any publishing variant executes, because it stores the placeholder
     * TopicModule on the callback, and postSendTopicVoice and postSendTopicImgs read it back
     * through getTopicModule. The returned builder has not been built or sent yet.
     */
    public static PostFormBuilder postSendTopic(CircleSendTopicActivity.SendTopicCallBack callback, String content, int circleId, int blocktype) {
        int userId = getUserId();

        String url = "https://api.example/circleArticleClient/publishCircleArticle";
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式

        TopicModule fakeView = new TopicModule();
        fakeView.setHeadimgUrl(PreferencesManager.getHeadImageUrl());
        fakeView.setNickName(PreferencesManager.getNickName());
        fakeView.setSex(PreferencesManager.getSex());
        fakeView.setTextContent(content);
        fakeView.setCircleId(circleId);
        fakeView.setArticleType(blocktype);
        // The placeholder id is the current time in whole seconds, cast to int, while createDt
        // below keeps milliseconds.
        fakeView.setId((int)(System.currentTimeMillis()/1000));
        fakeView.setLevels(PreferencesManager.getLevel());
        fakeView.setIsLiked("0");

        long currentTimeMillis = System.currentTimeMillis();
        fakeView.setCreateDt(currentTimeMillis);

        Logger.d("时间"+currentTimeMillis);
        callback.setTopicModule(fakeView);

        // clientReleaseTime is formatted with the pattern above in the device's default time zone.
        // ua carries the device model string from Build.MODEL.
        String time = df.format(date);
                PostFormBuilder build = OkHttpUtils.post().url(url)
                .addParams("userId", userId)
                .addParams("textContent", content)
                .addParams("circleId", circleId)
                .addParams("articleType", blocktype)
                .addParams("clientReleaseTime", time)
                .addParams("ua", Build.MODEL);
        return build;

    }

    public static void postSendTopicVoice(CircleSendTopicActivity.SendTopicCallBack callback, VoiceInfoModule voiceInfoModule, int circleId, String content,int blockType) {

        PostFormBuilder builder = postSendTopic(callback, content, circleId, blockType);
        TopicModule fakeView = callback.getTopicModule();

        // The voice data goes onto the placeholder as well as into the form, and voiceUrl is set
        // to the local recording's absolute path.
        fakeView.setVoiceDuration(voiceInfoModule.getVoiceDuration());
        fakeView.setVoiceUrl(voiceInfoModule.getVoiceFile().getAbsolutePath());
        fakeView.setVoiceSize(voiceInfoModule.getVoiceSize());

        builder.addParams("audioTimeLong", voiceInfoModule.getVoiceDuration());
        builder.addParams("audioSize", voiceInfoModule.getVoiceSize());
        // The audio part is named by getFileName and carries the recording file itself.
        builder.addFile("audio", voiceInfoModule.getFileName(), voiceInfoModule.getVoiceFile());
        builder.build().execute(callback);

    }

    public static void postSendTopicBook(CircleSendTopicActivity.SendTopicCallBack callback,
                                         BookDetailModule.DataBean.BookInfoBean infoBean, int circleId,
                                         String content, int blockType) {

        PostFormBuilder builder = postSendTopic(callback, content, circleId, blockType);
        // Sends the book's id, name, URL and introduction as business fields. The placeholder
        // TopicModule gets none of them.
        builder.addParams("businessId", infoBean.getId())
                .addParams("businessName", infoBean.getName())
                .addParams("businessImgUrl", infoBean.getUrl())
                .addParams("businessRemark", infoBean.getIntroduce())
                .build()
                .execute(callback);

    }

    public static void postSendTopicChapter(CircleSendTopicActivity.SendTopicCallBack callback, String bookName,
                                            BookDetailChapterModule.DataBean.PageInfoBean infoBean, int circleId, String content, int blocktype) {
        PostFormBuilder build = postSendTopic(callback, content, circleId, blocktype);
        // The chapter's book id goes out as businessId and the chapter id as businessDetailId.
        // bookName is passed in separately, and the chapter's own name is sent as businessRemark.
        build.addParams("businessId", infoBean.getBookId())
                .addParams("businessDetailId", infoBean.getId())
                .addParams("businessName", bookName)
                .addParams("businessImgUrl", infoBean.getBookImgUrl())
                .addParams("businessRemark", infoBean.getName())
                .build()
                .execute(callback);

    }

    public static void postSendTopicImgs(final CircleSendTopicActivity.SendTopicCallBack callback, final ArrayList<LocalImageEntity> imgs, int cId, final String content, final int articleType) {
        final int circleId = cId;

        // All of the work, including postSendTopic and the placeholder setup, runs on the worker
        // thread, so the callback's TopicModule is set only once this task starts.
        sExecutors.execute(new Runnable() {
            @Override
            public void run() {
                PostFormBuilder build = postSendTopic(callback, content, circleId, articleType);
                BitmapCompress compress = new BitmapCompress();

                TopicModule fakeView = callback.getTopicModule();
                ArrayList<String> urls = new ArrayList<>();

                // Counts from 1 so the form parts are named img1, img2 and so on up to imgN, while
                // i - 1 indexes the list.
                for (int i = 1; i <= imgs.size(); i++) {

                    String path = imgs.get(i - 1).getImagePath();

                    // The compressed copy is written to the original path with the current
                    // millisecond time appended. That copy is what gets uploaded and what the
                    // placeholder lists.
                    String pathReverted = path + System.currentTimeMillis();

                    try {
                        compress.revitionImageSize(path, pathReverted);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The part's file name is the original path, while its content is the
                    // compressed copy.
                    build.addFile("img" + i, path, new File(pathReverted));
                    urls.add(pathReverted);
                }
                fakeView.setImgs(urls);

                // Sets connect, read and write timeouts of 20000 ms each for this multi-file
                // request.
                build.build().connTimeOut(20000).readTimeOut(20000).writeTimeOut(20000).execute(callback);

                // The shared selection lists in Bimp are cleared on the worker thread after
                // execute has been called.
                Bimp.tempSelectBitmap.clear();
                Bimp.currentChoose.clear();

            }
        });
    }

    public static void postSendContnet(CircleSendTopicActivity.SendTopicCallBack callback, int circleId, String content, int articleType) {
        PostFormBuilder build = postSendTopic(callback, content, circleId, articleType);
        build.build().execute(callback);
    }

    public static int getUserId() {
        // Builds a PreferencesManager from App.CONTEXT on each call and reads the id from that
        // instance, whereas the other requests here call the static
        // PreferencesManager.getUserId().
        sPreferencesManager = new PreferencesManager(App.CONTEXT);
        PreferencesManager pm = sPreferencesManager;
        int userId = pm.getUserId();
        return userId;
    }


    /**
     * The wrappers below pass likedType 1 for books and 2 for topics. The liking user is always
     * the one stored in preferences.
     */
    public static void postLike(Callback callback, int type, int id) {
        String url = "https://api.example/userLikedClient/doUserLiked";

        int userId = getUserId();

        OkHttpUtils.post().url(url)
                .addParams("userId", userId)
                .addParams("likedId", id)
                .addParams("likedType", type)
                .build().execute(callback);
    }

    public static void postTopicLike(Callback callBack, int topicId) {
        postLike(callBack, 2, topicId);
    }

    public static void postBookLike(Callback callBack, int bookId) {
        postLike(callBack, 1, bookId);
    }

    /**
     * Always asks for page 1 with at most 40 entries; there is no paging parameter.
     */
    public static void getLikeList(Callback c, int remarkId, int blockType) {
        String url = "https://api.example/userLikedClient/nl/findUserLikedMapPage";

        OkHttpUtils.post().url(url)
                .addParams("pageNumber", 1)
                .addParams("pageSize", 40)
                .addParams("likedId", remarkId)
                .addParams("likedType", blockType)
                .build().execute(c);
    }

    public static void getTopicLikeList(Callback c, int remarkId) {
        getLikeList(c, remarkId, 2);
    }

    public static void getBookLikeList(Callback c, int remarkId) {
        getLikeList(c, remarkId, 1);
    }

    public static void getTopicCountInfo(Callback c, int remarkId) {
        String url = "https://api.example/circleArticleClient/nl/getCircleArticleCountInfoById";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("id", remarkId)
                .build()
                .execute(c);

    }

    /**
     * lastId goes out as id, and userId is whatever the caller passes rather than the stored user.
     */
    public static void getCommentList(Callback callback, int articleId, int lastId, boolean pullDown, int userId) {
        callback.setPullDown(pullDown);

        String url = "https://api.example/circleArticleReviewClient/nl/findCircleArticleReviewMapPage";

        OkHttpUtils.post()
                .url(url)
                .addParams("userId", userId)
                .addParams("articleId", articleId)
                .addParams("id", lastId)
                .build()
                .execute(callback);
    }

    public static void sendComment(Callback callBack, int topicId, String content,int parentId, int towhichUserId) {
        // Plain comment, sent with reviewType 0.
        postComment(callBack, topicId, content, parentId, towhichUserId, 0);
    }

    public static void shareTopic(Callback callBack, int topicId, String topicTitle,int commentId, int userId) {
        // Reuses the comment endpoint with reviewType 2. The topic title goes in as reviewContent,
        // commentId as ParentId and userId as parentUserId.
        postComment(callBack, topicId, topicTitle, commentId, userId, 2);
    }

    public static void postComment(Callback callBack, int topicId, String content,int parentId, int toWhichUserId, int type) {

        String url = "https://api.example/circleArticleReviewClient/publishCircleArticleReview";

        OkHttpUtils.post().url(url)
                .addParams("userId", PreferencesManager.getUserId())
                .addParams("articleId", topicId)
                .addParams("reviewContent", content)
                .addParams("ParentId", parentId)
                .addParams("parentUserId", toWhichUserId)
                .addParams("reviewType", type)
                .build()
                .execute(callBack);
    }

    /**
     * Builds a local comment row from stored profile data and the current time, with reviewType 0
     * to match what sendComment sends. It attaches the row to the callback before the request goes
     * out.
     */
    public static void commentTopic(TopicDetailP.SendCommentCallBack callBack, int articleId, String content, int parentId, int parentUserId, String parentNickName) {
        CircleCommentModule.DataBean.PageInfoBean fakeView = new CircleCommentModule.DataBean.PageInfoBean();
        fakeView.setHeadimgUrl(PreferencesManager.getHeadImageUrl());
        fakeView.setReviewType(0);
        fakeView.setReviewContent(content);
        fakeView.setUserId(PreferencesManager.getUserId());
        fakeView.setCreateDt(System.currentTimeMillis());
        fakeView.setNickName(PreferencesManager.getNickName());
        fakeView.setParentId(parentId);
        fakeView.setParentUserId(parentUserId);
        fakeView.setParentNickName(parentNickName);
        callBack.setModule(fakeView);
        sendComment(callBack,articleId,content,parentId,parentUserId);
    }

    /**
     * Following and unfollowing send the same id and userId pair; only the endpoint differs.
     */
    public static void focusCircle(int currentCircleId, Callback callBack) {

        String url = "https://api.example/circleInfoClient/followCircle";

        int userId = PreferencesManager.getUserId();
        OkHttpUtils.post()
                .url(url)
                .addParams("id", currentCircleId)
                .addParams("userId", userId)
                .build()
                .execute(callBack);
    }

    public static void cancelFocusCircle(int currentCircleId, Callback callBack) {
        int userId = PreferencesManager.getUserId();
        String url = "https://api.example/circleInfoClient/cancelFollowCircle";
        OkHttpUtils.post()
                .url(url)
                .addParams("id", currentCircleId)
                .addParams("userId", userId)
                .build()
                .execute(callBack);
    }

    public static void deleteTopic(Callback callBack, int topicId) {
        String url = "https://api.example/circleArticleClient/delCircleArticle";
        operateTopic(url, callBack, topicId);
    }


    public static void stickTopic(Callback callBack, int topicId) {
        String url = "https://api.example/circleArticleClient/doCircleArticleTop";
        operateTopic(url, callBack, topicId);
    }

    public static void cancleStickTopic(Callback callBack, int remarkId) {
        String url = "https://api.example/circleArticleClient/cancelCircleArticleTop";
        operateTopic(url, callBack, remarkId);
    }

    public static void essenceTopic(Callback callBack, int remarkId) {
        String url = "https://api.example/circleArticleClient/doCircleArticleBest";
        operateTopic(url, callBack, remarkId);
    }

    public static void cancleEssenceTopic(Callback callBack, int remarkId) {
        String url = "https://api.example/circleArticleClient/cancelCircleArticleBest";
        operateTopic(url, callBack, remarkId);
    }

    /**
     * Shared by delete, stick, unstick, mark-best and unmark-best. Each passes its endpoint and
     * the topic id, and the current user id is added here.
     */
    public static void operateTopic(String url, Callback callback, int remarkId) {
        OkHttpUtils.post().url(url)
                .addParams("id", remarkId)
                .addParams("userId", PreferencesManager.getUserId())
                .build().execute(callback);
    }

    /**
     * Sends no page parameters, only the user and circle ids.
     */
    public static void getUserTopics(Callback callBack, int circleId, boolean isPullDown) {
        callBack.setPullDown(isPullDown);

        String url = "https://api.example/circleArticleClient/findCircleArticleSelfMapAllPage";
        OkHttpUtils.post()
                .url(url)
                .addParams("userId", PreferencesManager.getUserId())
                .addParams("id", circleId)
                .build()
                .execute(callBack);
    }

    /**
     * Fetches one article by id, without a user id.
     */
    public static void getTopicDetail(Callback callBack, int currentTopicId) {
        String url = "https://api.example/circleArticleClient/nl/getCircleArticleById";

        OkHttpUtils.post()
                .url(url)
                .addParams("id", currentTopicId)
                .build()
                .execute(callBack);
    }


}
