/*
 * Binds the velocity capture screen's views into fields of a VelocityCaptureFragment, wires click
 * and text-change listeners that forward to that fragment's handler methods, and loads colors and
 * label strings from resources. The constructor does all of this after the base binding has bound
 * its own views. unbind() undoes it in reverse: it clears the fragment's view fields, detaches
 * every listener it set, and then lets the base class unbind. The view fields and the two text
 * watchers are kept on this object only so that unbind() can detach exactly what the constructor
 * attached.
 */
package com.evrono.capture.ui.home.exercisecapture.velocity;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.evrono.capture.R;
import com.evrono.capture.ui.home.exercisecapture.base.CaptureMvpFragment_ViewBinding;

public class VelocityCaptureFragment_ViewBinding extends CaptureMvpFragment_ViewBinding {
  /**
   * Fragment being bound; unbind() sets this to null, and that null is how a second unbind() call
   * is detected.
   */
  private VelocityCaptureFragment target;

  /**
   * Kept so unbind() can remove both the click listener and the text watcher set on this view.
   */
  private View view7f0903b2;

  /**
   * Stored because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher view7f0903b2TextWatcher;

  /**
   * Each retained view below exists only so unbind() can clear its click listener.
   */
  private View view7f0903aa;

  private View view7f0903a9;

  /**
   * Watcher for the max target value view, kept for removal in unbind() like the min one.
   */
  private TextWatcher view7f0903a9TextWatcher;

  private View view7f0903ab;

  private View view7f09008d;

  private View view7f0900d0;

  private View view7f0900d2;

  private View view7f0903b3;

  private View view7f0903b4;

