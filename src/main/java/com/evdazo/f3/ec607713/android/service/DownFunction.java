/*
 * Runs a download queue that handles one chapter at a time and is handed out as a Binder.
 * setDownList adds items, skipping chapter ids already queued, and then calls downNext. downNext
 * starts the first waiting item, but only when mCurrentItem is null. Both onDownFinish and
 * onDownError clear mCurrentItem and call downNext again, so the queue drains item by item. Every
 * late callback checks mCurrentItem, so results from a paused or cleared item are dropped. The
 * constructor registers a DownStateBroast receiver that lets rows pause or resume items, and
 * release must be called to unregister it.
 */
package com.evdazo.f3.ec607713.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.evdazo.f3.ec607713.android.constants.Constants;
import com.evdazo.f3.ec607713.android.constants.URLConstants;
import com.evdazo.f3.ec607713.android.module.DownItemModule;
import com.evdazo.f3.ec607713.android.utils.httpUtils.NormalCallBack;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.httpUtils.request.RequestCall;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.down.DownLoadDM;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载队列（DownService 的 binder）。一次下载一个章节到它的 localPath，状态和进度经 DownItemModule 写入数据库；
 * 列表变化发 updatadowning 广播 what=0，整体下载状态变化发 what=1 和 isDowning。
 * 所有方法在主线程调用。
 */
public class DownFunction extends Binder {

    /**
     * Local broadcasts stay inside the app. This manager both sends list updates and receives the
     * row button events.
     */
    private final LocalBroadcastManager mBroadcastManager;
    /**
     * Bound to the main looper so that progress updates produced on the OkHttp thread run on the
     * same thread that changes the queue state.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * 未完成的下载，DowningFragment 直接显示这个列表
     */
    private final List<DownItemModule> mDownList;
    /**
     * The item whose request is running, or null when idle. Callbacks compare their own item to
     * this to tell whether they are still current.
     */
    private DownItemModule mCurrentItem;
    /**
     * Kept so that stopCurrent can cancel the running request; null when idle.
     */
    private RequestCall mRequestCall;
    private DownStateBroast mDownStateBroast;

    public DownFunction(Context context) {
        mBroadcastManager = LocalBroadcastManager.getInstance(context);
        // 上次没有下载完的
        mDownList = DownLoadDM.sDownLoadDM.getDowningList();
        mDownStateBroast = new DownStateBroast();
        // Registered here and unregistered only in release, so each instance needs a matching
        // release call or the receiver stays registered.
        mBroadcastManager.registerReceiver(mDownStateBroast, new IntentFilter(Constants.DOWN_STATE_CHANGE));
    }

    /**
     * Returns the live list, not a copy. Readers see changes at once, and anything added through
     * it skips the duplicate check in addDownItem.
     */
    public List<DownItemModule> getDownList() {
        return mDownList;
    }

    /**
     * 加入下载队列（已在队列中的章节跳过）并开始下载
     */
    public void setDownList(List<DownItemModule> list) {
        // Duplicates are dropped one at a time, so a list holding two items for the same chapter
        // id adds only the first.
        for (DownItemModule module : list) {
            addDownItem(module);
        }
        // A single data-change broadcast covers the whole batch. It is sent before downNext so the
        // list refreshes even when nothing new starts.
        sendDataChange();
        downNext();
    }

    /**
     * The single-item form with the same effect: add the item if it is new, notify listeners, and
     * start a download if the queue is idle.
     */
    public void setDownList(DownItemModule module) {
        addDownItem(module);
        sendDataChange();
        downNext();
    }

    /**
     * 全部开始
     */
    public void start() {
        // The running item is skipped so that its downing state is not overwritten. Every other
        // queued item goes back to waiting, including paused and failed ones.
        for (DownItemModule module : mDownList) {
            if (module != mCurrentItem) {
                module.setStateWait();
            }
        }
        sendDataChange();
        downNext();
    }

    /**
     * 全部暂停
     */
    public void pause() {
        // pauseCurrent marks the running item paused and clears mCurrentItem, so the loop only has
        // to change waiting items. Items in the error state keep that state.
        pauseCurrent();
        for (DownItemModule module : mDownList) {
            if (module.getState() == DownItemModule.STATE_WAITING) {
                module.setStatePause();
            }
        }
        // Sends not-downing directly because downNext is not called here.
        sendDownState(false);
        sendDataChange();
    }

