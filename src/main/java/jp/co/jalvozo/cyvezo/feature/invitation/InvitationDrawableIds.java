package jp.co.jalvozo.cyvezo.feature.invitation;

import com.torritor.cyvezo.R;

/**
 * Resource ids; each field is named after its value in hex.
 */
public final class InvitationDrawableIds {
  /**
   * These fields are not final, and reassigning one breaks the naming rule. For example,
   * 0x7f0800b9 is 2131230905.
   */
  public static int drawable7f0800b9 = 2131230905;

  public static int drawable7f0800ba = 2131230906;

  public static int drawable7f0800be = 2131230910;

  public static int drawable7f0800ce = 2131230926;

  public static int drawable7f0800f0 = 2131230960;

  public static int drawable7f0800f1 = 2131230961;

  public static int drawable7f080167 = 2131231079;

  public static int drawable7f080168 = 2131231080;

  public static int drawable7f08021a = 2131231258;

  public static int drawable7f08021b = 2131231259;

    // Semantic names that callers use, each the app resource of that name.

    public static int halftonePattern = R.drawable.halftonePattern;

    public static int characterImage = R.drawable.characterImage;
}
