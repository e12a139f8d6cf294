package app.view;

/**
 * String resources for network failures, by the names the screens use.
 */
public final class NetworkErrorStrings {
    public static int connectionError = R.string.connectionError;
}
