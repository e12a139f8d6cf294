/*
 * Holds resource ids for the campaign screens: seven fixed integers, followed by aliases of
 * generated R.id values.
 */
package jp.co.jalvozo.cyvezo.feature.campaign;

import com.torritor.cyvezo.R;

public final class CampaignDrawableIds {

    public static int drawableIdA = 2131296879;
    public static int drawableIdB = 2131296938;
    public static int drawableIdC = 2131296946;
    public static int drawableIdD = 2131297215;
    public static int drawableIdE = 2131297396;
    public static int drawableIdF = 2131297400;
    public static int drawableIdG = 2131297526;

    /**
     * These copy R.id values when the class initialises; being non-final, they are read at run
     * time rather than inlined by callers.
     */
    public static int image = R.id.image;

    public static int progressBar = R.id.progressBar;

    public static int progressIndicator = R.id.progressIndicator;

    public static int recyclerView = R.id.recyclerView;

    public static int swipeRefreshLayout = R.id.swipeRefreshLayout;

    public static int tabLayout = R.id.tabLayout;

    public static int viewPager = R.id.viewPager;
}
