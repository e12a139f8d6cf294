package jp.co.jalvozo.cyvezo.feature.seriesdetail;

/**
 * Strings of the series page's DralaTec (unlimited-charge ticket) view, by the name of each resource.
 */
public final class SeriesDetailStrings {
  public static int ticketIconDescription = com.torritor.cyvezo.R.string.series_detail_ticket_icon_description;

  private SeriesDetailStrings() {
  }
}
