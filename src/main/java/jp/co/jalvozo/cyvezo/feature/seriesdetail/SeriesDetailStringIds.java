package jp.co.jalvozo.cyvezo.feature.seriesdetail;

/**
 * Public ints that are not final, in ascending order. Ids 2 to 5 (2131952506 to 2131952509) and 6
 * to 9 are consecutive runs.
 */
public final class SeriesDetailStringIds {
  public static int seriesDetailStringId1 = 2131951894;

  public static int seriesDetailStringId2 = 2131952506;

  public static int seriesDetailStringId3 = 2131952507;

  public static int seriesDetailStringId4 = 2131952508;

  public static int seriesDetailStringId5 = 2131952509;

  public static int seriesDetailStringId6 = 2131952541;

  public static int seriesDetailStringId7 = 2131952542;

  public static int seriesDetailStringId8 = 2131952543;

  public static int seriesDetailStringId9 = 2131952544;

  public static int seriesDetailStringId10 = 2131952572;

  public static int seriesDetailStringId11 = 2131952597;

  public static int seriesDetailStringId12 = 2131952748;

  public static int seriesDetailStringId13 = 2131952749;

  public static int seriesDetailStringId14 = 2131952751;

  /** The label of the series page's DralaTec (unlimited-charge ticket) button. */
  public static int dralaTecButtonLabel = com.torritor.cyvezo.R.string.dralaTecButtonLabel;

  /** The end of the unlimited-charge ticket's validity, with the formatted date as its argument. */
  public static int effectiveUntilFormat = com.torritor.cyvezo.R.string.series_detail_effective_until_format;

  /** The label after the timer icon of the unlimited-charge ticket in use. */
  public static int timerLabel = com.torritor.cyvezo.R.string.series_detail_timer_label;
}
