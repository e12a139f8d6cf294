/*
 * Exposes nine integer identifiers as public, non-final static fields. Each value is exactly one
 * more than the one before, from agreementStringId1 through agreementStringId9.
 */
package jp.co.jalvozo.cyvezo.feature.agreement;

public final class AgreementResourceIds {
  public static int agreementStringId1 = 2131951656;

  public static int agreementStringId2 = 2131951657;

  public static int agreementStringId3 = 2131951658;

  public static int agreementStringId4 = 2131951659;

  public static int agreementStringId5 = 2131951660;

  public static int agreementStringId6 = 2131951661;

  public static int agreementStringId7 = 2131951662;

  public static int agreementStringId8 = 2131951663;

  public static int agreementStringId9 = 2131951664;
}
