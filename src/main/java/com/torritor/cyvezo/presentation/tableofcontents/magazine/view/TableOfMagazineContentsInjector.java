/*
 * Contract that TableOfMagazineContentsBottomSheetHiltBase casts its Hilt component to and calls
 * once to inject a TableOfMagazineContentsBottomSheetDialogFragment.
 */
package com.torritor.cyvezo.presentation.tableofcontents.magazine.view;

/**
 * Injects the dependencies of {@link TableOfMagazineContentsBottomSheetDialogFragment}.
 */
public interface TableOfMagazineContentsInjector {

  void inject(TableOfMagazineContentsBottomSheetDialogFragment tableOfMagazineContentsBottomSheetDialogFragment);
}
