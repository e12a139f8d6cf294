/*
 * Single-method contract for injecting dependencies into a GenreSeriesFragment instance.
 */
package jp.co.jalvozo.cyvezo.feature.campaign;

public interface CampaignInjector {
  void injectCampaign(GenreSeriesFragment fragment);
}
