/*
 * Integer codes for two download pages, completed and in progress.
 */
package com.evdazo.f3.ec607713.android.fragment.constant;

public interface DownConstant {


    int PAGE_COMPLETE = 0;
    int PAGE_DOWNING = 1;

}
