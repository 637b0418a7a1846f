package com.evdazo.f3.ec607713.android.module;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

/**
 * 点赞话题的应答。
 */
public class LikeResult extends BaseModule {
}
