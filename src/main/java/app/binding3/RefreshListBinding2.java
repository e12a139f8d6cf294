/*
 * Binds a layout whose root is a SwipeRefreshLayout that holds a RecyclerView and a ProgressBar,
 * both found by id through bind. The root is exposed twice, through getRoot and as refreshLayout,
 * and both refer to the same object.
 */
package app.binding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.IdRes2;

public final class RefreshListBinding2 implements ViewBinding {
   @NonNull
   private final SwipeRefreshLayout rootView;
   @NonNull
   public final SwipeRefreshLayout refreshLayout;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final ProgressBar progressBar;

   /**
    * Argument order differs from field order: the root comes first and last, with the list and the
    * progress bar in between.
    */
   private RefreshListBinding2(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView rv, @NonNull ProgressBar loading, @NonNull SwipeRefreshLayout refreshLayout) {
      this.rootView = rootView;
      this.refreshLayout = refreshLayout;
      this.recyclerView = rv;
      this.progressBar = loading;
   }

   @NonNull
   public static RefreshListBinding2 bind(@NonNull View view) {
      // id follows the view being looked up, so a missing progress bar gives a message naming
      // progress_bar rather than recycler_view.
      int id = IdRes2.recycler_view;
      RecyclerView rv = ViewBindings.findChildViewById(view, id);
      if (rv != null) {
         id = IdRes2.progress_bar;
         ProgressBar loading = ViewBindings.findChildViewById(view, id);
         if (loading != null) {
            // The root is cast to SwipeRefreshLayout and passed as both rootView and
            // refreshLayout, and a root of any other type throws ClassCastException.
            return new RefreshListBinding2((SwipeRefreshLayout)view, rv, loading, (SwipeRefreshLayout)view);
         }
      }

      // Reached only if a lookup returned null, and the message carries that view's resource name.
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
   }

   @Override
   @NonNull
   public SwipeRefreshLayout getRoot() {
      return this.rootView;
   }
}
