/*
 * Formats Unix seconds as date or date-time text in the default time zone, multiplying by 1000 for
 * the milliseconds Joda expects.
 */
package com.cybelio.metoo.helper;

import org.joda.time.DateTime;

public class TimeUtil {
    public static String getDateFormat(long second){
        DateTime dateTime = new DateTime(second*1000);
        return dateTime.toString("yyyy-MM-dd");
    }

    public static String getDateTimeFormat(long second){
        DateTime dateTime = new DateTime(second*1000);
        return dateTime.toString("yyyy-MM-dd HH:mm:ss");
    }
}
