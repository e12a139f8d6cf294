/*
 * Chooses the binding class for four premium layouts from a layout id, after checking that the
 * inflated root carries the tag expected for that layout, and maps those tags back to layout ids.
 * A handled layout with a wrong or missing tag throws IllegalArgumentException. A layout id it
 * does not handle gives null, and an unknown tag gives 0. The multi-view variant and
 * convertBrIdToString always return null.
 */
package premium.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalvozo.cyvezo.feature.premium.R;

/**
 * Maps the premium top's layout (root tagged layout/fragment_premium_top_0) to PremiumTopBinding,
 * its upgrade suggestion row (layout/recycler_item_premium_upgrade_suggestion_0) to
 * PremiumActionButtonBindingImpl, its downloads entry to DownloadedItemViewBindingImpl, and a
 * magazine label's issue row (MagazineIssueAdapter) to PremiumHeaderBindingImpl.
 */
public class PremiumTopBinderMapper extends DataBinderMapper {
    private static final String TAG = "layout/fragment_premium_top_0";
    private static final String UPGRADE_SUGGESTION_TAG = "layout/recycler_item_premium_upgrade_suggestion_0";
    private static final String DOWNLOADED_TAG = "layout/recycler_button_downloaded_0";
    private static final String ISSUE_TAG = "layout/view_thumbnail_magazine_issue_size_free_0";

    /**
     * The tag check calls equals on the constant, so a null tag fails the check and is reported in
     * the exception rather than raising a NullPointerException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.recycler_item_premium_upgrade_suggestion) {
            if (!UPGRADE_SUGGESTION_TAG.equals(view.getTag())) {
                throw new IllegalArgumentException("The tag for recycler_item_premium_upgrade_suggestion is invalid. Received: " + view.getTag());
            }
            return new PremiumActionButtonBindingImpl(component, view);
        }
        if (layoutId == R.layout.recycler_button_downloaded) {
            if (!DOWNLOADED_TAG.equals(view.getTag())) {
                throw new IllegalArgumentException("The tag for recycler_button_downloaded is invalid. Received: " + view.getTag());
            }
            return new DownloadedItemViewBindingImpl(component, view);
        }
        if (layoutId == R.layout.view_thumbnail_magazine_issue_size_free) {
            if (!ISSUE_TAG.equals(view.getTag())) {
                throw new IllegalArgumentException("The tag for view_thumbnail_magazine_issue_size_free is invalid. Received: " + view.getTag());
            }
            return new PremiumHeaderBindingImpl(component, view);
        }
        // The fragment layout is checked only after the three item layouts are ruled out; any
        // other id ends here with null before the tag is read.
        if (layoutId != R.layout.fragment_premium_top) {
            return null;
        }
        if (!TAG.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for fragment_premium_top is invalid. Received: " + view.getTag());
        }
        return new PremiumTopBinding(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * This is the inverse of getDataBinder's tag check; for example,
     * "layout/recycler_button_downloaded_0" gives R.layout.recycler_button_downloaded.
     */
    @Override
    public int getLayoutId(String tag) {
        if (UPGRADE_SUGGESTION_TAG.equals(tag)) {
            return R.layout.recycler_item_premium_upgrade_suggestion;
        }
        if (DOWNLOADED_TAG.equals(tag)) {
            return R.layout.recycler_button_downloaded;
        }
        if (ISSUE_TAG.equals(tag)) {
            return R.layout.view_thumbnail_magazine_issue_size_free;
        }
        return TAG.equals(tag) ? R.layout.fragment_premium_top : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
