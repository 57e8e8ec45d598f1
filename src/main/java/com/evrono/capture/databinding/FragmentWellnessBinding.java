/*
 * Binds the fragment_wellness layout to typed fields under a ConstraintLayout root. The fields
 * cover a RadarChart from the MPAndroidChart library, a profile image, two LinearLayout groups,
 * and text views for athlete details and each wellness value with its title. inflate produces the
 * view tree and hands its root to bind. bind resolves the seventeen child IDs in order and builds
 * the binding only when all of them are present.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.RadarChart;
import com.google.android.material.textview.MaterialTextView;
import com.evrono.capture.R;

public final class FragmentWellnessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the concrete RadarChart, so chart-specific calls need no cast. The layout must
   * therefore declare this ID as that class.
   */
  @NonNull
  public final RadarChart chartWellness;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout llSummary;

  @NonNull
  public final TextView tvCurrentAthlete;

  @NonNull
  public final TextView tvHeight;

  /**
   * tvLastCompleted and the wellness text fields are MaterialTextView, while the athlete, height
   * and weight fields are plain TextView. Each field type matches the type used for its lookup in
   * bind, so changing a widget class in the layout means changing both.
   */
  @NonNull
  public final MaterialTextView tvLastCompleted;

  @NonNull
  public final MaterialTextView tvLastCompletedLabel;

  @NonNull
  public final MaterialTextView tvPhysicalHealth;

  @NonNull
  public final MaterialTextView tvPhysicalHealthTitle;

  @NonNull
  public final MaterialTextView tvPsychologicalHealth;

  @NonNull
  public final MaterialTextView tvPsychologicalHealthTitle;

  @NonNull
  public final MaterialTextView tvReadiness;

  @NonNull
  public final MaterialTextView tvReadinessTitle;

  @NonNull
  public final MaterialTextView tvSleep;

  @NonNull
  public final MaterialTextView tvSleepTitle;

  @NonNull
  public final TextView tvWeight;

  /**
   * Arguments arrive in field order, and many share the MaterialTextView type. Swapping two of
   * them in a call would still compile but would bind the wrong views.
   */
  private FragmentWellnessBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadarChart chartWellness, @NonNull ImageView ivProfile,
      @NonNull LinearLayout llProfile, @NonNull LinearLayout llSummary,
      @NonNull TextView tvCurrentAthlete, @NonNull TextView tvHeight,
      @NonNull MaterialTextView tvLastCompleted, @NonNull MaterialTextView tvLastCompletedLabel,
      @NonNull MaterialTextView tvPhysicalHealth, @NonNull MaterialTextView tvPhysicalHealthTitle,
      @NonNull MaterialTextView tvPsychologicalHealth,
      @NonNull MaterialTextView tvPsychologicalHealthTitle, @NonNull MaterialTextView tvReadiness,
      @NonNull MaterialTextView tvReadinessTitle, @NonNull MaterialTextView tvSleep,
      @NonNull MaterialTextView tvSleepTitle, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.chartWellness = chartWellness;
    this.ivProfile = ivProfile;
    this.llProfile = llProfile;
    this.llSummary = llSummary;
    this.tvCurrentAthlete = tvCurrentAthlete;
    this.tvHeight = tvHeight;
    this.tvLastCompleted = tvLastCompleted;
    this.tvLastCompletedLabel = tvLastCompletedLabel;
    this.tvPhysicalHealth = tvPhysicalHealth;
    this.tvPhysicalHealthTitle = tvPhysicalHealthTitle;
    this.tvPsychologicalHealth = tvPsychologicalHealth;
    this.tvPsychologicalHealthTitle = tvPsychologicalHealthTitle;
    this.tvReadiness = tvReadiness;
    this.tvReadinessTitle = tvReadinessTitle;
    this.tvSleep = tvSleep;
    this.tvSleepTitle = tvSleepTitle;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWellnessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWellnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater. Setting it to
    // true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wellness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWellnessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null lookup leaves the block with id holding the missing ID. The lines after the block
    // convert that ID into the exception message, and only the first absent view is reported.
    missingId: {
      // Resource IDs use snake_case while fields use camelCase, for example R.id.chart_wellness
      // becomes chartWellness. Error messages show the snake_case resource name.
      id = R.id.chart_wellness;
      RadarChart chartWellness = ViewBindings.findChildViewById(rootView, id);
      if (chartWellness == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ll_profile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.ll_summary;
      LinearLayout llSummary = ViewBindings.findChildViewById(rootView, id);
      if (llSummary == null) {
        break missingId;
      }

      id = R.id.tv_current_athlete;
      TextView tvCurrentAthlete = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAthlete == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_last_completed;
      MaterialTextView tvLastCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvLastCompleted == null) {
        break missingId;
      }

      id = R.id.tv_last_completed_label;
      MaterialTextView tvLastCompletedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastCompletedLabel == null) {
        break missingId;
      }

      id = R.id.tv_physical_health;
      MaterialTextView tvPhysicalHealth = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalHealth == null) {
        break missingId;
      }

      id = R.id.tv_physical_health_title;
      MaterialTextView tvPhysicalHealthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalHealthTitle == null) {
        break missingId;
      }

      id = R.id.tv_psychological_health;
      MaterialTextView tvPsychologicalHealth = ViewBindings.findChildViewById(rootView, id);
      if (tvPsychologicalHealth == null) {
        break missingId;
      }

      id = R.id.tv_psychological_health_title;
      MaterialTextView tvPsychologicalHealthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPsychologicalHealthTitle == null) {
        break missingId;
      }

      id = R.id.tv_readiness;
      MaterialTextView tvReadiness = ViewBindings.findChildViewById(rootView, id);
      if (tvReadiness == null) {
        break missingId;
      }

      id = R.id.tv_readiness_title;
      MaterialTextView tvReadinessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReadinessTitle == null) {
        break missingId;
      }

      id = R.id.tv_sleep;
      MaterialTextView tvSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvSleep == null) {
        break missingId;
      }

      id = R.id.tv_sleep_title;
      MaterialTextView tvSleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seventeen lookups succeed. A root of
      // another type throws ClassCastException here.
      return new FragmentWellnessBinding((ConstraintLayout) rootView, chartWellness, ivProfile,
          llProfile, llSummary, tvCurrentAthlete, tvHeight, tvLastCompleted, tvLastCompletedLabel,
          tvPhysicalHealth, tvPhysicalHealthTitle, tvPsychologicalHealth,
          tvPsychologicalHealthTitle, tvReadiness, tvReadinessTitle, tvSleep, tvSleepTitle,
          tvWeight);
    }
    // Produces a name such as package:id/tv_sleep when, for example, tv_sleep is the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
