/*
 * Binds a DisplayTime item for a publication list row by forwarding it to the included
 * publication-date binding. The other views are resolved by ID and exposed through the base class
 * without being bound here. setItem sets bit 0x1, invalidateAll sets 0x2 and also invalidates the
 * child, and executeBindings passes the item down and then runs the child's pending bindings.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.BR;
import app.LayoutRes;
import app.state.DisplayTime;

public class PublicationListBinding extends PublicationInfoBinding {
  @Nullable
  private static final IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIds;

  @Nullable
  private final StatusTextBinding publicationDate;

  @NonNull
  private final RelativeLayout container2;

  private long dirtyFlags = -1L;

  static {
    // There are seven slots. The include sits under view index 0 and its binding lands in slot 1,
    // while the view IDs map the container, thumbnail, subtitle, icon and date text to slots 2 to
    // 6.
    includes = new IncludedLayouts(7);
    includes.setIncludes(0, new String[] {"view_publication_date"}, new int[] {1}, new int[] {app.
            LayoutRes.view_publication_date});
    viewIds = new SparseIntArray();
    viewIds.put(app.IdRes2.publication_container, 2);
    viewIds.put(app.IdRes2.publication_thumbnail, 3);
    viewIds.put(app.IdRes2.publication_subtitle, 4);
    viewIds.put(app.IdRes2.publication_icon, 5);
    viewIds.put(app.IdRes2.publication_date_text, 6);
  }

  public PublicationListBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
  }

  private PublicationListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base-class arguments take slots 2, 3, 6, 5 and 4 in the order container, thumbnail, date
    // text, icon, subtitle.
    super(bindingComponent, root, 0, (FrameLayout) bindings[2], (ImageView) bindings[3], (TextView) bindings[6],
        (ImageView) bindings[5], (TextView) bindings[4]);
    this.publicationDate = (StatusTextBinding) bindings[1];
    setContainedBinding(this.publicationDate);
    // Slot 0 is the root RelativeLayout; its tag is cleared once mapping is done.
    this.container2 = (RelativeLayout) bindings[0];
    this.container2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    // The child is invalidated too, so a full invalidate refreshes the date view.
    publicationDate.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child also counts, because this binding's executeBindings is what runs
    // it.
    if (publicationDate.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    publicationDate.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    DisplayTime item = mItem;
    // Either a new item or a full invalidate pushes the item, which may be null, into the child.
    if ((dirtyFlags & 0x3L) != 0) {
      this.publicationDate.setItem(item);
    }
    executeBindingsOn(publicationDate);
  }
  @Override
  public void setItem(@Nullable DisplayTime item) {
    this.mItem = item;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((DisplayTime) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
