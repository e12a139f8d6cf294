/*
 * Implemented by the component that Hilt_FreeSeriesCampaignsFragment casts to, to inject a
 * FreeSeriesCampaignsFragment.
 */
package com.torritor.cyvezo.presentation.discover.campaign.view;

public interface FreeSeriesCampaignsFragmentInjector {
  void injectFreeSeriesCampaignsFragment(FreeSeriesCampaignsFragment freeSeriesCampaignsFragment);
}
