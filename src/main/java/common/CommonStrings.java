package common;

/**
 * Strings shared by several screens, named through common.
 */
public final class CommonStrings {
    public static int unexpectedError = R.string.unexpectedError;
    public static int errorOccurred = R.string.errorOccurred;
    public static int IOError = R.string.IOError;

    private CommonStrings() {
    }
}
