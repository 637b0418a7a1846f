/*
 * Shows one download: the chapter name, downloaded and total sizes with an M suffix, a progress
 * bar with its percentage, a state label, and an action button whose text depends on the state.
 * Button taps reach onClick through the Butter Knife binding. onClick changes the button text and
 * sends a local broadcast with "what" set to 0 to pause or 1 to start; a start also carries the
 * item. One Intent, created in initView, is reused for every broadcast this holder sends.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.module.DownItemModule;
import com.evdazo.f3.ec607713.android.utils.NetUtils;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;

public class DowningViewHolder extends BaseViewHolder<DownItemModule> {

    @BindView(R.id.item_downing_bookname)
    TextView mItemDowningBookname;
    @BindView(R.id.item_downing_state)
    TextView mItemDowningState;
    @BindView(R.id.item_downing_middle)
    TextView mItemDowningMiddle;
    @BindView(R.id.item_downing_nowprogress)
    TextView mItemDowningNowprogress;
    @BindView(R.id.item_downing_maxprogress)
    TextView mItemDowningMaxprogress;
    @BindView(R.id.item_downing_percentage)
    TextView mItemDowningPercentage;
    @BindView(R.id.item_downing_pb)
    ProgressBar mItemDowningPb;
    @BindView(R.id.item_downing_button)
    TextView mItemDowningButton;
    /**
     * Local broadcasts are delivered only to receivers registered in the same process.
     */
    private LocalBroadcastManager mInstance;
    /**
     * Reused for every broadcast, so extras from earlier taps stay on it. For example,
     * "downModule" from a start is still present on a later pause.
     */
    private Intent mIntent;

    public DowningViewHolder(Context context) {
        super(context);
        mInstance = LocalBroadcastManager.getInstance(context);

    }


    @Override
    protected View initView() {
        mIntent = new Intent("com.evdazo.f3.ec607713.android.downstatechange");
        View mView = View.inflate(mContext, R.layout.item_down_downing, null);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void setData(DownItemModule data, int position) {
        super.setData(data, position);
        // onClick reads this tag to decide between pause and start.
        mItemDowningButton.setTag(data);

        mItemDowningBookname.setText(data.getChapterName());
        mItemDowningNowprogress.setText(StringUtils.isStrEmptyInitZero(data.getCurrentDownSize()) + "M");
        mItemDowningMaxprogress.setText(StringUtils.isStrEmptyInitZero(data.getDownTotalSize()) + "M");
        // The same value drives the bar and the label; for example, 45 sets the bar to 45 and
        // shows "45%".
        mItemDowningPb.setProgress(data.getProgress());
        mItemDowningPercentage.setText(data.getProgress() + "%");
        // These defaults cover any other state.
        String state = mContext.getString(R.string.downing_star_wait_download);
        String tvState = mContext.getString(R.string.downing_tv_state_star);
        switch (data.getState()) {
            case DownItemModule.STATE_DOWNING:

                state = mContext.getString(R.string.downing_state_downing);
                tvState = mContext.getString(R.string.downing_tv_state_pause);
                break;
            // The waiting state uses the same texts as the defaults.
            case DownItemModule.STATE_WAITING:
                tvState = mContext.getString(R.string.downing_tv_state_star);
                state = mContext.getString(R.string.downing_star_wait_download);
                break;
            case DownItemModule.STATE_ERROR:
                tvState = mContext.getString(R.string.downing_tv_state_recover);
                state = mContext.getString(R.string.downing_state_error);
                break;
            case DownItemModule.STATE_PAUSE:
                tvState = mContext.getString(R.string.downing_tv_state_continue);
                state = mContext.getString(R.string.downing_state_pause);
                break;
            case DownItemModule.STATE_FINSH:
                state = mContext.getString(R.string.downing_state_finsh);
                tvState = mContext.getString(R.string.downing_tv_state_finsh);
                break;
        }
        mItemDowningButton.setText(tvState);
        mItemDowningState.setText(state);

    }

    public void onClick(View v) {
        OnClickSoundUtil.playOnClickSound();
        // The pause-or-start choice uses the tagged item's stored state. The button text changes
        // below, but the item's state does not, so the next setData sets the text again from the
        // state.
        DownItemModule data = (DownItemModule) v.getTag();
        // Only a download in progress sends a pause request (what=0); every other state tries to
        // start the download.
        if (data.getState() == DownItemModule.STATE_DOWNING) {
            // Pause request; no item is added in this branch.
            mIntent.putExtra("what", 0);
            //暂停
            mItemDowningButton.setText(mContext.getString(R.string.downing_tv_state_continue));
        } else {
            // If the network check fails, nothing is sent and the button text stays as it was.
            if (!NetUtils.checkDownNet(mContext)) {
                return;
            }
            //这个情况设为正在下载
            mIntent.putExtra("what", 1);
            // Sends mData, the item stored by super.setData.
            mIntent.putExtra("downModule", mData);
            mItemDowningButton.setText(mContext.getString(R.string.downing_tv_state_pause));
        }
        // Reached by both branches, so every tap that passes the network check produces one
        // broadcast.
        mInstance.sendBroadcast(mIntent);
    }
}
