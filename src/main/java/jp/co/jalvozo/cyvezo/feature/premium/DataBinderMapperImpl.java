/*
 * Turns an inflated premium-module view into its data-binding class. getDataBinder maps a layout
 * resource id through resIdToLayoutId to a local constant, checks that the view's tag names the
 * matching layout, and constructs the binding; ids outside this module yield null. getLayoutId
 * runs the other way, from tag string to resource id, and collectDependencies lists the mappers of
 * the modules this one builds on. The tag strings compared in getDataBinder and those stored in
 * InnerLayoutIdLookup must match, or a tag that getLayoutId accepts will fail the binding check.
 */
package jp.co.jalvozo.cyvezo.feature.premium;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import premium.databinding.DownloadStatusBindingImpl;
import premium.databinding.FragmentPremiumBinding;
import premium.databinding.FragmentPremiumTopBinding;
import premium.databinding.FragmentPremiumTopOfflineBinding;
import premium.databinding.PremiumActionButtonBindingImpl;
import premium.databinding.PremiumBookItemBindingImpl;
import premium.databinding.PremiumTicketBindingImpl;
import premium.databinding.RecyclerButtonDownloadedBinding;
import premium.databinding.ViewThumbnailMagazineIssueSizeFreeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means "not
     * a premium layout".
     */
    private static final int FRAGMENT_PREMIUM = 1;
    private static final int FRAGMENT_PREMIUM_TOP = 2;
    private static final int FRAGMENT_PREMIUM_TOP_OFFLINE = 3;
    private static final int RECYCLER_BUTTON_DOWNLOADED = 4;
    private static final int RECYCLER_ITEM_MAGAZINE_ISSUE = 5;
    private static final int RECYCLER_ITEM_PREMIUM_UPGRADE_SUGGESTION = 6;
    private static final int VIEW_DOWNLOAD_STATUS = 7;
    private static final int VIEW_LIST_ITEM_MAGAZINE_LABEL = 8;
    private static final int VIEW_THUMBNAIL_MAGAZINE_ISSUE_SIZE_FREE = 9;

    /**
     * Capacity 9, one slot per layout below; keyed by resource id, valued by the local constants.
     */
    private static final SparseIntArray resIdToLayoutId = new SparseIntArray(9);

    static {
        // If two PremiumLayoutIds fields held the same id, the later put would replace the earlier
        // mapping.
        resIdToLayoutId.put(PremiumLayoutIds.fragmentPremium, FRAGMENT_PREMIUM);
        resIdToLayoutId.put(PremiumLayoutIds.fragmentPremiumTop, FRAGMENT_PREMIUM_TOP);
        resIdToLayoutId.put(PremiumLayoutIds.fragmentPremiumTopOffline, FRAGMENT_PREMIUM_TOP_OFFLINE);
        resIdToLayoutId.put(PremiumLayoutIds.recyclerButtonDownloaded, RECYCLER_BUTTON_DOWNLOADED);
        resIdToLayoutId.put(PremiumLayoutIds.recyclerItemMagazineIssue, RECYCLER_ITEM_MAGAZINE_ISSUE);
        resIdToLayoutId.put(PremiumLayoutIds.recyclerItemPremiumUpgradeSuggestion, RECYCLER_ITEM_PREMIUM_UPGRADE_SUGGESTION);
        resIdToLayoutId.put(PremiumLayoutIds.viewDownloadStatus, VIEW_DOWNLOAD_STATUS);
        resIdToLayoutId.put(PremiumLayoutIds.viewListItemMagazineLabel, VIEW_LIST_ITEM_MAGAZINE_LABEL);
        resIdToLayoutId.put(PremiumLayoutIds.viewThumbnailMagazineIssueSizeFree, VIEW_THUMBNAIL_MAGAZINE_ISSUE_SIZE_FREE);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 5 matches the five mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.torritor.cyvezo.DataBinderMapperImpl());
        result.add(new com.wada811.databindingktx.DataBinderMapperImpl());
        result.add(new jp.co.jalvozo.cyvezo.core.DataBinderMapperImpl());
        result.add(new jp.co.jalvozo.cyvezo.view.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: a layoutId equal to PremiumLayoutIds.viewDownloadStatus gives 7, so the view's
        // tag must be "layout/view_download_status_0" and a DownloadStatusBindingImpl is returned;
        // any unmapped id gives 0 and falls through to null.
        int localizedLayoutId = resIdToLayoutId.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose view carries no tag is treated as an error here, not as a miss.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case FRAGMENT_PREMIUM: {
                    // Only the _0 tag is accepted; any other tag on a known layout throws
                    // IllegalArgumentException naming the layout and the tag received.
                    if ("layout/fragment_premium_0".equals(tag)) {
                        return new FragmentPremiumBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_premium is invalid. Received: " + tag);
                }
                case FRAGMENT_PREMIUM_TOP: {
                    if ("layout/fragment_premium_top_0".equals(tag)) {
                        return new FragmentPremiumTopBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_premium_top is invalid. Received: " + tag);
                }
                case FRAGMENT_PREMIUM_TOP_OFFLINE: {
                    if ("layout/fragment_premium_top_offline_0".equals(tag)) {
                        return new FragmentPremiumTopOfflineBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_premium_top_offline is invalid. Received: " + tag);
                }
                case RECYCLER_BUTTON_DOWNLOADED: {
                    if ("layout/recycler_button_downloaded_0".equals(tag)) {
                        return new RecyclerButtonDownloadedBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_button_downloaded is invalid. Received: " + tag);
                }
                case RECYCLER_ITEM_MAGAZINE_ISSUE: {
                    // Binding class names need not match layout names: this layout binds to
                    // PremiumBookItemBindingImpl, so look up bindings by this switch, not by name.
                    if ("layout/recycler_item_magazine_issue_0".equals(tag)) {
                        return new PremiumBookItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_item_magazine_issue is invalid. Received: " + tag);
                }
                case RECYCLER_ITEM_PREMIUM_UPGRADE_SUGGESTION: {
                    if ("layout/recycler_item_premium_upgrade_suggestion_0".equals(tag)) {
                        return new PremiumActionButtonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_item_premium_upgrade_suggestion is invalid. Received: " + tag);
                }
                case VIEW_DOWNLOAD_STATUS: {
                    if ("layout/view_download_status_0".equals(tag)) {
                        return new DownloadStatusBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_download_status is invalid. Received: " + tag);
                }
                case VIEW_LIST_ITEM_MAGAZINE_LABEL: {
                    if ("layout/view_list_item_magazine_label_0".equals(tag)) {
                        // view_list_item_magazine_label binds to PremiumTicketBindingImpl.
                        return new PremiumTicketBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_list_item_magazine_label is invalid. Received: " + tag);
                }
                case VIEW_THUMBNAIL_MAGAZINE_ISSUE_SIZE_FREE: {
                    if ("layout/view_thumbnail_magazine_issue_size_free_0".equals(tag)) {
                        return new ViewThumbnailMagazineIssueSizeFreeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_thumbnail_magazine_issue_size_free is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = resIdToLayoutId.get(layoutId);
        // Even for a known layout with a tagged first view this returns null; only a missing tag
        // on that first view throws.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both give 0, the same value SparseIntArray uses for "absent".
        if (tag == null) {
            return 0;
        }
        // First access here loads InnerLayoutIdLookup and fills sKeys; example:
        // "layout/fragment_premium_0" returns PremiumLayoutIds.fragmentPremium.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * A nested holder class, so the tag map is built only when getLayoutId first needs it.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Holds the same nine tags that getDataBinder compares against, each mapped to its
         * resource id.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

        static {
            sKeys.put("layout/fragment_premium_0", PremiumLayoutIds.fragmentPremium);
            sKeys.put("layout/fragment_premium_top_0", PremiumLayoutIds.fragmentPremiumTop);
            sKeys.put("layout/fragment_premium_top_offline_0", PremiumLayoutIds.fragmentPremiumTopOffline);
            sKeys.put("layout/recycler_button_downloaded_0", PremiumLayoutIds.recyclerButtonDownloaded);
            sKeys.put("layout/recycler_item_magazine_issue_0", PremiumLayoutIds.recyclerItemMagazineIssue);
            sKeys.put("layout/recycler_item_premium_upgrade_suggestion_0", PremiumLayoutIds.recyclerItemPremiumUpgradeSuggestion);
            sKeys.put("layout/view_download_status_0", PremiumLayoutIds.viewDownloadStatus);
            sKeys.put("layout/view_list_item_magazine_label_0", PremiumLayoutIds.viewListItemMagazineLabel);
            sKeys.put("layout/view_thumbnail_magazine_issue_size_free_0", PremiumLayoutIds.viewThumbnailMagazineIssueSizeFree);
        }
    }
}
