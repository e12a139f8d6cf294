/*
 * Declares the typed fields for a status layout: an ImageView, a RelativeLayout, a
 * ContentLoadingProgressBar, a ScalableFrameLayout and one included ActionBarBinding. Being
 * abstract, it is created only through a subclass that passes every view to the protected
 * constructor.
 */
package app.binding.viewer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.binding3.ActionBarBinding;

import com.torritor.cyvezo.presentation.common.ScalableFrameLayout;

public abstract class ViewerStatusDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final ScalableFrameLayout scalableFrame;

  @NonNull
  public final ActionBarBinding includedBinding;

  /**
   * The nested ActionBarBinding arrives already built; this constructor only stores references and
   * performs no lookups or checks.
   */
  protected ViewerStatusDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RelativeLayout relativeLayout, ContentLoadingProgressBar progressBar,
      ScalableFrameLayout scalableFrame, ActionBarBinding includedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
    this.progressBar = progressBar;
    this.scalableFrame = scalableFrame;
    this.includedBinding = includedBinding;
  }
}
