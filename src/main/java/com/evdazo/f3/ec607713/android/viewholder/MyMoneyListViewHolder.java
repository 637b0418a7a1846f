/*
 * Renders one money change record as a list row: a type remark, a signed amount, a friendly time,
 * and either a month header or a divider. initView inflates the row and binds its views through
 * ButterKnife, and that must happen before setData touches any view field.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.module.personal.MyMoneyModule;
import com.evdazo.f3.ec607713.android.utils.TimeUtils;

import java.util.HashMap;

public class MyMoneyListViewHolder extends BaseViewHolder<MyMoneyModule.DataBean.PageInfoBean> {
    private HashMap<Integer, Integer> mMontyPosition = new HashMap<Integer, Integer>();

    TextView mTvMoneyItemMoney;
    TextView mTvMoneyItemTime;
    TextView mTvMoneyItemType;
    RelativeLayout mOrderMonthRl;
    View mDividerView;
    TextView mTvMontyItemMonth;

    public MyMoneyListViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.item_my_money, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initAdapter() {
    }

    @Override
    public void setData(MyMoneyModule.DataBean.PageInfoBean data, int position) {
        super.setData(data, position);
        mTvMoneyItemType.setText(data.getChangeTypeRemark());
        // Non-negative amounts get an explicit plus sign, so 5 shows as +5 and 0 as +0; negative
        // amounts already carry their minus sign, so -3 shows as -3.
        if (data.getChangeCount() >= 0) {
            mTvMoneyItemMoney.setText("+" + data.getChangeCount());
        } else {
            mTvMoneyItemMoney.setText(data.getChangeCount() + "");
        }
        String time = TimeUtils.getFriendlyDate(data.getChangeTime());
        mTvMoneyItemTime.setText(time);
        // A row that starts a month shows the month header and hides the divider, and other rows
        // do the reverse, so exactly one of the two is visible.
        if (data.isShowMonth()) {
            mOrderMonthRl.setVisibility(View.VISIBLE);
            mDividerView.setVisibility(View.GONE);
            mTvMontyItemMonth.setText(mContext.getString(R.string.my_monty_month, data.getMonth()));
        } else {
            mOrderMonthRl.setVisibility(View.GONE);
            mDividerView.setVisibility(View.VISIBLE);
        }
    }
}
