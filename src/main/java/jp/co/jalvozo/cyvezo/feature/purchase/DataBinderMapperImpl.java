/*
 * Connects four layouts of this module to their data-binding classes and names the other mappers
 * to consult. getLayoutId turns a view's tag string into a layout id through InnerLayoutIdLookup.
 * getDataBinder turns that id into a local code from 1 to 4, checks the view's tag against the
 * exact expected string, and builds the matching binding. Both tables are filled from LayoutIds in
 * static initializers, so their keys and the tag strings below must change together.
 */
package jp.co.jalvozo.cyvezo.feature.purchase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.purchase.binding.ExpiryInfoBindingImpl;
import app.purchase.binding.PurchaseDialogBindingImpl;
import app.purchase.binding.RecyclerButtonPurchaseBinding;
import app.purchase.binding.RecyclerButtonPurchaseViaTicketBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout id is not one of these four.
   */
  private static final int LAYOUT_RECYCLERBUTTONPURCHASE = 1;

  private static final int LAYOUT_RECYCLERBUTTONPURCHASEVIATICKET = 2;

  private static final int LAYOUT_RECYCLERHEADERPURCHASESUMMARY = 3;

  private static final int LAYOUT_RECYCLERITEMTICKETPURCHASED = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    // LayoutIds is read once, at class initialization, so a later change to a LayoutIds field is
    // not seen by this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layoutRecyclerButtonPurchase, LAYOUT_RECYCLERBUTTONPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layoutRecyclerButtonPurchaseViaTicket, LAYOUT_RECYCLERBUTTONPURCHASEVIATICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layoutRecyclerHeaderPurchaseSummary, LAYOUT_RECYCLERHEADERPURCHASESUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layoutRecyclerItemTicketPurchased, LAYOUT_RECYCLERITEMTICKETPURCHASED);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table yields 0, skips the whole block and ends in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A matched layout whose view has no tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_RECYCLERBUTTONPURCHASE: {
          // The tag must match exactly, suffix included; a view tagged
          // "layout/recycler_button_purchase_1" reaches the IllegalArgumentException.
          if("layout/recycler_button_purchase_0".equals(tag)) {
            return new RecyclerButtonPurchaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_button_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERBUTTONPURCHASEVIATICKET: {
          if("layout/recycler_button_purchase_via_ticket_0".equals(tag)) {
            return new RecyclerButtonPurchaseViaTicketBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_button_purchase_via_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERHEADERPURCHASESUMMARY: {
          // This layout is paired with PurchaseDialogBindingImpl, and the next case pairs the
          // ticket item layout with ExpiryInfoBindingImpl, so renaming a layout or a binding class
          // means editing these pairs.
          if("layout/recycler_header_purchase_summary_0".equals(tag)) {
            return new PurchaseDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_header_purchase_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERITEMTICKETPURCHASED: {
          if("layout/recycler_item_ticket_purchased_0".equals(tag)) {
            return new ExpiryInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_ticket_purchased is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; a null tag there throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example "layout/recycler_item_ticket_purchased_0" yields
    // LayoutIds.layoutRecyclerItemTicketPurchased, and any unlisted string yields 0 through the
    // null check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call, sized for the five mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torritor.cyvezo.DataBinderMapperImpl());
    result.add(new com.wada811.databindingktx.DataBinderMapperImpl());
    result.add(new jp.co.jalvozo.cyvezo.core.DataBinderMapperImpl());
    result.add(new jp.co.jalvozo.cyvezo.view.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose map is built when the class is first used, on the first getLayoutId call
   * with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/recycler_button_purchase_0", LayoutIds.layoutRecyclerButtonPurchase);
      sKeys.put("layout/recycler_button_purchase_via_ticket_0", LayoutIds.layoutRecyclerButtonPurchaseViaTicket);
      sKeys.put("layout/recycler_header_purchase_summary_0", LayoutIds.layoutRecyclerHeaderPurchaseSummary);
      sKeys.put("layout/recycler_item_ticket_purchased_0", LayoutIds.layoutRecyclerItemTicketPurchased);
    }
  }
}
