/*
 * Routes screen changes through one support FragmentManager. initMainFragment puts MainFragment in
 * activity_home_content under the tag tags_main. Each open method builds a fragment, puts its
 * arguments in a Bundle and passes it with its own tag to openFragment. openFragment adds the
 * fragment on top and records the transaction on the back stack, so Back undoes one screen at a
 * time. When the constructor turns hiding on, tags_main is hidden in the same step, so
 * initMainFragment must commit before any open, jumpClassify or getMainFragment call.
 */
package com.evdazo.f3.ec607713.android.fragment.manager;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.activity.MainActivity;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.base.BaseFragment;
import com.evdazo.f3.ec607713.android.fragment.BookDetailFragment;
import com.evdazo.f3.ec607713.android.fragment.DownFragment;
import com.evdazo.f3.ec607713.android.fragment.MainFragment;
import com.evdazo.f3.ec607713.android.fragment.SearcFragment;
import com.evdazo.f3.ec607713.android.fragment.down.DownChapterListFragment;
import com.evdazo.f3.ec607713.android.fragment.main.CircleDetailFragment;
import com.evdazo.f3.ec607713.android.fragment.player.HistoryPlayFragment;
import com.evdazo.f3.ec607713.android.fragment.player.PlayListFragment;
import com.evdazo.f3.ec607713.android.module.DownItemModule;

import java.io.Serializable;
import java.util.List;

/**
 * description:负责所有跳转逻辑
 */

public class AppFragmentManager {

    FragmentManager mManager;

    public FragmentManager getManager() {
        return mManager;
    }

    public void setManager(FragmentManager manager) {
        mManager = manager;
    }

    //统一的做管理类
    public AppFragmentManager(MainActivity baseActivity) {
        mManager = baseActivity.getSupportFragmentManager();
        mHideMainFragment = true;
    }

    /**
     * Any other activity gets mHideMainFragment false, so openFragment never looks up tags_main there.
     */
    public AppFragmentManager(BaseActivity baseActivity) {
        mManager = baseActivity.getSupportFragmentManager();
        mHideMainFragment = false;
    }

    // true when the main fragment must be hidden before another one is added
    boolean mHideMainFragment;

    /**
     * animation is unboxed here, so passing null throws NullPointerException.
     */
    public void openFragment(BaseFragment baseFragment, String tags, Boolean animation) {
        FragmentTransaction transaction = mManager.beginTransaction();
        if (animation) {
            transaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out);
        }
        // The hide and the add share one transaction and one back-stack entry, so a single Back
        // press removes the new fragment and shows the main one again.
        if (mHideMainFragment) {
            transaction.hide(mManager.findFragmentByTag("tags_main"));
        }
        // add, unlike replace, keeps the fragments already in the container alive beneath the new
        // one.
        transaction.add(R.id.activity_home_content, baseFragment, tags);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public void openFragment(BaseFragment baseFragment, String tags) {
        openFragment(baseFragment, tags, true);
    }


    //打开
    public void openSearch() {
        openFragment(new SearcFragment(), "tags_search");
    }

    public void initMainFragment() {
        FragmentTransaction transaction = mManager.beginTransaction();
        // This uses replace with no back-stack entry, so Back never undoes this transaction.
        transaction.replace(R.id.activity_home_content, new MainFragment(), "tags_main");
        transaction.setCustomAnimations(0, R.anim.push_left_out, R.anim.push_left_in, R.anim.push_left_out);
        transaction.commit();
    }

    public void openPlayList() {
        openFragment(new PlayListFragment(), "tags_play_list");
    }

    public void openHistor() {
        openFragment(new HistoryPlayFragment(), "tags_history");
    }

    public void openBookDetail(int bookId) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", bookId);
        BookDetailFragment bookDetailFragment = new BookDetailFragment();
        bookDetailFragment.setArguments(bundle);
        // The book is passed under the key "id".
        openFragment(bookDetailFragment, "tags_book_detail");
    }


    public void openBookDownChapterList(
            List<DownItemModule> downItemModules) {
        Bundle bundle = new Bundle();
        // The cast needs a Serializable List, such as the ArrayList from
        // DownItemModule.createList; any other list type throws ClassCastException here.
        bundle.putSerializable("downCompleteModule", (Serializable) downItemModules);
        DownChapterListFragment downChapterListFragment = new DownChapterListFragment();
        downChapterListFragment.setArguments(bundle);
        openFragment(downChapterListFragment, "tags_down_chapter_list");
    }

    public void openDown() {
        openFragment(new DownFragment(), "tags_down");
    }

    public void openCircleDetail(int id, String name) {
        CircleDetailFragment fragment = new CircleDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("circleName", name);
        fragment.setArguments(bundle);
        openFragment(fragment, "tags_down");
    }


    /**
     * If no fragment is tagged tags_main yet, the lookup returns null and this throws
     * NullPointerException.
     */
    public void jumpClassify(String firstClassName, String secondClassName, int classify) {
        ((MainFragment) mManager.findFragmentByTag("tags_main")).jumpClassify(firstClassName,
                secondClassName, classify);
    }

    /**
     * This is null until initMainFragment's transaction has run.
     */
    public MainFragment getMainFragment() {
        return (MainFragment) mManager.findFragmentByTag("tags_main");
    }
}
