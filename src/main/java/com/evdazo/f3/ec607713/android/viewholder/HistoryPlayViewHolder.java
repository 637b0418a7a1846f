/*
 * Shows one listening-history entry: the cover image, book name, chapter name, when it was last
 * listened to, and how far it was played as a percentage.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.module.book.BookDetailChapterModule;
import com.evdazo.f3.ec607713.android.utils.DateTimeUtil;

public class HistoryPlayViewHolder extends BaseViewHolder<BookDetailChapterModule.DataBean.PageInfoBean> {

    @BindView(R.id.item_player_history_icon)
    ImageView mItemPlayerHistoryIcon;
    @BindView(R.id.item_player_history_bookname)
    TextView mItemPlayerHistoryBookname;
    @BindView(R.id.item_player_history_chapter)
    TextView mItemPlayerHistoryChapter;
    @BindView(R.id.item_player_history_listentime)
    TextView mItemPlayerHistoryListentime;
    @BindView(R.id.item_player_history_schedule)
    TextView mItemPlayerHistorySchedule;
    @BindView(R.id.item_player_history_select)
    ImageView mItemPlayerHistorySelect;

    public HistoryPlayViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        View inflate = View.inflate(mContext, R.layout.item_player_historypaly, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }


    @Override
    public void setData(BookDetailChapterModule.DataBean.PageInfoBean data, int position) {
        // With an empty or null URL nothing is loaded, and the image view keeps its current
        // content.
        if (!TextUtils.isEmpty(data.getBookImgUrl())) {
            // Picasso shows ic_default if loading fails. fit() scales the image to the view's
            // measured size.
            Picasso.with(mContext).load(data.getBookImgUrl())
                    .error(R.mipmap.ic_default).fit()
                    .into(mItemPlayerHistoryIcon);
        }

        mItemPlayerHistoryBookname.setText(data.bookName);
        mItemPlayerHistoryChapter.setText(data.getName());
        mItemPlayerHistoryListentime.setText(mContext.getString(R.string.history_play_time, DateTimeUtil.getFriendlyDate(data.listentTime)));
        int maxDuration = data.maxDuration;
        double playProgress = data.playProgress;
        // Percent is playProgress divided by maxDuration, times 100, truncated toward zero. For
        // example, 90 of 300 gives 0.3, then 30, shown as "30%".
        mItemPlayerHistorySchedule.setText(mContext.getString(R.string.history_play_progress, (int) ((playProgress * 1.0 / maxDuration * 1.0) * 100) + "%"));

    }
}
