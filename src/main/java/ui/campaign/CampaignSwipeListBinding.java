/*
 * Binds a SwipeRefreshLayout root with a RecyclerView and a CircularProgressIndicator inside it,
 * found by the same ids CampaignListBinding uses. bind checks the recycler view first and the
 * progress indicator second, throwing NullPointerException with the resource name of the first id
 * not found. The root is stored twice, as rootView and as refreshLayout.
 */
package ui.campaign;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import jp.co.jalvozo.cyvezo.feature.campaign.CampaignDrawableIds;

public final class CampaignSwipeListBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * refreshLayout aliases the root, so refresh settings applied to it act on the same view
     * getRoot returns.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final RecyclerView recyclerView;

    private CampaignSwipeListBinding(@NonNull SwipeRefreshLayout rootView,
                                     @NonNull SwipeRefreshLayout refreshLayout,
                                     @NonNull CircularProgressIndicator progressIndicator,
                                     @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CampaignSwipeListBinding bind(@NonNull View rootView) {
        int id = CampaignDrawableIds.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = CampaignDrawableIds.progressIndicator;
        // A child with this id that is not a CircularProgressIndicator fails here with
        // ClassCastException rather than the NullPointerException used for a missing view.
        CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
        if (progressIndicator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;
        return new CampaignSwipeListBinding((SwipeRefreshLayout) rootView, refreshLayout, progressIndicator, recyclerView);
    }
}
