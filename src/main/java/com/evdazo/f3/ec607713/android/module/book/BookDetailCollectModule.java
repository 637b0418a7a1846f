package com.evdazo.f3.ec607713.android.module.book;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

/**
 * 收藏书的应答。
 */
public class BookDetailCollectModule extends BaseModule {
}
