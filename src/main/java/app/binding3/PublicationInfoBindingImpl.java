/*
 * Concrete PublicationInfoBinding. The constructor maps the root plus five child views by id and
 * passes the five to the parent, and setItem only stores the DisplayTime. No hook here triggers a
 * rebind, so nothing from the item reaches the views in this class.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.state.DisplayTime;

/**
 * The publication_info layout has no bound expressions: the rows (table of magazine contents) set
 * its views through the public fields; the item is only kept.
 */
public class PublicationInfoBindingImpl extends PublicationInfoBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.publication_container, 1);
    sViewsWithIds.put(R.id.publication_thumbnail, 2);
    sViewsWithIds.put(R.id.publication_date_text, 3);
    sViewsWithIds.put(R.id.publication_icon, 4);
    sViewsWithIds.put(R.id.publication_subtitle_text, 5);
  }

  public PublicationInfoBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    // Six slots: slot 0 is the root, and slots 1 to 5 follow the order of sViewsWithIds, which is
    // the order the parent constructor takes them.
    this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
  }

  private PublicationInfoBindingImpl(DataBindingComponent component, View root, Object[] views) {
    super(component, root, 0, (FrameLayout) views[1], (ImageView) views[2], (TextView) views[3],
        (ImageView) views[4], (TextView) views[5]);
    ((View) views[0]).setTag(null);
    setRootTag(root);
    // invalidateAll is empty here, so this call changes nothing.
    invalidateAll();
  }

  @Override
  public void setItem(@Nullable DisplayTime item) {
    // Only stored in the inherited field, with no dirty flag or rebind. Null is kept as given.
    mItem = item;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so the item can be set through setItem but not through the
    // generic setVariable.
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