    /**
     * 清空下载中列表，删除未下载完的文件
     */
    public void clearDownList() {
        // Cancels the running request first. Its later onError or onResponse is ignored because
        // mCurrentItem is now null.
        stopCurrent();
        for (DownItemModule module : mDownList) {
            // Items without a localPath are skipped. The result of delete is not checked, so a
            // file that is already missing causes no error.
            if (!TextUtils.isEmpty(module.getLocalPath())) {
                new File(module.getLocalPath()).delete();
            }
        }
        DownLoadDM.sDownLoadDM.removeDowning();
        mDownList.clear();
        sendDownState(false);
        sendDataChange();
    }

    /**
     * 服务销毁时调用
     */
    public void release() {
        // The current item is marked paused rather than removed, and its request is cancelled
        // before the receiver goes away.
        pauseCurrent();
        mBroadcastManager.unregisterReceiver(mDownStateBroast);
    }

    /**
     * Items match by chapter id, not by object identity. A new module for a chapter that is
     * already queued is ignored, and the queued module keeps its state.
     */
    private void addDownItem(DownItemModule module) {
        for (DownItemModule item : mDownList) {
            if (item.getChapterId() == module.getChapterId()) {
                return;
            }
        }
        mDownList.add(module);
    }

    /**
     * Returns the queued module for a chapter id, or null. Callbacks compare by object identity
     * with mCurrentItem, so the queued object itself must be the one that changes state.
     */
    private DownItemModule findDownItem(int chapterId) {
        for (DownItemModule item : mDownList) {
            if (item.getChapterId() == chapterId) {
                return item;
            }
        }
        return null;
    }

    /**
     * 没有正在下载的章节时，开始下载下一个等待中的章节；没有等待的则发出下载结束
     */
    private void downNext() {
        // Only one download runs at a time. A call made while busy does nothing; the finish or
        // error path calls downNext again later.
        if (mCurrentItem != null) {
            return;
        }
        // Picks the first waiting item in list order, and since new items are appended, items
        // start in the order they were added.
        for (DownItemModule module : mDownList) {
            if (module.getState() == DownItemModule.STATE_WAITING) {
                down(module);
                return;
            }
        }
        // Reached when no item is waiting, including when the list is empty, and tells listeners
        // that the queue has stopped.
        sendDownState(false);
    }

    private void down(DownItemModule module) {
        // The item is marked current and downing before the url check. An invalid item therefore
        // goes through onDownError like a failed request, and the queue moves on.
        mCurrentItem = module;
        module.setStateDowning();
        sendDownState(true);
        sendDataChange();
        // 地址不是完整的 http(s) 地址时记为下载失败
        if (module.getDownUrl() == null || HttpUrl.parse(module.getDownUrl()) == null || TextUtils.isEmpty(module.getLocalPath())) {
            // For example, a null url, a relative path such as "/book/1.txt" or an empty localPath
            // all end up here as errors.
            onDownError(module);
            return;
        }
        // The call is stored before execute so that stopCurrent can cancel it.
        mRequestCall = OkHttpUtils.get().url(module.getDownUrl()).build();
        mRequestCall.execute(new DownCallBack(module));
    }

    /**
     * 停止当前下载，之后到达的结果都被忽略
     */
    private DownItemModule stopCurrent() {
        // Clears mCurrentItem before cancelling, so the onError that the cancellation triggers
        // sees a different current item and returns early.
        DownItemModule current = mCurrentItem;
        mCurrentItem = null;
        if (mRequestCall != null) {
            mRequestCall.cancel();
            mRequestCall = null;
        }
        return current;
    }

    /**
     * Marks the stopped item paused; when there is no current item it does nothing.
     */
    private void pauseCurrent() {
        DownItemModule current = stopCurrent();
        if (current != null) {
            current.setStatePause();
        }
    }

    /**
     * The failed item stays in the list in its error state, so start can retry it. downNext then
     * moves on to the next waiting item.
     */
    private void onDownError(DownItemModule module) {
        mCurrentItem = null;
        mRequestCall = null;
        module.setStateError();
        sendDataChange();
        downNext();
    }

    private void onDownFinish(DownItemModule module) {
        mCurrentItem = null;
        mRequestCall = null;
        // Progress is forced to 100 because the last posted value can lag behind, and it stays at
        // 0 throughout when the content length was unknown.
        module.setProgress(100);
        module.setStateFinsh();
        // A finished item leaves the in-memory downing list.
        mDownList.remove(module);
        sendDataChange();
        // 章节下载成功上报
        OkHttpUtils.post()
                .url(URLConstants.BOOK_CHAPTER_DOWN_SUCCESS)
                .addParams("bookId", module.getBookId())
                .addParams("id", module.getChapterId())
                .build()
                .execute(new NormalCallBack());
        // downNext runs right after the success report is sent, without waiting for its reply.
        downNext();
    }

