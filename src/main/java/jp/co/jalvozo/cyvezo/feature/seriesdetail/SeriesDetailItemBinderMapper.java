/*
 * Builds a data binding for either of two item layouts by layout id, and maps a root view's layout
 * tag back to that id. Before it builds a binding, getDataBinder checks that the view carries the
 * tag that its layout was inflated with. A wrong tag throws, and an unknown id gives null. The
 * mapper keeps no state, so any instance answers the same way.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import seriesdetail.databinding.EpisodeCountBinding;
import seriesdetail.databinding.SeriesHeaderBindingImpl;

/**
 * Maps the two series detail item layouts that the screen shows to their bindings, as this
 * module's DataBinderMapperImpl does for them: additional_banner_item (one banner,
 * SeriesHeaderBindingImpl) and view_episode_list_action_item (the "more episodes" button,
 * EpisodeCountBinding).
 */
public class SeriesDetailItemBinderMapper extends DataBinderMapper {
  /**
   * These are the root-view tags that both getDataBinder and getLayoutId compare against, one tag
   * for each layout.
   */
  private static final String BANNER_TAG = "layout/additional_banner_item_0";
  private static final String MORE_EPISODES_TAG = "layout/view_episode_list_action_item_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == SeriesDetailLayoutIds.bannerItem) {
      // The constant is the receiver, so a view with a null tag fails the check and throws
      // IllegalArgumentException rather than NullPointerException.
      if (!BANNER_TAG.equals(view.getTag())) {
        throw new IllegalArgumentException("The tag for additional_banner_item is invalid. Received: " + view.getTag());
      }
      return new SeriesHeaderBindingImpl(component, view);
    }
    if (layoutId == SeriesDetailLayoutIds.moreEpisodesButtonItem) {
      if (!MORE_EPISODES_TAG.equals(view.getTag())) {
        throw new IllegalArgumentException("The tag for view_episode_list_action_item is invalid. Received: " + view.getTag());
      }
      return new EpisodeCountBinding(component, view);
    }
    // Any other layout id gives null, so the caller can look for another mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This returns null for every layout id: neither layout is bound from several root views here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (BANNER_TAG.equals(tag)) {
      return SeriesDetailLayoutIds.bannerItem;
    }
    // For example, "layout/view_episode_list_action_item_0" gives moreEpisodesButtonItem, while
    // any other tag, including null, gives 0.
    return MORE_EPISODES_TAG.equals(tag) ? SeriesDetailLayoutIds.moreEpisodesButtonItem : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This returns null for every local id.
    return null;
  }
}
