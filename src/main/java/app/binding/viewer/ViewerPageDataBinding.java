/*
 * Declares the typed fields of a page layout split into top and bottom halves, each with an
 * ImageView, a ContentLoadingProgressBar and an included ActionBarBinding, all under a
 * ScalableFrameLayout. ViewerPageDataBindingImpl fills them from its mapped view array.
 */
package app.binding.viewer;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.binding3.ActionBarBinding;

import com.torritor.cyvezo.presentation.common.ScalableFrameLayout;

public abstract class ViewerPageDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final ImageView imageBottom;

  @NonNull
  public final ContentLoadingProgressBar progressTop;

  @NonNull
  public final ContentLoadingProgressBar progressBottom;

  @NonNull
  public final ScalableFrameLayout scalableFrame;

  @NonNull
  public final ActionBarBinding apologyTop;

  @NonNull
  public final ActionBarBinding apologyBottom;

  /**
   * Parameters are positional and several share a type. Swapping imageTop with imageBottom, or the
   * two apology bindings, still compiles but binds the wrong half of the page.
   */
  protected ViewerPageDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageTop, ImageView imageBottom, ContentLoadingProgressBar progressTop,
      ContentLoadingProgressBar progressBottom, ScalableFrameLayout scalableFrame,
      ActionBarBinding apologyTop, ActionBarBinding apologyBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageTop = imageTop;
    this.imageBottom = imageBottom;
    this.progressTop = progressTop;
    this.progressBottom = progressBottom;
    this.scalableFrame = scalableFrame;
    this.apologyTop = apologyTop;
    this.apologyBottom = apologyBottom;
  }
}
