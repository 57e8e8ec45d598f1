/*
 * Wraps an inflated header whose layout is a single MaterialTextView; bind checks the root for
 * null, casts it, and exposes it both as the root and as textHeader, with no child lookups.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.evrono.capture.R;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  /**
   * Same object as the root view, so changes made through either reference affect the one view.
   */
  @NonNull
  public final MaterialTextView textHeader;

  private ItemHeaderBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView textHeader) {
    this.rootView = rootView;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true addView attaches it, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    MaterialTextView textHeader = (MaterialTextView) rootView;

    return new ItemHeaderBinding((MaterialTextView) rootView, textHeader);
  }
}
