/*
 * List adapter over BaseModule items, built with only a context, so its entries are supplied after
 * creation.
 */
package com.evdazo.f3.ec607713.android.adapter.lvadapter;

import android.content.Context;

import com.evdazo.f3.ec607713.android.base.BaseLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.base.response.BaseModule;

public class SeachCircleLvAdapter extends BaseLvAdapter<BaseModule> {
    public SeachCircleLvAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<BaseModule> getViewHolder() {
        return null;
    }
}
