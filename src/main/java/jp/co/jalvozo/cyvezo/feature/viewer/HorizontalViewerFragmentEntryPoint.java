/*
 * Lets the generated component inject a HorizontalViewerFragment; injectIfNeeded casts the
 * component to this interface.
 */
package jp.co.jalvozo.cyvezo.feature.viewer;

public interface HorizontalViewerFragmentEntryPoint
{
  void injectHorizontalViewer(HorizontalViewerFragment injectReceiver);
}
