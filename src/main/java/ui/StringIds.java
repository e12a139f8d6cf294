package ui;

/**
 * String ids named by the ui-package callers (the series-detail ticket countdown binding).
 */
public final class StringIds {

    public static final int remainingTimeMinutes = R.string.remainingTimeMinutes;

    public static final int remainingTimeHoursMinutes = R.string.remainingTimeHoursMinutes;

    public static final int remainingTimeReady = R.string.remainingTimeReady;

    public static final int downloadDeleteFailed = R.string.downloadDeleteFailed;

    public static final int networkError = R.string.networkError;

    private StringIds() {
    }
}
