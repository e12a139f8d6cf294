/*
 * Implemented by the component that Hilt_SearchFragment casts to, to fill a SearchFragment's
 * injected members.
 */
package com.torritor.cyvezo.presentation.discover.view;

public interface SearchFragmentInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
