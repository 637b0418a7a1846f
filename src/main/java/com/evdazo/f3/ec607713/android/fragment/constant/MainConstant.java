/*
 * Indices zero to three for four main pages, in fixed order.
 */
package com.evdazo.f3.ec607713.android.fragment.constant;

public interface MainConstant {

    int FRAGMENT_PAGE_HOME = 0;
    int FRAGMENT_PAGE_CLASSIFY = 1;
    int FRAGMENT_PAGE_CIRCLE = 2;
    int FRAGMENT_PAGE_DOWN = 3;
}
