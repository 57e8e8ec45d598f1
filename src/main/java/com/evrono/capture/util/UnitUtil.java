/*
 * Formats, converts and labels the app's physical quantities. Units are identified either by full
 * lowercase names such as "metre" or by display symbols such as "m". getUnitSymbol and
 * getDecimalFormat map a full name to its symbol and to a TextUtil number format.
 * getMetricDecimalFormat does the same for a symbol. The height and weight display helpers convert
 * to imperial when asked, then format through these lookups. convert handles only a few name pairs
 * and returns the value unchanged for any other pair.
 */
package com.evrono.capture.util;

import com.google.android.gms.common.util.Strings;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class UnitUtil {

    public static final String NO_UNITS = "";
    public static final String NO_UNITS_SYMBOL = "";
    public static final String SECOND = "second";
    public static final String SECOND_SYMBOL = "s";
    public static final String METRE_PER_SECOND = "metres per second";
    public static final String METRE_PER_SECOND_SYMBOL = "m/s";
    public static final String DEGREE_PER_SECOND = "degrees per second";
    public static final String DEGREE_PER_SECOND_SYMBOL = "°/s";
    public static final String GRAVITY_SYMBOL = "G";

    public static final String CENTIMETRE = "centimetre";
    public static final String CENTIMETRE_SYMBOL = "cm";

    public static final String METRE = "metre";
    public static final String METRE_SYMBOL = "m";
    public static final String FOOT = "foot";
    public static final String FOOT_SYMBOL = "'";
    public static final String INCH = "inch";
    public static final String INCH_SYMBOL = "\"";
    public static final String DEGREE = "degree";
    public static final String DEGREE_SYMBOL = "°";
    public static final String GRAVITY = "gravity";
    public static final String METRE_PER_SECOND_SQUARED = "metres per second squared";
    public static final String METRE_PER_SECOND_SQUARED_SYMBOL = "m/s/s";
    public static final String NEWTON_PER_KILOGRAM = "newton per kilogram";
    public static final String NEWTON_PER_KILOGRAM_SYMBOL = "N/kg";
    public static final String WATT_PER_KILOGRAM = "watt per kilogram";
    public static final String WATT_PER_KILOGRAM_SYMBOL = "W/kg";

    public static final String NEWTON = "newton";
    public static final String NEWTON_SYMBOL = "N";
    public static final String WATT = "watt";
    public static final String WATT_SYMBOL = "W";
    public static final String KILOGRAM = "kilogram";
    public static final String KILOGRAM_SYMBOL = "kg";
    public static final String POUND = "pound";
    public static final String POUND_SYMBOL = "lb";
    public static final String JOULE = "joule";
    public static final String JOULE_SYMBOL = "J";
    public static final String KILOJOULE = "kilojoule";
    public static final String KILOJOULE_SYMBOL = "kJ";

    /**
     * CM_TO_INCH equals 1/2.54 and drives the centimetre, feet and metre helpers. METRE_TO_INCH,
     * METRE_TO_FEET and GRAVITY_ACCELERATION are read only by convert.
     */
    private static final double CM_TO_INCH = 0.39370078740157477;
    private static final double METRE_TO_INCH = 39.37;
    private static final double FEET_TO_INCH = 12.0;
    private static final double KG_TO_LB = 2.20462;
    private static final double GRAVITY_ACCELERATION = 9.81;
    private static final double METRE_TO_FEET = 3.28084;

    public static double convertCmToInches(double cm) {
        if(cm == 0 ) return 0;
        return cm * CM_TO_INCH;

    }

    public static double convertDegreesToRadians(double degrees) {
        return degrees * (Math.PI / 180);
    }

    /**
     * Treats the fractional part of a feet value as a share of a foot, so 5.75 yields 0.75 × 12 =
     * 9 inches.
     */
    public static double extractInchValue(double currentValue) {
        return (currentValue - Math.floor(currentValue)) * FEET_TO_INCH;
    }

    /**
     * Totals the inches, converts them to centimetres by dividing by CM_TO_INCH, then scales to
     * metres. For example, 5 ft 10 in gives 70 in, which is about 177.8 cm, or 1.778 m.
     */
    public static double convertFeetToMetres(double feets, double inches) {
        if (feets == 0 && inches == 0) return 0;
        return ((feets * 12 + inches) / 100) / CM_TO_INCH;
    }

    public static double convertKgToLb(double kg) {
        return kg * KG_TO_LB;
    }

    public static double convertLbToKg(double lb) {
        return lb / KG_TO_LB;
    }

    /**
     * (1/0.12) × CM_TO_INCH is 100 cm per metre divided by 12 inches per foot, about 3.2808 feet
     * per metre, so 1.80 m gives about 5.906 ft.
     */
    public static double convertMetreToFeet(double metre) {
        if (metre == 0) return 0;
        return metre * (1.0 / 0.12) * CM_TO_INCH;
    }

    public static double convertRadiansToDegrees(double radians) {
        return (radians / Math.PI) * 180;
    }

    /**
     * Builds a new array of the same length. The input array is not modified, and a null array
     * throws NullPointerException.
     */
    public static double[] convertRadiansToDegrees(double[] radians) {
        double[] result = new double[radians.length];
        for (int i = 0; i < radians.length; i++) {
            result[i] = convertRadiansToDegrees(radians[i]);
        }
        return result;
    }

    /**
     * Returns null for negative heights. Imperial output splits decimal feet into whole feet and
     * rounded inches, so 1.80 m → 5.906 ft → 5 ft plus 0.906 × 12 ≈ 10.87 → 5' 11".
     */
    public static String getHeightDisplayValue(double defaultHeight, boolean isImperial) {
        if (defaultHeight < 0) return null;
        if (isImperial) {
            defaultHeight = convertMetreToFeet(defaultHeight);
            int feet = (int) Math.floor(defaultHeight);
            int inches = (int) Math.round(UnitUtil.extractInchValue(defaultHeight));

            // Rounding can reach a full foot: 1.828 m → 5.997 ft gives 11.97, which rounds to 12
            // inches, so the value is carried to 6' 0".
            if (inches == 12) {
                feet++;
                inches = 0;
            }
            return String.format(Locale.getDefault(), "%s%s %s%s",
                    TextUtil.METRIC_NO_DECIMAL.format(feet),
                    FOOT_SYMBOL,
                    TextUtil.METRIC_NO_DECIMAL.format(inches),
                    INCH_SYMBOL);
        } else {
            // The metric branch uses the input as metres with TextUtil's two-decimal format and a
            // literal "m", not the METRE_SYMBOL constant.
            return String.format(Locale.getDefault(), "%s %s", TextUtil.METRIC_TWO_DECIMAL.format(defaultHeight), "m");
        }
    }

    public static String getWeightDisplayValue(double defaultWeight, boolean isImperial) {
        return getWeightDisplayValue(defaultWeight, isImperial, false);
    }

    /**
     * Returns null for negative weights. Pounds use the no-decimal format from getDecimalFormat.
     * Kilograms fall to its default optional-decimal format. The symbol ("lb" or "kg") is appended
     * after a space only when hasSymbol is true.
     */
    public static String getWeightDisplayValue(double defaultWeight, boolean isImperial, boolean hasSymbol) {
        if (defaultWeight < 0) return null;
        defaultWeight = isImperial ? convertKgToLb(defaultWeight) : defaultWeight;
        String key = isImperial ? POUND : KILOGRAM;
        DecimalFormat df = getDecimalFormat(key);
        String symbol = getUnitSymbol(key);
        if (hasSymbol) {
            return String.format(Locale.getDefault(), "%s %s", df.format(defaultWeight), symbol);
        }
        return String.format(Locale.getDefault(), "%s", df.format(defaultWeight));
    }

    /**
     * unit is a symbol, not a full name, and is appended with no space, for example "12m/s". A
     * null unit throws NullPointerException in the switch of getMetricDecimalFormat.
     */
    public static String formatValue(double value, String unit) {
        String formattedValue;
        DecimalFormat df = getMetricDecimalFormat(unit);
        // Durations under 2 seconds get three decimals instead of the two used for "s" otherwise.
        if (unit.equals(SECOND_SYMBOL) && value < 2) {
            df = TextUtil.METRIC_THREE_DECIMAL;
        }
        formattedValue = df.format(value);
        return String.format("%s%s", formattedValue, unit);
    }

    /**
     * Rebuilds the lookup map on every call. Lookup is by trimmed, lowercased full name, so "
     * Metre " resolves to "m". Blank names and names not in the map give the empty symbol. This
     * includes the per-kilogram units, which have symbols defined but are not mapped.
     */
    public static String getUnitSymbol(String metric) {
        if (Strings.isEmptyOrWhitespace(metric)) return NO_UNITS_SYMBOL;
        String curValue = metric.trim().toLowerCase();
        Map<String, String> unitSymbols = new HashMap<>();
        unitSymbols.put(CENTIMETRE, CENTIMETRE_SYMBOL);
        unitSymbols.put(METRE, METRE_SYMBOL);
        unitSymbols.put(FOOT, FOOT_SYMBOL);
        unitSymbols.put(INCH, INCH_SYMBOL);
        unitSymbols.put(DEGREE, DEGREE_SYMBOL);
        unitSymbols.put(SECOND, SECOND_SYMBOL);
        unitSymbols.put(METRE_PER_SECOND, METRE_PER_SECOND_SYMBOL);
        unitSymbols.put(METRE_PER_SECOND_SQUARED, METRE_PER_SECOND_SQUARED_SYMBOL);
        unitSymbols.put(GRAVITY, GRAVITY_SYMBOL);
        unitSymbols.put(DEGREE_PER_SECOND, DEGREE_PER_SECOND_SYMBOL);
        unitSymbols.put(KILOGRAM, KILOGRAM_SYMBOL);
        unitSymbols.put(POUND, POUND_SYMBOL);
        unitSymbols.put(JOULE, JOULE_SYMBOL);
        unitSymbols.put(KILOJOULE, KILOJOULE_SYMBOL);
        unitSymbols.put(NEWTON, NEWTON_SYMBOL);
        unitSymbols.put(WATT, WATT_SYMBOL);

        return unitSymbols.getOrDefault(curValue, "");
    }

    /**
     * Keyed by full unit name after trim and lowercase, so a null key throws. Any name not listed,
     * such as metre or kilogram, keeps the optional-decimal default.
     */
    public static DecimalFormat getDecimalFormat(String key) {
        DecimalFormat format = TextUtil.METRIC_OPTIONAL_DECIMAL;
        String curValue = key.trim().toLowerCase();
        switch (curValue) {
            case METRE_PER_SECOND_SQUARED:
            case METRE_PER_SECOND:
            case GRAVITY:
                format = TextUtil.METRIC_TWO_DECIMAL;
                break;
            case JOULE:
            case NEWTON:
            case WATT:
            case POUND:
                format = TextUtil.METRIC_NO_DECIMAL;
                break;
            case CENTIMETRE:
            case INCH:
            case DEGREE:
            case DEGREE_PER_SECOND:
            case KILOJOULE:
                format = TextUtil.METRIC_ONE_DECIMAL;
                break;
            case SECOND:
                format = TextUtil.METRIC_THREE_DECIMAL;
                break;
            default:
                break;
        }
        return format;
    }

    /**
     * Keyed by symbol with an exact, case-sensitive match and no trimming, unlike
     * getDecimalFormat. Seconds here default to two decimals, while getDecimalFormat gives three
     * for the name.
     */
    public static DecimalFormat getMetricDecimalFormat(String metric) {
        DecimalFormat format = TextUtil.METRIC_OPTIONAL_DECIMAL;
        switch (metric) {
            case METRE_PER_SECOND_SYMBOL:
            case SECOND_SYMBOL:
                format = TextUtil.METRIC_TWO_DECIMAL;
                break;
            case INCH_SYMBOL:
            case CENTIMETRE_SYMBOL:
            case FOOT_SYMBOL:
                format = TextUtil.METRIC_ONE_DECIMAL;
                break;
            case NEWTON_SYMBOL:
            case WATT_SYMBOL:
            case POUND_SYMBOL:
            case DEGREE_SYMBOL:
            case DEGREE_PER_SECOND_SYMBOL:
                format = TextUtil.METRIC_NO_DECIMAL;
                break;
            default:
                break;
        }
        return format;
    }

    /**
     * Names are trimmed and lowercased before matching. The supported pairs are metre to foot,
     * inch or centimetre; kilogram to pound; joule to kilojoule; and metres per second squared to
     * gravity. Any other pair returns the input unchanged, so an unsupported conversion looks the
     * same as an identity.
     */
    public static double convert(double value, String fromUnit, String toUnit) {
        // A blank unit on either side, or the same unit compared without case, skips conversion.
        if (Strings.isEmptyOrWhitespace(fromUnit) || Strings.isEmptyOrWhitespace(toUnit) || fromUnit.equalsIgnoreCase(toUnit)) {
            return value;
        }
        String fromUnitLowerTrim = fromUnit.trim().toLowerCase();
        String toUnitLowerTrim = toUnit.trim().toLowerCase();

        // A break from the metre or kilogram cases drops to the final return value, unconverted.
        switch (fromUnitLowerTrim) {
            case METRE:
                switch (toUnitLowerTrim) {
                    case FOOT:
                        return value * METRE_TO_FEET;
                    case INCH:
                        return value * METRE_TO_INCH;
                    case CENTIMETRE:
                        return value * 100;
                }
                break;
            case KILOGRAM:
                if (POUND.equals(toUnitLowerTrim)) {
                    return value * KG_TO_LB;
                }
                break;
            case JOULE:
                return KILOJOULE.equals(toUnitLowerTrim) ? value / 1000 : value;
            case METRE_PER_SECOND_SQUARED:
                // Divides by 9.81, so 19.62 m/s/s becomes 2.0 G.
                return GRAVITY.equals(toUnitLowerTrim) ? value / GRAVITY_ACCELERATION : value;
        }

        return value;
    }
}
