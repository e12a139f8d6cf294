/*
 * Holds one fully qualified class name in a public, reassignable static field.
 */
package jp.co.jalvozo.cyvezo.feature.premium;

public final class PremiumActivityClassNames {
    public static String activityClassName = "jp.co.jalvozo.cyvezo.feature.premium.l1";
}
