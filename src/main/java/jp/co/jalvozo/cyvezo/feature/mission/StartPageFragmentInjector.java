package jp.co.jalvozo.cyvezo.feature.mission;

/**
 * BaseStartPageFragment casts its component to this type to inject a StartPageFragment.
 */
public interface StartPageFragmentInjector {
  void inject(StartPageFragment fragment);
}
