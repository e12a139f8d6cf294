/*
 * Holds typed references to a pull-to-refresh list whose root SwipeRefreshLayout contains a
 * RecyclerView and a CircularProgressIndicator. bind resolves both children by id, throws on the
 * first one it cannot find, and reuses the root for refreshLayout. Instances are built only
 * through bind, and every field is final, so the references stay fixed for the binding's life.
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

public final class CampaignListBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * Same object as rootView; bind passes the cast root for both, so there is no separate refresh
     * view in this layout.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final RecyclerView recyclerView;

    private CampaignListBinding(@NonNull SwipeRefreshLayout rootView,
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
    public static CampaignListBinding bind(@NonNull View rootView) {
        // Lookup order decides which missing view is reported: recyclerView is checked first, so
        // if both are absent the message names its id.
        int id = CampaignDrawableIds.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = CampaignDrawableIds.progressIndicator;
        CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
        if (progressIndicator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;
        return new CampaignListBinding((SwipeRefreshLayout) rootView, refreshLayout, progressIndicator, recyclerView);
    }
}
