package com.torritor.cyvezo.presentation.tableofcontents.volume.view;

/**
 * Injects the dependencies of {@link TableOfVolumeContentsBottomSheetDialogFragment}.
 */
public interface TableOfVolumeContentsInjector {

  /**
   * The base casts the result of x1() to this type, so that object must implement it.
   */
  void inject(TableOfVolumeContentsBottomSheetDialogFragment tableOfVolumeContentsBottomSheetDialogFragment);
}
