package com.evdazo.f3.ec607713.android.module.circle;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

/**
 * 发评论的应答。
 */
public class SendCommentResult extends BaseModule {
}
