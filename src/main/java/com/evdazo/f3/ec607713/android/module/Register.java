package com.evdazo.f3.ec607713.android.module;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

/**
 * 注册、重置密码的应答。
 */
public class Register extends BaseModule {
}
