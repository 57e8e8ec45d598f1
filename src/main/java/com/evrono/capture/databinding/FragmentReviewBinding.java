/*
 * Binds the fragment_review layout, whose root is a ScrollView, to one typed field per required
 * child. These are buttons, cards, ConstraintLayout groups, a Barrier, a Flow and a separator,
 * plus four included sub-layouts wrapped in their own binding classes. inflate creates the tree
 * and passes its root to bind. bind resolves every ID in a fixed order, builds the nested bindings
 * from the included views, and calls the private constructor only once all lookups succeed. As a
 * result, every public field is non-null after construction.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.evrono.capture.R;

public final class FragmentReviewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final MaterialButton buttonEdit;

  @NonNull
  public final MaterialButton buttonReportIssue;

  @NonNull
  public final ImageButton buttonViewProgress;

  @NonNull
  public final MaterialCardView cardChangeAthlete;

  @NonNull
  public final MaterialCardView cardChangeExercise;

  @NonNull
  public final MaterialCardView cardRetest;

  @NonNull
  public final Flow flowView;

  @NonNull
  public final ConstraintLayout layoutButtons;

  @NonNull
  public final ConstraintLayout layoutExercise;

  /**
   * Wraps the included view found under R.id.layoutExerciseMetrics. Its children are reached
   * through that binding rather than through fields of this class.
   */
  @NonNull
  public final LayoutExerciseMetricsBinding layoutExerciseMetrics;

  @NonNull
  public final ConstraintLayout layoutLinks;

  @NonNull
  public final LayoutMeasurementInfoBinding layoutMeasurementInfo;

  @NonNull
  public final LayoutPbBinding layoutPb;

  @NonNull
  public final LayoutRepMetricsBinding layoutRepMetrics;

  @NonNull
  public final View viewSeparator;

  /**
   * Stores the views that bind has already resolved and does no checks of its own. Being private,
   * it can be reached only through bind, which rejects null values first.
   */
  private FragmentReviewBinding(@NonNull ScrollView rootView, @NonNull Barrier barrier,
      @NonNull MaterialButton buttonDelete, @NonNull MaterialButton buttonEdit,
      @NonNull MaterialButton buttonReportIssue, @NonNull ImageButton buttonViewProgress,
      @NonNull MaterialCardView cardChangeAthlete, @NonNull MaterialCardView cardChangeExercise,
      @NonNull MaterialCardView cardRetest, @NonNull Flow flowView,
      @NonNull ConstraintLayout layoutButtons, @NonNull ConstraintLayout layoutExercise,
      @NonNull LayoutExerciseMetricsBinding layoutExerciseMetrics,
      @NonNull ConstraintLayout layoutLinks,
      @NonNull LayoutMeasurementInfoBinding layoutMeasurementInfo, @NonNull LayoutPbBinding layoutPb,
      @NonNull LayoutRepMetricsBinding layoutRepMetrics, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buttonDelete = buttonDelete;
    this.buttonEdit = buttonEdit;
    this.buttonReportIssue = buttonReportIssue;
    this.buttonViewProgress = buttonViewProgress;
    this.cardChangeAthlete = cardChangeAthlete;
    this.cardChangeExercise = cardChangeExercise;
    this.cardRetest = cardRetest;
    this.flowView = flowView;
    this.layoutButtons = layoutButtons;
    this.layoutExercise = layoutExercise;
    this.layoutExerciseMetrics = layoutExerciseMetrics;
    this.layoutLinks = layoutLinks;
    this.layoutMeasurementInfo = layoutMeasurementInfo;
    this.layoutPb = layoutPb;
    this.layoutRepMetrics = layoutRepMetrics;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the root is added
    // here with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block is the single exit for every missing view. Each null result breaks out
    // with id set to the failed lookup, and the code after the block turns that ID into a resource
    // name for the exception. Lookups run in field order, so only the first missing ID is reported
    // even when several are absent.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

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

      id = R.id.buttonReportIssue;
      MaterialButton buttonReportIssue = ViewBindings.findChildViewById(rootView, id);
      if (buttonReportIssue == null) {
        break missingId;
      }

      id = R.id.buttonViewProgress;
      ImageButton buttonViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewProgress == null) {
        break missingId;
      }

      id = R.id.cardChangeAthlete;
      MaterialCardView cardChangeAthlete = ViewBindings.findChildViewById(rootView, id);
      if (cardChangeAthlete == null) {
        break missingId;
      }

      id = R.id.cardChangeExercise;
      MaterialCardView cardChangeExercise = ViewBindings.findChildViewById(rootView, id);
      if (cardChangeExercise == null) {
        break missingId;
      }

      id = R.id.cardRetest;
      MaterialCardView cardRetest = ViewBindings.findChildViewById(rootView, id);
      if (cardRetest == null) {
        break missingId;
      }

      id = R.id.flowView;
      Flow flowView = ViewBindings.findChildViewById(rootView, id);
      if (flowView == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      ConstraintLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutExercise;
      ConstraintLayout layoutExercise = ViewBindings.findChildViewById(rootView, id);
      if (layoutExercise == null) {
        break missingId;
      }

      id = R.id.layoutExerciseMetrics;
      // Included layouts are looked up as plain View, because their root type belongs to the
      // included layout. The typed wrapper comes from the nested bind call below.
      View layoutExerciseMetrics = ViewBindings.findChildViewById(rootView, id);
      if (layoutExerciseMetrics == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view.
      // Anything that bind throws propagates from here, before the remaining IDs are checked.
      LayoutExerciseMetricsBinding binding_layoutExerciseMetrics = LayoutExerciseMetricsBinding.bind(layoutExerciseMetrics);

      id = R.id.layoutLinks;
      ConstraintLayout layoutLinks = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinks == null) {
        break missingId;
      }

      id = R.id.layoutMeasurementInfo;
      View layoutMeasurementInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeasurementInfo == null) {
        break missingId;
      }
      LayoutMeasurementInfoBinding binding_layoutMeasurementInfo = LayoutMeasurementInfoBinding.bind(layoutMeasurementInfo);

      id = R.id.layoutPb;
      View layoutPb = ViewBindings.findChildViewById(rootView, id);
      if (layoutPb == null) {
        break missingId;
      }
      LayoutPbBinding binding_layoutPb = LayoutPbBinding.bind(layoutPb);

      id = R.id.layoutRepMetrics;
      View layoutRepMetrics = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepMetrics == null) {
        break missingId;
      }
      LayoutRepMetricsBinding binding_layoutRepMetrics = LayoutRepMetricsBinding.bind(layoutRepMetrics);

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The cast assumes the root is a ScrollView. Passing another root type to bind makes this
      // throw ClassCastException, even after every lookup has succeeded.
      return new FragmentReviewBinding((ScrollView) rootView, barrier, buttonDelete, buttonEdit,
          buttonReportIssue, buttonViewProgress, cardChangeAthlete, cardChangeExercise, cardRetest,
          flowView, layoutButtons, layoutExercise, binding_layoutExerciseMetrics, layoutLinks,
          binding_layoutMeasurementInfo, binding_layoutPb, binding_layoutRepMetrics, viewSeparator);
    }
    // getResourceName returns the full name, in the form package:id/entry. A missing buttonEdit,
    // for example, would produce a message ending in id/buttonEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
