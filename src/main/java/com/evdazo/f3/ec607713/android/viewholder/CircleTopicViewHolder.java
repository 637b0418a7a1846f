/*
 * Binds one circle topic (TopicModule) to a list row: it inflates the row layout, fills it in
 * setData and reacts to taps in onClick. Tapping the more icon opens DialogMore, whose choices go
 * through mDialogClickListener to CircleHM. One shared OperateCB gets its type set just before
 * each of those requests, and its onResponse applies a successful result to the adapter, the local
 * store (CircleTopicDM) and mData. Likes use a fresh TopicLikeCallBack per request. Voice files
 * are prefetched on a static single-thread executor that every holder shares, so downloads run one
 * at a time in submission order.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.activity.PhotoViewActivity;
import com.evdazo.f3.ec607713.android.activity.TopicDetailActivity;
import com.evdazo.f3.ec607713.android.adapter.gvadapter.GridIvAdapter;
import com.evdazo.f3.ec607713.android.adapter.lvadapter.CircleTopicLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.customview.NoScrollGridView;
import com.evdazo.f3.ec607713.android.customview.dialog.DialogClickListener;
import com.evdazo.f3.ec607713.android.customview.dialog.DialogMore;
import com.evdazo.f3.ec607713.android.customview.dialog.RewardDialog;
import com.evdazo.f3.ec607713.android.customview.dialog.TopicShareDialog;
import com.evdazo.f3.ec607713.android.customview.facetext.FaceTextView;
import com.evdazo.f3.ec607713.android.customview.listener.SnscStickListener;
import com.evdazo.f3.ec607713.android.fragment.manager.AppFragmentManager;
import com.evdazo.f3.ec607713.android.module.LikeResult;
import com.evdazo.f3.ec607713.android.module.OperateModule;
import com.evdazo.f3.ec607713.android.player.RecordPlayer;
import com.evdazo.f3.ec607713.android.utils.DateTimeUtil;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.FileUtils;
import com.evdazo.f3.ec607713.android.utils.NetUtils;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.Runnble.RequestVoice;
import com.evdazo.f3.ec607713.android.utils.ScreenUtils;
import com.evdazo.f3.ec607713.android.utils.TimeUtils;
import com.evdazo.f3.ec607713.android.utils.Utils;
import com.evdazo.f3.ec607713.android.utils.db.realm.TopicModule;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.circle.CircleTopicDM;
import com.evdazo.f3.ec607713.android.utils.manager.httpmanager.CircleHM;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * mData and mContext are inherited from BaseViewHolder. The dialog listener, onClick and OperateCB
 * read mData when they run, so they act on whichever topic the row shows at that moment; only
 * delete uses a topic captured when the request was sent.
 */
public class CircleTopicViewHolder extends BaseViewHolder<TopicModule> {
    private static final int LIKED = 1;
    /**
     * Like state is held as a string: "0" means not liked, and any other value makes the checkbox
     * render as liked. TopicLikeCallBack writes "1" after a successful like.
     */
    private static final String UN_LIKED = "0";


