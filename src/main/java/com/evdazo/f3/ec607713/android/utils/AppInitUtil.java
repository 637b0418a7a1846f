/*
 * A single instance is created lazily for the whole process, and init() runs its body at most
 * once. Both getInstance and init are synchronized, so concurrent first calls still produce one
 * instance and register the logcat adapter only once.
 */
package com.evdazo.f3.ec607713.android.utils;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * 用户同意隐私协议后才做的初始化（App.onCreate 与欢迎页同意时调用），每个进程只做一次
 */
public class AppInitUtil {

    private static AppInitUtil sInstance;
    private boolean mInited;

    private AppInitUtil() {
    }

    public static synchronized AppInitUtil getInstance() {
        if (sInstance == null) {
            sInstance = new AppInitUtil();
        }
        return sInstance;
    }

    public synchronized void init() {
        if (mInited) {
            return;
        }
        // The flag is set before the adapter is added, so any later call returns early and no
        // duplicate adapter is registered.
        mInited = true;
        // 日志输出到 logcat
        Logger.addLogAdapter(new AndroidLogAdapter());
    }
}
