/*
 * Lets the generated component inject a VerticalViewerFragment; injectIfNeeded casts the component
 * to this interface.
 */
package jp.co.jalvozo.cyvezo.feature.viewer;

public interface VerticalViewerFragmentEntryPoint
{
  void injectVerticalViewer(VerticalViewerFragment injectReceiver);
}
