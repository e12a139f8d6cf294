/*
 * Public, non-final static ints for this module's layouts: nine are read from the R class and two
 * are fixed literals. DataBinderMapperImpl copies seriesDetailLayoutId2 and 4 through 9 into its
 * maps when they are first initialised.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail;

import com.torritor.cyvezo.R;

public final class SeriesDetailLayoutIds {
  public static int seriesDetailLayoutId1 = 2131492899;

  public static int seriesDetailLayoutId2 = R.layout.additional_banner_item;

  public static int seriesDetailLayoutId3 = 2131492978;

  public static int seriesDetailLayoutId4 = R.layout.view_banners_area;

  /**
   * Same R value as moreEpisodesButtonItem below. Either field names the layout that
   * DataBinderMapperImpl binds to EpisodeCountBinding.
   */
  public static int seriesDetailLayoutId5 = R.layout.view_episode_list_action_item;

  public static int seriesDetailLayoutId6 = R.layout.view_read_button;

  public static int seriesDetailLayoutId7 = R.layout.view_section_series_summary;

  public static int seriesDetailLayoutId8 = R.layout.view_subscription_banner;

  public static int seriesDetailLayoutId9 = R.layout.view_ticket_charge;

  /** The "more episodes" button under the episodes (EpisodeCountBinding). */
  public static int moreEpisodesButtonItem = R.layout.view_episode_list_action_item;

  /** One banner of the series (SeriesHeaderBindingImpl). */
  public static int bannerItem = R.layout.additional_banner_item;
}
