package com.torritor.cyvezo.presentation.premium.view;

/**
 * Holds the fully qualified name of a generated class in this package.
 */
public final class PremiumViewComponentNames {
  /**
   * Not final, so it can be reassigned; it holds the same string as PremiumViewEntryNames.
   */
  public static String componentClassName = "com.torritor.cyvezo.presentation.premium.view.r";
}
