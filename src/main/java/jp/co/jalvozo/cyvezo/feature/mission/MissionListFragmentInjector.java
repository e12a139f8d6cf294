package jp.co.jalvozo.cyvezo.feature.mission;

/**
 * BaseMissionListFragment casts its component to this type to inject a MissionListFragment.
 */
public interface MissionListFragmentInjector {
  void inject(MissionListFragment fragment);
}
