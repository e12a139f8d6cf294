package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding3.ActionBarBinding;
import res.R;

/**
 * Binding of ad_page (root tagged layout/ad_page_0): the banner image, the tap area laid over its
 * lower part and the loading spinner. It binds no variables; the layout has no retry bar, so
 * adFallbackView is null and a failed load offers no retry.
 */
public class AdPageBinding extends ViewDataBinding {
  @NonNull public final ImageView adImage;
  @NonNull public final View adClickView;
  @NonNull public final ContentLoadingProgressBar progressBar;
  @Nullable public final ActionBarBinding adFallbackView = null;

  public AdPageBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    adImage = root.findViewById(R.id.adImage);
    adClickView = root.findViewById(R.id.adClickView);
    progressBar = root.findViewById(R.id.progressBar);
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  /** Maps the ad_page layout to this binding for DataBindingUtil. */
  public static class Mapper extends DataBinderMapper {
    private static final String TAG = "layout/ad_page_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      if (layoutId != R.layout.ad_page) {
        return null;
      }
      if (!TAG.equals(view.getTag())) {
        throw new IllegalArgumentException("The tag for ad_page is invalid. Received: " + view.getTag());
      }
      return new AdPageBinding(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      return null;
    }

    @Override
    public int getLayoutId(String tag) {
      return TAG.equals(tag) ? R.layout.ad_page : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
      return null;
    }
  }
}
