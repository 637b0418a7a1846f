/*
 * Shows one balance change entry: its type remark, a signed amount and a friendly time. The first
 * entry of a month shows a month header in place of the divider. initView inflates the layout and
 * binds the fields, and setData fills them for each row.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.module.personal.MyBalanceModule;
import com.evdazo.f3.ec607713.android.utils.TimeUtils;

/**
 * 我的余额列表项
 */

public class MyBalanceListViewHolder extends BaseViewHolder<MyBalanceModule.DataBean.PageInfoBean> {
    TextView mTvBalanceItemType;
    TextView mTvBalanceItemMonth;
    RelativeLayout mOrderMonthRl;
    View mDividerView;
    TextView mTvBalanceItemMoney;
    TextView mTvBalanceItemTime;


    public MyBalanceListViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.item_my_balance, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void setData(MyBalanceModule.DataBean.PageInfoBean data, int position) {
        super.setData(data, position);
        mTvBalanceItemType.setText(data.getChangeTypeRemark());
        // Any amount without a leading minus gets an explicit plus; e.g. "5" shows as "+5", "0" as
        // "+0", and "-5" stays "-5".
        if (!data.getChangeCount().startsWith("-")) {
            mTvBalanceItemMoney.setText("+" + data.getChangeCount());
        } else {
            mTvBalanceItemMoney.setText(data.getChangeCount() + "");
        }
        mTvBalanceItemTime.setText(TimeUtils.getFriendlyDate(data.getChangeTime()));
        // The header and the divider are never both visible, and both are set on every bind, so a
        // reused row never keeps the previous entry's layout.
        if (data.isShowMonth()) {
            mOrderMonthRl.setVisibility(View.VISIBLE);
            mDividerView.setVisibility(View.GONE);
            // The month text comes from the my_monty_month format string, with data.getMonth() as
            // its argument.
            mTvBalanceItemMonth.setText(mContext.getString(R.string.my_monty_month, data.getMonth()));
        } else {
            mOrderMonthRl.setVisibility(View.GONE);
            mDividerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Overrides the base hook and does no work.
     */
    @Override
    protected void initAdapter() {

    }

}
