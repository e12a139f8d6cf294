/*
 * Turns an inflated title_card root into its binding and a root tag back into the layout id; it
 * answers only for title_card, so other layout ids and tags get null or 0.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps layout title_card, the card of a purchased-series grid, to TitleCardBindingImpl.
 */
public class TitleCardBinderMapper extends DataBinderMapper {
  private static final String TAG = "layout/title_card_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId != app.LayoutRes.title_card) {
      return null;
    }
    // The root must carry the tag the layout was compiled with; any other tag, null included,
    // throws instead of binding.
    if (!TAG.equals(view.getTag())) {
      throw new IllegalArgumentException("The tag for title_card is invalid. Received: " + view.getTag());
    }
    return new TitleCardBindingImpl(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return TAG.equals(tag) ? app.LayoutRes.title_card : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
