/*
 * Binds the volume summary section layout for data binding in the volume module and lists the
 * other modules' mappers. Layout ids go through INTERNAL_LAYOUT_ID_LOOKUP to a local case number,
 * and tags go through LayoutTagLookup back to ids; both must list the same layout and tag.
 */
package jp.co.jalvozo.cyvezo.feature.volume;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * get returns 0 for ids not put here, which the > 0 checks read as not this module's.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvozo.cyvezo.feature.volume.VolumeLayoutIds.layoutViewSectionVolumeSummary, 1);
  }

  /**
   * Returns a new list of new mapper instances for five other modules on each call.
   */
  @Override
  public List<DataBinderMapper> a() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torritor.cyvezo.DataBinderMapperImpl());
    result.add(new com.wada811.databindingktx.DataBinderMapperImpl());
    result.add(new jp.co.jalvozo.cyvezo.core.DataBinderMapperImpl());
    result.add(new jp.co.jalvozo.cyvezo.view.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding b(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the _0 tag matches; a known layout whose root has any other tag throws instead of
          // returning null.
          if ("layout/view_section_volume_summary_0".equals(tag)) {
            return new databinding.ViewSectionVolumeSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_section_volume_summary is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding c(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout an untagged first root throws; in every other case the result is null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int d(String tag) {
    Integer tmpVal = null;
    if (tag == null) {
      return 0;
    }
    tmpVal = LayoutTagLookup.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Nested holder, so the tag map is built only when d first reads it.
   */
  private static class LayoutTagLookup {
    static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(1);

    static {
      layoutTags.put("layout/view_section_volume_summary_0", jp.co.jalvozo.cyvezo.feature.volume.VolumeLayoutIds.layoutViewSectionVolumeSummary);
    }
  }
}
