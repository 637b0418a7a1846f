/*
 * Shows finished downloads grouped by book and keeps that grouping in step with deletions.
 * loadCompleteDownList reads finished items from the shared DownLoadDM instance and splits them
 * into mMap, from book id to that book's chapters, and mBookIds, the book ids in first-seen order;
 * both go to the adapter. Deleting a whole book removes its stored records, deletes its files on a
 * single background thread and drops the book from both structures. A local broadcast naming one
 * chapter removes only that chapter. Each path changes mMap and mBookIds together, since the
 * adapter reads both.
 */
package com.evdazo.f3.ec607713.android.fragment.down;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.adapter.lvadapter.DownCompleteLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseFragment;
import com.evdazo.f3.ec607713.android.customview.BaseListView;
import com.evdazo.f3.ec607713.android.customview.ScrollTouchListener;
import com.evdazo.f3.ec607713.android.module.DownItemModule;
import com.evdazo.f3.ec607713.android.module.personal.DownCompleteModule;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.down.DownLoadDM;
import com.evdazo.f3.ec607713.android.viewholder.DownCompleteViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CompleteFragment extends BaseFragment implements DownCompleteViewHolder.OnItemClickListener {

    BaseListView mFragmentCompleteLv;
    ImageView mFragmentCompleteEmpty;
    private List<DownCompleteModule> mDataList;
    private DownCompleteLvAdapter mChapterListLvAdapter;
    private DownLoadDM mDownLoadDM;
    private List<DownItemModule> mFinishDoadLoadList;
    private Map<Integer, List<DownItemModule>> mMap;
    /**
     * Holds each book id once, in the order first met, which fixes the order the adapter receives.
     */
    private List<Integer> mBookIds;
    private UpdataDownCountBorad mUpdataDownCountBorad;
    private LocalBroadcastManager mLocalBroadcastManager;
    /**
     * One worker thread, so file deletions run one after another and off the UI thread.
     */
    private ExecutorService mSingleThreadExecutor;

    @Override
    protected void initData() {

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complete, container, false);
        ButterKnife.bind(this, view);
        Picasso.with(getActivity()).load(R.mipmap.ic_empty_down).fit().centerCrop().into(mFragmentCompleteEmpty);
        mDownLoadDM = new DownLoadDM(getActivity());
        // The empty image shows whenever the list has no rows.
        mFragmentCompleteLv.setEmptyView(mFragmentCompleteEmpty);
        mSingleThreadExecutor = Executors.newSingleThreadExecutor();

        return view;
    }

    @Override
    public void initListener() {
        super.initListener();
        mFragmentCompleteLv.setScrollTouchListener(new ScrollTouchListener(getActivity()));
        mUpdataDownCountBorad = new UpdataDownCountBorad();
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // Listens for single-chapter deletions; onDestroy unregisters this receiver, so it relies
        // on initListener having run.
        mLocalBroadcastManager.registerReceiver(mUpdataDownCountBorad, new IntentFilter("com.evdazo.f3.ec607713.android.updatadowncompletecount"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLocalBroadcastManager.unregisterReceiver(mUpdataDownCountBorad);
    }

    @Override
    public void initAdapter() {
        loadCompleteDownList();
    }

    public void loadCompleteDownList() {
        // Both structures are rebuilt from scratch, so calling this again discards the earlier
        // grouping. Example: items with book ids 7, 3, 7 give mBookIds [7, 3] and mMap {7: two
        // items, 3: one item}.
        mFinishDoadLoadList = DownLoadDM.sDownLoadDM.getFinishDoadLoadList();
        mMap = new HashMap<>();
        mBookIds = new ArrayList<>();
        if (!StringUtils.isListEmpty(mFinishDoadLoadList)) {
            for (DownItemModule bean : mFinishDoadLoadList) {
                if (mMap.containsKey(bean.getBookId())) {
                    mMap.get(bean.getBookId()).add(bean);
                } else {
                    mBookIds.add(bean.getBookId());
                    List<DownItemModule> list = new ArrayList<>();
                    list.add(bean);
                    mMap.put(bean.getBookId(), list);
                }
            }
        }
        mChapterListLvAdapter = new DownCompleteLvAdapter(getActivity(), mMap, this, mBookIds);
        // The adapter is built even when the list view is absent, so onDeleteClick and the
        // receiver can still call it.
        if (mFragmentCompleteLv != null) {

            mFragmentCompleteLv.setAdapter(mChapterListLvAdapter);
        }

    }

    @Override
    public void onBookClick(List<DownItemModule> module) {
        getAppFragmentManager().openBookDownChapterList(module);
    }

    @Override
    public void onDeleteClick(final List<DownItemModule> bean) {
        // The stored records go first, on the calling thread; the files are removed later on the
        // worker, so the list updates without waiting for the disk.
        DownLoadDM.sDownLoadDM.removeDownCompletea(bean);
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {

                for (DownItemModule mBean : bean) {
                    File file = new File(mBean.getLocalPath());
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        });
        // Integer.valueOf makes remove drop the matching value, not the element at that index; for
        // book id 3, remove(3) would take out the fourth entry instead.
        mBookIds.remove(Integer.valueOf(bean.get(0).getBookId()));
        mMap.remove(bean.get(0).getBookId());
        mChapterListLvAdapter.notifyDataSetChanged();
    }

    //收到删除成功通知的时候要刷新列表
    public class UpdataDownCountBorad extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The default -1 is used when the extra is absent, so mMap.get finds no book unless
            // one has id -1.
            int bookId = intent.getIntExtra("bookId", -1);
            int chapterId = intent.getIntExtra("chapterId", -1);
            List<DownItemModule> list = mMap.get(bookId);
            Logger.d("收到了通知 bookId" + bookId + "====chapterId" + chapterId);
            if (list != null) {
                // Only the first chapter with a matching id is removed, through the iterator, so
                // the list is not changed under a for-each loop.
                for(Iterator<DownItemModule>it = list.iterator();it.hasNext();){
                    if(it.next().getChapterId()==chapterId){
                        Logger.d("进行了操作");
                        it.remove();
                        break;
                    }
                }
                // A book with no chapters left is dropped from mMap and mBookIds, which the
                // adapter indexes together.
                if (list.size() == 0) {
                    mMap.remove(bookId);
                    mBookIds.remove(Integer.valueOf(bookId));
                }
                mChapterListLvAdapter.notifyDataSetChanged();
            }
        }
    }
}
