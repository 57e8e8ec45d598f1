/*
 * Binds the duration card layout: the card itself plus three text views inside it. inflate creates
 * the view tree and passes the root to bind. bind casts the root, then looks up each text view by
 * id and throws on the first one missing. A returned binding therefore has all four views set.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.evrono.capture.R;

public final class LayoutDurationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The root card itself. bind assigns the same object here and to rootView.
   */
  @NonNull
  public final MaterialCardView cardDuration;

  @NonNull
  public final MaterialTextView tvDuration;

  @NonNull
  public final MaterialTextView tvDurationLabel;

  @NonNull
  public final MaterialTextView tvDurationUnit;

  private LayoutDurationBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardDuration, @NonNull MaterialTextView tvDuration,
      @NonNull MaterialTextView tvDurationLabel, @NonNull MaterialTextView tvDurationUnit) {
    this.rootView = rootView;
    this.cardDuration = cardDuration;
    this.tvDuration = tvDuration;
    this.tvDurationLabel = tvDurationLabel;
    this.tvDurationUnit = tvDurationUnit;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * No-parent form: the inflated card is detached and has no layout params from a parent.
   */
  @NonNull
  public static LayoutDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attachment happens below when requested,
    // which keeps one path for both cases.
    View root = inflater.inflate(R.layout.layout_duration, parent, false);
    // parent must be non-null whenever this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDurationBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the exception can name the first child not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException before any missing-child check.
      MaterialCardView cardDuration = (MaterialCardView) rootView;

      id = R.id.tv_duration;
      MaterialTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration_label;
      MaterialTextView tvDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLabel == null) {
        break missingId;
      }

      id = R.id.tv_duration_unit;
      MaterialTextView tvDurationUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationUnit == null) {
        break missingId;
      }

      // rootView appears twice because the card serves as both the binding root and the
      // cardDuration field.
      return new LayoutDurationBinding((MaterialCardView) rootView, cardDuration, tvDuration,
          tvDurationLabel, tvDurationUnit);
    }
    // Turns the failing id into its resource name. For example, a missing tv_duration_unit is
    // reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
