/*
 * Empty BaseModule subclass that adds nothing to the members it inherits.
 */
package com.evdazo.f3.ec607713.android.module;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

public class SearchRecommendModule extends BaseModule {
}
