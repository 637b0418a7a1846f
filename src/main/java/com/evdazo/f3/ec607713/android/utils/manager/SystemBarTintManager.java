/*
 * Colors the status and navigation bar areas of a window whose bars are translucent by adding a
 * plain View, as tall as the system bar, to the top or bottom of the decor view. The window flag
 * must be set before enabling. The enable call creates the view once, and only then does
 * setStatusBarTintResource have a view to color.
 */
package com.evdazo.f3.ec607713.android.utils.manager;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 透明状态栏（FLAG_TRANSLUCENT_STATUS）下给状态栏上色：在窗口顶部放一块状态栏高度的色块。
 * 导航栏同理，只在窗口设了 FLAG_TRANSLUCENT_NAVIGATION 时才有色块。
 */
public class SystemBarTintManager {

    private final Activity mActivity;
    private View mStatusBarTintView;
    private View mNavBarTintView;

    public SystemBarTintManager(Activity activity) {
        mActivity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        // Without the flag no view is made and later calls do nothing. Disabling only hides the
        // view with GONE, and enabling again reuses it.
        if (enabled && mStatusBarTintView == null
                && hasFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)) {
            mStatusBarTintView = addTintView(Gravity.TOP, "status_bar_height");
        }
        setVisible(mStatusBarTintView, enabled);
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
        if (enabled && mNavBarTintView == null
                && hasFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)) {
            mNavBarTintView = addTintView(Gravity.BOTTOM, "navigation_bar_height");
        }
        setVisible(mNavBarTintView, enabled);
    }

    public void setStatusBarTintResource(int res) {
        if (mStatusBarTintView != null) {
            // Takes a color resource id, not a color value; before a view exists the call is
            // ignored.
            mStatusBarTintView.setBackgroundColor(mActivity.getResources().getColor(res));
        }
    }

    private boolean hasFlag(int flag) {
        return (mActivity.getWindow().getAttributes().flags & flag) != 0;
    }

    private View addTintView(int gravity, String dimenName) {
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getSystemDimen(dimenName));
        params.gravity = gravity;
        View view = new View(mActivity);
        view.setLayoutParams(params);
        decor.addView(view);
        return view;
    }

    private static int getSystemDimen(String name) {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier(name, "dimen", "android");
        // Looks the size up by name in the framework dimen resources; an unknown name gives the
        // bar view a height of 0.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
