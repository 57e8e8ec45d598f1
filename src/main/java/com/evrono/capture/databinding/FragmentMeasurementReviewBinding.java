/*
 * Wraps the view tree of the measurement review layout so callers reach its widgets as typed
 * fields instead of repeated lookups. Either inflate method builds the tree and hands its root to
 * bind. bind resolves each required child by ID, wraps the three included sub-layouts in their own
 * binding objects and passes everything to the private constructor. The resulting object holds
 * only final references; it is built once per inflated tree and does no further work.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evrono.capture.R;

/** Binding wrapper for `fragment_measurement_review.xml`. */
public final class FragmentMeasurementReviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ScrollView rather than the
   * plain View the ViewBinding interface declares.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final MaterialButton buttonEdit;

  @NonNull
  public final ConstraintLayout layoutButtons;

  /**
   * Binding of an included sub-layout; its own fields give access to the widgets inside that
   * layout, so this class does not repeat them.
   */
  @NonNull
  public final LayoutExerciseMetricsBinding layoutExerciseMetrics;

  @NonNull
  public final LayoutMeasurementInfoBinding layoutMeasurementInfo;

  @NonNull
  public final LayoutRepMetricsBinding layoutRepMetrics;

  @NonNull
  public final View viewSeparator;

  private FragmentMeasurementReviewBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonDelete, @NonNull MaterialButton buttonEdit,
      @NonNull ConstraintLayout layoutButtons,
      @NonNull LayoutExerciseMetricsBinding layoutExerciseMetrics,
      @NonNull LayoutMeasurementInfoBinding layoutMeasurementInfo,
      @NonNull LayoutRepMetricsBinding layoutRepMetrics, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonEdit = buttonEdit;
    this.layoutButtons = layoutButtons;
    this.layoutExerciseMetrics = layoutExerciseMetrics;
    this.layoutMeasurementInfo = layoutMeasurementInfo;
    this.layoutRepMetrics = layoutRepMetrics;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeasurementReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeasurementReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent is used only to generate layout
    // params for the root. Attaching is then done by hand so that bind receives the inflated root
    // either way, which means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_measurement_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeasurementReviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this labeled block leaves id holding
    // the first view that was not found, in the order listed here, and the code below reports that
    // one.
    missingId: {
      id = R.id.buttonDelete;
      MaterialButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonEdit;
      MaterialButton buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      ConstraintLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutExerciseMetrics;
      // Included layouts are found as plain views first and only then wrapped; if the nested bind
      // finds one of its own children missing, it throws from there with that child's ID.
      View viewLayoutExerciseMetrics = ViewBindings.findChildViewById(rootView, id);
      if (viewLayoutExerciseMetrics == null) {
        break missingId;
      }
      LayoutExerciseMetricsBinding layoutExerciseMetrics = LayoutExerciseMetricsBinding.bind(viewLayoutExerciseMetrics);

      id = R.id.layoutMeasurementInfo;
      View viewLayoutMeasurementInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewLayoutMeasurementInfo == null) {
        break missingId;
      }
      LayoutMeasurementInfoBinding layoutMeasurementInfo = LayoutMeasurementInfoBinding.bind(viewLayoutMeasurementInfo);

      id = R.id.layoutRepMetrics;
      View viewLayoutRepMetrics = ViewBindings.findChildViewById(rootView, id);
      if (viewLayoutRepMetrics == null) {
        break missingId;
      }
      LayoutRepMetricsBinding layoutRepMetrics = LayoutRepMetricsBinding.bind(viewLayoutRepMetrics);

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout's root is a
      // ScrollView; any other root type fails here with a ClassCastException.
      return new FragmentMeasurementReviewBinding((ScrollView) rootView, buttonDelete, buttonEdit,
          layoutButtons, layoutExerciseMetrics, layoutMeasurementInfo, layoutRepMetrics,
          viewSeparator);
    }
    // getResourceName turns the numeric ID into its full resource name (package, type and entry),
    // so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