  public VelocityCaptureFragment_ViewBinding(final VelocityCaptureFragment target, View source) {
    // The base binding runs first, so the base fragment's views are bound before this screen's
    // views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has the wrong type, and the
    // quoted text names the field in that failure message.
    target.textMeanVelocity = Utils.findRequiredViewAsType(source, R.id.tv_mean_velocity, "field 'textMeanVelocity'", TextView.class);
    target.textPeakVelocity = Utils.findRequiredViewAsType(source, R.id.tv_peak_velocity, "field 'textPeakVelocity'", TextView.class);
    target.textMeanVelocityUnit = Utils.findRequiredViewAsType(source, R.id.tv_mean_velocity_unit, "field 'textMeanVelocityUnit'", TextView.class);
    target.textPeakVelocityUnit = Utils.findRequiredViewAsType(source, R.id.tv_peak_velocity_unit, "field 'textPeakVelocityUnit'", TextView.class);
    target.textRepCount = Utils.findRequiredViewAsType(source, R.id.tv_rep_count, "field 'textRepCount'", TextView.class);
    target.textTargetReps = Utils.findRequiredViewAsType(source, R.id.textTargetRepsValue, "field 'textTargetReps'", TextView.class);
    target.textWeight = Utils.findRequiredViewAsType(source, R.id.textWeightValue, "field 'textWeight'", TextView.class);
    target.textWeightUnit = Utils.findRequiredViewAsType(source, R.id.textWeightUnit, "field 'textWeightUnit'", TextView.class);
    // This one view backs a field, a click handler and a text watcher, so it is looked up once and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_min_target_vel, "field 'textMinTargetVelocity', method 'onMinTargetClick', and method 'onMinTargetChanged'");
    target.textMinTargetVelocity = Utils.castView(view, R.id.tv_min_target_vel, "field 'textMinTargetVelocity'", TextView.class);
    view7f0903b2 = view;
    // Debounced click that forwards to the fragment's min target handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMinTargetClick();
      }
    });
    // Only onTextChanged forwards to the fragment; the before and after callbacks are left empty
    // on purpose.
    view7f0903b2TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onMinTargetChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0903b2TextWatcher);
    // The max label, value and unit views all call onMaxTargetClick, so tapping any part of the
    // max target row has the same effect.
    view = Utils.findRequiredView(source, R.id.tv_max_target_vel_label, "field 'textMaxTargetVelocityLabel' and method 'onMaxTargetClick'");
    target.textMaxTargetVelocityLabel = Utils.castView(view, R.id.tv_max_target_vel_label, "field 'textMaxTargetVelocityLabel'", TextView.class);
    view7f0903aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaxTargetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_max_target_vel, "field 'textMaxTargetVelocity', method 'onMaxTargetClick', and method 'onMaxTargetChanged'");
    target.textMaxTargetVelocity = Utils.castView(view, R.id.tv_max_target_vel, "field 'textMaxTargetVelocity'", TextView.class);
    view7f0903a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaxTargetClick();
      }
    });
    view7f0903a9TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onMaxTargetChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0903a9TextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_max_target_vel_unit, "field 'textMaxTargetVelocityUnit' and method 'onMaxTargetClick'");
    target.textMaxTargetVelocityUnit = Utils.castView(view, R.id.tv_max_target_vel_unit, "field 'textMaxTargetVelocityUnit'", TextView.class);
    view7f0903ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaxTargetClick();
      }
    });
    // Button that clears the max target; the fragment gets both the button field and its click
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_remove_max, "field 'buttonRemoveMaxTarget' and method 'onRemoveMaxButtonClick'");
    target.buttonRemoveMaxTarget = Utils.castView(view, R.id.btn_remove_max, "field 'buttonRemoveMaxTarget'", MaterialButton.class);
    view7f09008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveMaxButtonClick();
      }
    });
    // The radio group, radio buttons and live layouts get fields only, with no listeners attached
    // here.
    target.radioGroupVelocity = Utils.findRequiredViewAsType(source, R.id.rg_velocity, "field 'radioGroupVelocity'", RadioGroup.class);
    target.radioButtonMean = Utils.findRequiredViewAsType(source, R.id.rb_mean, "field 'radioButtonMean'", RadioButton.class);
    target.radioButtonPeak = Utils.findRequiredViewAsType(source, R.id.rb_peak, "field 'radioButtonPeak'", RadioButton.class);
    target.layoutLiveMean = Utils.findRequiredViewAsType(source, R.id.layout_mean_velocity, "field 'layoutLiveMean'", LinearLayout.class);
    target.layoutLivePeak = Utils.findRequiredViewAsType(source, R.id.layout_peak_velocity, "field 'layoutLivePeak'", LinearLayout.class);
    // The target reps card has no fragment field; it is kept here only so its click listener can
    // be removed in unbind().
    view = Utils.findRequiredView(source, R.id.card_target_reps, "method 'setTargetReps'");
    view7f0900d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTargetReps();
      }
    });
    // The weight card opens the fragment's weight dialog and, like the reps card, is kept only for
    // unbind().
    view = Utils.findRequiredView(source, R.id.card_weight, "method 'displaySetWeightDialog'");
    view7f0900d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.displaySetWeightDialog();
      }
    });
    // The min label and unit forward to onMinTargetClick, matching the min value view, so the
    // whole min row reacts to a tap.
    view = Utils.findRequiredView(source, R.id.tv_min_target_vel_label, "method 'onMinTargetClick'");
    view7f0903b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMinTargetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_min_target_vel_unit, "method 'onMinTargetClick'");
    view7f0903b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMinTargetClick();
      }
    });

    // Colors and strings are resolved once at bind time from the source view's context and stored
    // on the fragment.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor works across API levels, unlike calling Resources.getColor directly
    // on older releases.
    target.colorMint = ContextCompat.getColor(context, R.color.outputMint);
    target.colorWhite = ContextCompat.getColor(context, R.color.white);
    target.colorGrey = ContextCompat.getColor(context, R.color.grey_700);
    // Label texts for the min/max targets and the average mean/peak velocity readouts.
    target.labelMinVelocity = res.getString(R.string.label_target_min_vel);
    target.labelMaxVelocity = res.getString(R.string.label_target_max_vel);
    target.labelAverageMeanVelocity = res.getString(R.string.label_average_mean_velocity);
    target.labelAveragePeakVelocity = res.getString(R.string.label_average_peak_velocity);
  }

  /**
   * Must be called at most once, after the constructor; a second call throws.
   */
  @Override
  public void unbind() {
    VelocityCaptureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a re-entrant or repeated call fails the null check above.
    this.target = null;

    // Nulls the fragment's view fields so the fragment keeps no references to views after
    // unbinding.
    target.textMeanVelocity = null;
    target.textPeakVelocity = null;
    target.textMeanVelocityUnit = null;
    target.textPeakVelocityUnit = null;
    target.textRepCount = null;
    target.textTargetReps = null;
    target.textWeight = null;
    target.textWeightUnit = null;
    target.textMinTargetVelocity = null;
    target.textMaxTargetVelocityLabel = null;
    target.textMaxTargetVelocity = null;
    target.textMaxTargetVelocityUnit = null;
    target.buttonRemoveMaxTarget = null;
    target.radioGroupVelocity = null;
    target.radioButtonMean = null;
    target.radioButtonPeak = null;
    target.layoutLiveMean = null;
    target.layoutLivePeak = null;

    // Removes the listeners before dropping the view references; for the two text views the stored
    // watcher instance is used to remove the watcher.
    view7f0903b2.setOnClickListener(null);
    ((TextView) view7f0903b2).removeTextChangedListener(view7f0903b2TextWatcher);
    view7f0903b2TextWatcher = null;
    view7f0903b2 = null;
    view7f0903aa.setOnClickListener(null);
    view7f0903aa = null;
    view7f0903a9.setOnClickListener(null);
    ((TextView) view7f0903a9).removeTextChangedListener(view7f0903a9TextWatcher);
    view7f0903a9TextWatcher = null;
    view7f0903a9 = null;
    view7f0903ab.setOnClickListener(null);
    view7f0903ab = null;
    view7f09008d.setOnClickListener(null);
    view7f09008d = null;
    view7f0900d0.setOnClickListener(null);
    view7f0900d0 = null;
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
    view7f0903b3.setOnClickListener(null);
    view7f0903b3 = null;
    view7f0903b4.setOnClickListener(null);
    view7f0903b4 = null;

    // The base class unbinds last, the reverse of the constructor, where it bound first.
    super.unbind();
  }
}
