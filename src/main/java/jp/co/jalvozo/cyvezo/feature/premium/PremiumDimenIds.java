package jp.co.jalvozo.cyvezo.feature.premium;

/**
 * Dimension resource ids of the premium module.
 */
public final class PremiumDimenIds {
    /**
     * Non-final, so callers read these ids at run time instead of inlining them.
     */
    public static int premiumDimenSmall = 2131166306;

    public static int premiumDimenMedium = 2131166307;

    public static int premiumDimenLarge = 2131166308;
}
