/*
 * Holds typed references to the children of the exercise instructions screen so callers can skip
 * repeated id lookups and casts. inflate turns the fragment_exercise_instructions layout into
 * views and hands the root to bind; bind can also be called on a root that is already inflated.
 * bind finds each child by id and stops with the missing view's resource name at the first gap.
 * Only after every child is found does it call the private constructor, so each public field of a
 * returned instance is non-null.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.evrono.capture.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class FragmentExerciseInstructionsBinding implements ViewBinding {
  /**
   * This is the same object as scrollView, because the layout's root is the scroll container
   * itself; getRoot and the scrollView field therefore return one instance.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCardView cardExerciseDetails;

  @NonNull
  public final MaterialCardView cardExerciseInstructions;

  @NonNull
  public final RecyclerView rvInstructions;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialTextView tvCategoryName;

  @NonNull
  public final MaterialTextView tvExerciseName;

  @NonNull
  public final MaterialTextView tvInstructionsLabel;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private FragmentExerciseInstructionsBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView cardExerciseDetails,
      @NonNull MaterialCardView cardExerciseInstructions, @NonNull RecyclerView rvInstructions,
      @NonNull ScrollView scrollView, @NonNull MaterialTextView tvCategoryName,
      @NonNull MaterialTextView tvExerciseName, @NonNull MaterialTextView tvInstructionsLabel,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.cardExerciseDetails = cardExerciseDetails;
    this.cardExerciseInstructions = cardExerciseInstructions;
    this.rvInstructions = rvInstructions;
    this.scrollView = scrollView;
    this.tvCategoryName = tvCategoryName;
    this.tvExerciseName = tvExerciseName;
    this.tvInstructionsLabel = tvInstructionsLabel;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes have no
    // container to resolve against until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the root itself, which bind needs;
    // the parent only supplies layout params, and the addView below does the attaching.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_exercise_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseInstructionsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.card_exercise_details;
      MaterialCardView cardExerciseDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardExerciseDetails == null) {
        break missingId;
      }

      id = R.id.card_exercise_instructions;
      MaterialCardView cardExerciseInstructions = ViewBindings.findChildViewById(rootView, id);
      if (cardExerciseInstructions == null) {
        break missingId;
      }

      id = R.id.rv_instructions;
      RecyclerView rvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (rvInstructions == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since the scroll container is the root; a root of
      // any other type throws ClassCastException at this cast.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tv_category_name;
      MaterialTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_exercise_name;
      MaterialTextView tvExerciseName = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseName == null) {
        break missingId;
      }

      id = R.id.tv_instructions_label;
      MaterialTextView tvInstructionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsLabel == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      return new FragmentExerciseInstructionsBinding((ScrollView) rootView, cardExerciseDetails,
          cardExerciseInstructions, rvInstructions, scrollView, tvCategoryName, tvExerciseName,
          tvInstructionsLabel, youtubePlayerView);
    }
    // id still holds the value set just before the lookup that failed, so the message names that
    // view; a missing rv_instructions, for example, gives a resource name ending in
    // id/rv_instructions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
