package com.evdazo.f3.ec607713.android.module.personal;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

/**
 * 今天是否已签到：code 为 1 表示还没签到。
 */
public class CheckSignedModule extends BaseModule {
}
