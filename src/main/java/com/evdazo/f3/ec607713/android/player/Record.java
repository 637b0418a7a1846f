/*
 * Records microphone audio to an AMR narrow-band file with MediaRecorder and feeds a listener the
 * level and remaining time about every 100 ms. startRecord configures, prepares and starts the
 * recorder, sets a 180-second deadline in tenths of a second, and starts a loop on a shared
 * single-thread executor. That loop posts to mHandler while isRecording holds. A recorder error or
 * stopRecord clears the flag and ends the loop; stopRecord also stops and releases the recorder
 * and returns the clip.
 */
package com.evdazo.f3.ec607713.android.player;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;

import com.orhanobut.logger.Logger;
import com.evdazo.f3.ec607713.android.App;
import com.evdazo.f3.ec607713.android.module.circle.VoiceInfoModule;
import com.evdazo.f3.ec607713.android.utils.FileUtils;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 录音模块，
 * 
 */
public class Record {
	private boolean isRecording;// 是否正在录音
	public MediaRecorder mMediaRecorder ;


	public static final ExecutorService sThreadPool = Executors.newSingleThreadExecutor();

	public String RecordDirPath = FileUtils.getAudioPath(App.CONTEXT);
	private String mRecordPath;// 完整录音路径
	private String mShortFileName;// 录音名称
	private long mRecordTime;// 录音截止时间（单位0.1秒）
	private long mRecordNowTime;// 剩余录音时间（单位0.1秒）
	OnRecordListener l;

	public long getRecordNowTime() {
		return mRecordNowTime;
	}

	public boolean isRecording() {
		return isRecording;
	}

	public void setRecording(boolean isRecording) {
		this.isRecording = isRecording;
	}


	public String startRecord(String fileName, OnRecordListener l ) throws IOException {
		this.mShortFileName = fileName;
		mRecordPath = RecordDirPath + fileName;
		this.l = l;
        mMediaRecorder = new MediaRecorder();
		// MediaRecorder needs this order: source, format, output file, encoder, then prepare
		// before start; any other order throws IllegalStateException.
		mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		mMediaRecorder.setOutputFile(mRecordPath);
		mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		mMediaRecorder.prepare();
		// On error only the flag is cleared, so stopping and releasing the recorder still wait for
		// stopRecord.
		mMediaRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
			@Override
			public void onError(MediaRecorder mr, int what, int extra) {
				setRecording(false);
			}
		});
		mMediaRecorder.start();

		mRecordTime = System.currentTimeMillis() / 100 + 1800;// 最长录音180秒，以0.1秒为单位
		setRecording(true);
		sThreadPool.execute(runnable);

		return mRecordPath;
	}

	public VoiceInfoModule stopRecord() {
		if (mMediaRecorder != null) {
			setRecording(false);
			// stop can throw a RuntimeException when too little was recorded; the finally block
			// still releases the recorder, but the exception reaches the caller.
			try {
				mMediaRecorder.stop();
			} finally {
				mMediaRecorder.release();
				mMediaRecorder = null;
			}
			int duration = (int) (180 - mRecordNowTime / 10);
			VoiceInfoModule voiceInfo =
					new VoiceInfoModule(mRecordPath, duration, mShortFileName);
			return voiceInfo;
		}
		return null;
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs this object, so
	 * listener calls run on that thread.
	 */
	public  Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int voiceLevel = getVoiceLevel();
			String time = updataRecordTime();
			Logger.d(time);
			if (l != null)
				l.updateVoiceState(voiceLevel, time, mRecordNowTime);
			if (mRecordNowTime <= 0 && isRecording && l != null) {
				l.timeLongOut(mRecordNowTime);
			}
		}
	};

    public Runnable runnable = new Runnable() {
		@Override
		public void run() {
			while (isRecording) {
				try {
					Thread.sleep(100);
					mHandler.sendEmptyMessage(0);
				} catch (InterruptedException e) {

					e.printStackTrace();
				}
			}
		}
	};

	public int getVoiceLevel() {
		try {
			// Peak amplitude since the last call, at most 32767, maps to levels 1 to 7: 16384
			// gives 3, plus 1 is 4.
			return (mMediaRecorder.getMaxAmplitude() * 7 / 32768) + 1;
		} catch (Exception e) {
			return 1;
		}
	}

	public String updataRecordTime() {
		mRecordNowTime = mRecordTime - System.currentTimeMillis() / 100;// 剩余时间
		return (int) mRecordNowTime / 10 / 60 + "' " + (int) mRecordNowTime / 10 % 60 + "\"";
	}

	public void setOnRecordListener(OnRecordListener l) {
		this.l = l;
	}

	public interface OnRecordListener {
		public void updateVoiceState(int voiceLevel, String time,
				long recordNowTime);

		public void timeLongOut(long recordNowTime);
	}
}
