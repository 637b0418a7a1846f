/*
 * Empty BaseModule subclass; PlayListFragment.initAdapter fills a list with eight of these.
 */
package com.evdazo.f3.ec607713.android.module;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

public class PlayerListModule extends BaseModule {
}
