/*
 * Holds push app credentials and a mutable static WeChat pay type that starts at -1.
 */
package com.evdazo.f3.ec607713.android.constants;

public class BaseConstant {
    public static final String APP_ID = "YOUR_PUSH_APP_ID";
    public static final String APP_KEY = "YOUR_PUSH_APP_KEY";


    public static int WX_PAY_TYPE = -1;
}
