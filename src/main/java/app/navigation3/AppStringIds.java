package app.navigation3;

import com.torritor.cyvezo.R;

/**
 * String ids that screens name through app.navigation3; each is the app string of that name.
 */
public final class AppStringIds {
    public static int ticketChipLabel = R.string.ticketChipLabel;

    public static int tableOfEpisodes = R.string.tableOfEpisodes;
    public static int downloadsTitle = R.string.downloadsTitle;
    public static int useExternalStorageKey = R.string.useExternalStorageKey;
    public static int standardRewardedAdUnitId = R.string.standardRewardedAdUnitId;
    public static int viaPurchaseDialogRewardedAdUnitId = R.string.viaPurchaseDialogRewardedAdUnitId;
}
