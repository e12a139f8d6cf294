/*
 * Turns a list_item_check view into a BadgeRowBindingImpl and that layout's tag into its layout
 * id. Any other layout, tag or multi-root request yields null or 0.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps layout list_item_check, a cover with its title and new badge, to BadgeRowBindingImpl.
 */
public class ListItemCheckBinderMapper extends DataBinderMapper {
  private static final String TAG = "layout/list_item_check_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId != app.LayoutIds.list_item_check) {
      return null;
    }
    // The layout id has matched here, so a root without the expected tag throws rather than
    // falling through to null.
    if (!TAG.equals(view.getTag())) {
      throw new IllegalArgumentException("The tag for list_item_check is invalid. Received: " + view.getTag());
    }
    return new BadgeRowBindingImpl(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Only the exact tag maps back; any other string, including null, gives 0.
    return TAG.equals(tag) ? app.LayoutIds.list_item_check : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
