/*
 * Circle detail type adding no fields to the shared response base.
 */
package com.evdazo.f3.ec607713.android.module.circle;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

public class CircleDetailModule extends BaseModule {
}
