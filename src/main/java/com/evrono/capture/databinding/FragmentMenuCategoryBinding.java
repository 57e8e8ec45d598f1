/*
 * Binds the menu category layout: an included current-status block, a favourites title row and two
 * lists, one for categories and one for favourites. bind resolves these in order below the root,
 * wrapping the included status layout in its own binding, and throws naming the first ID it cannot
 * find. inflate only builds the tree and delegates to bind.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrono.capture.R;

/** Binding wrapper for `fragment_menu_category.xml`. */
public final class FragmentMenuCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included status layout, found under the ID layout_current_status; the
   * snake_case ID maps to this camelCase field name.
   */
  @NonNull
  public final LayoutCurrentStatusBinding layoutCurrentStatus;

  @NonNull
  public final LinearLayout layoutFavouritesTitle;

  /**
   * Two separate RecyclerViews are held here; nothing in this class links them or configures
   * either.
   */
  @NonNull
  public final RecyclerView recyclerCategories;

  @NonNull
  public final RecyclerView recyclerFavourites;

  private FragmentMenuCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCurrentStatusBinding layoutCurrentStatus,
      @NonNull LinearLayout layoutFavouritesTitle,
      @NonNull RecyclerView recyclerCategories, @NonNull RecyclerView recyclerFavourites) {
    this.rootView = rootView;
    this.layoutCurrentStatus = layoutCurrentStatus;
    this.layoutFavouritesTitle = layoutFavouritesTitle;
    this.recyclerCategories = recyclerCategories;
    this.recyclerFavourites = recyclerFavourites;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives suitable layout params; attachment happens
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_menu_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each assignment to id comes before its search so that the
    // error path below can name whichever view caused the break.
    missingId: {
      id = R.id.layout_current_status;
      View viewLayoutCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewLayoutCurrentStatus == null) {
        break missingId;
      }
      LayoutCurrentStatusBinding layoutCurrentStatus = LayoutCurrentStatusBinding.bind(viewLayoutCurrentStatus);

      id = R.id.layoutFavouritesTitle;
      LinearLayout layoutFavouritesTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutFavouritesTitle == null) {
        break missingId;
      }

      id = R.id.recyclerCategories;
      RecyclerView recyclerCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategories == null) {
        break missingId;
      }

      id = R.id.recyclerFavourites;
      RecyclerView recyclerFavourites = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFavourites == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a LinearLayout or this cast throws.
      return new FragmentMenuCategoryBinding((LinearLayout) rootView, layoutCurrentStatus,
          layoutFavouritesTitle, recyclerCategories, recyclerFavourites);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
