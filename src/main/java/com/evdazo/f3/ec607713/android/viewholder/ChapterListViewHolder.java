/*
 * Renders one chapter row of a playlist. initView inflates the row layout, lets ButterKnife fill
 * the view fields and caches the GIF view's drawable. setData then shows the chapter name, play
 * count and duration, and shows a completion icon when the download store reports the chapter as
 * complete. setNowPlayeringState, called from setData or directly, colours the title and starts or
 * stops the cached GIF, so initView must have run before either method.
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
import com.evdazo.f3.ec607713.android.utils.TextUtil;
import com.evdazo.f3.ec607713.android.utils.TimeUtils;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.down.DownLoadDM;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.player.PlayerListDM;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ChapterListViewHolder extends BaseViewHolder<BookDetailChapterModule.DataBean.PageInfoBean> {

    TextView mItemPlaylistChapter;
    TextView mItemPlaylistPlaycount;
    TextView mItemPlaylistDuration;
    ImageView mItemPlaylistComplete;
    GifImageView mMusicPlayerGif;

    private GifDrawable mGifDrawable;
    private PlayerListDM mPlayerListDM = new PlayerListDM(mContext);
    private final DownLoadDM mDownLoadDM = new DownLoadDM(mContext);

    public ChapterListViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {

        View view = View.inflate(mContext, R.layout.item_player_playlist, null);
        ButterKnife.bind(this, view);
        // The cast needs the GIF view's drawable to be a GifDrawable. It can only run after bind,
        // because mMusicPlayerGif is null until then. The drawable is cached so
        // setNowPlayeringState can start and stop it.
        mGifDrawable = (GifDrawable) mMusicPlayerGif.getDrawable();

        return view;
    }

    @Override
    public void setData(BookDetailChapterModule.DataBean.PageInfoBean data, int position) {
        super.setData(data, position);

        // A non-null result from checkIsDownComplete counts as downloaded. Both branches set the
        // visibility explicitly, so an icon shown by an earlier setData call on this holder is
        // hidden again for a chapter that is not complete.
        if (mDownLoadDM.checkIsDownComplete(data.getId()) != null) {
            mItemPlaylistComplete.setVisibility(View.VISIBLE);
        } else {
            mItemPlaylistComplete.setVisibility(View.GONE);
        }
        // 正在播放状态
        setNowPlayeringState(data.isPlaying);

        // title
        mItemPlaylistChapter.setText(data.getName());

        // 播放数
        mItemPlaylistPlaycount.setText(TextUtil.changeCount(data.getPlayCount())
                + mContext.getString(R.string.bookdetail_play_count_2));
        // 时长
        mItemPlaylistDuration
                .setText(TimeUtils.getVoiceTimeCHN(null, data.getTimeLong()));
    }

    /**
     * 是否是正在播放的歌曲
     *
     * @param state 播放页状态
     */
    public void setNowPlayeringState(int state) {
        // Only the value 1 counts as playing. Any other value, including 0 or a negative number,
        // takes the not-playing branch, which restores the normal title colour, hides the GIF and
        // stops it.
        if (state == 1) {

            mItemPlaylistChapter.setTextColor(mContext.getResources()
                    .getColor(R.color.title_bg));
            mMusicPlayerGif.setVisibility(View.VISIBLE);

            mGifDrawable.start();
        } else {

            mItemPlaylistChapter.setTextColor(mContext.getResources()
                    .getColor(R.color.text_color_66));
            mMusicPlayerGif.setVisibility(View.GONE);

            mGifDrawable.stop();
        }
    }
}
