/*
 * Binds an EpisodeListItem into a book row: a thumbnail, the series title, a subtitle shown only
 * while the item is selected, and three included child bindings for a new badge, a publication
 * date and a purchase button. setItem stores the item, sets bit 0x1 and requests a rebind.
 * executeBindings reads each item property once, pushes the values to the views and children, then
 * runs the children's own pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each cascade to the three children. A click on the container goes through
 * ClickCallback to onClick, which reloads the current item.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.BR;
import app.binding.ImageBindingAdapters;
import app.callback.ClickCallback;
import app.comic.EpisodeListItem;
import app.comic.PurchaseButtonState;
import app.state.DisplayTime;
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate;

public class BookDetailBinding extends ThumbnailBinding implements ClickCallback.Listener {
  @Nullable
  private static final IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIds;

  @NonNull
  private final FrameLayout container;

  /**
   * Included binding for the badge_new_triangle layout; its isNew flag receives the item's isRead
   * value.
   */
  @Nullable
  private final NewBadgeBinding badge;

  @NonNull
  private final LinearLayout content;

  @Nullable
  private final StatusTextBinding publicationDate;

  @NonNull
  private final TextView titleText;

  @NonNull
  private final TextView subtitleText;

  @NonNull
  private final FrameLayout priceContainer;

  @Nullable
  private final TitleBlockBinding purchaseButton;

  /**
   * Built once in the constructor and never reassigned, so executeBindings attaches it only on a
   * full invalidate.
   */
  @Nullable
  private final android.view.View.OnClickListener clickListener;

  /**
   * Bit 0x1 marks a new item and 0x2 a full invalidate; every bit stays set until the constructor
   * calls invalidateAll.
   */
  private long dirtyFlags = -1L;

  static {
    // There are nine binding slots. Each setIncludes call names the view index holding the
    // include, the layout tag, the slot that receives the child binding and the layout resource,
    // so slot 8 gets the badge, slot 6 the publication date and slot 7 the purchase button.
    includes = new IncludedLayouts(9);
    includes.setIncludes(0, new String[] {"badge_new_triangle"}, new int[] {8}, new int[] {app.
            LayoutRes.badge_new_triangle});
    includes.setIncludes(2, new String[] {"view_publication_date"}, new int[] {6}, new int[] {app.
            LayoutRes.view_publication_date});
    includes.setIncludes(5, new String[] {"button_purchase"}, new int[] {7}, new int[] {app.
            LayoutRes.button_purchase});
    viewIds = null;
  }

  public BookDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
  }

  private BookDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 0 to 5 hold the plain views: container, thumbnail, content, title, subtitle and price
    // container.
    super(bindingComponent, root, 0, (ImageView) bindings[1]);
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    this.badge = (NewBadgeBinding) bindings[8];
    setContainedBinding(this.badge);
    this.content = (LinearLayout) bindings[2];
    this.content.setTag(null);
    this.publicationDate = (StatusTextBinding) bindings[6];
    setContainedBinding(this.publicationDate);
    this.titleText = (TextView) bindings[3];
    this.titleText.setTag(null);
    this.subtitleText = (TextView) bindings[4];
    this.subtitleText.setTag(null);
    this.priceContainer = (FrameLayout) bindings[5];
    this.priceContainer.setTag(null);
    this.purchaseButton = (TitleBlockBinding) bindings[7];
    setContainedBinding(this.purchaseButton);
    this.thumbnail.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    // The children are invalidated too, so a full rebind also refreshes the included layouts.
    publicationDate.invalidateAll();
    purchaseButton.invalidateAll();
    badge.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (publicationDate.hasPendingBindings()) {
        return true;
    }
    if (purchaseButton.hasPendingBindings()) {
        return true;
    }
    if (badge.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    publicationDate.setLifecycleOwner(lifecycleOwner);
    purchaseButton.setLifecycleOwner(lifecycleOwner);
    badge.setLifecycleOwner(lifecycleOwner);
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
    int itemViewVisibilityGone = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    EpisodeListItem item = mItem;
    DisplayTime itemEpisodeStats = null;
    String itemSeriesTitle = null;
    ImageUriTemplate itemImageTemplate = null;
    PurchaseButtonState itemPurchaseState = null;
    boolean itemIsRead = false;

    // 0x3 covers a new item or a full invalidate. With a null item every local stays null or
    // false, so the title is cleared, the subtitle becomes GONE and the children receive null or
    // false.
    if ((dirtyFlags & 0x3L) != 0) {
        boolean itemSelected = false;

        if (item != null) {
          // read item.purchaseState
          itemPurchaseState = item.getPurchaseState();
          // read item.isRead
          itemIsRead = item.isRead();
          // read item.selected
          itemSelected = item.isSelected();
          // read item.seriesTitle
          itemSeriesTitle = item.getSeriesTitle();
          // read item.imageTemplate
          itemImageTemplate = item.getImageTemplate();
          // read item.episodeStats
          itemEpisodeStats = item.getEpisodeStats();
        }


        if((dirtyFlags & 0x3L) != 0) {
          if(itemSelected) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }


        // read item.selected ? View.VISIBLE : View.GONE
        itemViewVisibilityGone = (itemSelected) ? View.VISIBLE : View.GONE;
    }
    // Only a full invalidate reattaches the listener, because setItem sets only 0x1.
    if ((dirtyFlags & 0x2L) != 0) {
      this.container.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.badge.setNew(itemIsRead);
      this.publicationDate.setItem(itemEpisodeStats);
      TextViewBindingAdapter.setText(this.titleText, itemSeriesTitle);
      this.subtitleText.setVisibility(itemViewVisibilityGone);
      this.purchaseButton.setItem(itemPurchaseState);
      ImageBindingAdapters.loadImageUriTemplate(this.thumbnail, itemImageTemplate);
    }
    // The children run after this binding has pushed new values into them, so they bind the values
    // set just above.
    executeBindingsOn(publicationDate);
    executeBindingsOn(purchaseButton);
    executeBindingsOn(badge);
  }
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    EpisodeListItem item = mItem;
    // item != null
    boolean itemJavaLangObjectNull = false;


    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {



      item.reload();
    }
  }
  @Override
  public void setItem(@Nullable EpisodeListItem item) {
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
      setItem((EpisodeListItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
