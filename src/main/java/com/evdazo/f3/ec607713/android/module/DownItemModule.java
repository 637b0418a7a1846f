/*
 * Holds one downloadable chapter as a Serializable value, built from a chapter page record by
 * create or createList and passed between screens, as in
 * AppFragmentManager.openBookDownChapterList. Download state is the only field whose setter has a
 * side effect. setState, and each setStateX helper that calls it, first passes the item, its
 * current progress and the new state to DownLoadDM.sDownLoadDM.updateDownStatus, and only then
 * stores the state. Every other setter just stores its value.
 */
package com.evdazo.f3.ec607713.android.module;

import com.evdazo.f3.ec607713.android.App;
import com.evdazo.f3.ec607713.android.module.book.BookDetailChapterModule;
import com.evdazo.f3.ec607713.android.utils.FileUtils;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.down.DownLoadDM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description:在数据库中对应一个表
 */

public class DownItemModule implements Serializable{
    private int isCheck;//是否选中
    private int bookId;//书籍最上层编号
    private int bookOrderNo;
    private int chapterId;//章节Id
    private int timeLong;
    private int playCount;
    /**
     * This value is passed to updateDownStatus with each state change, so set it before calling
     * setState if the stored progress should match.
     */
    private int progress;//进度0-100
    private String bookName;
    private String downDesc;//下载描述
    private String chapterName;//章节名
    private String downUrl;//下载地址
    private String downTotalSize;//下载总大小
    private String currentDownSize;//当前下载进度大小
    private String localPath;//本地路径
    private String imageUrl;
    private int downBookNum;//下载的书籍数量

    /**
     * It starts at -1, which matches none of the STATE constants below. Because the field is
     * public, writing it directly skips updateDownStatus.
     */
    public int state = -1;
    public static final int STATE_WAITING = 0;
    public static final int STATE_DOWNING = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_FINSH = 3;
    public static final int STATE_ERROR = 4;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(int timeLong) {
        this.timeLong = timeLong;
    }

    public int getBookOrderNo() {
        return bookOrderNo;
    }

    public void setBookOrderNo(int bookOrderNo) {
        this.bookOrderNo = bookOrderNo;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getDownDesc() {
        return downDesc;
    }

    public void setDownDesc(String downDesc) {
        this.downDesc = downDesc;
    }

    public int getDownBookNum() {
        return downBookNum;
    }

    public void setDownBookNum(int downBookNum) {
        this.downBookNum = downBookNum;
    }

    public int getState() {
        return state;
    }

    /**
     * The update call runs before the assignment, so during that call this object's state field
     * still holds the previous value and the new one arrives only as the argument.
     */
    public void setState(int state) {
        DownLoadDM.sDownLoadDM.updateDownStatus(this, progress, state);
        this.state = state;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getDownTotalSize() {
        return downTotalSize;
    }

    public void setDownTotalSize(String downTotalSize) {
        this.downTotalSize = downTotalSize;
    }

    public String getCurrentDownSize() {
        return currentDownSize;
    }

    public void setCurrentDownSize(String currentDownSize) {
        this.currentDownSize = currentDownSize;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }


    /**
     * Builds an item whose localPath is the download directory plus bookName_chapterName.mp3; for
     * bookName "A" and name "B" that is dir/A_B.mp3.
     */
    public static DownItemModule create(BookDetailChapterModule.DataBean.PageInfoBean pageInfoBean) {
        String downLoadPath = FileUtils.getDownLoadPath(App.CONTEXT);
        DownItemModule downItemModule = new DownItemModule();
        String path = downLoadPath + "/" + pageInfoBean.bookName + "_" + pageInfoBean.getName() + ".mp3";
        downItemModule.setBookId(pageInfoBean.getBookId());
        downItemModule.setBookOrderNo(pageInfoBean.getOrderNo());
        downItemModule.setChapterName(pageInfoBean.getName());
        downItemModule.setDownUrl(pageInfoBean.getFilePath());
        downItemModule.setLocalPath(path);
        // setState runs here, before setTimeLong through setBookName. At this point only book id,
        // order number, chapter name, URL and local path are filled in, and chapterId and progress
        // are still 0. Reordering these setters changes what updateDownStatus receives.
        downItemModule.setState(DownLoadDM.sDownLoadDM.checkIsDown(pageInfoBean.getId()));
        downItemModule.setTimeLong(pageInfoBean.getTimeLong());
        downItemModule.setDownDesc(pageInfoBean.getIntroduce());
        downItemModule.setImageUrl(pageInfoBean.getUrl());
        downItemModule.setPlayCount(pageInfoBean.getPlayCount());
        downItemModule.setChapterId(pageInfoBean.getId());
        downItemModule.setBookName(pageInfoBean.bookName);
        return downItemModule;
    }

    /**
     * Converts each chapter in order through create. When StringUtils.isListEmpty reports the
     * input empty, this returns null rather than an empty list, so callers must check for null.
     * The result is an ArrayList, which satisfies the Serializable cast in
     * openBookDownChapterList.
     */
    public static List<DownItemModule> createList(List<BookDetailChapterModule.DataBean.PageInfoBean> chapterList) {
        List<DownItemModule> downItemModulelist = null;
        if (!StringUtils.isListEmpty(chapterList)) {
            downItemModulelist = new ArrayList<>();
            for (int i = 0; i < chapterList.size(); i++) {
                DownItemModule downItemModule = create(chapterList.get(i));
                downItemModulelist.add(downItemModule);
            }
        }
        return downItemModulelist;
    }

    /**
     * Each of these helpers goes through setState, so each one also triggers updateDownStatus.
     */
    public void setStateWait() {
        setState(STATE_WAITING);
    }

    public void setStateDowning() {
        setState(STATE_DOWNING);
    }

    public void setStateError() {
        setState(STATE_ERROR);
    }

    public void setStateFinsh() {
        setState(STATE_FINSH);
    }

    public void setStatePause() {
        setState(STATE_PAUSE);
    }
}
