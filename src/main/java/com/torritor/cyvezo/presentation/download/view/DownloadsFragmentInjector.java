/*
 * Implemented by the component that Hilt_DownloadsFragment casts to, to fill a DownloadsFragment's
 * injected members.
 */
package com.torritor.cyvezo.presentation.download.view;

public interface DownloadsFragmentInjector {
  void injectDownloadsFragment(DownloadsFragment downloadsFragment);
}
