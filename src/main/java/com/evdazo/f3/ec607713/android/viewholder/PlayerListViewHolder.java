/*
 * Shows one chapter in the player's playlist: name, play count, duration, a mark for finished
 * downloads, and a title color that tells whether the chapter is the one now playing. setData asks
 * the shared download manager about the chapter id on each bind, and setNowPlayeringState can also
 * be called on its own to recolor the title.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.module.book.BookDetailChapterModule;
import com.evdazo.f3.ec607713.android.utils.TimeUtils;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.down.DownLoadDM;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.player.PlayerListDM;

public class PlayerListViewHolder extends BaseViewHolder<BookDetailChapterModule.DataBean.PageInfoBean> {

    private final PlayerListDM mPlayerListDM;

    TextView mItemPlaylistChapter;
    TextView mItemPlaylistPlaycount;
    TextView mItemPlaylistDuration;
    ImageView mItemPlaylistComplete;

    public PlayerListViewHolder(Context context) {
        super(context);
        // Each holder creates its own PlayerListDM from the context it was built with.
        mPlayerListDM = new PlayerListDM(context);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.item_player_playlist, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setData(BookDetailChapterModule.DataBean.PageInfoBean data, int position) {
        super.setData(data, position);
        // A non-null result from the download check means the chapter's download is complete, so
        // the mark is shown; a null result hides it.
        if (DownLoadDM.sDownLoadDM.checkIsDownComplete(mData.getId()) != null) {
            mItemPlaylistComplete.setVisibility(View.VISIBLE);
        } else {
            mItemPlaylistComplete.setVisibility(View.GONE);
        }
        // Only an isPlaying value of 1 counts as playing; any other value gets the normal text
        // color.
        if (data.isPlaying == 1) {
            setNowPlayeringState(true);
        } else {
            setNowPlayeringState(false);
        }
        mItemPlaylistChapter.setText(data.getName());
        mItemPlaylistPlaycount.setText(mContext.getString(R.string.bookdetail_play_count, data.getPlayCount()));
        mItemPlaylistDuration.setText(TimeUtils.getVoiceTimeCHN(null, data.getTimeLong()));
    }

    /** 设置当前播放器的状态 */
    public void setNowPlayeringState(boolean play) {
        if (play) {
            mItemPlaylistChapter.setTextColor(mContext.getResources().getColor(R.color.title_bg));
        } else {
            mItemPlaylistChapter.setTextColor(mContext.getResources().getColor(R.color.text_color_66));
        }
    }
}
