/*
 * Concrete LabelBinding for a layout with no variables. The constructor maps the root and one
 * label view and hands the label to the parent. Every data-binding hook is a no-op, so no rebind
 * is ever pending.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

/**
 * The label_text layout has no bound expressions: its row (the magazine contents' previous/next
 * issue header) sets the label's text.
 */
public class LabelBindingImpl extends LabelBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.label, 1);
  }

  public LabelBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    // Two slots: 0 for the root and 1 for the label id registered above.
    this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, sViewsWithIds));
  }

  private LabelBindingImpl(DataBindingComponent component, View root, Object[] views) {
    super(component, root, 0, (TextView) views[1]);
    ((View) views[0]).setTag(null);
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, since the layout declares no variables.
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
