package jp.co.jalvozo.cyvezo.feature.mission;

/**
 * BaseMyListBonusDialogFragment casts its component to this type to inject a MyListBonusFragment.
 */
public interface MyListBonusFragmentInjector {
  void inject(MyListBonusFragment fragment);
}