    /**
     * This field initializer runs before the constructor body, so the listener already exists when
     * the constructor hands it to mDialogMore. Every branch reuses the single mOperateCB and sets
     * its type before calling CircleHM, because the callback decides what to do from that type.
     */
    DialogClickListener mDialogClickListener = new DialogClickListener() {
        @Override
        public void onClick(int id) {
            switch (id) {
                case R.id.tv_delete:
                    // Delete also stores the topic in the callback, so the topic removed later is
                    // the one chosen here even if the row has been rebound by then.
                    mOperateCB.setType(OperateCB.TYPE_DELETE);
                    mOperateCB.mTopic = mData;
                    CircleHM.deleteTopic(mOperateCB, mData.getId());
                    break;
                case R.id.tv_stick:
                    // Stick and essence act as toggles. An isTop or isBest value of 0 sends the
                    // "set" request, and any other value sends the matching cancel request.
                    if (mData.getIsTop() == 0) {
                        mOperateCB.setType(OperateCB.TYPE_STICK);
                        CircleHM.stickTopic(mOperateCB, mData.getId());
                    } else {
                        mOperateCB.setType(OperateCB.TYPE_CANCLE_STICK);
                        CircleHM.cancleStickTopic(mOperateCB, mData.getId());
                    }
                    break;
                case R.id.tv_essence:
                    if (mData.getIsBest() == 0) {
                        mOperateCB.setType(OperateCB.TYPE_ESSENCE);
                        CircleHM.essenceTopic(mOperateCB, mData.getId());
                    } else {
                        mOperateCB.setType(OperateCB.TYPE_CANCLE_ESSENCE);
                        CircleHM.cancleEssenceTopic(mOperateCB, mData.getId());
                    }
                    break;
            }
        }
    };
    /**
     * Given to mContentEtv in setData only when a topic is stuck (isTop non-zero); otherwise the
     * text view gets null.
     */
    public SnscStickListener mStickListener;
    /**
     * Static, so every holder queues its voice downloads on the same single worker thread.
     */
    public static ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    private RoundedImageView mUserLogo;
    private TextView mUserName;
    private TextView mDate;
    private FaceTextView mContentEtv;
    private TextView mCommentShowAll;
    private LinearLayout mShowUaLL;
    private ImageView mMoreIv;
    private NoScrollGridView mGridView;
    private LinearLayout mCommentRl;
    private LinearLayout mShareRl;
    private LinearLayout mLikeRl;
    private LinearLayout mVoiceLL;
    private View line;
    private TextView mEvaNumTv;
    private TextView mVoiceDuration;
    private ImageView mIvVoice;
    private RelativeLayout mShareGoodsRl;
    private ImageView mShareGoodsImgIv;
    private TextView mGoodsNameTv;
    private TextView mGoodsDesTv;
    private TextView mAdminTv;
    private TextView mEssenceTv;
    private LinearLayout mRootLl;
    private TextView mUaTv;
    private LinearLayout mLikeBarContainer;
    private TextView mLikeBarTv;
    private TextView mLikeTv;
    private TextView mShareTv;
    private LinearLayout mCommentBarLl;
    private TextView tv_sending;
    private View view_item_line;
    private ImageView mIvSexu;
    private TextView mTvLevel;
    /**
     * Passed to each RequestVoice download task that LoadUrl starts.
     */
    OkHttpClient okHttpClient;
    private View.OnClickListener mOnClickListener;
    /**
     * Flag from the constructor that is passed on as the "source" extra of the detail screen. When
     * true, setData leaves the admin badge, stick listener and essence badge untouched, and hides
     * the more icon for users whose login role is 0.
     */
    public boolean mSourece;
    private CheckBox mLikeCb;
    private View mRlTopicSource;
    private TextView mTvCircleName;
    TopicShareDialog mTopicShareDialog;
    private CircleTopicLvAdapter mAdapter;
    /**
     * Circle name used for sharing and the detail screen. If it is empty, the first share or open
     * fills it from the topic, and the holder keeps that value for later rows.
     */
    private String mCircleName;
    private View mIvChapterIcon;
    private View mRl_reward;
    private TextView mTvReward;
    private RecordPlayer mRecordPlayer;
    private AppFragmentManager mAppFragmentManager;
    private RewardDialog mRewardDialog;
    private final DialogMore mDialogMore;
    private OperateCB mOperateCB;

    /**
     * The context is cast to Activity for the share dialog, so the holder must be built with an
     * Activity context or this constructor throws ClassCastException.
     */
    public CircleTopicViewHolder(Context context, AppFragmentManager appFragmentManager, String circleName, boolean sourece) {
        super(context);
        mStickListener = new SnscStickListener(context);
        okHttpClient = new OkHttpClient();
        mRecordPlayer = new RecordPlayer();
        mSourece = sourece;
        mAppFragmentManager = appFragmentManager;
        mTopicShareDialog = new TopicShareDialog((Activity) context);
        mTopicShareDialog.setCallback(new TopicShareDialog.ShareSuccessCallback() {
            @Override
            public void shareSuccess() {
                // Only the label changes here, shown as the stored count plus one (7 becomes 8);
                // mData keeps its old forwardCount.
                if (mData != null) {
                    int forwardCount = mData.getForwardCount();
                    mShareTv.setText((forwardCount + 1) + "");
                }
            }
        });
        mCircleName = circleName;
        mDialogMore = new DialogMore(mContext);
        mDialogMore.setCallBack(mDialogClickListener);
        mOperateCB = new OperateCB();
    }


