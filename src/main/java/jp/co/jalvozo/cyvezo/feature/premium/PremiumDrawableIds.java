package jp.co.jalvozo.cyvezo.feature.premium;

/**
 * Drawable resource ids of the premium module.
 */
public final class PremiumDrawableIds {
    /**
     * Non-final ints, so they are not compile-time constants and callers read them at run time.
     */
    public static int premiumIconPrimary = R.drawable.premiumIconPrimary;

    public static int premiumIconSecondary = R.drawable.premiumIconSecondary;
}
