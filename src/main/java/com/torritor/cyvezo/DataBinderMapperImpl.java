/*
 * Maps between layout resource ids, root-view tag strings and binding classes for 26 layouts, and
 * maps BR variable ids to names. getLayoutId turns a tag such as "layout/view_login_0" into a
 * LayoutRes id. getDataBinder turns that id into a local number 1–26 through layoutIds, checks the
 * view's tag and builds the matching binding. collectDependencies lists other mappers for layouts
 * this one does not know, and convertBrIdToString reads InnerBrLookup. Three tables must agree
 * entry for entry: layoutIds, the switch cases and InnerLayoutLookup. Adding a layout means
 * changing all three.
 */
package com.torritor.cyvezo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding3.ActivityDialogViewBinding;
import app.binding3.BadgeNewBinding;
import app.binding3.PurchaseButtonBindingImpl;
import app.binding3.StatusTextBindingImpl;
import app.binding3.ViewApologyBinding;
import app.binding3.ViewFormAccountBinding;
import app.binding3.ViewLinkPageBinding;
import app.binding3.ViewListItemComicImageBinding;
import app.binding3.ViewListItemContentBinding;
import binding.ViewListItemVolumeBinding;
import binding.ViewLoginBinding;
import binding.ViewPremiumBinding;
import binding.ViewPremiumPriceBinding;
import binding.ViewPremiumSecondBinding;
import app.binding3.ViewRelatedMagazineHeaderBinding;
import app.binding3.ViewRelatedMagazineHeaderHighBinding;
import app.binding3.ViewReleaseFinishBinding;
import app.binding3.ViewSectionHeaderMagazineLabelsBinding;
import app.binding3.ViewSettingsItemAndDescriptionBinding;
import app.binding3.ViewSettingsItemBinding;
import app.binding3.ViewSettingsItemLabelBinding;
import binding.ViewSingleBannerBinding;
import binding.ViewTableOfContentsCoverItemBinding;
import binding.ViewTableOfContentsItemBinding;
import binding.ViewThumbVolumeBinding;
import binding.ViewThumbnailPurchasedSeriesBinding;

