package messages;

import com.torritor.cyvezo.R;

/**
 * String resources for HTTP error answers, by the names the screens use.
 */
public final class HttpErrorStrings {
    public static int serverError = R.string.serverError;
}
