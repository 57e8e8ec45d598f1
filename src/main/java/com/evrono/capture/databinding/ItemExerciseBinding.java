/*
 * Holds an inflated exercise card and the text view inside it. Either inflate overload ends in
 * bind, which treats the root as the card and looks up one child by ID, throwing with that ID's
 * resource name if it is absent.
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

public final class ItemExerciseBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as the root; bind stores the cast root here rather than looking it up.
   */
  @NonNull
  public final MaterialCardView cardExercise;

  @NonNull
  public final MaterialTextView textExerciseName;

  private ItemExerciseBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardExercise, @NonNull MaterialTextView textExerciseName) {
    this.rootView = rootView;
    this.cardExercise = cardExercise;
    this.textExerciseName = textExerciseName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root of another type fails with ClassCastException before the
    // child lookup.
    MaterialCardView cardExercise = (MaterialCardView) rootView;

    int id = R.id.text_exercise_name;
    MaterialTextView textExerciseName = ViewBindings.findChildViewById(rootView, id);
    if (textExerciseName == null) {
      // With only one lookup no labelled block is needed, and the resource name of
      // text_exercise_name is resolved directly for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemExerciseBinding((MaterialCardView) rootView, cardExercise, textExerciseName);
  }
}
