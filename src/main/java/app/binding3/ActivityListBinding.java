/*
 * Binds a list screen's inflated layout, whose root is a LinearLayout, to a RecyclerView, a
 * MaterialToolbar and an empty-state TextView that it looks up by id and holds as final fields.
 * Callers inflate the layout themselves and then call bind on its root, and the binding keeps no
 * other state.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import app.IdRes2;

public final class ActivityListBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final TextView emptyText;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final MaterialToolbar toolbar;

   private ActivityListBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView rv, @NonNull MaterialToolbar toolbar, @NonNull TextView empty) {
      this.rootView = rootLayout;
      this.recyclerView = rv;
      this.toolbar = toolbar;
      this.emptyText = empty;
   }

   @NonNull
   public static ActivityListBinding bind(@NonNull View view) {
      // Each lookup sets id before it searches, so when a lookup returns null the exception below
      // names that view. For example, a found recycler view with a missing toolbar leaves id at
      // IdRes2.toolbar.
      int id = IdRes2.recycler_view;
      RecyclerView rv = ViewBindings.findChildViewById(view, id);
      if (rv != null) {
         id = IdRes2.toolbar;
         MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
         if (toolbar != null) {
            id = IdRes2.empty_text;
            TextView empty = ViewBindings.findChildViewById(view, id);
            if (empty != null) {
               // The root is cast without a check, so a root of any other type throws
               // ClassCastException instead of the missing-view error.
               return new ActivityListBinding((LinearLayout)view, rv, toolbar, empty);
            }
         }
      }

      // Reached only when one of the three lookups returned null; getResourceName turns that id
      // into its resource name for the message.
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
