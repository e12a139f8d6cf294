/*
 * Lets the generated component inject a ViewerContainerFragment; injectIfNeeded casts the
 * component to this interface.
 */
package jp.co.jalvozo.cyvezo.feature.viewer;

public interface ViewerContainerFragmentEntryPoint
{
  void injectViewerContainer(ViewerContainerFragment injectReceiver);
}