import app.BR;
import res.LayoutRes;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Translates a LayoutRes id into the local number that the switch in getDataBinder uses.
   * SparseIntArray.get returns 0 for a missing id, which is why no layout is given 0 as its local
   * number.
   */
  private static final SparseIntArray layoutIds;

  static {
    // The table starts with room for 26 entries, matching the number of puts below.
    layoutIds = new SparseIntArray(26);
    // Local numbers must be unique and positive. A duplicate would send two layouts to one case,
    // and 0 could not be told apart from a missing key.
    layoutIds.put(LayoutRes.ACTIVITY_DIALOG_VIEW, 1);
    layoutIds.put(LayoutRes.BADGE_NEW_TRIANGLE, 2);
    layoutIds.put(LayoutRes.BUTTON_PURCHASE, 3);
    layoutIds.put(LayoutRes.VIEW_APOLOGY, 4);
    layoutIds.put(LayoutRes.VIEW_FORM_ACCOUNT, 5);
    layoutIds.put(LayoutRes.VIEW_LINK_PAGE, 6);
    layoutIds.put(LayoutRes.VIEW_LIST_ITEM_COMIC_IMAGE, 7);
    layoutIds.put(LayoutRes.VIEW_LIST_ITEM_CONTENT, 8);
    layoutIds.put(LayoutRes.VIEW_LIST_ITEM_VOLUME, 9);
    layoutIds.put(LayoutRes.VIEW_LOGIN, 10);
    layoutIds.put(LayoutRes.VIEW_PREMIUM, 11);
    layoutIds.put(LayoutRes.VIEW_PREMIUM_PRICE, 12);
    layoutIds.put(LayoutRes.VIEW_PREMIUM_SECOND, 13);
    layoutIds.put(LayoutRes.VIEW_PUBLICATION_DATE, 14);
    layoutIds.put(LayoutRes.VIEW_RELATED_MAGAZINE_HEADER, 15);
    layoutIds.put(LayoutRes.VIEW_RELATED_MAGAZINE_HEADER_HIGH, 16);
    layoutIds.put(LayoutRes.VIEW_RELEASE_FINISH, 17);
    layoutIds.put(LayoutRes.VIEW_SECTION_HEADER_MAGAZINE_LABELS, 18);
    layoutIds.put(LayoutRes.VIEW_SETTINGS_ITEM, 19);
    layoutIds.put(LayoutRes.VIEW_SETTINGS_ITEM_AND_DESCRIPTION, 20);
    layoutIds.put(LayoutRes.VIEW_SETTINGS_ITEM_LABEL, 21);
    layoutIds.put(LayoutRes.VIEW_SINGLE_BANNER, 22);
    layoutIds.put(LayoutRes.VIEW_TABLE_OF_CONTENTS_COVER_ITEM, 23);
    layoutIds.put(LayoutRes.VIEW_TABLE_OF_CONTENTS_ITEM, 24);
    layoutIds.put(LayoutRes.VIEW_THUMB_VOLUME, 25);
    layoutIds.put(LayoutRes.VIEW_THUMBNAIL_PURCHASED_SERIES, 26);
  }

  /**
   * Returns the other mappers consulted for layouts and variables this one doesn't cover. Each
   * call builds a fresh list of fresh mapper objects, in the order added here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.wada811.databindingktx.DataBinderMapperImpl());
    result.add(new jp.co.jalvozo.cyvezo.core.DataBinderMapperImpl());
    result.add(new jp.co.jalvozo.cyvezo.view.DataBinderMapperImpl());
    result.add(new app.binding3.BookDetailBinderMapper());
    result.add(new app.binding3.TitleCardBinderMapper());
    result.add(new app.binding3.TableOfContentsRowBinderMapper());
    result.add(new jp.co.jalvozo.cyvezo.databinding.ItemVolumeDetailSummaryBinderMapper());
    result.add(new app.binding3.ListItemCheckBinderMapper());
    return result;
  }

  /**
   * Builds the binding for a single root view. The result is null when layoutId is not in
   * layoutIds. For a known layout, the view's tag must equal the one tag that layout expects;
   * otherwise an exception is thrown, so a view with another layout's tag is never bound to the
   * wrong class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: LayoutRes.VIEW_LOGIN gives 10, which selects the view_login case. An id absent from
    // the table gives 0 and goes straight to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Unlike an unknown id, a known layout whose root has no tag is not passed over. It fails
      // with RuntimeException before any tag comparison.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the expected string. A tag of another type, such as an Integer,
      // therefore fails the same way a wrong string does and reaches the IllegalArgumentException.
      switch(localizedLayoutId) {
        // Case 1 accepts only the exact string "layout/activity_dialog_view_0". The "layout/"
        // prefix and "_0" suffix are part of the comparison, so any other suffix fails.
        case  1: {
          if ("layout/activity_dialog_view_0".equals(tag)) {
            return new ActivityDialogViewBinding(component, view);
          }
          // The message names the expected layout and echoes the tag received, so a log shows both
          // sides of the mismatch.
          throw new IllegalArgumentException("The tag for activity_dialog_view is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/badge_new_triangle_0".equals(tag)) {
            return new BadgeNewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for badge_new_triangle is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/button_purchase_0".equals(tag)) {
            // The binding built for button_purchase is PurchaseButtonBindingImpl, so class names
            // here do not follow the layout names.
            return new PurchaseButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for button_purchase is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/view_apology_0".equals(tag)) {
            return new ViewApologyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_apology is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/view_form_account_0".equals(tag)) {
            return new ViewFormAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_form_account is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/view_link_page_0".equals(tag)) {
            return new ViewLinkPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_link_page is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/view_list_item_comic_image_0".equals(tag)) {
            return new ViewListItemComicImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_comic_image is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/view_list_item_content_0".equals(tag)) {
            return new ViewListItemContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_content is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/view_list_item_volume_0".equals(tag)) {
            return new ViewListItemVolumeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_volume is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/view_login_0".equals(tag)) {
            return new ViewLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_login is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/view_premium_0".equals(tag)) {
            return new ViewPremiumBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_premium is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/view_premium_price_0".equals(tag)) {
            return new ViewPremiumPriceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_premium_price is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/view_premium_second_0".equals(tag)) {
            return new ViewPremiumSecondBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_premium_second is invalid. Received: " + tag);
        }
        // The layout and tag are named view_publication_date, yet the binding built is
        // StatusTextBindingImpl.
        case  14: {
          if ("layout/view_publication_date_0".equals(tag)) {
            return new StatusTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_publication_date is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/view_related_magazine_header_0".equals(tag)) {
            return new ViewRelatedMagazineHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_related_magazine_header is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/view_related_magazine_header_high_0".equals(tag)) {
            return new ViewRelatedMagazineHeaderHighBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_related_magazine_header_high is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/view_release_finish_0".equals(tag)) {
            return new ViewReleaseFinishBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_release_finish is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/view_section_header_magazine_labels_0".equals(tag)) {
            return new ViewSectionHeaderMagazineLabelsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_section_header_magazine_labels is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/view_settings_item_0".equals(tag)) {
            return new ViewSettingsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_settings_item is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/view_settings_item_and_description_0".equals(tag)) {
            return new ViewSettingsItemAndDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_settings_item_and_description is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/view_settings_item_label_0".equals(tag)) {
            return new ViewSettingsItemLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_settings_item_label is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/view_single_banner_0".equals(tag)) {
            return new ViewSingleBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_single_banner is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/view_table_of_contents_cover_item_0".equals(tag)) {
            return new ViewTableOfContentsCoverItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_table_of_contents_cover_item is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/view_table_of_contents_item_0".equals(tag)) {
            return new ViewTableOfContentsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_table_of_contents_item is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/view_thumb_volume_0".equals(tag)) {
            return new ViewThumbVolumeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_thumb_volume is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/view_thumbnail_purchased_series_0".equals(tag)) {
            return new ViewThumbnailPurchasedSeriesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_thumbnail_purchased_series is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id maps to 0. The local numbers in layoutIds are exactly 1–26, and
    // every one of those cases either returns or throws.
    return null;
  }

  /**
   * Array form for a layout given as several root views. A null or empty array gives null. For a
   * known layout, the first view must carry a tag or a RuntimeException is thrown; every other
   * path returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the length first keeps the read of views[0] below in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. "layout/view_login_0" gives LayoutRes.VIEW_LOGIN,
   * while null or an unlisted tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // A tag must match a key exactly, including prefix and suffix, so "view_login" alone gives 0.
    Integer tmpVal = InnerLayoutLookup.sKeys.get(tag);
    // The null test guards the unboxing, since unboxing a missing entry would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the variable name for a BR id. An id not in InnerBrLookup gives null, because
   * SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Names of the variables that the layouts above bind, by their BR id.
   */
  private static class InnerBrLookup {
    /**
     * Filled once by the static block below, on the first use of this class. Keys are BR int
     * constants, so lookups need no boxing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>();

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.badge, "badge");
      sKeys.put(BR.description, "description");
      sKeys.put(BR.isAction, "isAction");
      sKeys.put(BR.isNew, "isNew");
      sKeys.put(BR.isVisible, "isVisible");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.label, "label");
      sKeys.put(BR.onClickListener, "onClickListener");
      sKeys.put(BR.title, "title");
    }
  }

  /**
   * Keeps the tag-to-layout table in its own nested class. Java initializes that class on first
   * use, so the map is built on the first getLayoutId call with a non-null tag rather than when
   * DataBinderMapperImpl loads.
   */
  private static class InnerLayoutLookup {
    /**
     * Keys are the same strings the switch cases compare, and values are the same LayoutRes ids
     * used as layoutIds keys. Any tag found here therefore leads to a case that accepts it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      sKeys.put("layout/activity_dialog_view_0", LayoutRes.ACTIVITY_DIALOG_VIEW);
      sKeys.put("layout/badge_new_triangle_0", LayoutRes.BADGE_NEW_TRIANGLE);
      sKeys.put("layout/button_purchase_0", LayoutRes.BUTTON_PURCHASE);
      sKeys.put("layout/view_apology_0", LayoutRes.VIEW_APOLOGY);
      sKeys.put("layout/view_form_account_0", LayoutRes.VIEW_FORM_ACCOUNT);
      sKeys.put("layout/view_link_page_0", LayoutRes.VIEW_LINK_PAGE);
      sKeys.put("layout/view_list_item_comic_image_0", LayoutRes.VIEW_LIST_ITEM_COMIC_IMAGE);
      sKeys.put("layout/view_list_item_content_0", LayoutRes.VIEW_LIST_ITEM_CONTENT);
      sKeys.put("layout/view_list_item_volume_0", LayoutRes.VIEW_LIST_ITEM_VOLUME);
      sKeys.put("layout/view_login_0", LayoutRes.VIEW_LOGIN);
      sKeys.put("layout/view_premium_0", LayoutRes.VIEW_PREMIUM);
      sKeys.put("layout/view_premium_price_0", LayoutRes.VIEW_PREMIUM_PRICE);
      sKeys.put("layout/view_premium_second_0", LayoutRes.VIEW_PREMIUM_SECOND);
      sKeys.put("layout/view_publication_date_0", LayoutRes.VIEW_PUBLICATION_DATE);
      sKeys.put("layout/view_related_magazine_header_0", LayoutRes.VIEW_RELATED_MAGAZINE_HEADER);
      sKeys.put("layout/view_related_magazine_header_high_0", LayoutRes.VIEW_RELATED_MAGAZINE_HEADER_HIGH);
      sKeys.put("layout/view_release_finish_0", LayoutRes.VIEW_RELEASE_FINISH);
      sKeys.put("layout/view_section_header_magazine_labels_0", LayoutRes.VIEW_SECTION_HEADER_MAGAZINE_LABELS);
      sKeys.put("layout/view_settings_item_0", LayoutRes.VIEW_SETTINGS_ITEM);
      sKeys.put("layout/view_settings_item_and_description_0", LayoutRes.VIEW_SETTINGS_ITEM_AND_DESCRIPTION);
      sKeys.put("layout/view_settings_item_label_0", LayoutRes.VIEW_SETTINGS_ITEM_LABEL);
      sKeys.put("layout/view_single_banner_0", LayoutRes.VIEW_SINGLE_BANNER);
      sKeys.put("layout/view_table_of_contents_cover_item_0", LayoutRes.VIEW_TABLE_OF_CONTENTS_COVER_ITEM);
      sKeys.put("layout/view_table_of_contents_item_0", LayoutRes.VIEW_TABLE_OF_CONTENTS_ITEM);
      sKeys.put("layout/view_thumb_volume_0", LayoutRes.VIEW_THUMB_VOLUME);
      sKeys.put("layout/view_thumbnail_purchased_series_0", LayoutRes.VIEW_THUMBNAIL_PURCHASED_SERIES);
    }
  }
}
