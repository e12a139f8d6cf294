/*
 * Collects drawable resource ids as static int fields: seven read from the app's R.drawable,
 * followed by a run of res_ fields holding literal numbers.
 */
package app.common.strings;

public final class DrawableIds {
    /**
     * The R-based values are read when DrawableIds is first initialized. The fields are not final,
     * so code elsewhere can reassign them, and they cannot serve as switch case labels.
     */
    public static int iconImage1 = com.torritor.cyvezo.R.drawable.icon_image_1;

    public static int iconImage2 = com.torritor.cyvezo.R.drawable.icon_image_2;

    public static int iconImage3 = com.torritor.cyvezo.R.drawable.icon_image_3;

    public static int iconImage4 = com.torritor.cyvezo.R.drawable.icon_image_4;

    public static int iconImage5 = com.torritor.cyvezo.R.drawable.icon_image_5;

    public static int iconImage6 = com.torritor.cyvezo.R.drawable.icon_image_6;

    public static int iconImage7 = com.torritor.cyvezo.R.drawable.icon_image_7;

    /**
     * The res_ fields hold numbers written here directly, so they keep these values even if the
     * generated R table assigns different ids.
     */
    public static int res_7f080175 = 2131231093;

    public static int res_7f080176 = 2131231094;

    public static int res_7f080177 = 2131231095;

    public static int res_7f080178 = 2131231096;

    public static int res_7f080179 = 2131231097;

    public static int res_7f08017a = 2131231098;

    public static int res_7f08017b = 2131231099;

    public static int res_7f080184 = 2131231108;

    public static int res_7f080185 = 2131231109;

    public static int res_7f080186 = 2131231110;

    public static int res_7f080187 = 2131231111;

    public static int res_7f080188 = 2131231112;

    public static int res_7f080189 = 2131231113;

    public static int res_7f08018a = 2131231114;
}
