/*
 * Binds the exercise summary layout: two LinearLayout containers and two text views, reached by id
 * from the root. inflate builds the tree and delegates to bind. bind looks the four children up in
 * order and throws on the first one missing. A returned binding therefore never contains a null
 * view.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrono.capture.R;

public final class LayoutExerciseSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutAverage;

  @NonNull
  public final LinearLayout layoutLatest;

  @NonNull
  public final TextView textAverage;

  @NonNull
  public final TextView textLatest;

  private LayoutExerciseSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutAverage, @NonNull LinearLayout layoutLatest,
      @NonNull TextView textAverage, @NonNull TextView textLatest) {
    this.rootView = rootView;
    this.layoutAverage = layoutAverage;
    this.layoutLatest = layoutLatest;
    this.textAverage = textAverage;
    this.textLatest = textLatest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent, so the root gets no layout params from one.
   */
  @NonNull
  public static LayoutExerciseSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExerciseSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent yields correct layout params for the root. The false flag defers
    // attachment to the branch below.
    View root = inflater.inflate(R.layout.layout_exercise_summary, parent, false);
    // A true attachToParent with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExerciseSummaryBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so the error after a break reports the right view.
    int id;
    missingId: {
      // Checked in the order layoutAverage, layoutLatest, textAverage, textLatest. If several are
      // missing, only the first is reported.
      id = R.id.layoutAverage;
      LinearLayout layoutAverage = ViewBindings.findChildViewById(rootView, id);
      if (layoutAverage == null) {
        break missingId;
      }

      id = R.id.layoutLatest;
      LinearLayout layoutLatest = ViewBindings.findChildViewById(rootView, id);
      if (layoutLatest == null) {
        break missingId;
      }

      id = R.id.textAverage;
      TextView textAverage = ViewBindings.findChildViewById(rootView, id);
      if (textAverage == null) {
        break missingId;
      }

      id = R.id.textLatest;
      TextView textLatest = ViewBindings.findChildViewById(rootView, id);
      if (textLatest == null) {
        break missingId;
      }

      // Unchecked cast: a root other than a ConstraintLayout throws ClassCastException after all
      // lookups succeed.
      return new LayoutExerciseSummaryBinding((ConstraintLayout) rootView, layoutAverage,
          layoutLatest, textAverage, textLatest);
    }
    // Builds the error message from the resource name of the missing id. No partial binding is
    // ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
