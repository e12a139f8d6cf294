/*
 * Copies the ids of app strings into public static fields, so code in app.navigation3 can name
 * them without importing the app's R class. The fields are not final, so they are not compile-time
 * constants: each read takes the value set when the class initializes.
 */
package app.navigation3;

import com.torritor.cyvezo.R;

/**
 * String ids that screens name through app.navigation3; each is the app string of that name.
 */
public final class AppStringIds {
    public static int ticketChipLabel = R.string.ticketChipLabel;
    public static int close = R.string.close;
    public static int dialogPositiveButton = R.string.dialogPositiveButton;

    public static int tableOfEpisodes = R.string.tableOfEpisodes;
    public static int downloadsTitle = R.string.downloadsTitle;
    public static int useExternalStorageKey = R.string.useExternalStorageKey;
    public static int standardRewardedAdUnitId = R.string.standardRewardedAdUnitId;
    public static int viaPurchaseDialogRewardedAdUnitId = R.string.viaPurchaseDialogRewardedAdUnitId;
    public static int settings = R.string.settings;
    public static int theme = R.string.theme;
    public static int themeLight = R.string.themeLight;
    public static int themeDark = R.string.themeDark;
    public static int themeFollowSystem = R.string.themeFollowSystem;
    public static int downloadSettings = R.string.downloadSettings;
    public static int licenses = R.string.licenses;
    /**
     * This one name is in snake_case because each field takes the exact name of its string
     * resource.
     */
    public static int account_inheriting_subscription_attention_title = R.string.account_inheriting_subscription_attention_title;
    public static int positiveButtonLabel = R.string.positiveButtonLabel;
    public static int myList = R.string.myList;
    public static int purchased = R.string.purchased;
    public static int comic_list_header_premium = R.string.comic_list_header_premium;
}
