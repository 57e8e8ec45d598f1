/*
 * Binds the item_athlete layout, whose root is a MaterialCardView, to typed references for a
 * Barrier, a profile image and four text views for initials, name and last-tested details. inflate
 * builds the tree and passes its root to bind. bind resolves each child by ID and constructs the
 * binding only when all are present; the card field reuses the root rather than being looked up.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.evrono.capture.R;

public final class ItemAthleteBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Same object as rootView. bind assigns the cast root to this field, so card and getRoot() refer
   * to one view.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final MaterialTextView textAthleteInitials;

  @NonNull
  public final MaterialTextView textAthleteName;

  @NonNull
  public final MaterialTextView textLastTested;

  @NonNull
  public final MaterialTextView textLastTestedLabel;

  private ItemAthleteBinding(@NonNull MaterialCardView rootView, @NonNull Barrier barrier,
      @NonNull MaterialCardView card, @NonNull ImageView imageProfile,
      @NonNull MaterialTextView textAthleteInitials, @NonNull MaterialTextView textAthleteName,
      @NonNull MaterialTextView textLastTested, @NonNull MaterialTextView textLastTestedLabel) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.card = card;
    this.imageProfile = imageProfile;
    this.textAthleteInitials = textAthleteInitials;
    this.textAthleteName = textAthleteName;
    this.textLastTested = textLastTested;
    this.textLastTestedLabel = textLastTestedLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAthleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAthleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, the root is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_athlete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAthleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null lookup breaks out with id still holding that ID. For example, if textAthleteName
    // is missing, the message ends in id/textAthleteName and the later lookups are skipped.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The root is taken directly because the ID lookups search beneath it. This cast also fails
      // with ClassCastException if the root is not a MaterialCardView, before any later lookup
      // runs.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.imageProfile;
      ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.textAthleteInitials;
      MaterialTextView textAthleteInitials = ViewBindings.findChildViewById(rootView, id);
      if (textAthleteInitials == null) {
        break missingId;
      }

      id = R.id.textAthleteName;
      MaterialTextView textAthleteName = ViewBindings.findChildViewById(rootView, id);
      if (textAthleteName == null) {
        break missingId;
      }

      id = R.id.textLastTested;
      MaterialTextView textLastTested = ViewBindings.findChildViewById(rootView, id);
      if (textLastTested == null) {
        break missingId;
      }

      id = R.id.textLastTestedLabel;
      MaterialTextView textLastTestedLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLastTestedLabel == null) {
        break missingId;
      }

      // Passes the same root object twice, once as rootView and once as card.
      return new ItemAthleteBinding((MaterialCardView) rootView, barrier, card, imageProfile,
          textAthleteInitials, textAthleteName, textLastTested, textLastTestedLabel);
    }
    // Reached only through a break, so id always holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
