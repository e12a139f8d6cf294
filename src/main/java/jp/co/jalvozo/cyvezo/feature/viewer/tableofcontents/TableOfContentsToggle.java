/*
 * Reports the table-of-contents feature as on; the answer is fixed at true.
 */
package jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents;

public final class TableOfContentsToggle {
    public static boolean isTableOfContentsEnabled() { return true; }
}
