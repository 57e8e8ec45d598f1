/*
 * Binds the leaderboard layout, whose LinearLayout root holds two spinners with their labels, a
 * title, a no-data message and a RecyclerView. inflate loads fragment_leaderboard and delegates to
 * bind. bind looks up the seven children by id and builds the binding only once all of them are
 * found; otherwise it throws with the resource name of the first missing id. The root itself is
 * never looked up, only cast to LinearLayout.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrono.capture.R;

public final class FragmentLeaderboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLeaderboard;

  @NonNull
  public final Spinner spinnerCategory;

  @NonNull
  public final Spinner spinnerExercise;

  @NonNull
  public final TextView tvCategoryLabel;

  @NonNull
  public final TextView tvExerciseLabel;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private FragmentLeaderboardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLeaderboard, @NonNull Spinner spinnerCategory,
      @NonNull Spinner spinnerExercise, @NonNull TextView tvCategoryLabel,
      @NonNull TextView tvExerciseLabel, @NonNull TextView tvNoData, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvLeaderboard = rvLeaderboard;
    this.spinnerCategory = spinnerCategory;
    this.spinnerExercise = spinnerExercise;
    this.tvCategoryLabel = tvCategoryLabel;
    this.tvExerciseLabel = tvExerciseLabel;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflated root, not the parent, is returned for
    // bind; the parent still supplies layout params. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboardBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Lookups run in field order; if both spinner_exercise and tv_title are absent, only
      // spinner_exercise is reported, because the break skips the rest.
      id = R.id.rv_leaderboard;
      RecyclerView rvLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaderboard == null) {
        break missingId;
      }

      id = R.id.spinner_category;
      Spinner spinnerCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategory == null) {
        break missingId;
      }

      id = R.id.spinner_exercise;
      Spinner spinnerExercise = ViewBindings.findChildViewById(rootView, id);
      if (spinnerExercise == null) {
        break missingId;
      }

      id = R.id.tv_category_label;
      TextView tvCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryLabel == null) {
        break missingId;
      }

      id = R.id.tv_exercise_label;
      TextView tvExerciseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseLabel == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root's type is not checked until here, so a root that is not a LinearLayout passes
      // every lookup above and then throws ClassCastException.
      return new FragmentLeaderboardBinding((LinearLayout) rootView, rvLeaderboard, spinnerCategory,
          spinnerExercise, tvCategoryLabel, tvExerciseLabel, tvNoData, tvTitle);
    }
    // getResourceName resolves the numeric id left from the failed lookup to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
