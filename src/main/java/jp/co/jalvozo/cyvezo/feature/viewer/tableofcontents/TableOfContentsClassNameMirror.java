/*
 * Holds, in its own mutable static field, the same class name string as
 * TableOfContentsClassNameHolder.
 */
package jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents;

public final class TableOfContentsClassNameMirror {
    public static String implementationClassName =
        "jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents.i0";
}
