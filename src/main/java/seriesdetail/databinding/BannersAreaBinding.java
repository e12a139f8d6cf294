/*
 * Declares the abstract binding for a banners area layout. It holds four bindable inputs: a ticket
 * state, an event ticket item, and two nullable flags for showing the banner and the divider. It
 * also keeps final references to the twenty-two views the layout exposes. A concrete subclass
 * supplies the four setters and the binding pass that reads the protected fields. The series
 * header binding drives this area through setBannerItem, passing the event ticket model it reads
 * from the view model's LiveData.
 */
package seriesdetail.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;

import jp.co.jalvozo.cyvezo.feature.seriesdetail.TicketState;
import app.common.strings.EventTicketModel;

public abstract class BannersAreaBinding extends ViewDataBinding {

   @Bindable
   protected TicketState model;
   @Bindable
   protected EventTicketModel bannerItem;
   /**
    * Boxed Boolean, so a caller may pass null as well as true or false; how null is treated is up
    * to the implementing subclass.
    */
   @Bindable
   protected Boolean showBanner;
   @Bindable
   protected Boolean showDivider;
   @NonNull
   public final ImageView coverImage;
   @NonNull
   public final TextView titleText;
   /**
    * A ConstraintLayout Group applies one visibility to every view it references; ticketGroup and
    * bannerGroup work the same way.
    */
   @NonNull
   public final Group titleGroup;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final MaterialDivider divider;
   @NonNull
   public final Group ticketGroup;
   @NonNull
   public final ImageView ticketIcon;
   @NonNull
   public final TextView ticketText;
   @NonNull
   public final TextView ticketCountText;
   /**
    * A guideline only positions other views through constraints and draws nothing itself.
    */
   @NonNull
   public final Guideline edgeGuideline;
   @NonNull
   public final ImageButton closeButton;
   @NonNull
   public final ConstraintLayout contentLayout;
   @NonNull
   public final View separatorView;
   @NonNull
   public final LinearLayout actionRow;
   @NonNull
   public final ImageView actionIcon;
   @NonNull
   public final ConstraintLayout actionLayout;
   @NonNull
   public final TextView actionLabel;
   /**
    * A ComposeView, so its content comes from Compose code rather than from views held by this
    * binding.
    */
   @NonNull
   public final ComposeView composeBanner;
   @NonNull
   public final Group bannerGroup;
   @NonNull
   public final TextView bannerLabel;
   @NonNull
   public final ImageView bannerIcon;
   @NonNull
   public final View bottomSeparator;

   /**
    * Hands the binding component, root view and local field count to ViewDataBinding and stores
    * each view in its final field. The subclass decides which view goes into which parameter.
    */
   protected BannersAreaBinding(Object bindingComponent, View root, int localFieldCount, ImageView coverImage, TextView titleText, Group titleGroup, TextView subtitleText, MaterialDivider divider, Group ticketGroup, ImageView ticketIcon, TextView ticketText, TextView ticketCountText, Guideline edgeGuideline, ImageButton closeButton, ConstraintLayout contentLayout, View separatorView, LinearLayout actionRow, ImageView actionIcon, ConstraintLayout actionLayout, TextView actionLabel, ComposeView composeBanner, Group bannerGroup, TextView bannerLabel, ImageView bannerIcon, View bottomSeparator) {
      super(bindingComponent, root, localFieldCount);
      this.coverImage = coverImage;
      this.titleText = titleText;
      this.titleGroup = titleGroup;
      this.subtitleText = subtitleText;
      this.divider = divider;
      this.ticketGroup = ticketGroup;
      this.ticketIcon = ticketIcon;
      this.ticketText = ticketText;
      this.ticketCountText = ticketCountText;
      this.edgeGuideline = edgeGuideline;
      this.closeButton = closeButton;
      this.contentLayout = contentLayout;
      this.separatorView = separatorView;
      this.actionRow = actionRow;
      this.actionIcon = actionIcon;
      this.actionLayout = actionLayout;
      this.actionLabel = actionLabel;
      this.composeBanner = composeBanner;
      this.bannerGroup = bannerGroup;
      this.bannerLabel = bannerLabel;
      this.bannerIcon = bannerIcon;
      this.bottomSeparator = bottomSeparator;
   }

   /**
    * The header binding calls this with the event ticket model taken from its view model's
    * LiveData, or null when the view model or that LiveData is missing.
    */
   public abstract void setBannerItem(@Nullable  EventTicketModel bannerItem);

   public abstract void setShowBanner(@Nullable  Boolean showBanner);

   public abstract void setModel(@Nullable  TicketState model);

   public abstract void setShowDivider(@Nullable  Boolean showDivider);
}
