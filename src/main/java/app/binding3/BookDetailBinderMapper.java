/*
 * Turns a book_detail view into a BookDetailBinding and a book_detail tag into its layout id.
 * Every other layout, tag or multi-root request yields null or 0.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps layout book_detail, the list row that ThumbnailBinding inflates, to BookDetailBinding.
 */
public class BookDetailBinderMapper extends DataBinderMapper {
  private static final String TAG = "layout/book_detail_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId != app.LayoutRes.book_detail) {
      return null;
    }
    // The layout id has matched, so a wrong or missing root tag throws instead of returning null.
    if (!TAG.equals(view.getTag())) {
      throw new IllegalArgumentException("The tag for book_detail is invalid. Received: " + view.getTag());
    }
    return new BookDetailBinding(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No multi-root layouts are handled, so this always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return TAG.equals(tag) ? app.LayoutRes.book_detail : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
