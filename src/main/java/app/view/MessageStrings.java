package app.view;

/**
 * Toast messages of the app-mode screens (force update, maintenance); each is the app string of
 * that name.
 */
public final class MessageStrings {
    public static int browser_unavailable = R.string.browser_unavailable;

    public static int update_unavailable = R.string.update_unavailable;
}
