/*
 * Thin presenter that forwards the verify-code request straight to the RegisterI view it holds.
 */
package com.evdazo.f3.ec607713.android.presenter;

import com.evdazo.f3.ec607713.android.viewinterface.RegisterI;

public class RegisterP {
    public RegisterI mView;

    public void getverifyCode() {
        mView.getVerifyCode();
    }

    public RegisterP(RegisterI view) {
        mView = view;
    }


}
