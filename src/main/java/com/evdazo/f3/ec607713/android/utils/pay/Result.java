/*
 * Pulls the status code out of Alipay's pay result string into the static resultStatus, which all
 * Result instances share.
 */
package com.evdazo.f3.ec607713.android.utils.pay;

/**
 * 支付宝 PayTask.pay 返回的结果串，形如 resultStatus={9000};memo={...};result={...}。
 * parseResult() 后 resultStatus 为状态码：9000 成功，8000 处理中，其余失败。
 */
public class Result {

    public static String resultStatus;

    private String mRawResult;

    public Result(String rawResult) {
        mRawResult = rawResult;
    }

    public void parseResult() {
        // Reset first, so a null string or one without the key leaves null.
        resultStatus = null;
        if (mRawResult == null) {
            return;
        }
        // For resultStatus={9000} the prefix is 14 characters and the last brace is at index 18,
        // so getValue returns 9000.
        for (String part : mRawResult.split(";")) {
            part = part.trim();
            if (part.startsWith("resultStatus=")) {
                resultStatus = getValue(part, "resultStatus");
            }
        }
    }

    /**
     * key={value} 中取出 value
     */
    private static String getValue(String content, String key) {
        String prefix = key + "={";
        int end = content.lastIndexOf("}");
        if (!content.startsWith(prefix) || end < prefix.length()) {
            return null;
        }
        return content.substring(prefix.length(), end);
    }
}
