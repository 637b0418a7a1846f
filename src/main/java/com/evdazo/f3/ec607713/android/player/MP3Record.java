/*
 * Records microphone audio into an MP3 file and reports level and remaining time to a listener
 * about every 100 ms. startRecord opens the file, sets a deadline 180 seconds ahead in tenths of a
 * second, and starts a loop that posts to mHandler while isRecording holds. The handler refreshes
 * the countdown and calls the listener. stopRecord clears the flag, which ends the loop, then
 * stops the recorder and returns the clip.
 */
package com.evdazo.f3.ec607713.android.player;

import android.os.Handler;
import android.os.Message;

import com.czt.mp3recorder.MP3Recorder;
import com.evdazo.f3.ec607713.android.App;
import com.evdazo.f3.ec607713.android.module.circle.VoiceInfoModule;
import com.evdazo.f3.ec607713.android.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 录音模块，
 */
public class MP3Record {
    private boolean isRecording;// 是否正在录音
    public MP3Recorder mMediaRecorder;

    /**
     * Static, so all instances share one thread; a new polling loop waits until the previous one
     * sees isRecording turn false.
     */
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


    public String startRecord(String fileName, OnRecordListener l) throws IOException {
        this.mShortFileName = fileName;
        // Plain concatenation, so RecordDirPath needs a trailing separator.
        mRecordPath = RecordDirPath + fileName;
        this.l = l;
        mMediaRecorder = new MP3Recorder(new File(mRecordPath));
        mMediaRecorder.start();

        // At 1,000,000 ms, 1,000,000 / 100 is 10,000, so the deadline is 11,800 tenths.
        mRecordTime = System.currentTimeMillis() / 100 + 1800;// 最长录音180秒，以0.1秒为单位
        setRecording(true);
        sThreadPool.execute(runnable);

        return mRecordPath;
    }

    public VoiceInfoModule stopRecord() {
        if (mMediaRecorder != null) {
            setRecording(false);
            mMediaRecorder.stop();
            mMediaRecorder = null;
            // Elapsed whole seconds, taken from the last countdown tick: 650 tenths left gives 180
            // - 65 = 115.
            int duration = (int) (180 - mRecordNowTime / 10);
            VoiceInfoModule voiceInfo =
                    new VoiceInfoModule(mRecordPath, duration, mShortFileName);
            return voiceInfo;
        }
        return null;
    }

    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int voiceLevel = getVoiceLevel();
            String time = updataRecordTime();
            if (l != null)
                l.updateVoiceState(voiceLevel, time, mRecordNowTime);
            // Repeats on each tick past the deadline until isRecording is cleared.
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
            // Volume 1000 gives 7000 / 2001 = 3, plus 1 is 4; after stopRecord the recorder is
            // null, so the call throws and level 1 is returned.
            return (mMediaRecorder.getVolume() * 7 / 2001) + 1;
        } catch (Exception e) {
            return 1;
        }
    }

    public String updataRecordTime() {
        mRecordNowTime = mRecordTime - System.currentTimeMillis() / 100;// 剩余时间
        // The cast applies before dividing: 1234 tenths is 123 s, shown as 2' 3".
        return (int) mRecordNowTime / 10 / 60 + "' " + (int) mRecordNowTime / 10 % 60 + "\"";
    }

    public void setOnRecordListener(OnRecordListener l) {
        this.l = l;
    }

    public interface OnRecordListener {
        void updateVoiceState(int voiceLevel, String time,
                              long recordNowTime);

        void timeLongOut(long recordNowTime);
    }
}
