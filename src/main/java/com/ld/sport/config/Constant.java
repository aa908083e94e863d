package com.ld.sport.config;

import android.os.Build;

/**
 * Session values the request headers and the screens read: language, currency, time zone and the
 * server's "now".
 */
public class Constant {

    /**
     * In-app language: "zh_CN", "en_US", "th_TH" or "vi_VN". Never null.
     */
    public static String LANGUAGE = "en_US";

    /**
     * Currency of the session, e.g. "USDT", "CNY", "VND". Never null.
     */
    public static String CURRENCY_TYPE = "USDT";

    /**
     * The user's display time zone id; server times are converted to it.
     */
    public static String TimeZone = "GMT+8";

    /**
     * The server's "now" as "yyyy-MM-dd HH:mm:ss" in the server zone; null until the server sent it.
     */
    public static String time;

    /**
     * Value of the "loginFrom" header for this client.
     */
    public static String LOGINFROM = "1";

    public static String DEVICE_ID = "";

    public static String DEVICE_MODEL = Build.MODEL == null ? "" : Build.MODEL;
}
