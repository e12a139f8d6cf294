package app.design;

import com.torritor.cyvezo.R;

/**
 * Dimensions of the design kit, by the name of each dimen resource.
 */
public final class DesignDimens {
    public static int buttonPadding = R.dimen.buttonPadding;
}
