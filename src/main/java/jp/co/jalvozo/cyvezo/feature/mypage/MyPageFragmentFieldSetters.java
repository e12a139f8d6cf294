/*
 * Static setters that assign injected dependencies straight into MyPageFragment's fields.
 */
package jp.co.jalvozo.cyvezo.feature.mypage;

import app.analytics.event.ScreenTracker;

import app.upgrade.VersionIntentFactory;

public final class MyPageFragmentFieldSetters {
  public static void setScreenTracker(MyPageFragment target, ScreenTracker screenTracker) {
    target.screenTracker = screenTracker;
  }

  /**
   * Stores the factory from RecommendedPagerAdapter into the fragment's myPageAdapterFactory
   * field.
   */
  public static void setMyPageAdapterFactory(MyPageFragment target, RecommendedPagerAdapter.TabFragmentFactory myPageAdapterFactory) {
    target.myPageAdapterFactory = myPageAdapterFactory;
  }

  /**
   * The VersionIntentFactory argument is stored in the field named agreementNavigator.
   */
  public static void setAgreementNavigator(MyPageFragment target, VersionIntentFactory agreementNavigator) {
    target.agreementNavigator = agreementNavigator;
  }
}
