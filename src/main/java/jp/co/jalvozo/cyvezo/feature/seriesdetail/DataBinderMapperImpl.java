/*
 * Maps this module's layout ids to their generated data-binding classes for the data-binding
 * runtime. A static SparseIntArray turns each of seven layout ids into a small code. getDataBinder
 * checks the root view's tag against the tag expected for that code and builds the matching
 * binding. getLayoutId does the reverse lookup from tag to layout id, and collectDependencies
 * lists the mappers of other modules and libraries. Both maps copy the non-final ids from
 * SeriesDetailLayoutIds when they are first initialised.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import seriesdetail.databinding.EpisodeCountBinding;
import seriesdetail.databinding.ItemBadgeBindingImpl;
import seriesdetail.databinding.ReadButtonAreaBindingImpl;
import seriesdetail.databinding.SeriesDetailContentBindingImpl;
import seriesdetail.databinding.SeriesHeaderBindingImpl;
import seriesdetail.databinding.SeriesHeaderBindingImpl2;
import seriesdetail.databinding.TicketChargeBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads 0 as an unknown layout.
   */
  private static final int LAYOUT_ADDITIONALBANNERITEM = 1;

  private static final int LAYOUT_VIEWBANNERSAREA = 2;

  private static final int LAYOUT_VIEWEPISODELISTACTIONITEM = 3;

  private static final int LAYOUT_VIEWREADBUTTON = 4;

  private static final int LAYOUT_VIEWSECTIONSERIESSUMMARY = 5;

  private static final int LAYOUT_VIEWSUBSCRIPTIONBANNER = 6;

  private static final int LAYOUT_VIEWTICKETCHARGE = 7;

  /**
   * Filled once in the static block below. Values are captured then, so reassigning a
   * SeriesDetailLayoutIds field later does not change lookups.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(7);

  static {
    layoutIds.put(SeriesDetailLayoutIds.seriesDetailLayoutId2, LAYOUT_ADDITIONALBANNERITEM);
    layoutIds.put(SeriesDetailLayoutIds.seriesDetailLayoutId4, LAYOUT_VIEWBANNERSAREA);
    layoutIds.put(SeriesDetailLayoutIds.seriesDetailLayoutId5, LAYOUT_VIEWEPISODELISTACTIONITEM);
    layoutIds.put(SeriesDetailLayoutIds.seriesDetailLayoutId6, LAYOUT_VIEWREADBUTTON);
    layoutIds.put(SeriesDetailLayoutIds.seriesDetailLayoutId7, LAYOUT_VIEWSECTIONSERIESSUMMARY);
    layoutIds.put(SeriesDetailLayoutIds.seriesDetailLayoutId8, LAYOUT_VIEWSUBSCRIPTIONBANNER);
    layoutIds.put(SeriesDetailLayoutIds.seriesDetailLayoutId9, LAYOUT_VIEWTICKETCHARGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layoutId equal to seriesDetailLayoutId6 gives code 4, and a root tagged
    // layout/view_read_button_0 then yields a ReadButtonAreaBindingImpl. Any other tag throws
    // IllegalArgumentException, and a layoutId not in the map returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged root is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADDITIONALBANNERITEM: {
          if("layout/additional_banner_item_0".equals(tag)) {
            return new SeriesHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for additional_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBANNERSAREA: {
          if("layout/view_banners_area_0".equals(tag)) {
            return new SeriesDetailContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_banners_area is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEPISODELISTACTIONITEM: {
          if("layout/view_episode_list_action_item_0".equals(tag)) {
            return new EpisodeCountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_episode_list_action_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREADBUTTON: {
          if("layout/view_read_button_0".equals(tag)) {
            return new ReadButtonAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_read_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSECTIONSERIESSUMMARY: {
          if("layout/view_section_series_summary_0".equals(tag)) {
            return new SeriesHeaderBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for view_section_series_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSUBSCRIPTIONBANNER: {
          if("layout/view_subscription_banner_0".equals(tag)) {
            return new ItemBadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_subscription_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTICKETCHARGE: {
          if("layout/view_ticket_charge_0".equals(tag)) {
            return new TicketChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ticket_charge is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. Otherwise only the first view's tag is
    // checked, and no case here binds several roots, so the result is null once that check passes.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The holder class is initialised on first use, so the tag map is built only when getLayoutId
    // is first called. Null or unknown tags give 0, matching the SparseIntArray default.
    Integer tmpVal = TagLookupHolder.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list of five mappers on every call, in the order added.
    List<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(5);
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    dependencies.add(new com.torritor.cyvezo.DataBinderMapperImpl());
    dependencies.add(new com.wada811.databindingktx.DataBinderMapperImpl());
    dependencies.add(new jp.co.jalvozo.cyvezo.core.DataBinderMapperImpl());
    dependencies.add(new jp.co.jalvozo.cyvezo.view.DataBinderMapperImpl());
    return dependencies;
  }

  private static class TagLookupHolder {
    /**
     * Inverse of layoutIds: each tag maps to the layout id whose code accepts that same tag in
     * getDataBinder.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(7);
    static {
      tagToLayoutId.put("layout/additional_banner_item_0", SeriesDetailLayoutIds.seriesDetailLayoutId2);
      tagToLayoutId.put("layout/view_banners_area_0", SeriesDetailLayoutIds.seriesDetailLayoutId4);
      tagToLayoutId.put("layout/view_episode_list_action_item_0", SeriesDetailLayoutIds.seriesDetailLayoutId5);
      tagToLayoutId.put("layout/view_read_button_0", SeriesDetailLayoutIds.seriesDetailLayoutId6);
      tagToLayoutId.put("layout/view_section_series_summary_0", SeriesDetailLayoutIds.seriesDetailLayoutId7);
      tagToLayoutId.put("layout/view_subscription_banner_0", SeriesDetailLayoutIds.seriesDetailLayoutId8);
      tagToLayoutId.put("layout/view_ticket_charge_0", SeriesDetailLayoutIds.seriesDetailLayoutId9);
    }
  }
}
