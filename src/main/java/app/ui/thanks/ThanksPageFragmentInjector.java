package app.ui.thanks;

/**
 * BaseFragment casts its fragment component to this type, so the component must implement it
 * (DaggerAppComponent's fragment component has the matching inject(ThanksPageFragment)).
 */
public interface ThanksPageFragmentInjector {
  void inject(ThanksPageFragment fragment);
}
