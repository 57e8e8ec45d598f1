/*
 * Holds final references to the card and its two text views from the layout_target_reps layout.
 * The inflate overloads inflate the layout and pass its root to bind, which casts the root to the
 * card type and then looks up the label and value views in turn. If either is missing, bind throws
 * with the resource name of the first absent id.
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

public final class LayoutTargetRepsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardTargetReps;

  @NonNull
  public final MaterialTextView textTargetRepsLabel;

  @NonNull
  public final MaterialTextView textTargetRepsValue;

  private LayoutTargetRepsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardTargetReps, @NonNull MaterialTextView textTargetRepsLabel,
      @NonNull MaterialTextView textTargetRepsValue) {
    this.rootView = rootView;
    this.cardTargetReps = cardTargetReps;
    this.textTargetRepsLabel = textTargetRepsLabel;
    this.textTargetRepsValue = textTargetRepsValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTargetRepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTargetRepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens afterwards so the returned root is the card
    // itself, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_target_reps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTargetRepsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the card, so cardTargetReps and rootView refer to one object; the cast
      // precedes both lookups, so a non-card root throws ClassCastException before any
      // missing-view check.
      MaterialCardView cardTargetReps = (MaterialCardView) rootView;

      // Label is checked before value, so if both are absent the message names the label id.
      id = R.id.textTargetRepsLabel;
      MaterialTextView textTargetRepsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textTargetRepsLabel == null) {
        break missingId;
      }

      id = R.id.textTargetRepsValue;
      MaterialTextView textTargetRepsValue = ViewBindings.findChildViewById(rootView, id);
      if (textTargetRepsValue == null) {
        break missingId;
      }

      return new LayoutTargetRepsBinding((MaterialCardView) rootView, cardTargetReps,
          textTargetRepsLabel, textTargetRepsValue);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
