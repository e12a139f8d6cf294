/*
 * Wraps a ConstraintLayout root and its single MaterialButton, found once in bind, so callers
 * reach both through typed fields.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import jp.co.jalvozo.cyvezo.feature.mypage.MyPageViewIds;

public final class ButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  private ButtonLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonLayoutBinding bind(@NonNull View rootView) {
    int id = MyPageViewIds.materialButton;
    MaterialButton button = ViewBindings.findChildViewById(rootView, id);
    // Null means no view below rootView carries this id; the resource name goes into the message
    // so the broken layout is easy to spot.
    if (button == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs only after the lookup succeeds and throws ClassCastException if the root is
    // not a ConstraintLayout.
    return new ButtonLayoutBinding((ConstraintLayout) rootView, button);
  }
}
