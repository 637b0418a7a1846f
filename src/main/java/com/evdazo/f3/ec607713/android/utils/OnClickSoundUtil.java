/*
 * Plays a short click sound when the click-sound preference is on, using one shared SoundPool
 * created on first use.
 */
package com.evdazo.f3.ec607713.android.utils;

import android.media.SoundPool;

import com.evdazo.f3.ec607713.android.App;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;

public class OnClickSoundUtil {
    public static SoundPool sSoundPool;
    private static int sLoad;

    public static void playOnClickSound() {
        if(!PreferencesManager.getOnClickSound()){
            return;
        }
        // The pool is built lazily with up to 3 simultaneous streams, and the sound is loaded
        // once; sLoad keeps its sound ID for every later play.
        if (sSoundPool == null) {
            int maxStreams = 3;
            sSoundPool = new SoundPool(maxStreams, 1, 1);
            sLoad = sSoundPool.load(App.CONTEXT, R.raw.snail_onclick_sound, 2);
        }
        sSoundPool.play(sLoad, 1, 1, 0, 0, 1);
    }
}
