package com.solvovel.foodhealing_overhaul.logic;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Numbers as the tooltips and the journal show them. */
public final class Numbers {
    private Numbers() {}

    /** At most two decimals, without trailing zeros, with a '.' in every locale: 4 → "4", 3.7 → "3.7". */
    public static String format(double value) {
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(value);
    }
}
