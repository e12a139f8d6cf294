package jp.co.jalvozo.cyvezo.feature.campaign;

public final class CampaignDrawableIds {

    /**
     * Non-final statics. Each id can be reassigned at runtime by any code in the app.
     */
    public static int drawableIdA = 2131296879;
    public static int drawableIdB = 2131296938;
    public static int drawableIdC = 2131296946;
    public static int drawableIdD = 2131297215;
    public static int drawableIdE = 2131297396;
    public static int drawableIdF = 2131297400;
    public static int drawableIdG = 2131297526;
}
