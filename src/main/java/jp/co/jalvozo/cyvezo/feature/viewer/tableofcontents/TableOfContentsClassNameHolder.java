/*
 * Holds one mutable static field naming a table-of-contents class by its fully qualified string.
 */
package jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents;

public final class TableOfContentsClassNameHolder {
    public static String implementationClassName =
        "jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents.i0";
}
