/*
 * Maps this module's data-binding layouts to their binding classes. getDataBinder turns a layout
 * id into a small code through layoutIdToCode, checks the root view's tag against the expected
 * layout tag, and builds the matching binding. getLayoutId goes the other way, from tag to layout
 * id. collectDependencies lists the mappers of other modules, which the data binding library also
 * consults. Both tables cover the same six layouts and must change together.
 */
package jp.co.jalvozo.cyvezo.feature.viewer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.viewer.ApologeViewerBinding;
import app.binding.viewer.ViewerBottomNavBinding;
import app.binding.viewer.ViewerControlsBinding2;
import app.binding.viewer.ViewerMainDataBindingImpl;
import app.binding.viewer.ViewerOverlayBinding2;
import app.binding.viewer.ViewerPageDataBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torritor.cyvezo.DataBinderMapperImpl());
    result.add(new com.wada811.databindingktx.DataBinderMapperImpl());
    result.add(new jp.co.jalvozo.cyvezo.core.DataBinderMapperImpl());
    result.add(new jp.co.jalvozo.cyvezo.view.DataBinderMapperImpl());
    return result;
  }

  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means this class
   * does not handle the layout.
   */
  private static final SparseIntArray layoutIdToCode = new SparseIntArray(6);
  static {
    layoutIdToCode.put(ViewerLayoutIds.resourceId6, 1);
    layoutIdToCode.put(ViewerLayoutIds.resourceId7, 2);
    layoutIdToCode.put(ViewerLayoutIds.resourceId8, 3);
    layoutIdToCode.put(ViewerLayoutIds.resourceId9, 4);
    layoutIdToCode.put(ViewerLayoutIds.resourceId10, 5);
    layoutIdToCode.put(ViewerLayoutIds.resourceId15, 6);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int code = layoutIdToCode.get(layoutId);
    // Unknown layout ids skip straight to the final null return.
    if(code > 0) {
      final Object tag = view.getTag();
      // For a mapped layout, a root view without a tag is an error rather than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, a view tagged layout/fragment_page_0 and inflated from
      // ViewerLayoutIds.resourceId8 gets code 3 and becomes an ApologeViewerBinding. The same tag
      // under any other mapped layout id throws IllegalArgumentException.
      switch(code) {
        case  1: {
            if ("layout/fragment_double_sided_pages_0".equals(tag)) {
              return new ViewerPageDataBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_double_sided_pages is invalid. Received: " + tag);
          }
        case  2: {
            if ("layout/fragment_horizontal_viewer_0".equals(tag)) {
              return new ViewerMainDataBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_horizontal_viewer is invalid. Received: " + tag);
          }
        case  3: {
            if ("layout/fragment_page_0".equals(tag)) {
              return new ApologeViewerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_page is invalid. Received: " + tag);
          }
        case  4: {
            if ("layout/fragment_vertical_viewer_0".equals(tag)) {
              return new ViewerBottomNavBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_vertical_viewer is invalid. Received: " + tag);
          }
        case  5: {
            if ("layout/fragment_viewer_0".equals(tag)) {
              return new ViewerOverlayBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_viewer is invalid. Received: " + tag);
          }
        case  6: {
            if ("layout/view_viewer_bottom_navigation_0".equals(tag)) {
              return new ViewerControlsBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for view_viewer_bottom_navigation is invalid. Received: " + tag);
          }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For a non-empty array, only the first view's tag is checked, and only for a mapped layout.
    // Every path that does not throw returns null, because no case here builds a binding.
    if(views == null || views.length == 0) {
      return null;
    }
    int code = layoutIdToCode.get(layoutId);
    if(code > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String key) {
    // A null tag and an unknown tag both yield 0.
    if (key == null) {
      return 0;
    }
    // A missing key gives a null Integer, which becomes 0 here instead of failing on unboxing.
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(key);
    return tmpVal == null ? 0 : tmpVal;
  }
  
  /**
   * This nested holder builds the tag table only when getLayoutId first reaches it. The table
   * reverses layoutIdToCode: for example, layout/fragment_viewer_0 gives resourceId10, which
   * layoutIdToCode maps to code 5.
   */
  private static class LayoutTagMap {
    static final HashMap<String,Integer> tagToLayoutId = new HashMap<String, Integer>(6);
    static {
      tagToLayoutId.put("layout/fragment_double_sided_pages_0", ViewerLayoutIds.resourceId6);
      tagToLayoutId.put("layout/fragment_horizontal_viewer_0", ViewerLayoutIds.resourceId7);
      tagToLayoutId.put("layout/fragment_page_0", ViewerLayoutIds.resourceId8);
      tagToLayoutId.put("layout/fragment_vertical_viewer_0", ViewerLayoutIds.resourceId9);
      tagToLayoutId.put("layout/fragment_viewer_0", ViewerLayoutIds.resourceId10);
      tagToLayoutId.put("layout/view_viewer_bottom_navigation_0", ViewerLayoutIds.resourceId15);
    }
  }
}
