/*
 * Static setter that stores the given ViewModel factory in the fragment's viewModelFactory field,
 * replacing any earlier value.
 */
package jp.co.jalvozo.cyvezo.feature.purchase;

public final class DralaTecEnableSheetFragmentMembersInjector {
  public static void injectModel(DralaTecEnableSheetFragment instance,
      DralaTecEnableSheetViewModel.Factory model) {
    instance.viewModelFactory = model;
  }
}
