/*
 * Holds a class name string, equal to PurchaseNames.fragmentClassName, in a mutable static.
 */
package jp.co.jalvozo.cyvezo.feature.settings;

public final class SeriesNames {
    public static String fragmentClassName = "jp.co.jalvozo.cyvezo.feature.settings.s3";
}
