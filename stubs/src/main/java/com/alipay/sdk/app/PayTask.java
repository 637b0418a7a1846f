package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for Alipay's PayTask. Billing: every payment is answered "user cancelled" (6001,
 * unpaid); only a test's call to {@link #setResultForTest} sets another answer.
 */
public class PayTask {
    private static final String CANCELLED = "resultStatus={6001};memo={用户取消};result={}";
    private static String nextResult;

    /** For tests: the result string the next payment (one only) is answered with. */
    public static synchronized void setResultForTest(String payResult) {
        nextResult = payResult;
    }

    public PayTask(Activity activity) {
    }

    /**
     * orderInfo is ignored; Alipay is never contacted.
     */
    public String pay(String orderInfo) {
        synchronized (PayTask.class) {
            String result = nextResult != null ? nextResult : CANCELLED;
            nextResult = null;
            return result;
        }
    }
}
