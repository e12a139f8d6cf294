/*
 * Binds a layout whose root is a FrameLayout that holds an inner content FrameLayout and a
 * ViewPager, both found by id. Calling bind on the inflated root is the only way to build it, and
 * the result only holds the three views.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.IdRes2;

public final class PagerBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;
   @NonNull
   public final FrameLayout contentLayout;
   @NonNull
   public final ViewPager viewPager;

   private PagerBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout content, @NonNull ViewPager pager) {
      this.rootView = rootLayout;
      this.contentLayout = content;
      this.viewPager = pager;
   }

   @NonNull
   public static PagerBinding bind(@NonNull View view) {
      // id always names the view looked up last, so a failed pager lookup names view_pager in the
      // message and a failed first lookup names content_layout.
      int id = IdRes2.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(view, id);
      if (contentLayout != null) {
         id = IdRes2.view_pager;
         ViewPager pager = ViewBindings.findChildViewById(view, id);
         if (pager != null) {
            // The root must itself be a FrameLayout, or the cast throws ClassCastException.
            return new PagerBinding((FrameLayout)view, contentLayout, pager);
         }
      }

      // Reached only when a required child is absent; the NullPointerException carries the
      // resource name of that id.
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
