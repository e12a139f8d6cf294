/*
 * Gives typed access to the contents dialog's list. bind finds the RecyclerView by id under any
 * root view and throws when it is missing. Otherwise it keeps the root unchanged for getRoot.
 */
package com.torritor.cyvezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torritor.cyvezo.R;

/**
 * View binding of dialog_table_of_magazine_contents: the magazine contents sheet's list.
 */
public final class DialogTableOfMagazineContentsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogTableOfMagazineContentsBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTableOfMagazineContentsBinding bind(@NonNull View rootView) {
    RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: recyclerView");
    }
    // The root is kept as a plain View, so no cast is made and any root layout type is accepted.
    return new DialogTableOfMagazineContentsBinding(rootView, recyclerView);
  }
}
