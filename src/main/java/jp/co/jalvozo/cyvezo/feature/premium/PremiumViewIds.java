package jp.co.jalvozo.cyvezo.feature.premium;

/**
 * View resource ids of the premium module.
 */
public final class PremiumViewIds {
    /**
     * Non-final fields are not compile-time constants. They cannot serve as switch case labels,
     * and callers read the current value at run time.
     */
    public static int premiumViewId1 = 2131296585;

    public static int premiumViewId2 = 2131296733;

    public static int premiumViewId3 = 2131296740;

    public static int premiumViewId4 = 2131296742;

    public static int premiumViewId5 = 2131296743;

    public static int premiumViewId6 = 2131296821;

    public static int premiumViewId7 = 2131296850;

    public static int premiumViewId8 = 2131296945;

    public static int premiumViewId9 = 2131296961;

    public static int premiumViewId10 = 2131296962;

    public static int premiumViewId11 = 2131297217;

    public static int premiumViewId12 = 2131297252;

    public static int premiumViewId13 = 2131297253;

    public static int premiumViewId14 = 2131297397;
    /**
     * The premium tab host's child container (PremiumFragment).
     */
    public static int container = R.id.container;

    /**
     * The rule under a magazine label row (PremiumTicketBinding).
     */
    public static int divider = R.id.divider;

    /**
     * The upgrade suggestion's title and subtitle (PremiumActionButtonBindingImpl).
     */
    public static int titleText = R.id.title_text;

    public static int subtitleText = R.id.subtitle_text;
}
