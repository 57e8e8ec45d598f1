/*
 * Holds final references to the root, radio group and text view of the layout_variant layout. The
 * inflate overloads inflate the layout and pass its root to bind, which casts the root and then
 * looks up the two child ids in order, throwing with the first missing one's name.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrono.capture.R;

public final class LayoutVariantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutVariant;

  @NonNull
  public final RadioGroup rgVariant;

  @NonNull
  public final TextView tvVariant;

  private LayoutVariantBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutVariant,
      @NonNull RadioGroup rgVariant, @NonNull TextView tvVariant) {
    this.rootView = rootView;
    this.layoutVariant = layoutVariant;
    this.rgVariant = rgVariant;
    this.tvVariant = tvVariant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches separately after inflating so the LinearLayout root is what bind receives; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVariantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layoutVariant is the root itself, so it and rootView are one object; the cast comes first,
      // so a wrong root type fails with ClassCastException before any lookup.
      LinearLayout layoutVariant = (LinearLayout) rootView;

      // rgVariant is checked before tvVariant, so if both are absent the message names rg_variant.
      id = R.id.rg_variant;
      RadioGroup rgVariant = ViewBindings.findChildViewById(rootView, id);
      if (rgVariant == null) {
        break missingId;
      }

      id = R.id.tv_variant;
      TextView tvVariant = ViewBindings.findChildViewById(rootView, id);
      if (tvVariant == null) {
        break missingId;
      }

      return new LayoutVariantBinding((LinearLayout) rootView, layoutVariant, rgVariant, tvVariant);
    }
    // id holds the id whose lookup returned null when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
