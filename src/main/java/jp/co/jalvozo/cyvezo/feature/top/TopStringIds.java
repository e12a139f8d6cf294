/*
 * Collects string identifiers as public static, non-final integer fields, so any caller can
 * reassign one and every later reader sees the new value. The forty-one lettered fields, stringIdA
 * through stringIdAO, hold literals that ascend in declaration order; stringIdAC to stringIdAM,
 * for example, step by one from 2131952752 to 2131952762.
 */
package jp.co.jalvozo.cyvezo.feature.top;

public final class TopStringIds {
  public static int stringIdA = 2131951652;

  public static int stringIdB = 2131951783;

  public static int stringIdC = 2131951784;

  public static int stringIdD = 2131951785;

  public static int stringIdE = 2131951799;

  public static int stringIdF = 2131951800;

  public static int stringIdG = 2131951825;

  public static int stringIdH = 2131951826;

  public static int stringIdI = 2131951858;

  public static int stringIdJ = 2131951866;

  public static int stringIdK = 2131951867;

  public static int stringIdL = 2131951871;

  public static int stringIdM = 2131951872;

  public static int stringIdN = 2131951873;

  public static int stringIdO = 2131951874;

  public static int stringIdP = 2131951896;

  public static int stringIdQ = 2131951897;

  public static int stringIdR = 2131952114;

  public static int stringIdS = 2131952121;

  public static int stringIdT = 2131952122;

  public static int stringIdU = 2131952211;

  public static int stringIdV = 2131952366;

  public static int stringIdW = 2131952499;

  public static int stringIdX = 2131952510;

  public static int stringIdY = 2131952511;

  public static int stringIdZ = 2131952512;

  public static int stringIdAA = 2131952529;

  public static int stringIdAB = 2131952600;

  public static int stringIdAC = 2131952752;

  public static int stringIdAD = 2131952753;

  public static int stringIdAE = 2131952754;

  public static int stringIdAF = 2131952755;

  public static int stringIdAG = 2131952756;

  public static int stringIdAH = 2131952757;

  public static int stringIdAI = 2131952758;

  public static int stringIdAJ = 2131952759;

  public static int stringIdAK = 2131952760;

  public static int stringIdAL = 2131952761;

  public static int stringIdAM = 2131952762;

  public static int stringIdAN = 2131952777;

  public static int stringIdAO = 2131952778;

  /**
   * These four read top.R.string when the class initializes, so unlike the literals above they
   * follow whatever that class defines.
   */
  public static int recommendedTitle = top.R.string.recommended_title;

  public static int ticketTitle = top.R.string.ticket_title;

  public static int completedTitle = top.R.string.completed_title;

  public static int featuredSeries = top.R.string.featured_series_title;
}