    /**
     * Only holders built with an adapter can update the list after delete or stick; without it,
     * OperateCB changes only the local store and mData.
     */
    public CircleTopicViewHolder(Context context, AppFragmentManager appFragmentManager, String circleName, boolean sourece, CircleTopicLvAdapter adapter) {
        this(context, appFragmentManager, circleName, sourece);
        this.mAdapter = adapter;
    }


    @Override
    protected View initView() {
        ViewGroup inflate = (ViewGroup) View.inflate(mContext, R.layout.item_circle, null);
        // Looks up every view once so that setData can reuse the references each time the row is
        // rebound.
        inflate.setAnimationCacheEnabled(false);
        mRootLl = (LinearLayout) inflate.findViewById(R.id.topic_root_ll);
        mUserLogo = (RoundedImageView) inflate.findViewById(R.id.d_logo_iv);
        mUserName = (TextView) inflate.findViewById(R.id.user_name_tv);
        mDate = (TextView) inflate.findViewById(R.id.date_tv);
        mContentEtv = (FaceTextView) inflate.findViewById(R.id.tv_content);
        mCommentShowAll = (TextView) inflate.findViewById(R.id.tv_show_all);
        mMoreIv = (ImageView) inflate.findViewById(R.id.item_more_iv);
        mGridView = (NoScrollGridView) inflate.findViewById(R.id.gv_image);
        mCommentRl = (LinearLayout) inflate.findViewById(R.id.rl_comment);
        mShareRl = (LinearLayout) inflate.findViewById(R.id.rl_share);
        mLikeRl = (LinearLayout) inflate.findViewById(R.id.rl_like);
        mLikeCb = (CheckBox) inflate.findViewById(R.id.like_cb);
        mEvaNumTv = (TextView) inflate.findViewById(R.id.tv_comment);
        mVoiceLL = (LinearLayout) inflate.findViewById(R.id.voice_view);
        mVoiceDuration = (TextView) inflate.findViewById(R.id.tv_voice_time);
        mIvVoice = (ImageView) inflate.findViewById(R.id.iv_voice);
        mShareGoodsRl = (RelativeLayout) inflate.findViewById(R.id.rl_share_goods);
        mShareGoodsImgIv = (ImageView) inflate.findViewById(R.id.iv_share_good_image);
        mGoodsNameTv = (TextView) inflate.findViewById(R.id.tv_share_good_name);
        mGoodsDesTv = (TextView) inflate.findViewById(R.id.tv_shop_des);
        mAdminTv = (TextView) inflate.findViewById(R.id.tv_admin);
        mEssenceTv = (TextView) inflate.findViewById(R.id.tv_essence);
        mUaTv = (TextView) inflate.findViewById(R.id.tv_ua);
        mShowUaLL = (LinearLayout) inflate.findViewById(R.id.ll_show_ua);
        mLikeBarContainer = (LinearLayout) inflate.findViewById(R.id.ll_sns_center_bar_like);
        mLikeBarTv = (TextView) inflate.findViewById(R.id.tv_sns_center_bar_like);
        mLikeTv = (TextView) inflate.findViewById(R.id.like_count);
        mShareTv = (TextView) inflate.findViewById(R.id.tv_share);
        mCommentBarLl = (LinearLayout) inflate.findViewById(R.id.ll_sns_center_bar_comment);
        line = inflate.findViewById(R.id.view_line);
        tv_sending = (TextView) inflate.findViewById(R.id.tv_sending_status);
        view_item_line = inflate.findViewById(R.id.view_item_line);
        mIvSexu = (ImageView) inflate.findViewById(R.id.iv_sexy);
        mTvLevel = (TextView) inflate.findViewById(R.id.tv_level);
        mRlTopicSource = inflate.findViewById(R.id.rl_topic_source);
        mTvCircleName = (TextView) inflate.findViewById(R.id.circle_name);
        mRl_reward = inflate.findViewById(R.id.rl_reward);
        mTvReward = (TextView) inflate.findViewById(R.id.tv_reward);
        mIvChapterIcon = inflate.findViewById(R.id.iv_share_goods_ic_player);
        return inflate;
    }


