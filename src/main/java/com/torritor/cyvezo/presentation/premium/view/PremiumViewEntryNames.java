package com.torritor.cyvezo.presentation.premium.view;

/**
 * Holds the fully qualified name of a generated class in this package.
 */
public final class PremiumViewEntryNames {
  /**
   * Equals PremiumViewComponentNames.componentClassName; it is not final, so it is writable.
   */
  public static String entryClassName = "com.torritor.cyvezo.presentation.premium.view.r";
}
