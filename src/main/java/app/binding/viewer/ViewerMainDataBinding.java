/*
 * Declares the typed view fields of the viewer's main data-bound layout: a root ConstraintLayout,
 * the HorizontalViewerPager, a title TextView and a nested bottom-navigation binding.
 * ViewerMainDataBindingImpl fills these from its mapped view array and passes its local field
 * count on to ViewDataBinding.
 */
package app.binding.viewer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torritor.cyvezo.presentation.viewer.horizontal.view.pager.HorizontalViewerPager;

public abstract class ViewerMainDataBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final HorizontalViewerPager pager;

  @NonNull
  public final TextView titleView;

  /**
   * A view been included contains bottom navigation bar.
   */
  @NonNull
  public final ViewerControlsBaseBinding bottomNavBinding;

  /**
   * _localFieldCount tells ViewDataBinding how many observed local fields the subclass tracks. The
   * Impl passes 1, for the nested binding.
   */
  protected ViewerMainDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, HorizontalViewerPager pager, TextView titleView,
      ViewerControlsBaseBinding bottomNavBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.pager = pager;
    this.titleView = titleView;
    this.bottomNavBinding = bottomNavBinding;
  }
}
