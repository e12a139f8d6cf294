package jp.co.jalvozo.cyvezo.feature.settings;

import com.torritor.cyvezo.R;

/** String resources of the settings screens named by their meaning. */
public final class Str {
    public static int point_transaction_history_empty = R.string.point_transaction_history_empty;

    private Str() {
    }
}
