/*
 * Base for the app's activities. onCreate runs a fixed sequence: initUI, registration with the
 * shared activity manager, status-bar tinting, then initTitle, initAdapter, initListener and
 * initData. onDestroy asks the manager to remove the activity again. Subclasses must implement
 * initUI and initData, while the other hooks do nothing by default. A subclass can skip
 * registration by overriding putTask.
 */
package com.evdazo.f3.ec607713.android.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.manager.ActivityManager;
import com.evdazo.f3.ec607713.android.utils.manager.SystemBarTintManager;

/**
 * Activity基类，Activity初始化
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * Obtained during construction, before onCreate, so it is ready both for registration and for
     * removal.
     */
    protected ActivityManager mActivityManager = ActivityManager.getActivityManager(this);//获取Activity管理器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before every later hook, so any views those hooks look up must be created here.
        initUI();//初始化界面

        if (putTask()) {
            mActivityManager.putActivity(this);//保存活动到Activity栈
        }

        // Applied after initUI and before initTitle. A subclass can call setSystemTitleColor again
        // later with another color.
        setSystemTitleColor(R.color.title_bg);

        initTitle();//初始化标题
        initAdapter();//初始化adapter
        initListener();//初始化监听器
        initData();//初始化数据
    }

    /**
     * 设置系统顶部状态栏 颜色
     * @param color 颜色资源
     */
    public void setSystemTitleColor(int color) {
        // On KitKat (API 19) and later, the status bar is made translucent and tinted with the
        // given color resource. On older versions the method changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SystemBarTintManager tintManager = new SystemBarTintManager(this);

            //设置状态栏
            tintManager.setStatusBarTintEnabled(true);
            //设置导航栏
            tintManager.setNavigationBarTintEnabled(true);

            tintManager.setStatusBarTintResource(color);//通知栏所需颜色
        }
    }

    protected void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Only the translucent-status bit is set or cleared here, and every other window flag
            // keeps its value.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * 控制返回按钮
     * @param view
     */
    public void titleExitOnclick(View view) {
        view.setVisibility(View.VISIBLE);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClickSoundUtil.playOnClickSound();
                finish();
            }
        });
    }

    /**
     * 是否将Activity放入Task栈中
     *
     * @return
     */
    public boolean putTask() {
        // If a subclass returns false, the activity is never registered, yet onDestroy still calls
        // removeActivity for it.
        return true;
    }

    /**
     * 返回键决策
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 初始化界面，如设置layout等
     */
    public abstract void initUI();

    /**
     * 初始化标题
     */
    public void initTitle() {
    }

    /**
     * 初始化Adapter
     */
    public void initAdapter() {
    }

    /**
     * 初始化监听器
     */
    protected void initListener() {
    }

    /**
     * 初始化数据，加载
     */
    public abstract void initData();

    @Override
    protected void onDestroy() {//移除Activity栈
        // Removed before super.onDestroy, so the manager stops holding this activity before
        // teardown.
        mActivityManager.removeActivity(this);
        super.onDestroy();
    }

}
