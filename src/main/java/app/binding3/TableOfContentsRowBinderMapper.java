/*
 * Maps three table-of-contents row layouts to their bindings, choosing each by both layout id and
 * root tag, and maps those tags back to layout ids. Unknown layouts, tags or multi-root requests
 * give null or 0.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps the rows of the magazine's table of contents, layouts item_title, publication_info and
 * label_text, to their bindings.
 */
public class TableOfContentsRowBinderMapper extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A matching layout id with a wrong tag does not throw here. It falls through the later checks
    // and ends at null.
    if (layoutId == app.LayoutRes.item_title && "layout/item_title_0".equals(view.getTag())) {
      return new ItemTitleBindingImpl(component, view);
    }
    if (layoutId == app.LayoutRes.publication_info && "layout/publication_info_0".equals(view.getTag())) {
      return new PublicationInfoBindingImpl(component, view);
    }
    if (layoutId == app.LayoutRes.label_text && "layout/label_text_0".equals(view.getTag())) {
      return new LabelBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Checked one tag at a time. For example, "layout/label_text_0" misses the first check and
    // returns label_text; any unmatched tag gives 0.
    if ("layout/item_title_0".equals(tag)) return app.LayoutRes.item_title;
    if ("layout/label_text_0".equals(tag)) return app.LayoutRes.label_text;
    return "layout/publication_info_0".equals(tag) ? app.LayoutRes.publication_info : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
