package res;

/**
 * Layout resources by the names the screens use.
 */
public final class Layouts {
    public static int thanksPage = R.layout.thanks_page;
}
