package com.evdazo.f3.ec607713.android.module;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

/**
 * 只带结果码的通用应答（关注、取消关注圈子）。
 */
public class CommonModule extends BaseModule {
}
