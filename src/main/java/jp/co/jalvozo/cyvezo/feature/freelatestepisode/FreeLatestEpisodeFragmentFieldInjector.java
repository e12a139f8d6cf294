/*
 * Writes a given VersionIntentFactory into a FreeLatestEpisodeFragment's agreementNavigator field,
 * replacing any earlier value.
 */
package jp.co.jalvozo.cyvezo.feature.freelatestepisode;

import app.upgrade.VersionIntentFactory;

public final class FreeLatestEpisodeFragmentFieldInjector {
  public static void injectPresenter(FreeLatestEpisodeFragment fragment,
      VersionIntentFactory factory) {
    fragment.agreementNavigator = factory;
  }
}