    @Override
    public void initListener() {
        // Binds annotated members of this holder against the inflated root view.
        ButterKnife.bind(this, mRootView);
    }


    @Override
    public void setData(TopicModule data, int position) {
        super.setData(data, position);
        String userName = data.getNickName();
        // Each bind resets every view that depends on the topic. A recycled row could otherwise
        // keep the visibility, text or listener of the topic it showed before.
        view_item_line.setVisibility(View.GONE);
        mUserName.setText(userName);
        // The topic is stored as a tag on each clickable view, and onClick reads it back from the
        // tapped view. The user logo and the sending label instead hold the row position.
        mMoreIv.setTag(data);
        mUserLogo.setTag(position);
        mCommentRl.setTag(data);
        mRootLl.setTag(data);
        mLikeRl.setTag(data);
        mShareRl.setTag(data);
        mVoiceLL.setTag(data);
        mRl_reward.setTag(data);
        if (!mSourece) {
            mAdminTv.setVisibility(data.getUserRole() == 0 ? View.GONE : View.VISIBLE);
            mContentEtv.setOnStickListener(data.getIsTop() == 0 ? null : mStickListener);
            mEssenceTv.setVisibility(data.getIsBest() == 0 ? View.GONE : View.VISIBLE);
        }
        int userLoginRole = data.getUserLoginRole();
        // The more icon is hidden only when the login role is 0 and the viewer either is not the
        // author or is in source mode. For example, role 0 viewing their own post with mSourece
        // false still sees it.
        if (userLoginRole == 0 && (data.getUserId() != PreferencesManager.getUserId() || mSourece)) {
            mMoreIv.setVisibility(View.GONE);
        } else {
            mMoreIv.setVisibility(View.VISIBLE);
        }
        // The animation resource is set again on every bind so that each row has its own frame
        // drawable. On stop it is set once more, which returns the icon to its first frame.
        mIvVoice.setImageResource(R.drawable.module_snsc_player_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) mIvVoice.getDrawable();
        if (data.isPlayingAnim()) {
            animationDrawable.start();
        } else {
            animationDrawable.stop();
            mIvVoice.setImageResource(R.drawable.module_snsc_player_animation);
        }
        tv_sending.setTag(position);
        mDate.setText(DateTimeUtil.getFriendlyDate(Long.valueOf(data.getCreateDt())));
        mContentEtv.setVisibility(View.GONE);
        // The text gets a trailing space before display. The view stays hidden only when the text
        // is empty and the topic is not stuck, so a stuck topic with no text still shows its stick
        // marker.
        String textContent = data.getTextContent() + " ";
        mContentEtv.setText(textContent);
        mContentEtv.setVisibility(TextUtils.isEmpty(data.getTextContent()) && data.getIsTop() == 0 ? View.GONE : View.VISIBLE);
        int lineCount = mContentEtv.getLineCount();
        // The "show all" link appears when the text view reports 6 or more lines; the text view
        // itself is stored as its tag for the click handler.
        mCommentShowAll.setVisibility(lineCount >= 6 ? View.VISIBLE : View.GONE);
        mCommentShowAll.setTag(mContentEtv);
        mCommentShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClickSoundUtil.playOnClickSound();
                TextView textView = (TextView) v.getTag();
                // Expanding removes the ellipsis and raises the line limit to 500, then hides the
                // link and tags the text view with "1".
                textView.setEllipsize(null);
                textView.setMaxLines(500);
                v.setVisibility(View.GONE);
                textView.setTag("1");
            }
        });
        // Each counter shows its number, or a one-character label when the count is 0.
        // String.valueOf turns either value into text.
        mTvReward.setText(String.valueOf(data.getRewardCount() == 0 ? "赏" : data.getRewardCount()));

        mEvaNumTv.setText(String.valueOf(data.getReviewCount() == 0 ? "评" : data.getReviewCount()));
        mShareTv.setText(String.valueOf(data.getForwardCount() == 0 ? "转" : data.getForwardCount()));
        if (TextUtils.isEmpty(data.getHeadimgUrl())) {
            Picasso.with(mContext).load(R.mipmap.default_user_logo).fit().into(mUserLogo);
        } else {
            Picasso.with(mContext).load(data.getHeadimgUrl()).error(R.mipmap.default_user_logo).fit().into(mUserLogo);
        }
        // Only starts a background download of the voice file; nothing from it is shown in this
        // row.
        LoadUrl(data.getVoiceUrl());
        mLikeTv.setText(data.getLikedCount() == 0 ? "赞" : "" + data.getLikedCount());
        // The checkbox is checked for any isLiked value other than "0".
        mLikeCb.setChecked(!data.getIsLiked().equals(UN_LIKED));
        // The image grid, goods card and voice bar are all hidden first, and the switch shows at
        // most one of them. Article types other than 1, 2, 4 and 5 show none of them.
        mShareGoodsRl.setVisibility(View.GONE);
        mGridView.setVisibility(View.GONE);
        mVoiceLL.setVisibility(View.GONE);
        mIvChapterIcon.setVisibility(data.getArticleType() == 5 ? View.VISIBLE : View.GONE);
        switch (data.getArticleType()) {
            case 1://普通文章
                if (data.getImgs() != null) {
                    // One, two or four images use 2 columns, and any other count uses 3. For
                    // example, 3 images fill one row of 3, and 4 images form a 2×2 block.
                    mGridView.setNumColumns(data.getImgs().size() == 1 || data.getImgs().size() == 4 || data.getImgs().size() == 2 ? 2 : 3);
                    if (data.getImgs().size() == 2 || data.getImgs().size() == 4) {
                        int horizontalSpace = Utils.dip2px(mContext, 12);
                        int verticalSpace = Utils.dip2px(mContext, 12);
                        mGridView.setHorizontalSpacing(horizontalSpace);
                        mGridView.setVerticalSpacing(verticalSpace);
                        int screenWidth = ScreenUtils.getScreenWidth(mContext);
                        // For 2 or 4 images, a right padding of one eighth of the screen narrows
                        // the grid. On a 1080 px wide screen this is 135 px, and the spacing is 12
                        // dp instead of 3 dp.
                        mGridView.setPadding(0, 0, screenWidth / 8, 0);
                    } else {
                        int space = Utils.dip2px(mContext, 3);
                        mGridView.setHorizontalSpacing(space);
                        mGridView.setVerticalSpacing(space);
                        mGridView.setPadding(0, 0, 0, 0);
                    }

                    setGrid(data, data.getImgs());
                }
                break;
            case 4: //书籍
            case 5: //书籍章节
                mShareGoodsRl.setVisibility(View.VISIBLE);
                mGoodsDesTv.setText(data.getGoodsDes());
                mGoodsNameTv.setText(data.getGoodsName());
                if (!TextUtils.isEmpty(data.getGoodsIconUrl())) {
                    // RGB_565 halves the memory of the decoded cover compared with ARGB_8888; no
                    // image is loaded when the icon URL is empty.
                    Picasso.with(mContext).load(data.getGoodsIconUrl()).fit().config(Bitmap.Config.RGB_565).centerInside().into(mShareGoodsImgIv);
                }
                mShareGoodsRl.setTag(data);
                break;
            case 2://文章又是录音
                mVoiceLL.setVisibility(View.VISIBLE);
                mVoiceLL.setTag(data);
                // The duration is formatted by TimeUtils for the voice bar label.
                String voiceTime = TimeUtils.getVoiceTime(data.getVoiceDuration());
                mVoiceDuration.setText(voiceTime);
                break;
        }
        // The device model row is shown only when the topic has a non-empty models string.
        if (!TextUtils.isEmpty(data.getModels())) {
            mShowUaLL.setVisibility(View.VISIBLE);
            mUaTv.setText(data.getModels());
        } else {
            mShowUaLL.setVisibility(View.GONE);
        }
        // A sex value of 0 shows the women icon, and every other value shows the men icon.
        if (data.getSex() == 0) {
            mIvSexu.setImageResource(R.mipmap.ic_sexy_women);
        } else {
            mIvSexu.setImageResource(R.mipmap.ic_sexy_man);
        }
        mTvLevel.setText("Lv" + String.valueOf(data.getLevels()));
        // The source circle row is shown only when the topic carries a circle name.
        if (TextUtils.isEmpty(data.getCircleName())) {
            mRlTopicSource.setVisibility(View.GONE);
        } else {
            mRlTopicSource.setVisibility(View.VISIBLE);
            mTvCircleName.setText(data.getCircleName());
        }
        setSendStatus(data);
    }


    /**
     * Maps the send state to the status label. States 1 and 3 show a message, and 0, 2 and any
     * other value hide it; state 2 sets its text but keeps the label hidden.
     */
    private void setSendStatus(TopicModule data) {
        int sendState = data.getSendState();
        switch (sendState) {
            case 0:
                tv_sending.setVisibility(View.GONE);
                break;
            case 1:
                tv_sending.setText("发送中");
                tv_sending.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_sending.setText("发送成功");
                tv_sending.setVisibility(View.GONE);
                break;
            case 3:
                tv_sending.setText("发送失败，点击重新发送");
                tv_sending.setVisibility(View.VISIBLE);
                break;
            default:
                tv_sending.setVisibility(View.GONE);
        }
    }


    class VoiceUrlBean {
        public String voiceUrl;
        public boolean isLocalFile;
    }

    private void LoadUrl(String url) {
        VoiceUrlBean bean = new VoiceUrlBean();
        if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
            String fileName;
            int i = url.lastIndexOf("/");
            if (i != -1) {
                fileName = url.substring(i + 1, url.length());
            } else {
                fileName = "";
            }
            if (fileName.contains(".amr") || fileName.contains(".mp3")) {
                String audioPath = FileUtils.getAudioPath(mContext);
                File audioFileDir = new File(audioPath);
                // The directory is created first so that the download can write into it; mkdirs
                // does nothing if it already exists.
                audioFileDir.mkdirs();
                File fileVoice = new File(audioFileDir, fileName);
                if (!fileVoice.exists()) {
                    //下载
                    singleThreadExecutor.execute(new RequestVoice(url, fileVoice, okHttpClient) {
                    });
                }

            }
        }
    }


    /**
     * Every branch plays the click sound first. Branches that require login stop early when
     * checkLoginState returns true.
     */
    public void onClick(View v) {
        OnClickSoundUtil.playOnClickSound();
        switch (v.getId()) {
            case R.id.circle_name:
                // A circle id of -1 opens nothing and shows a toast instead.
                if (mData.getCircleId() != -1) {
                    mAppFragmentManager.openCircleDetail(mData.getCircleId(), mData.getCircleName());
                } else {
                    EasyToast.showShort("该话题发送中~");
                }
                break;
            case R.id.topic_root_ll:
                openTopicDetail(v);
                break;
            case R.id.item_more_iv:
                // Reads the dialog inputs from the tapped icon's tag, which setData set to the
                // bound topic.
                TopicModule moreTag = (TopicModule) v.getTag();
                mDialogMore.showDialog(moreTag.getUserLoginRole(), moreTag.getIsTop(), moreTag.getUserId(), moreTag.getIsBest());
                break;
            case R.id.rl_comment:
                if (PreferencesManager.checkLoginState(mContext)) {
                    return;
                }
                openTopicDetail(v);
                break;
            case R.id.rl_like:
                if (PreferencesManager.checkLoginState(mContext)) {
                    return;
                }
                TopicModule tag = (TopicModule) v.getTag();
                // A like request is sent only while the topic is still unliked; tapping an already
                // liked row does nothing. The row's first child is cast to CheckBox so the
                // callback can tick it later.
                if (tag.getIsLiked().equals(UN_LIKED)) {
                    View childAt = ((LinearLayout) v).getChildAt(0);
                    // The request uses mData's id, while the callback updates the topic taken from
                    // the tag; both are the topic passed to the last setData.
                    CircleHM.postTopicLike(new TopicLikeCallBack(tag, (CheckBox) childAt), mData.getId());
                }
                break;
            case R.id.rl_share:
                if (PreferencesManager.checkLoginState(mContext)) {
                    return;
                }
                TopicModule tag1 = (TopicModule) v.getTag();
                // Falls back to the topic's circle name when the holder has none and keeps it in
                // mCircleName for later taps.
                if (TextUtils.isEmpty(mCircleName)) {
                    mCircleName = tag1.getCircleName();
                }
                mTopicShareDialog.showDiaolog((Activity) mContext, tag1, mCircleName);
                break;
            case R.id.rl_share_goods:
                // Type 4 opens the book detail only when a fragment manager was supplied. Any
                // other article type does nothing here.
                switch (mData.getArticleType()) {
                    case 4:
                        if (mAppFragmentManager != null) {
                            mAppFragmentManager.openBookDetail(mData.getGoodsId());
                        }
                        break;
                    case 5:
                        // Chapter topics are played through an in-app broadcast handled elsewhere,
                        // not opened on screen.
                        Intent intent = new Intent("com.evdazo.f3.ec607713.android.changesong");
                        // The receiver gets the chapter id, the book id and an isShare flag of
                        // true.
                        intent.putExtra("chapterid", mData.getChapterId());
                        intent.putExtra("isShare", true);
                        intent.putExtra("bookId", mData.getGoodsId());
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                        EasyToast.showShort("即将为您播放,请稍后~");
                        break;
                }

                break;
            case R.id.voice_view:
                // The tapped voice bar is passed to the static player; its tag holds the topic set
                // in setData.
                RecordPlayer.startMediaPlayer(v, true);
                break;
            case R.id.rl_reward:
                if (PreferencesManager.checkLoginState(mContext)) {
                    return;
                }
                TopicModule tag2 = (TopicModule) v.getTag();
                // A new reward dialog is created on every tap. On success the label shows mData's
                // reward count plus one, and the topic itself keeps its old count.
                mRewardDialog = new RewardDialog(mContext);
                mRewardDialog.setRewardSuccesCallBack(new RewardDialog.RewardSuccesCallBack() {
                    @Override
                    public void rewardSucces() {
                        mTvReward.setText((mData.getRewardCount() + 1) + "");
                    }
                });
                int userId = tag2.getUserId();
                int id = tag2.getId();
                mRewardDialog.showDialog(userId, id);
                break;

        }
    }



    /**
     * The grid is hidden when the topic has no images. The click listener opens the photo viewer
     * on urls at the tapped position, which setData passes as the same list as data.getImgs().
     */
    private void setGrid(TopicModule data, final ArrayList<String> urls) {
        if (data.getImgs() == null || data.getImgs().size() == 0) {
            mGridView.setVisibility(View.GONE);
        } else {
            mGridView.setVisibility(View.VISIBLE);
            mGridView.setAdapter(new GridIvAdapter(mContext, data.getImgs()));
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PhotoViewActivity.show(mContext, urls, position);
                }
            });
        }
    }


    /**
     * The topic id and circle id come from the tapped view's tag, while the circle-name fallback
     * reads mData. If mCircleName is empty it is filled from mData and kept for later calls.
     */
    public void openTopicDetail(View v) {
        TopicModule tag = (TopicModule) v.getTag();
        Intent intent = new Intent(mContext, TopicDetailActivity.class);
        intent.putExtra("topicId", tag.getId());
        intent.putExtra("circleId", tag.getCircleId());
        intent.putExtra("source", mSourece);
        if (TextUtils.isEmpty(mCircleName)) {
            mCircleName = mData.getCircleName();
        }
        intent.putExtra("circleName", mCircleName);
        mContext.startActivity(intent);
    }

    public ArrayList<String> splitUrls(TopicModule d) {
        return null;
    }


    /**
     * 点赞回调
     */
    public class TopicLikeCallBack extends com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback<LikeResult> {

        /**
         * The topic whose like is being sent, captured when the request starts; onResponse updates
         * this object rather than mData.
         */
        TopicModule data;
        public CheckBox mCheckBox;

        public TopicLikeCallBack(TopicModule mData, CheckBox checkBox) {
            this.data = mData;
            mCheckBox = checkBox;
        }


        @Override
        public LikeResult parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            if (!TextUtils.isEmpty(string)) {
                try {
                    return JSON.parseObject(string, LikeResult.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            NetUtils.showNetWorkError();
        }

        @Override
        public void onResponse(LikeResult response, int id) {
            // A missing or unsuccessful result goes through onError, so it shows the same network
            // error as a failed request.
            if (response == null || !response.isSuccess()) {
                onError(null, null, -1);
                return;
            }
            try {
                // On success, the count goes up by one (4 becomes 5) and isLiked becomes "1", both
                // on the topic and in CircleTopicDM. Then the count label and checkbox are updated
                // to match without a full rebind.
                int likedCount = data.getLikedCount();
                String isLiked = "1";
                likedCount++;

                data.setIsLiked(isLiked);
                CircleTopicDM.changeLikeState(data.getCircleId(), data.getId(), isLiked);
                data.setLikedCount(likedCount);
                mLikeTv.setText(likedCount + "");
                mCheckBox.setChecked(true);
            } catch (Exception e) {
            }
        }


    }


    /**
     * Callback for moderation requests. mType selects how a successful result is applied. Delete
     * acts on the topic kept at request time, and the other branches act on the holder's current
     * mData.
     */
    public class OperateCB extends Callback<OperateModule> {
        public static final int TYPE_DELETE = 1;
        public static final int TYPE_STICK = 2;
        public static final int TYPE_CANCLE_STICK = 3;
        public static final int TYPE_ESSENCE = 4;
        public static final int TYPE_CANCLE_ESSENCE = 5;
        /**
         * Read only when the response arrives, so it holds the type from the most recent setType
         * call on this shared instance.
         */
        public int mType;
        /**
         * Set only for delete; the other types act on mData instead.
         */
        public TopicModule mTopic;

        public int getType() {
            return mType;
        }

        public void setType(int type) {
            mType = type;
        }


        @Override
        public OperateModule parseNetworkResponse(Response response, int id) throws Exception {
            String s = response.body().string();
            // Parses only when checkResponse accepts the body; otherwise it returns null, and
            // onResponse ignores that result.
            if (checkResponse(s)) {
                return JSON.parseObject(s, OperateModule.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(OperateModule response, int id) {
            if (response == null) {
                return;
            }
            try {
                if (response.isSuccess()) {
                    switch (mType) {
                        // Delete removes the captured topic from the adapter and refreshes it when
                        // an adapter exists, and always removes it from the local store.
                        case TYPE_DELETE:
                            if (mAdapter != null) {
                                mAdapter.removeData(mTopic);
                                mAdapter.notifyDataSetChanged();
                            }
                            CircleTopicDM.deleteTopic(mTopic.getId(), mTopic.getCircleId());

                            break;
                        case TYPE_STICK:
                            // Sticking moves the topic to the front of the adapter's list, then
                            // records the state in the store and sets isTop to 1. setData reads
                            // isTop on the next bind to choose the stick listener.
                            if (mAdapter != null) {
                                mAdapter.removeData(mData);
                                mAdapter.addDataToFirst(mData);
                            }
                            CircleTopicDM.updatasStickState(mData.getId(), mData.getCircleId(), true);
                            mData.setIsTop(1);
                            break;
                        case TYPE_CANCLE_STICK:
                            if (mAdapter != null) {
                                // Unsticking lets the adapter reposition the topic, then clears
                                // the stick state in the store and sets isTop to 0.
                                mAdapter.checkDatasPosition(mData);
                            }
                            CircleTopicDM.updatasStickState(mData.getId(), mData.getCircleId(), false);
                            mData.setIsTop(0);
                            break;
                        case TYPE_ESSENCE:
                            // The essence badge is updated at once from the new isBest value, and
                            // the store is updated to match.
                            mData.setIsBest(1);
                            mEssenceTv.setVisibility(mData.getIsBest() == 1 ? View.VISIBLE : View.GONE);
                            CircleTopicDM.updataBestState(mData.getId(), mData.getCircleId(), true);
                            break;
                        case TYPE_CANCLE_ESSENCE:
                            mData.setIsBest(0);
                            mEssenceTv.setVisibility(mData.getIsBest() == 1 ? View.VISIBLE : View.GONE);
                            CircleTopicDM.updataBestState(mData.getId(), mData.getCircleId(), false);
                            break;
                    }
                    // Every successful operation of any type ends with this local broadcast; a
                    // failed one shows the server message instead.
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("com.evdazo.f3.ec607713.android.updatatopictabs"));
                } else {
                    EasyToast.showShort(response.getMessage());
                }
            } catch (Exception ignored) {

            }
        }
    }
}
