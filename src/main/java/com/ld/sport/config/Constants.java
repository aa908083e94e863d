package com.ld.sport.config;

import com.ld.sport.http.bean.CoinBean;
import com.ld.sport.http.bean.InboxBean;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * App-wide settings and shared state: theme colours, the coins and their decimals, VIP names,
 * platform switches and the values screens hand to one another.
 */
public class Constants {

    /**
     * Decimal count of the current currency.
     */
    public static int toFixed = 2;

    /**
     * Theme colour, always six-digit "#RRGGBB": callers build "#AARRGGBB" from it.
     */
    public static String overallColor = "#CB222F";

    /**
     * Colour of the match clock and the scores.
     */
    public static String colorSetting = "#CB222F";

    /**
     * Upper-case currency code to icon URL; a missing code shows the placeholder.
     */
    public static Map<String, String> coinIcon = new HashMap<>();

    /**
     * VIP level ("0".."10") to its display name.
     */
    public static Map<String, String> vipName = new HashMap<>();

    /**
     * Every coin with its decimal count.
     */
    public static List<CoinBean> allCooin = new ArrayList<>();

    /**
     * The coin picked in the side panel; null until one is picked.
     */
    public static CoinBean seleceCoin;

    /**
     * Game type ("1".."8") to its background images.
     */
    public static Map<String, PlateformBgUrl> plateformBgUrlMaps = new HashMap<>();

    /**
     * Inbox messages of the user.
     */
    public static List<InboxBean> redList = new ArrayList<>();

    /**
     * Red-packet badge text; empty shows no badge.
     */
    public static String redCut = "";

    /**
     * True hides the discounts entry.
     */
    public static boolean webStyle = false;

    /**
     * Token sent while no user token is stored.
     */
    public static String temporarilyToken = "";

    /**
     * 0 day theme, 1 night theme.
     */
    public static int nightMode = 0;

    /**
     * Host sent as the "hostUrl" header when not empty.
     */
    public static String currenthostUrl = "";

    public static String nameFB = "FB Sports";
    public static String nameIM = "IM Sports";
    public static boolean isFb = true;
    public static boolean isIM = true;

    /**
     * League of the match whose details screen is opening (FB).
     */
    public static Object leagueEntity;

    /**
     * Event of the match whose details screen is opening (IM).
     */
    public static Object ImEntity;

    static {
        allCooin.add(coin("USDT", 2));
        allCooin.add(coin("CNY", 2));
        allCooin.add(coin("VND", 0));
        for (int level = 0; level <= 10; level++) {
            vipName.put(String.valueOf(level), "VIP" + level);
        }
        for (int gameType = 1; gameType <= 8; gameType++) {
            String dir = "game/bg/" + gameType + "/";
            plateformBgUrlMaps.put(String.valueOf(gameType), new PlateformBgUrl(dir + "small_light.png",
                    dir + "small_dark.png", dir + "long_light.png", dir + "long_dark.png"));
        }
    }

    private static CoinBean coin(String name, int decimals) {
        CoinBean coinBean = new CoinBean();
        coinBean.setName(name);
        coinBean.setToFixed(decimals);
        return coinBean;
    }

    /**
     * Pattern tail of the current currency, appended to "#,##": "0.00" for 2 decimals, "0" for none.
     */
    public static String getToFixed() {
        return toFixedTail(toFixed);
    }

    /**
     * Pattern tail of the given currency; a currency not in {@link #allCooin} takes {@link #toFixed}.
     */
    public static String getToFixed(String currencyType) {
        for (CoinBean coinBean : allCooin) {
            if (coinBean.getName().equalsIgnoreCase(currencyType)) {
                return toFixedTail(coinBean.getToFixed());
            }
        }
        return toFixedTail(toFixed);
    }

    /**
     * Exactly {@code decimals} fraction digits, '.' as the point, no grouping.
     */
    public static DecimalFormat getShowDecimalFormat(int decimals) {
        DecimalFormat decimalFormat = getDefaultDecimalFormat(toFixedTail(decimals));
        decimalFormat.setGroupingUsed(false);
        return decimalFormat;
    }

    /**
     * As {@link #getShowDecimalFormat(int)}, with the decimal count of a pattern tail ("0.00" gives 2).
     */
    public static DecimalFormat getShowDecimalFormat(String toFixedTail) {
        int point = toFixedTail.indexOf('.');
        return getShowDecimalFormat(point < 0 ? 0 : toFixedTail.length() - point - 1);
    }

    /**
     * The pattern with US symbols: "#,##0.00" formats 1234.567 as "1,234.57".
     */
    public static DecimalFormat getDefaultDecimalFormat(String pattern) {
        return new DecimalFormat(pattern, new DecimalFormatSymbols(Locale.US));
    }

    private static String toFixedTail(int decimals) {
        StringBuilder tail = new StringBuilder("0");
        if (decimals > 0) {
            tail.append('.');
            for (int i = 0; i < decimals; i++) {
                tail.append('0');
            }
        }
        return tail.toString();
    }
}
