/*
 * Counts of 10000 or more become one-decimal 万 values, e.g. 12345 gives "1.2万".
 */
package com.evdazo.f3.ec607713.android.utils;

public class TextUtil {

    public static String changeCount(int count){
        if(count >= 10000){
            float x = count/10000f;
            return Math.round(x*10)/10f+"万";
        }
        return count+"";
    }

}
