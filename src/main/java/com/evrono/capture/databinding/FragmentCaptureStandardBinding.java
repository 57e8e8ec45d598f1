/*
 * Wraps the inflated fragment_capture_standard layout, whose root is a RelativeLayout, and exposes
 * its two ConstraintLayout sections, a summary LinearLayout and four TextViews as final fields.
 * Either inflate overload inflates the layout and hands the root to bind. bind finds each child by
 * id, stops at the first one missing, and only then builds the object through the private
 * constructor. It holds no nested binding objects, so every field is a plain view reference.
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

import com.evrono.capture.R;

public final class FragmentCaptureStandardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout layoutLiveMetrics;

  @NonNull
  public final ConstraintLayout layoutSetup;

  @NonNull
  public final LinearLayout llSummary;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvAverageLabel;

  @NonNull
  public final TextView tvLatest;

  @NonNull
  public final TextView tvLatestLabel;

  /**
   * Private. bind calls it only after all seven lookups return non-null views.
   */
  private FragmentCaptureStandardBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout layoutLiveMetrics, @NonNull ConstraintLayout layoutSetup,
      @NonNull LinearLayout llSummary, @NonNull TextView tvAverage,
      @NonNull TextView tvAverageLabel, @NonNull TextView tvLatest, @NonNull TextView tvLatestLabel) {
    this.rootView = rootView;
    this.layoutLiveMetrics = layoutLiveMetrics;
    this.layoutSetup = layoutSetup;
    this.llSummary = llSummary;
    this.tvAverage = tvAverage;
    this.tvAverageLabel = tvAverageLabel;
    this.tvLatest = tvLatest;
    this.tvLatestLabel = tvLatestLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptureStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptureStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when a parent is given, so the parent only supplies layout
    // params and the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_capture_standard, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptureStandardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Falling out of this block, rather than returning inside it, is the only way to reach the
    // error path, and id is left at the lookup that failed.
    missingId: {
      // Order matters for the report. With both ll_summary and tv_latest missing, id is
      // R.id.ll_summary when the block is left, so only that name appears.
      id = R.id.layout_live_metrics;
      ConstraintLayout layoutLiveMetrics = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveMetrics == null) {
        break missingId;
      }

      id = R.id.layout_setup;
      ConstraintLayout layoutSetup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSetup == null) {
        break missingId;
      }

      id = R.id.ll_summary;
      LinearLayout llSummary = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSummary == null) {
        break missingId;
      }

      id = R.id.tv_average;
      TextView tvAverage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tv_average_label;
      TextView tvAverageLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAverageLabel == null) {
        break missingId;
      }

      id = R.id.tv_latest;
      TextView tvLatest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLatest == null) {
        break missingId;
      }

      id = R.id.tv_latest_label;
      TextView tvLatestLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLatestLabel == null) {
        break missingId;
      }

      // The root is cast, not looked up, so its type must be RelativeLayout or this line throws
      // ClassCastException.
      return new FragmentCaptureStandardBinding((RelativeLayout) rootView, layoutLiveMetrics,
          layoutSetup, llSummary, tvAverage, tvAverageLabel, tvLatest, tvLatestLabel);
    }
    // Converts the failing integer id into its resource name so the message is readable. If these
    // resources do not know the id, this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
