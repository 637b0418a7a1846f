/*
 * Shows one circle topic with its comment list. The topic is read from the local topic store by
 * circle and topic id and drawn into a list header; comments, likes and counts come through
 * TopicDetailP, which calls back into this activity through the TopicDetailI methods. The ids come
 * either from plain intent extras or from the JSON content of a MiPush message, and in the push
 * case the topic is also fetched over the network, saved, reread and redrawn. The init methods
 * depend on order: initUI creates the views and dialogs that initAdapter, initListener and
 * initTitle use, and initData needs the title view and the header. A bottom bar holds a comment
 * field limited to 200 characters, a send button and a pager of face icons that insert into the
 * field.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.UMShareAPI;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.adapter.gvadapter.GridIvAdapter;
import com.evdazo.f3.ec607713.android.adapter.gvadapter.LikeListGvAdapter;
import com.evdazo.f3.ec607713.android.adapter.lvadapter.CircleCommentLvAdapter;
import com.evdazo.f3.ec607713.android.adapter.vpadapter.FaceAdapter;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.customview.CirclePageIndicator;
import com.evdazo.f3.ec607713.android.customview.NoScrollGridView;
import com.evdazo.f3.ec607713.android.customview.dialog.RewardDialog;
import com.evdazo.f3.ec607713.android.customview.dialog.TopicShareDialog;
import com.evdazo.f3.ec607713.android.customview.facetext.FaceEditText;
import com.evdazo.f3.ec607713.android.customview.facetext.FaceIcon;
import com.evdazo.f3.ec607713.android.customview.facetext.FaceTextView;
import com.evdazo.f3.ec607713.android.customview.listener.SnscStickListener;
import com.evdazo.f3.ec607713.android.customview.pulldownFreshenListView;
import com.evdazo.f3.ec607713.android.fragment.manager.AppFragmentManager;
import com.evdazo.f3.ec607713.android.module.TopicDetailModule;
import com.evdazo.f3.ec607713.android.module.XMPushTopicModule;
import com.evdazo.f3.ec607713.android.module.circle.CircleCommentModule;
import com.evdazo.f3.ec607713.android.module.circle.TopicLikeListModule;
import com.evdazo.f3.ec607713.android.player.RecordPlayer;
import com.evdazo.f3.ec607713.android.presenter.TopicDetailP;
import com.evdazo.f3.ec607713.android.utils.DateTimeUtil;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.InputMethodUtil;
import com.evdazo.f3.ec607713.android.utils.NetUtils;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.ScreenUtils;
import com.evdazo.f3.ec607713.android.utils.TimeUtils;
import com.evdazo.f3.ec607713.android.utils.Utils;
import com.evdazo.f3.ec607713.android.utils.db.realm.TopicModule;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.circle.CircleTopicDM;
import com.evdazo.f3.ec607713.android.utils.manager.httpmanager.CircleHM;
import com.evdazo.f3.ec607713.android.viewinterface.TopicDetailI;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TopicDetailActivity extends BaseActivity implements TopicDetailI
{

	//播放器
	private RecordPlayer mRecordPlayer;

	@Override
	public void initUI()
	{
		// Header views are reached through mHeadView, not the content layout, because the header
		// is inflated separately and only joins the list through addHeaderView.
		setContentView(R.layout.activity_topic_detail);
		mListView = (pulldownFreshenListView) findViewById(R.id.activity_topic_detail_lv);
		mHeadView = View.inflate(this, R.layout.headview_topic_detail, null);

		mEtComment = (FaceEditText) findViewById(R.id.activity_topic_detail_et_comment);
		mFlFaces = findViewById(R.id.activity_topic_detail_fl_faces);
		mIndicator = (CirclePageIndicator) findViewById(R.id.activity_topic_detail_indicator);
		mIvAddFace = findViewById(R.id.activity_topic_detail_iv_addface);
		mTvSend = (TextView) findViewById(R.id.activity_topic_detail_tv_send);

		// The send button's tag holds a Boolean for whether it is currently shown as active. The
		// text watcher unboxes it on every change, so it must be set before any text arrives, or
		// unboxing a null tag would throw.
		mTvSend.setTag(Boolean.valueOf(false));
		mVpFaces = (ViewPager) findViewById(R.id.activity_topic_detail_vp_faces);
		mTitleRightRl = (RelativeLayout) findViewById(R.id.title_right_rl);

		// ButterKnife binds this activity against the inflated header, so its bindings resolve
		// inside the header rather than the content layout.
		ButterKnife.bind(this, mHeadView);
		mRewardDialog = new RewardDialog(this);

		mListView.addHeaderView(mHeadView);
		mShareDialog = new TopicShareDialog(this);
		// After a share or a reward succeeds, the presenter reloads the topic data. These
		// callbacks read mTopicDetailP only when they fire, so they use whichever presenter
		// setData created last.
		mShareDialog.setCallback(new TopicShareDialog.ShareSuccessCallback()
		{
			@Override
			public void shareSuccess()
			{
				mTopicDetailP.initData();
			}
		});
		mRewardDialog.setRewardSuccesCallBack(new RewardDialog.RewardSuccesCallBack()
		{
			@Override
			public void rewardSucces()
			{
				mTopicDetailP.initData();
			}
		});
		mAppFragmentManager = new AppFragmentManager(this);
	}

	@Override
	public void initAdapter()
	{
		// Needs the like grid from the header and mVpFaces from initUI, so initUI must run first.
		super.initAdapter();
		mLikeListGvAdapter = new LikeListGvAdapter(this);
		mHeadviewTopicDetailLikeList.setAdapter(mLikeListGvAdapter);

		mCommentLvAdapte = new CircleCommentLvAdapter(this); //评论适配器
		mListView.setAdapter(mCommentLvAdapte);

		// The face pager's adapter gets mOnFaceClick. The page indicator is attached to that
		// pager, starts at page 0 and is given the adapter's page count.
		FaceAdapter adapter = new FaceAdapter(this);
		adapter.setOnItemClick(mOnFaceClick);
		mVpFaces.setAdapter(adapter);
		mIndicator.setViewPager(mVpFaces);
		mIndicator.setCurrentItem(0);
		mIndicator.setItemCount(adapter.getCount());
	}

	///////////////////////////////////////////////////////////////////////////
	// 评论区域组件
	///////////////////////////////////////////////////////////////////////////

	private AppFragmentManager mAppFragmentManager;

	private LikeListGvAdapter mLikeListGvAdapter;

	private RelativeLayout mTitleRightRl;

	private View.OnClickListener mOnFaceClick = new View.OnClickListener()
	{
		@Override
		public void onClick(View view)
		{
			OnClickSoundUtil.playOnClickSound();
			// Each face view's tag holds its index as text. The index picks a resource id from
			// FaceIcon.IconList, and only a non-negative id is inserted into the comment field.
			Integer position = Integer.valueOf(view.getTag().toString());
			int iconResId = FaceIcon.IconList.elementAt(position);
			if (iconResId >= 0)
			{
				mEtComment.insertIcon(iconResId, 500);
			}
		}
	};

	@Override
	protected void initListener()
	{
		super.initListener();
		// mStickListener is created here and later given to the content text, but only for topics
		// whose isTop is 1.
		mStickListener = new SnscStickListener(this);
		mTvSend.setOnClickListener(mListener);
		mIvAddFace.setOnClickListener(mListener);
		//输入框输入限制，不能为空，200字
		mEtComment.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// Tag true means the button is currently yellow. Lengths 0 and above 200 make it
				// gray and lengths 1 to 200 make it yellow; the background changes only when that
				// state flips. For example, the 201st character turns it gray and deleting back to
				// 200 turns it yellow. The limit toast shows at 200 and above, so at exactly 200
				// it appears while the button is still yellow.
				boolean b = (Boolean) mTvSend.getTag();

				if (s.length() == 0 || s.length() > 200)
				{
					if (b)
					{
						mTvSend.setTag(!b);
						mTvSend.setBackgroundResource(R.drawable.shape_circular_gray);
					}
				}
				else
				{
					if (!b)
					{
						mTvSend.setTag(!b);
						mTvSend.setBackgroundResource(R.drawable.shape_circular_yellow);
					}
				}
				if (s.length() >= 200)
				{
					EasyToast.showShort("评论字数不能超过200字哦~");
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
			}
		});
	}

	/**
	 * Shared by the send button and the face toggle. When PreferencesManager.checkLoginState
	 * returns true, a send click stops there; otherwise the presenter sends the comment.
	 */
	public View.OnClickListener mListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			OnClickSoundUtil.playOnClickSound();
			int id = v.getId();

			switch (id)
			{
			case R.id.activity_topic_detail_tv_send:
				if (PreferencesManager.checkLoginState(TopicDetailActivity.this))
				{
					return;
				}
				mTopicDetailP.sendComment();
				break;
			case R.id.activity_topic_detail_iv_addface:
				openBottomView();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Every activity result is also handed to UMShareAPI after the base handling.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	///////////////////////////////////////////////////////////////////////////
	// 头部UI
	///////////////////////////////////////////////////////////////////////////

	private RewardDialog mRewardDialog;

	private TopicShareDialog mShareDialog;

	@Override
	public void initTitle()
	{
		// mTitleRightRl comes from initUI, so initUI must run before this.
		super.initTitle();
		View leftView = findViewById(R.id.title_left_back);
		mTitileTvName = (TextView) findViewById(R.id.title_tv_name);
		titleExitOnclick(leftView); //默认退出
		ImageView rightView = (ImageView) findViewById(R.id.title_right_iv);
		//设置分享监听事件
		mTitleRightRl.setVisibility(View.VISIBLE);
		rightView.setImageResource(R.mipmap.ic_share_32);
		rightView.setVisibility(View.VISIBLE);
		rightView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (PreferencesManager.checkLoginState(TopicDetailActivity.this))
				{
					return;
				}
				OnClickSoundUtil.playOnClickSound();
				// The share icon stops at the same login check as sending. When the intent or push
				// gave no circle name, it is taken from the topic itself before the dialog opens.
				if (TextUtils.isEmpty(mCircleName))
					mCircleName = mModule.getCircleName();
				mShareDialog.showDiaolog(TopicDetailActivity.this, mModule, mCircleName);
			}
		});
	}

	private ImageView mMoreIv;

	private FaceTextView mContentEtv;

	LinearLayout mHeadViewLikeRoot;


	TextView mHeadviewTopicDetailLikeCount;

	ImageView mHeadviewTopicDetailLike;

	TextView mHeadviewTopicDetailReward;

	TextView mHeadviewTopicDetailCommentCount;

	TextView mHeadviewTopicDetailWardCount;

	TextView mHeadviewTopicDetailShareCount;

	ImageView mHeadviewTopicDetailSpread;

	NoScrollGridView mHeadviewTopicDetailLikeList;

	private RoundedImageView mUserLogo;

	private TextView mUserName;

	private TextView mDate;

	private NoScrollGridView mGridView;

	private LinearLayout mVoiceLL;

	private ImageView mIvVoice;

	private TextView mVoiceDuration;

	private RelativeLayout mShareGoodsRl;

	private ImageView mShareGoodsImgIv;

	private TextView mGoodsNameTv;

	private TextView mGoodsDesTv;

	private TextView mAdminTv;

	private TextView mUaTv;

	private LinearLayout mShowUaLL;

	private TextView mEssenceTv;

	private ImageView mIvSexu;

	private TextView mTvLevel;

	private LinearLayout mRootLl;

	private View mMRlTopicSouce;


	private void initHeadView()
	{
		// Only resolves views inside mHeadView, and must run before initHeadData fills them.
		// initData calls it once, while setData and initHeadData can run again after a network
		// refresh.
		mRootLl = (LinearLayout) mHeadView.findViewById(R.id.topic_root_ll);
		mUserLogo = (RoundedImageView) mHeadView.findViewById(R.id.d_logo_iv);
		mUserName = (TextView) mHeadView.findViewById(R.id.user_name_tv);
		mDate = (TextView) mHeadView.findViewById(R.id.date_tv);
		mContentEtv = (FaceTextView) mHeadView.findViewById(R.id.tv_content);
		mCommentShowAll = (TextView) mHeadView.findViewById(R.id.tv_show_all);

		mMoreIv = (ImageView) mHeadView.findViewById(R.id.item_more_iv);
		mGridView = (NoScrollGridView) mHeadView.findViewById(R.id.gv_image);
		mVoiceLL = (LinearLayout) mHeadView.findViewById(R.id.voice_view);
		mVoiceDuration = ((TextView) mHeadView.findViewById(R.id.tv_voice_time));
		mIvVoice = ((ImageView) mHeadView.findViewById(R.id.iv_voice));
		//系列商品
		mShareGoodsRl = (RelativeLayout) mHeadView.findViewById(R.id.rl_share_goods);
		mShareGoodsImgIv = (ImageView) mHeadView.findViewById(R.id.iv_share_good_image);
		mGoodsNameTv = (TextView) mHeadView.findViewById(R.id.tv_share_good_name);
		mGoodsDesTv = (TextView) mHeadView.findViewById(R.id.tv_shop_des);

		mAdminTv = (TextView) mHeadView.findViewById(R.id.tv_admin);
		mUaTv = (TextView) mHeadView.findViewById(R.id.tv_ua);
		mShowUaLL = (LinearLayout) mHeadView.findViewById(R.id.ll_show_ua);
		mEssenceTv = (TextView) mHeadView.findViewById(R.id.tv_essence);
		mIvSexu = (ImageView) mHeadView.findViewById(R.id.iv_sexy);
		mTvLevel = (TextView) mHeadView.findViewById(R.id.tv_level);
		mTvCircleName = (TextView) mHeadView.findViewById(R.id.circle_name);
		mMRlTopicSouce = mHeadView.findViewById(R.id.rl_topic_source);
		mIvChapterPlayerIcon = mHeadView.findViewById(R.id.iv_share_goods_ic_player);
	}

	private View mHeadView;
	private TextView mTvCircleName;

	private View mIvChapterPlayerIcon;

	private void initHeadData()
	{
		// Redraws the header from mModule, and may run twice: once for the stored topic and again
		// after a fetch. The voice row, goods row and grid are therefore hidden first and shown
		// only for the matching article type.
		String userName = mModule.getNickName();
		setCountInfo(mModule.getLikedCount(), mModule.getReviewCount(),
				mModule.getRewardCount(), mModule.getForwardCount());

		// isLiked is a string, and any value other than "0" counts as liked. The icon is only ever
		// switched to the liked image here, never back.
		if (!mModule.getIsLiked().equals("0"))
		{
			changeLikeIconState();
		}
		//是否显示开始播放
		mIvChapterPlayerIcon.setVisibility(mModule.getArticleType() == 5 ? View.VISIBLE : View.GONE);

		mMoreIv.setVisibility(View.GONE);

		mUserName.setText(userName);
		// The module is kept as the tag on the root and voice views. The voice click hands that
		// tagged view to RecordPlayer.startMediaPlayer.
		mRootLl.setTag(mModule);
		mVoiceLL.setTag(mModule);
		mIvVoice.setImageResource(R.drawable.module_snsc_player_animation);
		AnimationDrawable anim = (AnimationDrawable) mIvVoice.getDrawable();
		if (mModule.isPlayingAnim())
		{
			anim.start();
		}
		else
		{
			anim.stop();
			mIvVoice.setImageResource(R.drawable.module_snsc_player_animation);
		}

		mDate.setText(DateTimeUtil.getFriendlyDate(
				Long.valueOf(mModule.getCreateDt()) //时间戳
		));

		mContentEtv.setVisibility(View.GONE);
		// A trailing space is added to the displayed text, but visibility is decided from the raw
		// text. An empty topic text therefore hides the view even though the set string is a
		// single space.
		String topicText = mModule.getTextContent() + " ";
		mContentEtv.setOnStickListener(
				mModule.getIsTop() == 1 ? //是否置顶
						mStickListener : null);
		mContentEtv.setText(topicText); // 文本

		mContentEtv.setVisibility(
				TextUtils.isEmpty(mModule.getTextContent()) ? //  为空时，不显示
						View.GONE : View.VISIBLE);

		// Line count is only known after layout, so the check is posted to the view's queue. Six
		// or more lines show the expand button.
		mContentEtv.post(new Runnable()
		{ // 行数较多时显示全文按钮
			@Override
			public void run()
			{
				int i = mContentEtv.getLineCount();
				mCommentShowAll.setVisibility(i >= 6 ? View.VISIBLE : View.GONE);

			}
		});
		// The button's tag holds the text view it expands. Expanding clears ellipsizing, raises
		// the line limit to 500, hides the button and marks the text view's tag "1".
		mCommentShowAll.setTag(mContentEtv);
		mCommentShowAll.setOnClickListener(new View.OnClickListener()
		{ // 展开全文
			@Override
			public void onClick(View v)
			{
				OnClickSoundUtil.playOnClickSound();
				TextView et = (TextView) v.getTag();
				et.setEllipsize(null);
				et.setMaxLines(500);
				v.setVisibility(View.GONE);
				et.setTag("1");
			}
		});

		// An empty avatar URL loads the bundled default picture, and a URL that fails to load
		// falls back to the same picture.
		if (TextUtils.isEmpty(mModule.getHeadimgUrl()))
		{
			Picasso.with(this) // 头像
					.load(R.mipmap.default_user_logo) // url
					.fit() // 设置大小
					.into(mUserLogo);
		}
		else
		{
			Picasso.with(this) // 头像
					.load(mModule.getHeadimgUrl()) // url
					.error(R.mipmap.default_user_logo)
					.fit() // 设置大小
					.into(mUserLogo);
		}

		mEssenceTv.setVisibility(mModule.getIsBest() == 1 ? View.VISIBLE : View.GONE); // 是否加精
		mAdminTv.setVisibility(mModule.getUserRole() == 0 ? View.GONE : View.VISIBLE); // 是否管理员
		mModule.getVoiceUrl(); // 语音
		mShareGoodsRl.setVisibility(View.GONE); // 系列商品
		mGridView.setVisibility(View.GONE); // 九宫格
		mVoiceLL.setVisibility(View.GONE);

		int articleType = mModule.getArticleType(); // 读取话题类型

		// Types handled are 1 for the image grid, 2 for the voice row, and 4 and 5 for the goods
		// row. Any other type shows none of these, since all three were hidden just above.
		switch (articleType)
		{
		case 1: // 普通图文
			if (mModule.getImgs() != null)
			{
				///////////////////////////////////////////////////////////////////////////
				// 设置网格图片
				///////////////////////////////////////////////////////////////////////////
				int size = 3;
				// One, two or four images use two columns; any other count uses three. Two and
				// four images also get 12dp spacing and right padding of an eighth of the screen
				// width (a 1080 px wide screen gives 135 px). Other counts get 3dp spacing and no
				// padding, so a single image has two columns with 3dp spacing.
				if (mModule.getImgs().size() == 1 || mModule.getImgs().size() == 4 || mModule.getImgs().size() == 2)
					size = 2;
				mGridView.setNumColumns(size);

				//mGridView调整
				if (mModule.getImgs().size() == 2 || mModule.getImgs().size() == 4)
				{
					int width = Utils.dip2px(12);
					mGridView.setHorizontalSpacing(width);
					mGridView.setVerticalSpacing(width);
					int screenWidth = ScreenUtils.getScreenWidth(this);
					int w = screenWidth / 8;
					mGridView.setPadding(0, 0, w, 0);
				}
				else
				{
					int widths = Utils.dip2px(3);
					mGridView.setHorizontalSpacing(widths);
					mGridView.setVerticalSpacing(widths);
					mGridView.setPadding(0, 0, 0, 0);

				}
				setGrid(mModule, mModule.getImgs());
			}
			break;
		case 2: // 语音
			mVoiceLL.setVisibility(View.VISIBLE); // 显示语音
			mVoiceLL.setTag(mModule);
			int voiceDuration = mModule.getVoiceDuration(); // 获取播放时长
			// TimeUtils.getVoiceTime turns the stored duration into the text shown beside the
			// voice icon.
			String timeText = TimeUtils.getVoiceTime(voiceDuration); // 转换成可读
			mVoiceDuration.setText(timeText);
			break;
		case 4: // 商品
		case 5: // 商品
			mShareGoodsRl.setVisibility(View.VISIBLE); // 显示系列商品
			mGoodsDesTv.setText(mModule.getGoodsDes());// 系列商品描述
			mGoodsNameTv.setText(mModule.getGoodsName()); //商品名字
			String goodsIconUrl = mModule.getGoodsIconUrl();
			if (!TextUtils.isEmpty(goodsIconUrl))
			{ // 系列商品图片
				// RGB_565 stores two bytes per pixel instead of four for ARGB_8888, and
				// centerInside keeps the whole image within the view. With an empty URL no load is
				// started.
				Picasso.with(this)
						.load(goodsIconUrl) // url
						.fit() // 设置大小
						.config(Bitmap.Config.RGB_565)
						.centerInside()
						.into(mShareGoodsImgIv);
			}
			mShareGoodsRl.setTag(mModule);
			break;
		default:
			break;
		}

		// The device model row shows only when the topic carries a non-empty model string.
		if (!TextUtils.isEmpty(mModule.getModels())) // UA 信息
		{
			mShowUaLL.setVisibility(View.VISIBLE);
			mUaTv.setText(mModule.getModels());
		}
		else
		{
			mShowUaLL.setVisibility(View.GONE);
		}

		// Sex 0 shows the women icon, and every other value shows the men icon.
		if (mModule.getSex() == 0)
		{ //性别
			mIvSexu.setImageResource(R.mipmap.ic_sexy_women);
		}
		else
		{
			mIvSexu.setImageResource(R.mipmap.ic_sexy_man);
		}

		mTvLevel.setText("Lv" + mModule.getLevels()); // 等级
		// mSource is set only on the plain intent path, so a topic opened from a push never shows
		// the source row. Even with the flag on, an empty circle name hides it.
		if (mSource)
		{
			if (TextUtils.isEmpty(mCircleName))
			{
				mMRlTopicSouce.setVisibility(View.GONE);
			}else{
				mMRlTopicSouce.setVisibility(View.VISIBLE);
				mTvCircleName.setText(mCircleName); // 读取圈名
			}
		}
	}

	private void setGrid(TopicModule module, final ArrayList<String> urls)
	{
		// A null or empty image list hides the grid. The only call here passes module.getImgs() as
		// urls, and that same list is captured for the preview, which opens PhotoViewActivity at
		// the tapped position.
		if (module.getImgs() == null || module.getImgs().size() == 0)
		{
			mGridView.setVisibility(View.GONE);
			return;
		}
		mGridView.setVisibility(View.VISIBLE);
		ListAdapter adapter = new GridIvAdapter(this, module.getImgs());
		mGridView.setAdapter(adapter);

		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{ // 预览
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				PhotoViewActivity.show(TopicDetailActivity.this, urls, position);
			}
		});
	}

	public void onClick(View v)
	{
		OnClickSoundUtil.playOnClickSound();

		// Dispatches header clicks by view id.
		switch (v.getId())
		{
		case R.id.headview_topic_detail_like:
			if (PreferencesManager.checkLoginState(this))
			{//登录状态验证
				return;
			}
			// Liking goes through the presenter only while the topic is not yet liked. After
			// myLike sets it to "1", further taps do nothing.
			if (mModule.getIsLiked().equals("0")) //未赞过才点赞
			{
				mTopicDetailP.like();
			}
			break;
		case R.id.headview_topic_detail_reward:
			mRewardDialog.showDialog(mModule.getUserId(), mModule.getId());
			break;
		case R.id.headview_topic_detail_spread_rl:
			// The expand arrow view is passed to the like adapter along with the expand request.
			if (mLikeListGvAdapter != null) //gridview适配器
				mLikeListGvAdapter.changeLineCount(mHeadviewTopicDetailSpread); //执行展开操作
			break;
		case R.id.item_more_iv:
			EasyToast.showShort("更多");
			break;
		case R.id.rl_share_goods: // 商品打开
			// mArticleType comes from getTopicModule. Type 4 opens the book detail for the goods
			// id. Type 5 sends a local broadcast with the chapter and shows a loading toast; any
			// other type does nothing.
			switch (mArticleType) //读取话题类型
			{
			case 4: // 商品类型打开商品详情
				mAppFragmentManager.openBookDetail(mModule.getGoodsId());
				break;
			case 5: // 章节类型直接播放
				//发广播传递章节信息

				Intent intent = new Intent("com.evdazo.f3.ec607713.android.changesong");
				// Receivers registered with LocalBroadcastManager for this action read the extras
				// chapterid, isShare and bookId, so these key names must match theirs.
				intent.putExtra("chapterid", mModule.getChapterId());
				intent.putExtra("isShare", true);
				intent.putExtra("bookId", mModule.getGoodsId());
				LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

				EasyToast.showShort("加载中~");

				break;
			default:
				break;
			}
			break;
		case R.id.rl_topic_source: // 话题来源
			// mCircleId and mCircleName come from checkSource and may hold defaults such as -1 or
			// null when the intent lacked them.
			if (mAppFragmentManager != null)
				mAppFragmentManager.openCircleDetail(mCircleId, mCircleName);
			break;
		case R.id.voice_view:
			RecordPlayer.startMediaPlayer(v, true);
			break;
		}
	}

	//赞、评论、打赏和转发数设置
	@Override
	public void setCountInfo(int likeCount, int commentCount, int rewardCount, int shareCount)
	{
		// The values fill format arguments of string resources. The like count is passed as text
		// and the other three as int; sendSuccess passes the comment count as text too.
		mHeadviewTopicDetailLikeCount.setText(
				getResources().getString(R.string.circle_detail_like_count, "" + likeCount)); // 赞
		mHeadviewTopicDetailCommentCount.setText(
				getResources().getString(R.string.circle_detail_comment_count, commentCount)); // 评论
		mHeadviewTopicDetailWardCount.setText(
				getResources().getString(R.string.circle_detail_reward_count, rewardCount)); // 打赏
		mHeadviewTopicDetailShareCount.setText(
				getResources().getString(R.string.circle_detail_share_count, shareCount)); // 转发
	}

	@Override
	public void setLikeListData(List<TopicLikeListModule.DataBean.PageInfoBean> datas)
	{
		// The adapter receives the arrow view with the data. The grid and its container are then
		// laid out and drawn again so the list header takes the grid's new size.
		mLikeListGvAdapter.setDatas(datas, mHeadviewTopicDetailSpread);
		mHeadviewTopicDetailLikeList.requestLayout(); //要求重新计算布局
		mHeadviewTopicDetailLikeList.invalidate();    //要求重新绘制控件
		mHeadViewLikeRoot.requestLayout();            //要求重新计算布局
		mHeadViewLikeRoot.invalidate();               //要求重新绘制控件
	}

	@Override
	public void myLike()
	{
		// Builds a like entry for the current user from the stored avatar URL and user id.
		TopicLikeListModule.DataBean.PageInfoBean likeList = new TopicLikeListModule.DataBean.PageInfoBean();
		likeList.setHeadimgUrl(PreferencesManager.getHeadImageUrl());
		likeList.setId(PreferencesManager.getUserId());
		// The current user is shown first in the like grid straight away. The like state is stored
		// as "1", in the cache and on this screen's copy, without reloading.
		mLikeListGvAdapter.addDataToFirst(likeList, mHeadviewTopicDetailSpread); // 放在首位

		CircleTopicDM.changeLikeState(mModule.getCircleId(), mModule.getId(), "1");
		mModule.setIsLiked("1");

		changeLikeIconState(); //切换赞图标
	}

	public void changeLikeIconState()
	{
		mHeadviewTopicDetailLike.setImageResource(R.mipmap.ic_topic_detail_like);
	}

	///////////////////////////////////////////////////////////////////////////
	// 评论列表区域
	///////////////////////////////////////////////////////////////////////////

	/**
	 * 评论区域控件
	 */
	private TextView mTitileTvName;

	private pulldownFreshenListView mListView;


	private TextView mCommentShowAll;
	private FaceEditText mEtComment;
	private View mFlFaces;
	private CirclePageIndicator mIndicator;
	private View mIvAddFace;
	private TextView mTvSend;
	private ViewPager mVpFaces;
	/**
	 * 评论列表适配器
	 */
	private CircleCommentLvAdapter mCommentLvAdapte;

	@Override
	public void setCommentListData(List<CircleCommentModule.DataBean.PageInfoBean> listDatas, boolean isAddDatas)
	{
		// true appends a further page of comments; false replaces the whole list.
		if (isAddDatas)
		{
			mCommentLvAdapte.addDatas(listDatas);// 加载更多
		}
		else
		{
			mCommentLvAdapte.setDatas(listDatas);//更新
		}
	}

	@Override
	public void changeFootViewState(boolean listIsEmpty)
	{
		mListView.changeFootState(listIsEmpty);
	}

	@Override
	public void setFooterHint(boolean listIsEmpty)
	{
		// An empty list shows a fixed no-comments hint; otherwise the footer uses the no-more
		// string resource.
		String hint = listIsEmpty ? "暂时没有评论" : getResources().getString(R.string.footview_no_more);
		mListView.setFooterHint(hint);
	}

	@Override
	public String getCommentContent()
	{
		return mEtComment.getText().toString();
	}

	public void openBottomView()
	{ // 底部布局控制，键盘控制
		// The animation is picked from the visibility before the toggle: bottom_in when the panel
		// was hidden, bottom_out when it was shown. The keyboard is hidden in both cases.
		boolean isVisiable = mFlFaces.getVisibility() == View.VISIBLE;
		mFlFaces.startAnimation(!isVisiable ?
				AnimationUtils.loadAnimation(TopicDetailActivity.this, R.anim.bottom_in)
				: AnimationUtils.loadAnimation(TopicDetailActivity.this, R.anim.bottom_out)
		);
		mFlFaces.setVisibility(isVisiable ? View.GONE : View.VISIBLE);
		InputMethodUtil.hide(TopicDetailActivity.this);// 隐藏键盘
	}

	@Override
	public void sendSuccess(CircleCommentModule.DataBean.PageInfoBean model, int currentCommentCount)
	{
		// The new comment is put at the top of the list without a reload. The header count uses
		// the number the presenter passes in, not the value held in mModule.
		mEtComment.setText(""); //清理输入框
		mCommentLvAdapte.addDataToFirst(model);
		mHeadviewTopicDetailCommentCount
				.setText(getResources().getString(R.string.circle_detail_comment_count
						, "" + currentCommentCount));
		InputMethodUtil.hide(TopicDetailActivity.this);// 隐藏键盘
	}

	@Override
	public void setEditTextHint(String hint)
	{
		mEtComment.setHint(hint);
	}

	@Override
	public List<CircleCommentModule.DataBean.PageInfoBean> getCommentListDatas()
	{
		return mCommentLvAdapte.getDatas(); // 评论列表信息
	}

	@Override
	public void initData()
	{ // 话题信息获得
		// Order matters here. checkSource fills the ids and the title, getTopicModule reads the
		// stored topic by those ids, initHeadView resolves the header views, and setData draws
		// them and starts the presenter. With no stored topic, setData does nothing and only a
		// push fetch can fill the page; a push with a stored topic is drawn at once and drawn
		// again when the fetch returns.
		mIntent = getIntent();
		checkSource();
		getTopicModule();  // 模型
		initHeadView(); // 初始化信息
		setData();
		if ((mIsFromXmPush)) // 控制小米推送
		{// 小米推送过来时，从网络加载话题信息
			CircleHM.getTopicDetail(new TopicDetailCB(), mTopicId);
		}
	}

	public void setData()
	{
		// Runs only when a module exists. Each call makes a new presenter for the topic and user
		// ids, wires the list's pull-down and item clicks to it, redraws the header and asks the
		// presenter to load data.
		if (mModule != null) // 根据模型
		{
			mTopicDetailP = new TopicDetailP(this, mModule.getId(), mModule.getUserId());
			mListView.setOnPullDowmFreshenListener(mTopicDetailP.getFreshenListener());
			mListView.setOnItemClickListener(mTopicDetailP.getOnItemClickListener());
			initHeadData();
			postData();
		}
	}

	/**
	 * 取得资源来源
	 */
	private Intent mIntent;

	/**
	 * 圈圈ID
	 */
	private int mCircleId;
	/**
	 * 话题Id
	 */
	private int mTopicId;

	private String mCircleName;

	private boolean mSource;

	/**
	 * 是否来源于小米推送
	 */
	private boolean mIsFromXmPush;

	private TopicDetailP mTopicDetailP;

	public SnscStickListener mStickListener;

	private boolean checkSource()
	{
		// A key_message extra marks a push start. The push content is parsed as JSON into the
		// circle id, topic id and circle name. If the message or content is missing, or parsing
		// throws (the exception is only printed), the ids keep their current values, 0 on first
		// use.
		if (mIntent.hasExtra("key_message"))
		{
			mIsFromXmPush = true;
		}
		else
		{
			mIsFromXmPush = false;
		}

		if (mIsFromXmPush)
		{
			MiPushMessage miPushMessage = (MiPushMessage) getIntent().getSerializableExtra("key_message");
			if (miPushMessage != null)
			{
				String content = miPushMessage.getContent();
				if (!TextUtils.isEmpty(content))
				{
					try
					{
						XMPushTopicModule topicModule = JSON.parseObject(content, XMPushTopicModule.class);
						mCircleId = topicModule.getCircleId();
						mTopicId = topicModule.getArticleId();
						mCircleName = topicModule.getCircleName();

						Logger.json(content);
						// A review type of 1 also sends an app-wide broadcast, not a local one,
						// with the login success action.
						if (topicModule.getReviewType() == 1)
						{
							sendBroadcast(new Intent("com.evdazo.f3.ec607713.android.loginsuccess"));
							Logger.d("打赏来的");
						}


						Logger.d(mCircleId + "==" + mTopicId + "==" + mCircleName);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}

				}
			}
		}
		else
		{
			// On the plain path, missing id extras become -1, the source flag defaults to false
			// and the circle name may be null.
			mTopicId = mIntent.getIntExtra("topicId", -1);
			mCircleId = mIntent.getIntExtra("circleId", -1);
			mSource = mIntent.getBooleanExtra("source", false);
			mCircleName = mIntent.getStringExtra("circleName");
		}
		// The title shows the circle name, or a fixed fallback when it is empty.
		if (TextUtils.isEmpty(mCircleName))
		{
			mTitileTvName.setText("话题详情");
		}
		else
		{
			mTitileTvName.setText(mCircleName);
		}
		return mIsFromXmPush;
	}

	private void postData()
	{
		mTopicDetailP.initData();
	}

	@Override
	protected void onDestroy()
	{// 如果是从小米推送过来的且没有其他页面，打开启动页
		// When a push opened this page and mActivityManager counts one activity or fewer, the
		// welcome activity is started before the page is destroyed.
		if (mIsFromXmPush && mActivityManager.getActivityCount() <= 1)
		{
			startActivity(new Intent(this, WelcomeActivity.class));
		}
		super.onDestroy();
	}

	/**
	 * Handles the topic fetch that initData starts for push openings.
	 */
	public class TopicDetailCB extends Callback<TopicDetailModule>
	{

		@Override
		public TopicDetailModule parseNetworkResponse(Response response, int id) throws Exception
		{
			// The body is read once as a string. Only a body that checkResponse accepts is parsed
			// into TopicDetailModule; otherwise null reaches onResponse.
			String string = response.body().string();
			if (checkResponse(string))
			{// 成功才转 实体类
				return JSON.parseObject(string, TopicDetailModule.class);
			}
			return null;
		}

		@Override
		public void onError(Call call, Exception e, int id)
		{
			// A page with no stored topic has nothing to show or send, so it closes.
			if (mModule == null)
			{
				// With a stored topic on screen, an error is ignored and the page stays as it is.
				NetUtils.showNetWorkError();
				finish();
			}
		}

		@Override
		public void onResponse(TopicDetailModule response, int id)
		{
			// A null result from parseNetworkResponse or a response that is not a success leaves
			// the page as it was, or closes it when no stored topic is shown.
			if (response != null && response.isSuccess())
			{
				// arrangeField runs before saving. The screen then rereads the topic from the
				// store by mCircleId and mTopicId, so it shows the stored copy and the header is
				// drawn again by setData.
				TopicModule data = response.getData(); // 取数据
				data.arrangeField(); //整理
				CircleTopicDM.saveDataToDB(data);// 保存模型到本地
				getTopicModule();
				setData(); // 设置页面

			}
			else if (mModule == null)
			{
				if (response != null)
				{
					EasyToast.showShort(response.getMessage());
				}
				finish();
			}
		}
	}

	public TopicModule getTopicModule()
	{
		// mArticleType changes only when a topic is found, so onClick keeps the previous type
		// otherwise.
		mModule = CircleTopicDM.getTopic(mCircleId, mTopicId);//  获得话题
		if (mModule != null)
		{
			mArticleType = mModule.getArticleType(); // 设置话题类型
		}
		return mModule;

	}

	/**
	 * Shared by header drawing, click handling, the share and reward dialogs and the fetch
	 * callback. It is null until a topic is found in the store.
	 */
	private TopicModule mModule;
	private int mArticleType;
}