    private void sendDataChange() {
        // what 0 means the list contents or an item's state changed.
        Intent intent = new Intent(Constants.UPDATA_DOWNING);
        intent.putExtra("what", 0);
        mBroadcastManager.sendBroadcast(intent);
    }

    private void sendDownState(boolean isDowning) {
        // what 1 reports whether the queue as a whole is downloading.
        Intent intent = new Intent(Constants.UPDATA_DOWNING);
        intent.putExtra("what", 1);
        intent.putExtra("isDowning", isDowning);
        mBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 大小以 M 为单位，例如 1572864 字节为 "1.50"
     */
    private static String formatSize(long size) {
        // Divides by 1024 twice in float, so 1048576 bytes gives "1.00". Locale.US keeps the
        // decimal separator a dot.
        return String.format(Locale.US, "%.2f", size / 1024f / 1024f);
    }

    /**
     * 单个章节的下载；写文件在 OkHttp 的线程上，进度投递到主线程
     */
    private class DownCallBack extends Callback<File> {
        private final DownItemModule mModule;

        DownCallBack(DownItemModule module) {
            mModule = module;
        }

        @Override
        public File parseNetworkResponse(Response response, int id) throws Exception {
            ResponseBody body = response.body();
            // contentLength is -1 when the server sends no length, and the progress formula below
            // then reports 0.
            final long total = body.contentLength();
            File file = new File(mModule.getLocalPath());
            File parent = file.getParentFile();
            // Missing parent folders are created. The result of mkdirs is not checked, so a
            // failure shows up as the exception thrown by the FileOutputStream below.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            InputStream is = body.byteStream();
            // Opening the stream truncates any partial file, so a paused item restarts from byte 0
            // instead of resuming.
            FileOutputStream fos = new FileOutputStream(file);
            try {
                byte[] buf = new byte[8192];
                long sum = 0;
                int lastProgress = -1;
                int len;
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    sum += len;
                    // Whole percent of the bytes received so far: for example, 3000 of 12000 bytes
                    // gives 25. sum * 100 is computed as a long.
                    final int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                    // A post is made only when the percent changes, so there are at most 101 posts
                    // per file instead of one per 8192-byte read.
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        // Copies sum into a final local because the Runnable runs later, while sum
                        // keeps changing.
                        final long current = sum;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Drops updates for an item that was paused or cleared after this
                                // post was queued.
                                if (mModule != mCurrentItem) {
                                    return;
                                }
                                mModule.setProgress(progress);
                                mModule.setCurrentDownSize(formatSize(current));
                                mModule.setDownTotalSize(formatSize(total));
                                sendDataChange();
                            }
                        });
                    }
                }
                fos.flush();
            } finally {
                // Both streams are closed even when reading or writing throws, with fos closed
                // first.
                fos.close();
                is.close();
            }
            return file;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // 暂停或清空后取消的请求不再处理
            if (mModule != mCurrentItem) {
                return;
            }
            // Marks this item as an error and moves the queue on.
            onDownError(mModule);
        }

        @Override
        public void onResponse(File response, int id) {
            // A response for an item that is no longer current is ignored, leaving its written
            // file and its paused state as they are.
            if (mModule != mCurrentItem) {
                return;
            }
            onDownFinish(mModule);
        }
    }

    /**
     * 下载中列表每一行的开始 / 暂停按钮：what 0 暂停当前下载，what 1 开始 downModule
     */
    private class DownStateBroast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing what reads as -1 and matches neither branch.
            int what = intent.getIntExtra("what", -1);
            if (what == 0) {
                // Pausing and then calling downNext starts the next waiting item, so this pauses
                // one row rather than the whole queue.
                pauseCurrent();
                sendDataChange();
                downNext();
            } else if (what == 1) {
                DownItemModule extra = (DownItemModule) intent.getSerializableExtra("downModule");
                // The extra is looked up by chapter id so that the queued object is the one
                // changed. An unknown chapter or a missing extra is ignored.
                DownItemModule module = extra == null ? null : findDownItem(extra.getChapterId());
                // The running item is left alone. This item is only marked waiting. When several
                // items wait, downNext starts the first in list order, which need not be this one.
                if (module != null && module != mCurrentItem) {
                    module.setStateWait();
                    sendDataChange();
                    downNext();
                }
            }
        }
    }
}
