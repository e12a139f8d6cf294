/*
 * Holds a fragment class name string in a public static field that any code can reassign.
 */
package jp.co.jalvozo.cyvezo.feature.premium;

public final class PremiumFragmentClassNames {
    public static String fragmentClassName = "jp.co.jalvozo.cyvezo.feature.premium.l1";
}
