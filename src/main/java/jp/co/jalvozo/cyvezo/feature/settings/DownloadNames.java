/*
 * Holds one fully qualified class name string in a mutable static field.
 */
package jp.co.jalvozo.cyvezo.feature.settings;

public final class DownloadNames {
    public static String fragmentClassName = "jp.co.jalvozo.cyvezo.feature.settings.h0";
}
