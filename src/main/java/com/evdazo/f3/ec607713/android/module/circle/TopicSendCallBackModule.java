package com.evdazo.f3.ec607713.android.module.circle;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

/**
 * 发话题的应答。
 */
public class TopicSendCallBackModule extends BaseModule {
}
