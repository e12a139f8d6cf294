/*
 * Resolves layout item_volume_detail_summary to its binding class and maps that layout's root tag
 * back to the layout id. Every other layout id or tag gets null or 0, meaning this mapper does not
 * handle it.
 */
package jp.co.jalvozo.cyvezo.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torritor.cyvezo.R;

/**
 * Maps layout item_volume_detail_summary, the head of the volume detail screen, to
 * ItemVolumeDetailSummaryBindingImpl.
 */
public class ItemVolumeDetailSummaryBinderMapper extends DataBinderMapper {
  private static final String TAG = "layout/item_volume_detail_summary_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId != R.layout.item_volume_detail_summary) {
      return null;
    }
    // A view whose tag is not exactly this layout's tag, including a view with no tag, is rejected
    // with an exception rather than bound.
    if (!TAG.equals(view.getTag())) {
      throw new IllegalArgumentException("The tag for item_volume_detail_summary is invalid. Received: " + view.getTag());
    }
    return new ItemVolumeDetailSummaryBindingImpl(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts whose root is several views are not mapped here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return TAG.equals(tag) ? R.layout.item_volume_detail_summary : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
