/*
 * Static setter that stores an AppPreferences instance into PurchasedSeriesSortDialogFragment's
 * repository field.
 */
package jp.co.jalvozo.cyvezo.feature.mypage;

import app.billing2.AppPreferences;

public final class PurchasedSeriesSortDialogFieldSetters {
  public static void setPurchasedSeriesRepository(PurchasedSeriesSortDialogFragment target, AppPreferences purchasedSeriesRepository) {
    target.repository = purchasedSeriesRepository;
  }
}
