/*
 * Holds a class name string, equal to SeriesNames.fragmentClassName, in a mutable static.
 */
package jp.co.jalvozo.cyvezo.feature.settings;

public final class PurchaseNames {
    public static String fragmentClassName = "jp.co.jalvozo.cyvezo.feature.settings.s3";
}
