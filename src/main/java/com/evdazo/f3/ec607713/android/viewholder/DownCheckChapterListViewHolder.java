/*
 * Shows one chapter in a download picker, with a checkbox for selecting it. setData asks
 * DownLoadDM for the chapter's download state and writes it into the item. It then shows the
 * checkbox when there is no record, hides both controls while a download is unfinished, and shows
 * the complete icon when the download is finished. The item and its position are stored as tags on
 * the checkbox. A tap reads them back and passes the item, the new checked state and the position
 * to the listener set through setL. setData depends on mDownLoadDM, which initView creates.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.module.DownItemModule;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.TextUtil;
import com.evdazo.f3.ec607713.android.utils.TimeUtils;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.down.DownLoadDM;

public class DownCheckChapterListViewHolder extends BaseViewHolder<DownItemModule> implements View.OnClickListener {

    @BindView(R.id.cb_check_download)
    CheckBox mCbCheckDownload;
    @BindView(R.id.item_down_chapter_title)
    TextView mItemDownChapterTitle;
    @BindView(R.id.item_down_chapter_playcount)
    TextView mItemDownChapterPlaycount;
    @BindView(R.id.item_down_chapter_duration)
    TextView mItemDownChapterDuration;
    @BindView(R.id.item_down_chapter_complete)
    ImageView mItemDownChapterComplete;
    /**
     * Receives checkbox taps; while it is null, taps only play the click sound.
     */
    OnCheckClickListener l;
    private DownLoadDM mDownLoadDM;

    public DownCheckChapterListViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mCbCheckDownload.setOnClickListener(this);
    }


    @Override
    protected View initView() {
        // Inflating with a null root means the item layout gets no parent layout params at this
        // point.
        View inflate = View.inflate(mContext, R.layout.item_down_check_chapter_list, null);
        ButterKnife.bind(this, inflate);
        // Each holder creates its own DownLoadDM at the same time as its view.
        mDownLoadDM = new DownLoadDM(mContext);
        return inflate;
    }

    @Override
    public void setData(DownItemModule data, int position) {
        super.setData(data, position);
        mItemDownChapterTitle.setText(data.getChapterName());
        mItemDownChapterPlaycount.setText(TextUtil.changeCount(data.getPlayCount()) + mContext.getString(R.string.bookdetail_play_count_2));
        mItemDownChapterDuration.setText(TimeUtils.getVoiceTimeCHN(mContext, data.getTimeLong()));
        // A result of -1 means there is no download record. The value is written back to the item
        // so that later readers of the item see the current state.
        int state = mDownLoadDM.checkIsDown(data.getChapterId());
        data.setState(state);
        Logger.d("state=" + state);
        //没有下载，那么就显示复选框，
        if (state == -1) {
            mItemDownChapterComplete.setVisibility(View.GONE);
            mCbCheckDownload.setVisibility(View.VISIBLE);
        } else {
            //有下载记录
            if (state != DownItemModule.STATE_FINSH) {
                // INVISIBLE, unlike GONE, keeps the checkbox's space, so the text lines up with
                // rows that still show a checkbox.
                mCbCheckDownload.setVisibility(View.INVISIBLE);
                mItemDownChapterComplete.setVisibility(View.GONE);
            } else {
                //设置下载完成
                mItemDownChapterComplete.setVisibility(View.VISIBLE);
                mCbCheckDownload.setVisibility(View.INVISIBLE);
            }
        }
        // Only 1 counts as checked; any other value leaves the box unchecked.
        boolean isCheck = data.getIsCheck() == 1;
        mCbCheckDownload.setChecked(isCheck);
        mCbCheckDownload.setTag(data);
        // onClick reads only these two keyed tags. The plain tag set just before is not read here.
        mCbCheckDownload.setTag(R.id.down_item_oper_position, position);
        mCbCheckDownload.setTag(R.id.down_item_oper_data, data);
    }

    public void setL(OnCheckClickListener l) {
        this.l = l;
    }

    public interface OnCheckClickListener {
        void onItemCheck(DownItemModule data, boolean isCheck, int position);
    }

    @Override
    public void onClick(View v) {
        OnClickSoundUtil.playOnClickSound();
        switch (v.getId()) {
            case R.id.cb_check_download:
                DownItemModule dataObj = (DownItemModule) v.getTag(R.id.down_item_oper_data);
                // The tag is an Integer set by setData; the cast unboxes it.
                int position = (int) v.getTag(R.id.down_item_oper_position);
                // CheckBox toggles itself before it calls the click listener, so this is already
                // the new state. For example, tapping an unchecked box reports true.
                boolean checked = mCbCheckDownload.isChecked();
                if (l != null && dataObj != null) {
                    l.onItemCheck(dataObj, checked, position);
                }

                break;
        }
    }
}
