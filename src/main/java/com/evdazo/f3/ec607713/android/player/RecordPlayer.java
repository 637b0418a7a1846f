/*
 * Plays one voice clip at a time through a shared static MediaPlayer and animates the speaker icon
 * in the clicked item view. startMediaPlayer first stops any current clip and treats a second
 * click on the same view as stop. Otherwise it reads the location from the view's tag: a
 * TopicModule voice URL in list mode, or a VoiceInfoModule path. The prepared listener starts
 * playback and adds a completion listener that restores the icon and clears the item's playing
 * flag. stopMediaPlayer undoes the icon state early. All state is static, so every caller shares
 * it.
 */
package com.evdazo.f3.ec607713.android.player;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.orhanobut.logger.Logger;
import com.evdazo.f3.ec607713.android.App;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.module.circle.VoiceInfoModule;
import com.evdazo.f3.ec607713.android.utils.FileUtils;
import com.evdazo.f3.ec607713.android.utils.db.realm.TopicModule;

import java.io.IOException;

import okhttp3.OkHttpClient;

public class RecordPlayer {
    /**
     * Item view last started, compared by identity to spot a repeat click.
     */
    private static View mRootView;
    private static ImageView mIvVoicePlayer;
    private static TopicModule sData;
    private static AnimationDrawable mIvVoicePlayerAnimation;
    public static MediaPlayer sPlayer = new MediaPlayer();

    public static OkHttpClient mHttpClient = new OkHttpClient();

    public static void startMediaPlayer(View rootView, boolean mode) {
        // keepPlaying is false, so a showing clip is stopped and reset; mode doubles as
        // clearListFlag.
        stopMediaPlayer(false, mode);
        if (mRootView != null) {
            Logger.d(mRootView);
        }
        // 再次点击同一条语音时只停止播放
        if (mRootView == rootView) {
            // Clearing it lets a third click on the same view play again.
            mRootView = null;
            return;
        }
        mRootView = rootView;
        mIvVoicePlayer = mRootView.findViewById(R.id.iv_voice);
        // The iv_voice drawable must be an AnimationDrawable, or this cast throws.
        mIvVoicePlayerAnimation = (AnimationDrawable) mIvVoicePlayer.getDrawable();
        mIvVoicePlayerAnimation.start();
        String voicePath = "";
        sData = null;
        if (mode) {//第一种 来自列表
            sData = (TopicModule) mRootView.getTag();
            mIvVoicePlayer.setTag(sData);
            if (sData != null) {
                String voiceUrl = sData.getVoiceUrl();
                if (!TextUtils.isEmpty(voiceUrl)) {
                    if (voiceUrl.startsWith("http://")) {
                        voicePath = sData.getVoiceUrl();
                    } else {
                        voicePath = voiceUrl;
                    }
                }
            }

        } else {
            voicePath = ((VoiceInfoModule) (mRootView.getTag())).getVoiceName();
        }
        try {
            // reset returns the player to idle, the only state in which setDataSource is allowed.
            sPlayer.reset();
            sPlayer.setDataSource(voicePath);
            sPlayer.prepareAsync();

            sPlayer.setOnPreparedListener(mp -> {
                sPlayer.start();
                if (mode) {
                    sData.isPlayingAnim = true;
                }
                sPlayer.setOnCompletionListener(mp1 -> {
                    // These fields are null once stopMediaPlayer has run.
                    if (mIvVoicePlayerAnimation != null && mIvVoicePlayer != null) {
                        mIvVoicePlayerAnimation.stop();
                        mIvVoicePlayer.setImageResource(R.drawable.module_snsc_player_animation);
                    }
                    if (mode) {
                        sData.isPlayingAnim = false;
                    }
                });
            });
        } catch (IOException e) {
        }

    }

    /**
     * keepPlaying true keeps the player going and only resets the icon; clearListFlag clears the
     * list item's playing flag. Returns whether a voice view was active.
     */
    public static boolean stopMediaPlayer(boolean keepPlaying, boolean clearListFlag) {
        // The icon field marks an active view; the animation field is set and cleared together
        // with it.
        if (mIvVoicePlayer != null) {
            mIvVoicePlayerAnimation.stop();
            if (clearListFlag) {
                TopicModule module = ((TopicModule) (mIvVoicePlayer.getTag()));
                if (module != null)
                    module.isPlayingAnim = false;
            }
            mIvVoicePlayer.setImageResource(R.drawable.module_snsc_player_animation);
            mIvVoicePlayerAnimation = null;
            mIvVoicePlayer = null;
            if (!keepPlaying) {
                sPlayer.stop();
                sPlayer.reset();
            }
            return true;
        } else {
            return false;
        }

    }

    private String getVoiceLocalPath(String voicePath) {
        String localPath = "";
        // Keeps the part after the last slash: "a/b/c.mp3" gives "c.mp3", which is then replaced
        // by the audio directory path; a path with no slash yields an empty string.
        int index = voicePath.lastIndexOf("/");
        if (index != -1)
            localPath = voicePath.substring(index + 1, voicePath.length());
        if (localPath.contains(".amr") || localPath.contains(".mp3"))
            localPath = FileUtils.getAudioPath(App.CONTEXT);
        return localPath;
    }
}
