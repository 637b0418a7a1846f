package com.evdazo.f3.ec607713.android.module.order;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

/**
 * 确认收货的应答。
 */
public class OrderReceiverModule extends BaseModule {
}
