/*
 * Shows one downloaded chapter row with its name, play count and duration, and confirms deletion
 * through a dialog. onClick opens the dialog. Confirming sends a local broadcast with the book and
 * chapter ids, deletes the download record, removes the row from the adapter and closes the
 * dialog. The listener reads mData when the button is pressed, so it acts on whatever item the
 * holder shows at that moment.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.adapter.lvadapter.DownChapterListLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.customview.dialog.CommonDialog;
import com.evdazo.f3.ec607713.android.customview.dialog.DialogClickListener;
import com.evdazo.f3.ec607713.android.module.DownItemModule;
import com.evdazo.f3.ec607713.android.module.book.BookDetailChapterModule;
import com.evdazo.f3.ec607713.android.utils.TextUtil;
import com.evdazo.f3.ec607713.android.utils.TimeUtils;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.down.DownLoadDM;

import java.util.List;

/**
 * 已下载列表
 */
public class DownChapterListViewHolder extends BaseViewHolder<DownItemModule> {
   TextView mItemPlaylistChapter;
    TextView mItemPlaylistPlaycount;
    TextView mItemPlaylistDuration;
    ImageView mMusicPlayerAddlist;
    private CommonDialog mCommonDialog;
    /**
     * adapter receives removeData for the shown item once deletion is confirmed.
     */
    public DownChapterListViewHolder(Context context, DownChapterListLvAdapter adapter, List<BookDetailChapterModule.DataBean.PageInfoBean> pageInfoBeen) {
        super(context);
        mCommonDialog = new CommonDialog(mContext, "操作提示", "确认要删除此文件吗?");
        mCommonDialog.setCallBack(new DialogClickListener() {
            @Override
            public void onClick(int viewId) {
                // Only the confirm button's id triggers deletion; this listener does nothing for
                // other ids.
                if (viewId==R.id.tv_commit){
                    // Sent before the download record is removed, carrying the ids of the item
                    // currently shown.
                    Intent intent = new Intent("com.evdazo.f3.ec607713.android.updatadowncompletecount");
                    intent.putExtra("bookId", mData.getBookId());
                    intent.putExtra("chapterId", mData.getChapterId());
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    DownLoadDM.sDownLoadDM.removeDownCompleteaData(mData.getChapterId(),mData.getBookId());
                    adapter.removeData(mData);
                    mCommonDialog.dismiss();

                }
            }
        });
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.item_down_chapter_list, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setData(DownItemModule module, int position) {
        super.setData(module, position);
        mItemPlaylistChapter.setText(module.getChapterName());
        int count = module.getPlayCount();
        // The play count is formatted by TextUtil.changeCount and followed by the
        // bookdetail_play_count_2 string.
        mItemPlaylistPlaycount.setText(TextUtil.changeCount(count) + mContext.getString(R.string.bookdetail_play_count_2));
        // The duration comes from getTimeLong and is formatted by TimeUtils.getVoiceTimeCHN.
        mItemPlaylistDuration.setText(TimeUtils.getVoiceTimeCHN(mContext, module.getTimeLong()));
    }

    /**
     * Only opens the confirmation dialog; nothing is removed until its confirm button is pressed.
     */
    public void onClick() {
        mCommonDialog.show();
    }
}
