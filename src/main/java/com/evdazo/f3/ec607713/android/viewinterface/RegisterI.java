/*
 * A one-method view contract whose getVerifyCode takes and returns nothing.
 */
package com.evdazo.f3.ec607713.android.viewinterface;

public interface RegisterI {
    void getVerifyCode();
}
