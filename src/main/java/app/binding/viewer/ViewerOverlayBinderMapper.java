/*
 * Chooses the binding class for a view from its layout id, after checking that the root's tag
 * matches that layout.
 */
package app.binding.viewer;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalvozo.cyvezo.feature.viewer.ViewerLayoutIds;

/**
 * Maps the viewer container's layout (fragment_viewer_container, tagged as fragment_viewer) to
 * ViewerOverlayBinding2, and its apology include to ViewerApologyBindingImpl.
 */
public class ViewerOverlayBinderMapper extends DataBinderMapper {
  private static final String TAG = "layout/fragment_viewer_0";
  private static final String APOLOGY_TAG = "layout/view_apology_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == ViewerLayoutIds.fragment_viewer_container) {
      // A root whose tag differs from TAG throws, and the message includes the tag it carried.
      if (!TAG.equals(view.getTag())) {
        throw new IllegalArgumentException("The tag for fragment_viewer is invalid. Received: " + view.getTag());
      }
      return new ViewerOverlayBinding2(component, view);
    }
    if (layoutId == apologyres.LayoutRes.viewApology) {
      if (!APOLOGY_TAG.equals(view.getTag())) {
        throw new IllegalArgumentException("The tag for view_apology is invalid. Received: " + view.getTag());
      }
      return new ViewerApologyBindingImpl(component, view);
    }
    // Any other layout id gets null, which leaves it to the other mappers merged in
    // androidx.databinding.DataBinderMapperImpl.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This form for several root views always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Only TAG maps back to a layout; APOLOGY_TAG and every other tag give 0.
    return TAG.equals(tag) ? ViewerLayoutIds.fragment_viewer_container : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
