package jp.co.jalvozo.cyvezo.feature.viewer;

/**
 * Data-binding ids of the viewer bindings: the viewerState variable, and the id a contained
 * binding reports when all of it changed.
 */
public final class ViewerBindingConstants {
  public static int viewerStateChanged = BR.viewerState;
  public static int bindingChanged = BR._all;
  public static int _all = BR._all;
}
