/*
 * Binds one sleep-list entry row, showing the entry name after the book name in brackets, its play
 * count and duration, and a chosen count the user can raise or lower. setData writes the text and
 * shows the count controls only when setIsSleepList has flagged the holder as being used in the
 * sleep list. It also tags both buttons with the row position and the entry. onClick reads those
 * tags back and forwards them to the OnViewClickListener given through setL, along with the count
 * field and the minus button so the listener can redraw them.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.module.SleepListModule;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.TimeUtils;

public class SleepListViewHolder extends BaseViewHolder<SleepListModule.DataBean.PageInfoBean>
        implements View.OnClickListener{

    TextView mTvSleepItemName;
    TextView mTvSleepItemPlayCount;
    TextView mTvSleepItemPlayTime;
    ImageView mIvSleepItemSub;
    EditText mEtSleepItemNum;
    ImageView mIvSleepItemAdd;
    RelativeLayout mRlSleepOperNum;

    /**
     * Read only inside setData, so it has to be set before the row is bound. When false, the
     * controls are made invisible rather than gone, so they still keep their space in the row.
     */
    boolean mIsSleepList;
    public void setIsSleepList(boolean sleepList) {
        mIsSleepList = sleepList;
    }

    /**
     * May be null; onClick then only plays the click sound.
     */
    OnViewClickListener listener;
    public interface OnViewClickListener {
        void onSleepNumAdd(EditText mEtSleepItemNum, ImageView subView, int position, SleepListModule.DataBean.PageInfoBean data);
        void onSleepNumSub(EditText mEtSleepItemNum, ImageView subView, int position, SleepListModule.DataBean.PageInfoBean data);
    }

    public SleepListViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.item_sleep_list, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initAdapter() {
    }

    @Override
    protected void initListener() {
        super.initListener();
        mIvSleepItemSub.setOnClickListener(this);
        mIvSleepItemAdd.setOnClickListener(this);
    }

    @Override
    public void setData(SleepListModule.DataBean.PageInfoBean data, int position) {
        // 存储数据
        super.setData(data, position);
        // 初始化数据
        mTvSleepItemName.setText(
                "[" + StringUtils.isStrEmptyInit(data
                        .getBookName()) + "]" + StringUtils.isStrEmptyInit(data.getName()));
        // The play count is formatted through the sleep_list_play_count string resource, so its
        // surrounding wording comes from resources.
        mTvSleepItemPlayCount
                .setText(mContext
                        .getString(R.string.sleep_list_play_count, data.getPlayCount()));
        mTvSleepItemPlayTime.setText(TimeUtils.getVoiceTimeCHN(mContext, data.getTimeLong()));
        // 确保是睡眠课列表显示才显示操作视图
        if (mIsSleepList) mRlSleepOperNum.setVisibility(View.VISIBLE);
        else mRlSleepOperNum.setVisibility(View.INVISIBLE);
        // 选择数量
        mEtSleepItemNum.setText("" + data.getSelectCount());
        // A zero count gets the pressed-looking minus image and any other count the normal one;
        // this choice is recomputed on every bind.
        if (data.getSelectCount() == 0) {
            mIvSleepItemSub.setBackgroundResource(R.drawable.ic_cart_product_num_reduce_pressed);
        } else {
            mIvSleepItemSub.setBackgroundResource(R.drawable.ic_cart_product_num_reduce);
        }
        // The tags are rewritten on every bind, so a reused row hands the listener the entry and
        // position it currently shows.
        mIvSleepItemSub.setTag(R.id.sleep_item_oper_position, position);
        mIvSleepItemSub.setTag(R.id.sleep_item_oper_data, data);
        mIvSleepItemAdd.setTag(R.id.sleep_item_oper_position, position);
        mIvSleepItemAdd.setTag(R.id.sleep_item_oper_data, data);
    }

    public void setL(OnViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        OnClickSoundUtil.playOnClickSound();
        switch (v.getId()) {
            case R.id.iv_sleep_item_add:
                int addPosition = (int) v.getTag(R.id.sleep_item_oper_position);
                SleepListModule.DataBean.PageInfoBean addData = (SleepListModule.DataBean.PageInfoBean) v.getTag(R.id.sleep_item_oper_data);
                // The callback fires only when the position is zero or more and both the entry and
                // the listener are present. The minus button is passed as well so the listener can
                // swap its image, as setData does for a zero count.
                if (addPosition > -1 && addData != null && listener != null)
                    listener.onSleepNumAdd(mEtSleepItemNum, mIvSleepItemSub, addPosition, addData);
                break;
            case R.id.iv_sleep_item_sub:
                int subPosition = (int) v.getTag(R.id.sleep_item_oper_position);
                SleepListModule.DataBean.PageInfoBean subData = (SleepListModule.DataBean.PageInfoBean) v.getTag(R.id.sleep_item_oper_data);
                if (subPosition > -1 && subData != null && listener != null)
                    listener.onSleepNumSub(mEtSleepItemNum, (ImageView) v, subPosition, subData);
                break;
        }
    }
}
