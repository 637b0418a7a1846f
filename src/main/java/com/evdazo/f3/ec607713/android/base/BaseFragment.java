/*
 * Base for fragments that load their data lazily, only once the view exists and the fragment is
 * visible to the user. onCreateView builds the view through initView and runs the title, listener
 * and adapter hooks before marking the view as created. Data then loads in one of two places: in
 * onActivityCreated if the fragment is already visible, or later in setUserVisibleHint when it
 * becomes visible. onDestroyView clears both flags, so a rebuilt view loads its data again.
 * onCreate picks up the app fragment manager from a MainActivity or CollectCircleActivity host,
 * and the status-bar helpers act on the host activity's window.
 */
package com.evdazo.f3.ec607713.android.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;

import com.evdazo.f3.ec607713.android.activity.CollectCircleActivity;
import com.evdazo.f3.ec607713.android.activity.MainActivity;
import com.evdazo.f3.ec607713.android.fragment.manager.AppFragmentManager;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.manager.SystemBarTintManager;

/**
 * Fragment基类，界面可见时才加载数据（懒加载）
 */
public abstract class BaseFragment extends Fragment {

    //是否已加载完毕
    private boolean isLoadDataCompleter;

    //视图是否已经创建完毕
    private boolean isViewCreated;

    //activity管理器
    private MainActivity mActivity;
    /**
     * Set by onCreateView. It is null before that call and still points at the old view after
     * onDestroyView.
     */
    public View mRootView;

    /**
     * Stays null when the host is neither a MainActivity nor a CollectCircleActivity.
     */
    private AppFragmentManager mAppFragmentManager;
    /**
     * Becomes true in onDestroy and is never cleared in this class.
     */
    public boolean mDestroyState;

    /**
     * Returns null unless the host is a MainActivity, and it is only filled in once onCreate has
     * run.
     */
    public MainActivity getMainActivity() {
        return mActivity;
    }

    public AppFragmentManager getAppFragmentManager() {
        return mAppFragmentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        initActivityData(activity);
    }

    /**
     * Hook called from onAttach with the attaching activity, before onCreate runs. It does nothing
     * by default.
     */
    public void initActivityData(Activity activity) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            mActivity = (MainActivity) getActivity();
            mAppFragmentManager = mActivity.getAppFragmentManager();
        }
        //如果是收藏圈子界面的话,也要设置
        if (activity instanceof CollectCircleActivity) {
            // For this host mActivity stays null, so getMainActivity returns null here.
            mAppFragmentManager = ((CollectCircleActivity) activity).getAppFragmentManager();
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation = super.onCreateAnimation(transit, enter, nextAnim);
        return animation;
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // initView must return a non-null view, because the result is used right away.
        mRootView = initView(inflater, container, savedInstanceState);

        // A clickable root with an opaque white background consumes touches and hides whatever
        // lies beneath it.
        mRootView.setClickable(true);
        mRootView.setBackgroundColor(Color.WHITE);

        initTitle();//初始化标题
        initListener();
        initAdapter();

        // Set only after the hooks, so a visibility change that arrives while they run does not
        // load data yet.
        isViewCreated = true;

        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a fragment that was already visible before its view existed, because
        // setUserVisibleHint skipped loading at that time.
        if (getUserVisibleHint()) {
            LoadData();
        }
    }

    /**
     * 加载数据
     */
    protected abstract void initData();

    /**
     * Does not check isLoadDataCompleter itself, so calling it directly reloads the data.
     */
    protected void LoadData() {
        initData();
        // Set after initData so a fragment loads once per view; a second visibility change
        // does not reload it.
        isLoadDataCompleter = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when all three hold: the view is built, the fragment is visible, and no load
        // has happened yet. For example, swiping back to a page that has already loaded does not
        // reload it.
        if (isViewCreated && getUserVisibleHint() && !isLoadDataCompleter) {
            LoadData();
        }
    }

    /**
     * 重写View
     *
     * @return
     */
    protected abstract android.view.View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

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
                //退回上一个界面，相当于Activity的finish()
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
    }

    /**
     * 初始化监听器
     */
    public void initListener() {
    }

    public void initTitle() {
    }

    /**
     * 设置系统顶部状态栏 颜色
     * @param color 颜色资源
     */
    public void setSystemTitleColor(int color) {
        // Works like the BaseActivity version but on the host window. It must run while the
        // fragment is attached, because getActivity returns null otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SystemBarTintManager tintManager = new SystemBarTintManager(getActivity());

            //设置状态栏
            tintManager.setStatusBarTintEnabled(true);
            //设置导航栏
            tintManager.setNavigationBarTintEnabled(true);

            tintManager.setStatusBarTintResource(color);//通知栏所需颜色
        }
    }

    protected void setTranslucentStatus(boolean on) {
        Window win = getActivity().getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public void initAdapter() {
    }

    @Override
    public void onDestroyView() {
        // Clearing both flags means a view rebuilt later, such as after a back-stack return, loads
        // its data again.
        isViewCreated = false;
        isLoadDataCompleter = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mDestroyState = true;
        super.onDestroy();
    }

}
