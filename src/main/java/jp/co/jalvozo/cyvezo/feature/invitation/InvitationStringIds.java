/*
 * Holds string resource ids as non-final static ints: twenty-nine given as literals, followed by
 * four copied from the app's R.string fields with the same names.
 */
package jp.co.jalvozo.cyvezo.feature.invitation;

import com.torritor.cyvezo.R;

/**
 * Resource ids; each field is named after its value in hex.
 */
public final class InvitationStringIds {
  /**
   * Every field is non-final, so an assignment made anywhere changes the id that all later readers
   * in the process see.
   */
  public static int string7f1301c9 = 2131952073;

  public static int string7f1301cc = 2131952076;

  public static int string7f1303d1 = 2131952593;

  /**
   * Declaration order is not numeric order: 2131951714 here is lower than each of the three ids
   * above it.
   */
  public static int string7f130062 = 2131951714;

  public static int string7f130063 = 2131951715;

  public static int string7f130068 = 2131951720;

  public static int string7f130132 = 2131951922;

  public static int string7f130134 = 2131951924;

  public static int string7f130135 = 2131951925;

  public static int string7f130137 = 2131951927;

  public static int string7f13013b = 2131951931;

  public static int string7f13013c = 2131951932;

  public static int string7f13013d = 2131951933;

  public static int string7f13013e = 2131951934;

  public static int string7f13013f = 2131951935;

  public static int string7f130145 = 2131951941;

  public static int string7f13016c = 2131951980;

  public static int string7f130182 = 2131952002;

  public static int string7f130183 = 2131952003;

  public static int string7f130184 = 2131952004;

  public static int string7f130185 = 2131952005;

  public static int string7f130186 = 2131952006;

  public static int string7f130187 = 2131952007;

  public static int string7f130188 = 2131952008;

  public static int string7f130189 = 2131952009;

  public static int string7f13018a = 2131952010;

  public static int string7f13018b = 2131952011;

  public static int string7f130199 = 2131952025;

  public static int string7f1301c7 = 2131952071;

    // Semantic names that callers use, each the app resource of that name.

    public static int campaignTermLabel = R.string.campaignTermLabel;

    /**
     * Like campaignTermLabel, this takes whatever value R.string holds under the same name when
     * the class initializes, not a literal.
     */
    public static int campaignTermSeparator = R.string.campaignTermSeparator;

    public static int pointRewardCount = R.string.pointRewardCount;

    public static int ticketRewardCount = R.string.ticketRewardCount;
}
