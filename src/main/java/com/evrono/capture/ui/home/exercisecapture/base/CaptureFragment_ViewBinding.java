/*
 * Binds a CaptureFragment to its inflated layout. The constructor looks up each required view
 * under the source view, stores it in the fragment's fields, and attaches debounced click
 * listeners that call the fragment's handler methods. Five clickable views are also kept in this
 * object's own fields so that unbind can later detach their listeners. The layout must already be
 * inflated when the constructor runs, and unbind may run once per instance.
 */
package com.evrono.capture.ui.home.exercisecapture.base;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.evrono.capture.R;

import eo.view.batterymeter.BatteryMeterView;

public class CaptureFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private CaptureFragment target;

  /**
   * Each of these view fields holds a view that received a click listener, so unbind can remove
   * that listener without looking the view up again.
   */
  private View view7f0b00ee;

  private View view7f0b00ac;

  private View view7f0b00ad;

  private View view7f0b00b0;

  private View view7f0b00b2;

  public CaptureFragment_ViewBinding(final CaptureFragment target, View source) {
    this.target = target;

    View view;
    target.textExerciseName = Utils.findRequiredViewAsType(source, R.id.textExerciseName, "field 'textExerciseName'", TextView.class);
    target.textCategoryName = Utils.findRequiredViewAsType(source, R.id.textCategoryName, "field 'textCategoryName'", TextView.class);
    target.toggleGroupFavourite = Utils.findRequiredViewAsType(source, R.id.toggleFavourite, "field 'toggleGroupFavourite'", MaterialButtonToggleGroup.class);
    target.buttonFavourite = Utils.findRequiredViewAsType(source, R.id.buttonFavourite, "field 'buttonFavourite'", MaterialButton.class);
    // The plain lookup is used rather than the typed one because the same view is needed twice:
    // cast into the fragment's field and given a listener. The description string names both uses
    // so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.buttonRecord, "field 'buttonRecord' and method 'beginExercise'");
    target.buttonRecord = Utils.castView(view, R.id.buttonRecord, "field 'buttonRecord'", Button.class);
    view7f0b00ee = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // calls beginExercise only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.beginExercise();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonLeft, "field 'buttonLeftVariant' and method 'clickLeftButton'");
    target.buttonLeftVariant = Utils.castView(view, R.id.buttonLeft, "field 'buttonLeftVariant'", MaterialButton.class);
    view7f0b00ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLeftButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonRight, "field 'buttonRightVariant' and method 'clickRightButton'");
    target.buttonRightVariant = Utils.castView(view, R.id.buttonRight, "field 'buttonRightVariant'", MaterialButton.class);
    view7f0b00ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRightButton();
      }
    });
    // The two toggle groups are only stored as fields; any selection handling for them happens in
    // the fragment, not here.
    target.toggleGroupLeftRight = Utils.findRequiredViewAsType(source, R.id.toggleVariant, "field 'toggleGroupLeftRight'", MaterialButtonToggleGroup.class);
    target.buttonChangeTimer = Utils.findRequiredViewAsType(source, R.id.buttonChangeTimer, "field 'buttonChangeTimer'", ImageButton.class);
    target.textCurrentAthlete = Utils.findRequiredViewAsType(source, R.id.text_athlete_name, "field 'textCurrentAthlete'", TextView.class);
    target.textCountdown = Utils.findRequiredViewAsType(source, R.id.textCountdown, "field 'textCountdown'", TextView.class);
    target.layoutCountdown = Utils.findRequiredViewAsType(source, R.id.layoutCountdown, "field 'layoutCountdown'", ConstraintLayout.class);
    target.batteryMeter = Utils.findRequiredViewAsType(source, R.id.batteryMeter, "field 'batteryMeter'", BatteryMeterView.class);
    target.textBatteryPercentage = Utils.findRequiredViewAsType(source, R.id.text_battery_percentage, "field 'textBatteryPercentage'", TextView.class);
    // cardExercise and buttonViewProgress get no fragment field, only a click handler, which is
    // why their descriptions mention just the method.
    view = Utils.findRequiredView(source, R.id.cardExercise, "method 'showInstructionsDialog'");
    view7f0b00b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInstructionsDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonViewProgress, "method 'clickButtonViewProgress'");
    view7f0b00b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickButtonViewProgress();
      }
    });
  }

  @Override
  public void unbind() {
    CaptureFragment target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on view fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so this instance no longer points at the fragment once unbinding
    // starts.
    this.target = null;

    target.textExerciseName = null;
    target.textCategoryName = null;
    target.toggleGroupFavourite = null;
    target.buttonFavourite = null;
    target.buttonRecord = null;
    target.buttonLeftVariant = null;
    target.buttonRightVariant = null;
    target.toggleGroupLeftRight = null;
    target.buttonChangeTimer = null;
    target.textCurrentAthlete = null;
    target.textCountdown = null;
    target.layoutCountdown = null;
    target.batteryMeter = null;
    target.textBatteryPercentage = null;

    // Each anonymous listener captures the fragment, so removing it stops the views from keeping
    // the fragment reachable after unbind.
    view7f0b00ee.setOnClickListener(null);
    view7f0b00ee = null;
    view7f0b00ac.setOnClickListener(null);
    view7f0b00ac = null;
    view7f0b00ad.setOnClickListener(null);
    view7f0b00ad = null;
    view7f0b00b2.setOnClickListener(null);
    view7f0b00b2 = null;
    view7f0b00b0.setOnClickListener(null);
    view7f0b00b0 = null;
  }
}
