package com.evdazo.f3.ec607713.android.module;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

/**
 * 话题管理操作（删除、置顶、加精）的应答。
 */
public class OperateModule extends BaseModule {
}
