/*
 * Downloads an APK from a URL on a background thread, shows its progress in an ongoing
 * notification, and on success hands the file to the system installer. Callers set the URL with
 * setDownloadurl and then call checkUpdate, which first empties the folder at
 * FileUtils.TT_DOWNLOAD_ROOT and then starts the download. The worker thread and the Handler share
 * mBuilder, mSavePath, progress and the stream fields. The worker reports success by posting
 * DOWNLOAD_FINISH, and the Handler then cancels the notification and starts installation.
 * Progress, failure and completion all reuse notification id 7 on channel "4".
 */
package com.evdazo.f3.ec607713.android.utils.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.utils.FileUtils;
import com.evdazo.f3.ec607713.android.utils.FlieProviderUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class UpdateManager {
    /**
     * These are the Handler's message codes; -1 and any other code fall through to its default
     * branch and do nothing.
     */
    private static final int DOWNLOAD = 1;
    private static final int DOWNLOAD_FINISH = 2;
    private static final int UPDATA_DOWNING = 3;
    private static final int DOWNLOADING = 4;

    private String downloadurl;
    private Context mContext;
    private NotificationManager mNotificationManager;
    private Notification.Builder mBuilder;
    private ProgressBar mProgress;
    private int progress;
    private boolean cancelUpdate = false;

    private String mSavePath;
    protected InputStream is;
    protected BufferedInputStream bis;
    protected FileOutputStream fos;
    protected BufferedOutputStream bos;

    /**
     * The mHandler initializer runs before this body and uses the no-argument Handler constructor,
     * which binds to the constructing thread's looper, so this object must be created on a thread
     * that has one, such as the main thread.
     */
    public UpdateManager(Context context) {
        this.mContext = context;
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O on, a notification must name an existing channel, so channel "4" is
        // created here before showProgressBar builds with it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("4", "下载通知", NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(channel);
        }
    }

    public void setDownloadurl(String downloadurldata) {
        downloadurl = downloadurldata;
    }

    /**
     * Empties the previous download folder before starting, so an older file with the same name is
     * never installed; downloadurl must already be set because the worker reads it.
     */
    public void checkUpdate(Context mContext1) {
        deleteApkFile();
        showProgressBar(mContext1);
    }

    private void deleteApkFile() {
        // Acts only when external storage is mounted; mSavePath is set here and set again by the
        // worker thread.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String path = "" + FileUtils.TT_DOWNLOAD_ROOT;
            mSavePath = path;
            File f = new File(mSavePath);
            if (f.exists()) {
                deleteFile(f);
            }
        }
    }

    /**
     * Recursively deletes every file below a directory but never deletes a directory, so the
     * folder tree is left in place, empty.
     */
    public static void deleteFile(File file) {
        if (file.exists()) { // 判断文件是否存在
            if (file.isFile()) { // 判断是否是文件
                file.delete(); // 删除文件
            } else if (file.isDirectory()) { // 否则如果它是一个目录
                File[] files = file.listFiles(); // 声明目录下所有的文件 files[];
                for (int i = 0; i < files.length; i++) { // 遍历目录下所有的文件
                    deleteFile(files[i]); // 把每个文件用这个方法进行迭代
                }
            }
        }
    }

    /**
     * Posts the ongoing notification on the calling thread, then starts the download on a new
     * thread and returns at once.
     */
    private void showProgressBar(Context mContext) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder = new Notification.Builder(mContext, "4");
        } else {
            mBuilder = new Notification.Builder(mContext);
        }
        String title = "" +
                mContext.getResources().getString(R.string.app_name);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher))
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker("正在下载" + "-" + title)
                .setContentInfo("")
                .setOngoing(true)
                .setContentTitle(title)
                .setContentText("正在下载...");
        Notification notification = mBuilder.build();
        // On failure, onDownloadFailed rebuilds from mBuilder with setOngoing(false) to lift this
        // state; on success the notification is cancelled instead.
        notification.flags = Notification.FLAG_ONGOING_EVENT;//不能被删除
        mNotificationManager.notify(7, notification);

        new Thread(new Runnable() {
            public void run() {
                // If storage is not mounted, the whole download block is skipped: failed stays
                // false, and only the ignored -1 message is sent.
                File apkFile = null;
                boolean failed = false;
                try {
                    // 判断SD卡是否存在，并且是否具有读写权限
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        String path = FileUtils.TT_DOWNLOAD_ROOT;
                        mSavePath = path;
                        URL url = new URL(downloadurl);

                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.connect();
                        // The server's content length in bytes becomes the maximum of the
                        // notification's progress bar.
                        int length = conn.getContentLength();
                        //创建输入流
                        is = conn.getInputStream();
                        bis = new BufferedInputStream(is);
                        File file = new File(mSavePath);
                        // 判断文件目录是否存在
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        // The file name is the URL's last path segment, so a URL ending in
                        // /apk/app-release.apk is saved as app-release.apk; installApk rebuilds
                        // the same path the same way, so the two must stay in step.
                        apkFile = new File(mSavePath, downloadurl.substring(downloadurl.lastIndexOf("/") + 1));
                        fos = new FileOutputStream(apkFile);
                        bos = new BufferedOutputStream(fos);
                        int count = 0;
                        byte[] buffer = new byte[8096];
                        int read;
                        while ((read = bis.read(buffer)) != -1) {
                            count += read;
                            bos.write(buffer, 0, read);
                            // Example: 2,048,000 bytes read of 4,096,000 gives progress 50; the
                            // notification itself uses the raw byte counts through
                            // setProgress(length, count, false).
                            progress = (int) (((float) count / length) * 100);
                            mBuilder.setProgress(length, count, false);
                            // The notification is reissued for every chunk read, directly from the
                            // worker thread rather than through the Handler.
                            mNotificationManager.notify(7, mBuilder.build());
                        }
                        bos.flush();
                        // This is the only message that triggers installation, and it is sent only
                        // after the read loop has ended and the buffer has been flushed.
                        mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    failed = true;
                } catch (IOException e) {
                    e.printStackTrace();
                    failed = true;
                } finally {
                    try {
                        // The streams are closed in the finally block, so they are released after
                        // success and after failure alike.
                        if (fos != null) {
                            fos.close();
                        }
                        if (bos != null) {
                            bos.close();
                        }
                        if (is != null) {
                            is.close();
                        }
                        if (bis != null) {
                            bis.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The failure cleanup runs after the streams are closed, so the partial file can
                // be deleted.
                if (failed) {
                    onDownloadFailed(apkFile);
                }
                // No case in mHandler matches -1, so this message has no effect.
                mHandler.sendEmptyMessage(-1);
            }
        }).start();
    }

    /**
     * Runs on the worker thread: it deletes any partial APK, and setProgress(0, 0, false) removes
     * the progress bar while notification 7 becomes a dismissible "download failed" message.
     */
    private void onDownloadFailed(File apkFile) {
        if (apkFile != null && apkFile.exists()) {
            apkFile.delete();
        }
        mBuilder.setOngoing(false)
                .setProgress(0, 0, false)
                .setContentText("下载失败");
        mNotificationManager.notify(7, mBuilder.build());
    }

    /**
     * 安装APK文件
     */
    private void installApk() {
        // Returns silently when the file is missing, for example if the download never started
        // because storage was not mounted.
        File apkfile = new File(mSavePath, downloadurl.substring(downloadurl.lastIndexOf("/") + 1));
        if (!apkfile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a context that is
        // not an Activity, such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String type = "application/vnd.android.package-archive";
        FlieProviderUtil.setIntentDataAndType(mContext, intent, type, apkfile, true);
        mContext.startActivity(intent);
    }

    /**
     * DOWNLOADING expects the maximum in arg1 and the current count in arg2, and UPDATA_DOWNING
     * expects a ready Notification in obj; both reuse id 7.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    // 设置进度条位置
                    mProgress.setProgress(progress);
                    break;
                case DOWNLOADING:
                    if (mBuilder != null) {
                        mBuilder.setProgress(msg.arg1, msg.arg2, false);
                        mNotificationManager.notify(7, mBuilder.build());
                    }
                    break;
                case DOWNLOAD_FINISH:
                    // The ongoing notification is cancelled before the installer opens, so no
                    // download entry remains after success.
                    mNotificationManager.cancel(7);
                    // 安装文件
                    installApk();
                    break;
                case UPDATA_DOWNING:
                    Notification notification = (Notification) msg.obj;
                    mNotificationManager.notify(7, notification);
                    break;
                default:
                    break;
            }
        }
    };

}
