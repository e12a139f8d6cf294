/*
 * Turns an inflated detail_action root into DetailActionBindingImpl and a root tag back into the
 * layout id; for any other layout id or tag it gives null or 0.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Maps the detail_action layout (app.view.LegacySectionHeaderItem) to DetailActionBindingImpl. */
public class DetailActionBinderMapper extends DataBinderMapper {
  private static final String TAG = "layout/detail_action_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId != app.R.layout.detail_action) {
      return null;
    }
    // The root must carry the tag the layout was compiled with; any other tag, null included,
    // throws rather than binding.
    if (!TAG.equals(view.getTag())) {
      throw new IllegalArgumentException("The tag for detail_action is invalid. Received: " + view.getTag());
    }
    return new DetailActionBindingImpl(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return TAG.equals(tag) ? app.R.layout.detail_action : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
