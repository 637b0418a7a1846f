/*
 * Presenter for composing a topic post. It tracks which attachment mode is active (normal,
 * pictures, voice or book), records voice clips in response to touches on a SnsRecordAdapter item,
 * and fills in a shared book or chapter from the launching Intent. A touch starts an MP3Record,
 * and mRecordListener then passes elapsed time and voice level into mRecordNowTime and the view.
 * stopRecord either deletes the file or hands the finished clip to the view. The view passed to
 * the constructor must also be a Context.
 */
package com.evdazo.f3.ec607713.android.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.activity.ShareActivity;
import com.evdazo.f3.ec607713.android.adapter.vpadapter.SnsRecordAdapter;
import com.evdazo.f3.ec607713.android.constants.Constants;
import com.evdazo.f3.ec607713.android.module.book.BookDetailChapterModule;
import com.evdazo.f3.ec607713.android.module.book.BookDetailModule;
import com.evdazo.f3.ec607713.android.module.circle.VoiceInfoModule;
import com.evdazo.f3.ec607713.android.player.MP3Record;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.TimeUtils;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.book.BookDetailFDM;
import com.evdazo.f3.ec607713.android.viewinterface.TopicSendI;

import java.io.File;
import java.io.IOException;

public class TopicSendP {
	public int mCurrentState = Constants.Circle.STATE_NORMAL;//0是普通状态，1是图片状态，2是声音状态，3是书籍状态

	public TopicSendI mView;

	public Context mContext;

	/**
	 * 当前是否是点击状态
	 */
	public boolean mClickState;

	/**
	 * 当前录制的语音的路径
	 */
	public String mRecordPath;

	/**
	 * 当前的录音对象
	 */
	private MP3Record mRecord;

	/**
	 * 当前录音的时间
	 */
	private long mRecordNowTime;

	/**
	 * 点击讨论中的录音textview
	 */
	private TextView mRecordTv;

	/**
	 * Clip returned by the last stopRecord; null after the clip is discarded or cancleRecord is
	 * called. getVoiceInfoModule exposes it to the view.
	 */
	private VoiceInfoModule mVoiceInfoModule;

	private BookDetailChapterModule.DataBean.PageInfoBean mChapterModule;

	public BookDetailChapterModule.DataBean.PageInfoBean getChapterModule() {
		return mChapterModule;
	}

	public BookDetailModule.DataBean.BookInfoBean getBookInfoBean() {
		return mBookInfoBean;
	}

	private BookDetailModule.DataBean.BookInfoBean mBookInfoBean;

	public VoiceInfoModule getVoiceInfoModule() {
		return mVoiceInfoModule;
	}

	public TopicSendP(TopicSendI view) {
		this.mView = view;
		// Throws ClassCastException if the view is not also a Context.
		this.mContext = (Context) view;
		this.mRecord = new MP3Record();
	}

