/*
 * Holds two resource ids: one literal number and one reference to the quoteMarks array in R.
 */
package app.common.strings;

import com.torritor.cyvezo.R;

public final class MiscResIds {
    public static int res_7f030003 = 2130903043;

    public static int quoteMarks = R.array.quoteMarks;
}
