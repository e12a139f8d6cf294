/*
 * Holds typed references to the five views of a section header once they sit inside a container.
 * inflate adds the layout's children directly to the given parent, then passes that parent to
 * bind. bind looks up each child by id and builds the binding only when all five are found;
 * otherwise it throws, naming the first id that was missing. Because the layout has no root of its
 * own, getRoot returns the container that received the children, not a view the layout created.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritor.cyvezo.R;

/**
 * View binding of view_list_section_header, a merge layout that ListSectionHeaderView inflates
 * into itself: an icon, a title, a subtitle, a detail text and a "more" button.
 */
public final class ViewListSectionHeaderBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate this is the caller's parent, not a view created by the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final Button moreButton;

  private ViewListSectionHeaderBinding(@NonNull View rootView, @NonNull ImageView iconImageView,
      @NonNull TextView titleTextView, @NonNull TextView subtitleTextView,
      @NonNull TextView detailTextView, @NonNull Button moreButton) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.detailTextView = detailTextView;
    this.moreButton = moreButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A merge layout has no root of its own, so the parent is required and becomes the root.
   */
  @NonNull
  public static ViewListSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children to parent, making them its direct
    // children so the lookups in bind can find them.
    inflater.inflate(R.layout.view_list_section_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewListSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path. id always holds the
    // last id tried, so the message names the first missing view: a layout without the subtitle
    // fails at sectionHeaderSubtitle even if detail and more are also absent.
    missingId: {
      id = R.id.sectionHeaderIcon;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }
      id = R.id.sectionHeaderTitle;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      id = R.id.sectionHeaderSubtitle;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }
      id = R.id.sectionHeaderDetail;
      TextView detailTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailTextView == null) {
        break missingId;
      }
      id = R.id.sectionHeaderMore;
      Button moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }
      return new ViewListSectionHeaderBinding(rootView, iconImageView, titleTextView,
          subtitleTextView, detailTextView, moreButton);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