	public void setTouchListener(SnsRecordAdapter adapter) {
		adapter.setOnTouchListener(new SnsRecordAdapter.OnTouchListen() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent, ImageView iv, TextView tv, int pos) {
				mRecordTv = tv;
				mClickState = pos != 0;
				//按钮的监听函数
				switch (motionEvent.getAction()) {
					case MotionEvent.ACTION_DOWN:
						try {
							//点击模式下正在录音时，再次点击停止录音
							if (mRecord.isRecording() && mClickState) {
								stopRecord();
								return true;
							}
							// 开始录音
							mRecordPath = mRecord.startRecord(System.currentTimeMillis() + ".mp3", mRecordListener);
							// 显示话筒
							mView.setViewTalkVisibility(View.VISIBLE);
							// Scrolling stays off while recording and is turned back on in
							// stopRecord.
							mView.setRecordScrollState(false);
							if (mClickState) {
								tv.setText(mContext.getString(R.string.module_snsc_unlink_record));
							} else {
								tv.setText(mContext.getString(R.string.module_snsc_unlink_speak));
							}
							mRecord.setOnRecordListener(mRecordListener);
						} catch (IOException e) {
							e.printStackTrace();
							Logger.d(mContext.getString(R.string.module_snsc_record_error));
							stopRecord();
						}
						break;

					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						// In hold mode, lifting or cancelling the touch ends the recording. In
						// click mode the release is ignored, and recording goes on until the next
						// ACTION_DOWN. Falling through to default does nothing.
						if (!mClickState) {
							stopRecord();
						}
					default:
						break;
				}
				// The event is always consumed, so the later UP and CANCEL events still reach this
				// listener.
				return true;
			}


		});
	}

	/**
	 * 停止录音
	 */
	public void stopRecord() {
		// Needs mRecordTv to have been set by a touch since the last stop, because it is cleared
		// below.
		mView.setRecordScrollState(true);
		//恢复录音按钮原来的文字
		if (mClickState) {
			mRecordTv.setText(mContext.getString(R.string.module_snsc_send_record));
		}else{
			mRecordTv.setText(mContext.getString(R.string.module_snsc_send_speak));
		}
		mRecordTv = null;
		// 隐藏话筒
		mView.setViewTalkVisibility(View.GONE);
		mView.setRecordScrollState(true);
		//停止录音，或者转换成MP3文件
		mVoiceInfoModule = mRecord.stopRecord();
		//超过该值视为录音过短
		if (mRecordNowTime > 1791) {
			//录音时间过短，请重新录制！
			EasyToast.showShort(mContext.getString(R.string.module_snsc_record_too_short));
			//删除作废的录音文件
			File file = new File(mRecordPath);
			if (file.exists()) {
				file.delete();
			}
			mVoiceInfoModule = null;
		} else {
			//打开话筒显示的窗口
			mView.openRecordView();
			if (mVoiceInfoModule != null) {
				//不为空将录音时间转化为字符串
				String time = TimeUtils.getVoiceTime(mVoiceInfoModule.getVoiceDuration());
				//显示当前录音的时间
				mView.changeVoiceViewState(time, mVoiceInfoModule, true);
			}
		}
	}

	/**
	 * 取消录音
	 */
	public void cancleRecord() {
		// Only drops the reference to the clip and clears the voice view; the audio file on disk
		// is left as it is.
		mVoiceInfoModule = null;
		mView.changeVoiceViewState("", null, false);
	}

	/**
	 * MP3Record回调
	 */
	MP3Record.OnRecordListener mRecordListener = new MP3Record.OnRecordListener() {
		@Override
		public void updateVoiceState(int voiceValue, String voiceTime, long nowTime) {
			// Holds the elapsed time from the latest callback; stopRecord reads this value to
			// decide whether to keep the clip.
			mRecordNowTime = nowTime;
			mView.updateVoiceState(voiceValue, voiceTime);
		}

		@Override
		public void timeLongOut(long nowTime) {
			mRecordNowTime = nowTime;
			// The recorder signals its time limit here, and recording stops the same way as a
			// manual stop.
			stopRecord();
		}
	};

	/**
	 * 获取当前的状态
	 */
	public int getCurrentState() {
		return mCurrentState;
	}


	/**
	 * 修改成书籍状态
	 */
	public void setBookState() {
		mCurrentState = 3;
	}

	/**
	 * 修改成声音状态
	 */
	public void setVoiceState() {
		mCurrentState = Constants.Circle.STATE_VOICE;
	}

	/**
	 * 修改成图片状态
	 */
	public void setPicsState() {
		mCurrentState = Constants.Circle.STATE_PICS;
	}

	/**
	 * 修改成普通状态
	 */
	public void setNormalState() {
		mCurrentState = Constants.Circle.STATE_NORMAL;
	}

	public void checkSouce(Intent intent) {
		boolean isShare = intent.getBooleanExtra("isShare", false);
		if (isShare) {
			// Defaults to -1 when the extra is missing. No case matches -1, so only
			// selectStateChange and mCurrentState receive it.
			int shareType = intent.getIntExtra(ShareActivity.SHARE_TYPE, -1);
			mView.selectStateChange(shareType);
			switch (shareType) {
				case ShareActivity.SHARE_TYPE_BOOK:
					mBookInfoBean = (BookDetailModule.DataBean.BookInfoBean) intent.getSerializableExtra(ShareActivity.SHARE_BOOK);
					mView.showProduct(mBookInfoBean.getName(), mBookInfoBean.getIntroduce(), mBookInfoBean.getUrl(), true);
					break;
				case ShareActivity.SHARE_TYPE_CHAPTER:
					mChapterModule = (BookDetailChapterModule.DataBean.PageInfoBean) intent.getSerializableExtra(ShareActivity.SHARE_CHAPTER);
					BookDetailFDM bookDetailFDM = new BookDetailFDM(mContext);
					// For a shared chapter, the book info comes from the local database by the
					// chapter's book id. The view is then shown the chapter name instead of the
					// book introduction, with the flag set to false.
					mBookInfoBean = bookDetailFDM.getDataFormDb(mChapterModule.getBookId());
					mView.showProduct(mBookInfoBean.getName(), mChapterModule.getName(), mBookInfoBean.getUrl(), false);
					break;
			}
			mCurrentState = shareType;
		}
	}


}
