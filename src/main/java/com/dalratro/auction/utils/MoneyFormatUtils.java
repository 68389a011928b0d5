package com.dalratro.auction.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Money and number display with thousands separators, e.g. 12500 → "12,500". The separator is
 * always ",", whatever the device locale, because callers strip it with replace(",", "").
 */
public class MoneyFormatUtils {

    public static String moneyFormat(int money) {
        return String.format(Locale.US, "%,d", money);
    }

    /**
     * For a numeric string such as "12000" or a MarginLevel such as "10" or "2.5"; up to two
     * decimals are kept.
     */
    public static String moneyFormatFromString(String money) {
        DecimalFormat format = new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US));
        return format.format(new BigDecimal(money));
    }
}
