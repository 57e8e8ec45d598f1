/*
 * Gives typed access to the views of the fragment_capture_balance layout: a button, linear and
 * constraint containers, text views named for elapsed, average, latest, score and error-count
 * values, and one included layout held as a LayoutDurationBinding. Either inflate overload builds
 * the view tree and passes its root to bind. bind resolves every required id in a fixed order and
 * throws on the first one it cannot find. Only bind calls the private constructor, so a returned
 * instance has every field set, non-null and fixed for its lifetime.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evrono.capture.R;

public final class FragmentCaptureBalanceBinding implements ViewBinding {
  /**
   * The layout's root as bind received it, cast to RelativeLayout; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonAddError;

  @NonNull
  public final LinearLayout layoutBalance;

  /**
   * Holds the nested binding for the include rather than a View, so the views inside the include
   * are reached through its fields. LayoutDurationBinding.bind has already run on it before this
   * object exists.
   */
  @NonNull
  public final LayoutDurationBinding layoutDuration;

  @NonNull
  public final LinearLayout layoutElapsed;

  @NonNull
  public final LinearLayout layoutErrorCount;

  @NonNull
  public final ConstraintLayout layoutLiveMetrics;

  @NonNull
  public final ConstraintLayout layoutSetup;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llSummary;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvAverageLabel;

  @NonNull
  public final TextView tvElapsed;

  @NonNull
  public final TextView tvElapsedUnit;

  @NonNull
  public final TextView tvErrorCount;

  @NonNull
  public final TextView tvLatest;

  @NonNull
  public final TextView tvLatestLabel;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreLabel;

  private FragmentCaptureBalanceBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonAddError, @NonNull LinearLayout layoutBalance,
      @NonNull LayoutDurationBinding layoutDuration, @NonNull LinearLayout layoutElapsed,
      @NonNull LinearLayout layoutErrorCount, @NonNull ConstraintLayout layoutLiveMetrics,
      @NonNull ConstraintLayout layoutSetup, @NonNull LinearLayout ll2,
      @NonNull LinearLayout llSummary, @NonNull TextView tvAverage,
      @NonNull TextView tvAverageLabel, @NonNull TextView tvElapsed,
      @NonNull TextView tvElapsedUnit, @NonNull TextView tvErrorCount, @NonNull TextView tvLatest,
      @NonNull TextView tvLatestLabel, @NonNull TextView tvScore,
      @NonNull TextView tvScoreLabel) {
    this.rootView = rootView;
    this.buttonAddError = buttonAddError;
    this.layoutBalance = layoutBalance;
    this.layoutDuration = layoutDuration;
    this.layoutElapsed = layoutElapsed;
    this.layoutErrorCount = layoutErrorCount;
    this.layoutLiveMetrics = layoutLiveMetrics;
    this.layoutSetup = layoutSetup;
    this.ll2 = ll2;
    this.llSummary = llSummary;
    this.tvAverage = tvAverage;
    this.tvAverageLabel = tvAverageLabel;
    this.tvElapsed = tvElapsed;
    this.tvElapsedUnit = tvElapsedUnit;
    this.tvErrorCount = tvErrorCount;
    this.tvLatest = tvLatest;
    this.tvLatestLabel = tvLatestLabel;
    this.tvScore = tvScore;
    this.tvScoreLabel = tvScoreLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentCaptureBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToParent false, so the root is added to nothing and the caller
    // must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptureBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: LayoutInflater then returns the inflated root instead of
    // the parent, which is the view bind needs. A non-null parent still supplies layout params for
    // that root, and the attaching itself is done by hand below.
    View root = inflater.inflate(R.layout.fragment_capture_balance, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // Both inflate paths end here, so inflated views and views supplied from elsewhere go through
    // the same id checks.
    return bind(root);
  }

  @NonNull
  public static FragmentCaptureBalanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes its id into id before the lookup, so after a break id still names the view
    // that was not found. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.button_add_error;
      // findChildViewById is generic, so its result is assigned to the declared type with no
      // explicit cast. A view with this id of a different type throws ClassCastException at this
      // assignment.
      MaterialButton buttonAddError = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddError == null) {
        break missingId;
      }

      id = R.id.layout_balance;
      LinearLayout layoutBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalance == null) {
        break missingId;
      }

      id = R.id.layout_duration;
      // The include is fetched as a plain View because only its nested binding is kept.
      View layoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuration == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, so any exception from
      // LayoutDurationBinding.bind comes before the lookups below are tried.
      LayoutDurationBinding binding_layoutDuration = LayoutDurationBinding.bind(layoutDuration);

      id = R.id.layout_elapsed;
      LinearLayout layoutElapsed = ViewBindings.findChildViewById(rootView, id);
      if (layoutElapsed == null) {
        break missingId;
      }

      id = R.id.layout_error_count;
      LinearLayout layoutErrorCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorCount == null) {
        break missingId;
      }

      id = R.id.layout_live_metrics;
      ConstraintLayout layoutLiveMetrics = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveMetrics == null) {
        break missingId;
      }

      id = R.id.layout_setup;
      ConstraintLayout layoutSetup = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetup == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_summary;
      LinearLayout llSummary = ViewBindings.findChildViewById(rootView, id);
      if (llSummary == null) {
        break missingId;
      }

      id = R.id.tv_average;
      TextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tv_average_label;
      TextView tvAverageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageLabel == null) {
        break missingId;
      }

      id = R.id.tv_elapsed;
      TextView tvElapsed = ViewBindings.findChildViewById(rootView, id);
      if (tvElapsed == null) {
        break missingId;
      }

      id = R.id.tv_elapsed_unit;
      TextView tvElapsedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvElapsedUnit == null) {
        break missingId;
      }

      id = R.id.tv_error_count;
      TextView tvErrorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCount == null) {
        break missingId;
      }

      id = R.id.tv_latest;
      TextView tvLatest = ViewBindings.findChildViewById(rootView, id);
      if (tvLatest == null) {
        break missingId;
      }

      id = R.id.tv_latest_label;
      TextView tvLatestLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestLabel == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_label;
      TextView tvScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLabel == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout. Any other type throws
      // ClassCastException here, and only after all eighteen lookups have passed.
      return new FragmentCaptureBalanceBinding((RelativeLayout) rootView, buttonAddError,
          layoutBalance, binding_layoutDuration, layoutElapsed, layoutErrorCount,
          layoutLiveMetrics, layoutSetup, ll2, llSummary, tvAverage, tvAverageLabel, tvElapsed,
          tvElapsedUnit, tvErrorCount, tvLatest, tvLatestLabel, tvScore, tvScoreLabel);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/name. For
    // example, a missing button_add_error gives a name ending in id/button_add_error.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message is the fixed prefix followed
    // by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
