/*
 * Every public method parses its text into a BigDecimal and, where it has thresholds, divides by
 * the largest one the absolute value reaches. The result goes through one shared format step and
 * then gets a unit. The getWhUnitInList variant keeps a comma between number and unit, so a caller
 * can split the two.
 */
package com.pv.control;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats numbers sent as strings (kW, kWh, 元) for display. Numbers keep at most two decimals and
 * have no grouping commas. "null" or empty input counts as 0.
 */
public class StringUtils {

    /**
     * Thresholds and divisors; since all are powers of ten, divide never runs into a
     * non-terminating decimal.
     */
    private static final BigDecimal THOUSAND = new BigDecimal(1000);
    private static final BigDecimal MILLION = new BigDecimal(1000000);
    private static final BigDecimal WAN = new BigDecimal(10000);

    private static BigDecimal parse(String value) {
        if (value == null || value.trim().isEmpty() || "null".equals(value.trim())) {
            return BigDecimal.ZERO;
        }
        // Anything else that is not a plain decimal, such as "abc" or "1,000", throws
        // NumberFormatException.
        return new BigDecimal(value.trim());
    }

    private static String format(BigDecimal value) {
        // Zero of any scale comes out as "0".
        if (value.signum() == 0) {
            return "0";
        }
        // Rounds half up to two places, then drops trailing zeros: 12.345 gives "12.35", 12.50
        // gives "12.5", and 1000.00 gives "1000" because toPlainString avoids "1E+3".
        return value.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * Scales a kilo value to mega or giga at 1000 and 1000000: returns "number,unit".
     */
    private static String scale(String value, String kilo, String mega, String giga) {
        BigDecimal v = parse(value);
        // The test uses the absolute value, so negatives scale too: -2500 gives "-2.5,MWh".
        if (v.abs().compareTo(MILLION) >= 0) {
            // 1234567 gives 1.234567, which rounds to "1.23,GWh".
            return format(v.divide(MILLION)) + "," + giga;
        } else if (v.abs().compareTo(THOUSAND) >= 0) {
            // 1500 gives "1.5,MWh".
            return format(v.divide(THOUSAND)) + "," + mega;
        }
        return format(v) + "," + kilo;
    }

    /** Energy in kWh as "number,unit", e.g. "12.5,MWh". */
    public static String getWhUnitInList(String value) {
        return scale(value, "kWh", "MWh", "GWh");
    }

    /** Energy in kWh with its unit, e.g. "12.5MWh". */
    public static String getWhUnit(String value) {
        // "1.5,MWh" becomes "1.5MWh".
        return getWhUnitInList(value).replace(",", "");
    }

    /** Power in kW with its unit, e.g. "3.2MW". */
    public static String getWInHome(String value) {
        return scale(value, "kW", "MW", "GW").replace(",", "");
    }

    /** Installed capacity in kW with its unit. */
    public static String getW(String value) {
        return getWInHome(value);
    }

    /** An amount in 元 in 万 (÷10000), without unit. */
    public static String getNumberWan(String value) {
        // 25000 gives "2.5".
        return format(parse(value).divide(WAN));
    }

    /** An amount in 元 with its unit: 元 below 10000, else 万元. */
    public static String getNumberWanUnit(String value) {
        BigDecimal v = parse(value);
        // The boundary belongs to 万: exactly 10000 gives "1万元", and 9999 gives "9999元".
        if (v.abs().compareTo(WAN) >= 0) {
            return format(v.divide(WAN)) + "万元";
        }
        return format(v) + "元";
    }

    /** A weight in tonnes with its unit: 吨 below 10000, else 万吨. */
    public static String getdun(String value) {
        BigDecimal v = parse(value);
        if (v.abs().compareTo(WAN) >= 0) {
            return format(v.divide(WAN)) + "万吨";
        }
        return format(v) + "吨";
    }

    /** The number followed by the given unit, unscaled. */
    public static String turn(String value, String unit) {
        // "3.456" with "kg" gives "3.46kg".
        return format(parse(value)) + unit;
    }

    /** part as a percentage of total, e.g. "33.33%"; "0%" when total is 0. */
    public static String per(int part, int total) {
        // This check avoids the ArithmeticException of dividing by zero.
        if (total == 0) {
            return "0%";
        }
        // 1 of 3 gives 100/3 = 33.33, so "33.33%"; 1 of 2 gives 50.00, so "50%".
        return format(new BigDecimal(part).multiply(new BigDecimal(100))
                .divide(new BigDecimal(total), 2, RoundingMode.HALF_UP)) + "%";
    }
}
