/*
 * Holds an inflated favourite-exercise card with its icon ImageView and its MaterialTextView.
 * Either inflate overload ends in bind, which takes the root as the card, looks up the icon and
 * then the text by ID, and throws naming the first one absent.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.evrono.capture.R;

public final class ItemFavouriteExerciseBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The root card itself, cast in bind; getRoot returns the same object.
   */
  @NonNull
  public final MaterialCardView cardExercise;

  @NonNull
  public final ImageView imageCategoryIcon;

  @NonNull
  public final MaterialTextView textExercise;

  private ItemFavouriteExerciseBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardExercise, @NonNull ImageView imageCategoryIcon,
      @NonNull MaterialTextView textExercise) {
    this.rootView = rootView;
    this.cardExercise = cardExercise;
    this.imageCategoryIcon = imageCategoryIcon;
    this.textExercise = textExercise;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavouriteExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavouriteExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by addView below when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_favourite_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavouriteExerciseBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the missing view.
    int id;
    missingId: {
      // A root that is not a MaterialCardView fails here with ClassCastException before either
      // lookup.
      MaterialCardView cardExercise = (MaterialCardView) rootView;

      id = R.id.imageCategoryIcon;
      ImageView imageCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageCategoryIcon == null) {
        break missingId;
      }

      id = R.id.textExercise;
      MaterialTextView textExercise = ViewBindings.findChildViewById(rootView, id);
      if (textExercise == null) {
        break missingId;
      }

      return new ItemFavouriteExerciseBinding((MaterialCardView) rootView, cardExercise,
          imageCategoryIcon, textExercise);
    }
    // If the icon is absent, the message names imageCategoryIcon even when textExercise is also
    // missing, because the icon is looked up first and the text lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
