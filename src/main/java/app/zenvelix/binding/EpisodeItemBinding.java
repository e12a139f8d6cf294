/*
 * Resolves the eleven child views of an episode row and holds them as final fields. bind looks
 * each child up in a fixed order and builds the binding only when every one is found; otherwise it
 * throws with the resource name of the first missing id. inflate adds the zenvelixEpisodeItem
 * layout straight into the given parent and then binds that parent, so the parent becomes the root
 * and the lookups search everything beneath it.
 */
package app.zenvelix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixStringIds;
import jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixLayoutIds;
import jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixViewIds;
import jp.co.jalvozo.cyvezo.view.NewBadgeView;

public final class EpisodeItemBinding implements ViewBinding {
    /**
     * Typed only as View because bind never casts rootView. When built through inflate, it is the
     * caller's parent, not a view from this layout.
     */
    @NonNull
    private final View root;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final NewBadgeView newBadge;

    @NonNull
    public final ImageView coverImage;

    /**
     * A ConstraintLayout Group, a helper whose visibility changes apply to the views it
     * references.
     */
    @NonNull
    public final Group infoGroup;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView episodeNumber;

    @NonNull
    public final ImageView lockIcon;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Private, so instances come only from bind, which guarantees every argument was found
     * non-null.
     */
    private EpisodeItemBinding(@NonNull View root, @NonNull ImageView thumbnail, @NonNull TextView title, @NonNull TextView subtitle,
            @NonNull NewBadgeView newBadge, @NonNull ImageView coverImage, @NonNull Group infoGroup, @NonNull TextView dateText,
            @NonNull TextView episodeNumber, @NonNull ImageView lockIcon, @NonNull TextView priceText, @NonNull ConstraintLayout container) {
        this.root = root;
        this.thumbnail = thumbnail;
        this.title = title;
        this.subtitle = subtitle;
        this.newBadge = newBadge;
        this.coverImage = coverImage;
        this.infoGroup = infoGroup;
        this.dateText = dateText;
        this.episodeNumber = episodeNumber;
        this.lockIcon = lockIcon;
        this.priceText = priceText;
        this.container = container;
    }

    @NonNull
    public static EpisodeItemBinding bind(@NonNull View rootView) {
        // id is moved to each lookup's id just before that lookup, so on failure it holds the
        // first id that was not found. For example, with thumbnail and title present but subtitle
        // absent, it stops at zenvelixViewIdD and the message names that id.
        int id = ZenvelixViewIds.zenvelixViewIdB;
        // findChildViewById returns null when no descendant carries the id. The cast throws
        // ClassCastException instead if a view with that id exists but has another type.
        ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, ZenvelixViewIds.zenvelixViewIdB);
        if (thumbnail != null) {
            id = ZenvelixViewIds.zenvelixViewIdC;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, ZenvelixViewIds.zenvelixViewIdC);
            if (title != null) {
                id = ZenvelixViewIds.zenvelixViewIdD;
                TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, ZenvelixViewIds.zenvelixViewIdD);
                if (subtitle != null) {
                    id = ZenvelixViewIds.zenvelixViewIdF;
                    NewBadgeView newBadge = (NewBadgeView) ViewBindings.findChildViewById(rootView, ZenvelixViewIds.zenvelixViewIdF);
                    if (newBadge != null) {
                        id = ZenvelixViewIds.zenvelixViewIdH;
                        ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, ZenvelixViewIds.zenvelixViewIdH);
                        if (coverImage != null) {
                            id = ZenvelixViewIds.zenvelixViewIdI;
                            Group infoGroup = (Group) ViewBindings.findChildViewById(rootView, ZenvelixViewIds.zenvelixViewIdI);
                            if (infoGroup != null) {
                                id = ZenvelixViewIds.zenvelixViewIdJ;
                                TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, ZenvelixViewIds.zenvelixViewIdJ);
                                if (dateText != null) {
                                    id = ZenvelixViewIds.zenvelixViewIdL;
                                    TextView episodeNumber = (TextView) ViewBindings.findChildViewById(rootView, ZenvelixViewIds.zenvelixViewIdL);
                                    if (episodeNumber != null) {
                                        id = ZenvelixViewIds.zenvelixViewIdN;
                                        ImageView lockIcon = (ImageView) ViewBindings.findChildViewById(rootView, ZenvelixViewIds.zenvelixViewIdN);
                                        if (lockIcon != null) {
                                            id = ZenvelixViewIds.zenvelixViewIdO;
                                            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, ZenvelixViewIds.zenvelixViewIdO);
                                            if (priceText != null) {
                                                id = ZenvelixViewIds.zenvelixViewIdR;
                                                ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, ZenvelixViewIds.zenvelixViewIdR);
                                                if (container != null) {
                                                    // Reached only after all eleven lookups succeeded,
                                                    // so every field is non-null.
                                                    return new EpisodeItemBinding(rootView, thumbnail, title, subtitle, newBadge, coverImage, infoGroup, dateText, episodeNumber, lockIcon, priceText, container);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name, and the failure is reported
        // as a NullPointerException carrying that name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static EpisodeItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The null check comes before inflating because parent is both the inflate target and the
        // view passed to bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so there is no option to
        // skip attaching.
        inflater.inflate(ZenvelixLayoutIds.zenvelixEpisodeItem, parent);
        // Binding parent instead of the inflated view means the lookups cover all of parent's
        // descendants, including any it held before.
        return bind(parent);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
