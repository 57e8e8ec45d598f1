/*
 * Holds final references to the root and search field of the layout_search layout. The inflate
 * overloads inflate it and pass the root to bind, which requires exactly one child id and throws
 * naming that id when it is absent.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrono.capture.R;

public final class LayoutSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutSearch;

  @NonNull
  public final SearchView searchView;

  private LayoutSearchBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutSearch,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches separately so bind receives the layout's own root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as layoutSearch, so both fields hold the same FrameLayout; the cast runs
      // before the lookup, so a wrong root type fails with ClassCastException first.
      FrameLayout layoutSearch = (FrameLayout) rootView;

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new LayoutSearchBinding((FrameLayout) rootView, layoutSearch, searchView);
    }
    // Reached only when the searchView lookup returned null, so id is that view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
