/*
 * Holds final references to the views of the layout_target_velocity layout: a card root, a
 * Barrier, a remove button, a radio group with two radio buttons, and label, value and unit text
 * for a minimum and a maximum target. The inflate overloads inflate the layout and pass its root
 * to bind, which may also be called on its own. bind resolves eleven child ids in a fixed order,
 * casting the root to the card after the second lookup, and returns a fully filled object or
 * throws naming the first id not found.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.evrono.capture.R;

public final class LayoutTargetVelocityBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Barrier is a ConstraintLayout helper View; bind requires it to be present like any visible
   * view.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton btnRemoveMax;

  /**
   * Same object as rootView, since bind assigns both from the root.
   */
  @NonNull
  public final MaterialCardView cardTargetVelocity;

  /**
   * rbMean, rbPeak and rgVelocity are each found by their own id from the root, so bind does not
   * check that the buttons sit inside the group.
   */
  @NonNull
  public final MaterialRadioButton rbMean;

  @NonNull
  public final MaterialRadioButton rbPeak;

  @NonNull
  public final RadioGroup rgVelocity;

  /**
   * The max and min groups each have separate value, label and unit views, all required by bind.
   */
  @NonNull
  public final MaterialTextView tvMaxTargetVel;

  @NonNull
  public final MaterialTextView tvMaxTargetVelLabel;

  @NonNull
  public final MaterialTextView tvMaxTargetVelUnit;

  @NonNull
  public final MaterialTextView tvMinTargetVel;

  @NonNull
  public final MaterialTextView tvMinTargetVelLabel;

  @NonNull
  public final MaterialTextView tvMinTargetVelUnit;

  private LayoutTargetVelocityBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrier, @NonNull MaterialButton btnRemoveMax,
      @NonNull MaterialCardView cardTargetVelocity, @NonNull MaterialRadioButton rbMean,
      @NonNull MaterialRadioButton rbPeak, @NonNull RadioGroup rgVelocity,
      @NonNull MaterialTextView tvMaxTargetVel, @NonNull MaterialTextView tvMaxTargetVelLabel,
      @NonNull MaterialTextView tvMaxTargetVelUnit, @NonNull MaterialTextView tvMinTargetVel,
      @NonNull MaterialTextView tvMinTargetVelLabel,
      @NonNull MaterialTextView tvMinTargetVelUnit) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnRemoveMax = btnRemoveMax;
    this.cardTargetVelocity = cardTargetVelocity;
    this.rbMean = rbMean;
    this.rbPeak = rbPeak;
    this.rgVelocity = rgVelocity;
    this.tvMaxTargetVel = tvMaxTargetVel;
    this.tvMaxTargetVelLabel = tvMaxTargetVelLabel;
    this.tvMaxTargetVelUnit = tvMaxTargetVelUnit;
    this.tvMinTargetVel = tvMinTargetVel;
    this.tvMinTargetVelLabel = tvMinTargetVelLabel;
    this.tvMinTargetVelUnit = tvMinTargetVelUnit;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTargetVelocityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTargetVelocityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the root afterwards, so the card, not the parent, reaches bind; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_target_velocity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTargetVelocityBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before the lookup and leaves the labelled block on null, so id names the
    // first absent view in this order: barrier, remove button, mean, peak, group, then max and min
    // text.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_remove_max;
      MaterialButton btnRemoveMax = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveMax == null) {
        break missingId;
      }

      // The cast comes after the barrier and button lookups, so if either is absent the
      // missing-view exception wins over a ClassCastException for a non-card root.
      MaterialCardView cardTargetVelocity = (MaterialCardView) rootView;

      id = R.id.rb_mean;
      MaterialRadioButton rbMean = ViewBindings.findChildViewById(rootView, id);
      if (rbMean == null) {
        break missingId;
      }

      id = R.id.rb_peak;
      MaterialRadioButton rbPeak = ViewBindings.findChildViewById(rootView, id);
      if (rbPeak == null) {
        break missingId;
      }

      id = R.id.rg_velocity;
      RadioGroup rgVelocity = ViewBindings.findChildViewById(rootView, id);
      if (rgVelocity == null) {
        break missingId;
      }

      id = R.id.tv_max_target_vel;
      MaterialTextView tvMaxTargetVel = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTargetVel == null) {
        break missingId;
      }

      id = R.id.tv_max_target_vel_label;
      MaterialTextView tvMaxTargetVelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTargetVelLabel == null) {
        break missingId;
      }

      id = R.id.tv_max_target_vel_unit;
      MaterialTextView tvMaxTargetVelUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTargetVelUnit == null) {
        break missingId;
      }

      id = R.id.tv_min_target_vel;
      MaterialTextView tvMinTargetVel = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTargetVel == null) {
        break missingId;
      }

      id = R.id.tv_min_target_vel_label;
      MaterialTextView tvMinTargetVelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTargetVelLabel == null) {
        break missingId;
      }

      id = R.id.tv_min_target_vel_unit;
      MaterialTextView tvMinTargetVelUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTargetVelUnit == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new LayoutTargetVelocityBinding((MaterialCardView) rootView, barrier, btnRemoveMax,
          cardTargetVelocity, rbMean, rbPeak, rgVelocity, tvMaxTargetVel, tvMaxTargetVelLabel,
          tvMaxTargetVelUnit, tvMinTargetVel, tvMinTargetVelLabel, tvMinTargetVelUnit);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
