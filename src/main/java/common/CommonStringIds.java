package common;

/**
 * String ids shared by several screens, named through common.CommonStringIds.
 */
public final class CommonStringIds {
    public static int genericError = R.string.genericError;

    private CommonStringIds() {
    }
    public static int errorMessage = R.string.errorMessage;
}
