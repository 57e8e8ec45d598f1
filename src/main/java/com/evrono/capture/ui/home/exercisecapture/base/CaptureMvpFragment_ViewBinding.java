/*
 * Connects CaptureMvpFragment to its layout. The constructor looks up each view by id in the given
 * root, stores it in the fragment's fields and attaches click handlers that call the fragment's
 * methods, and unbind reverses all of that. Views that carry a click handler are also kept in the
 * viewSource fields, because unbind must still reach them after the fragment's own fields are
 * cleared. The constructor needs the inflated layout, and unbind may run only once per instance.
 */
package com.evrono.capture.ui.home.exercisecapture.base;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.evrono.capture.R;

import eo.view.batterymeter.BatteryMeterView;

public class CaptureMvpFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind sets it to null, which also marks this binding
     * as cleared.
     */
    private CaptureMvpFragment target;

    /**
     * The record button, kept here so that unbind can remove its click listener.
     */
    private View viewSource1;

    private View viewSource2;

    private View viewSource3;

    private View viewSource4;

    private View viewSource5;

    /**
     * Runs on the UI thread. Each required lookup throws an exception naming the field if the id
     * is absent from source or the view has the wrong type, so a layout that lacks any of these
     * views cannot be bound.
     */
    @UiThread
    public CaptureMvpFragment_ViewBinding(final CaptureMvpFragment target, View source) {
        this.target = target;

        target.textExerciseName = Utils.findRequiredViewAsType(source, R.id.textExerciseName, "field 'textExerciseName'", TextView.class);
        target.textCategoryName = Utils.findRequiredViewAsType(source, R.id.textCategoryName, "field 'textCategoryName'", TextView.class);
        target.toggleGroupFavourite = Utils.findRequiredViewAsType(source, R.id.toggleFavourite, "field 'toggleGroupFavourite'", MaterialButtonToggleGroup.class);
        target.buttonFavourite = Utils.findRequiredViewAsType(source, R.id.buttonFavourite, "field 'buttonFavourite'", MaterialButton.class);
        // Found as a plain View first so that the same instance can both receive the click
        // listener and be cast into the typed field.
        viewSource1 = Utils.findRequiredView(source, R.id.buttonRecord, "field 'buttonRecord' and method 'beginExercise'");
        target.buttonRecord = Utils.castView(viewSource1, R.id.buttonRecord, "field 'buttonRecord'", Button.class);

        // DebouncingOnClickListener ignores a click that arrives right after one it has already
        // handled, so rapid taps do not call beginExercise twice.
        viewSource1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.beginExercise();
            }
        });
        viewSource2 = Utils.findRequiredView(source, R.id.buttonLeft, "field 'buttonLeftVariant' and method 'clickLeftButton'");
        target.buttonLeftVariant = Utils.castView(viewSource2, R.id.buttonLeft, "field 'buttonLeftVariant'", MaterialButton.class);

        viewSource2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLeftButton();
            }
        });
        viewSource3 = Utils.findRequiredView(source, R.id.buttonRight, "field 'buttonRightVariant' and method 'clickRightButton'");
        target.buttonRightVariant = Utils.castView(viewSource3, R.id.buttonRight, "field 'buttonRightVariant'", MaterialButton.class);

        viewSource3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRightButton();
            }
        });
        target.toggleGroupLeftRight = Utils.findRequiredViewAsType(source, R.id.toggleVariant, "field 'toggleGroupLeftRight'", MaterialButtonToggleGroup.class);
        target.buttonChangeTimer = Utils.findRequiredViewAsType(source, R.id.buttonChangeTimer, "field 'buttonChangeTimer'", ImageButton.class);
        // Optional lookup: the field stays null when the layout has no such view, so fragment code
        // must check overlayProgress before using it.
        target.overlayProgress = Utils.findOptionalViewAsType(source, R.id.progress_overlay, "field 'overlayProgress'", FrameLayout.class);
        target.textCountdown = Utils.findRequiredViewAsType(source, R.id.textCountdown, "field 'textCountdown'", TextView.class);
        target.layoutCountdown = Utils.findRequiredViewAsType(source, R.id.layoutCountdown, "field 'layoutCountdown'", ConstraintLayout.class);
        target.batteryMeter = Utils.findRequiredViewAsType(source, R.id.batteryMeter, "field 'batteryMeter'", BatteryMeterView.class);
        target.textBatteryPercentage = Utils.findRequiredViewAsType(source, R.id.text_battery_percentage, "field 'textBatteryPercentage'", TextView.class);
        // Optional like overlayProgress; the same holds for textAverageValue and layoutSummary
        // below.
        target.textLatestValue = Utils.findOptionalViewAsType(source, R.id.tv_latest, "field 'textLatestValue'", TextView.class);
        target.textAverageValue = Utils.findOptionalViewAsType(source, R.id.tv_average, "field 'textAverageValue'", TextView.class);
        target.textCurrentAthlete = Utils.findRequiredViewAsType(source, R.id.text_athlete_name, "field 'textCurrentAthlete'", TextView.class);
        target.layoutSummary = Utils.findOptionalViewAsType(source, R.id.ll_summary, "field 'layoutSummary'", LinearLayout.class);
        target.layoutSetup = Utils.findRequiredViewAsType(source, R.id.layout_setup, "field 'layoutSetup'", ConstraintLayout.class);
        target.layoutLiveMetrics = Utils.findRequiredViewAsType(source, R.id.layout_live_metrics, "field 'layoutLiveMetrics'", ConstraintLayout.class);
        // The exercise card has no field in the fragment; it is bound only so that a tap opens the
        // instructions dialog.
        viewSource4 = Utils.findRequiredView(source, R.id.cardExercise, "method 'showInstructionsDialog'");
        viewSource4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showInstructionsDialog();
            }
        });
        viewSource5 = Utils.findRequiredView(source, R.id.buttonViewProgress, "method 'clickButtonViewProgress'");
        viewSource5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickButtonViewProgress();
            }
        });
    }

    /**
     * Subclasses that override this must call it; a second call throws because target is already
     * null.
     */
    @Override
    @CallSuper
    public void unbind() {
        CaptureMvpFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the check above rejects any repeat call.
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
        target.overlayProgress = null;
        target.textCountdown = null;
        target.layoutCountdown = null;
        target.batteryMeter = null;
        target.textBatteryPercentage = null;
        target.textLatestValue = null;
        target.textAverageValue = null;
        target.textCurrentAthlete = null;
        target.layoutSummary = null;
        target.layoutSetup = null;
        target.layoutLiveMetrics = null;

        // Removing the listeners means the views no longer reach the fragment through the
        // anonymous click handlers.
        viewSource1.setOnClickListener(null);
        viewSource1 = null;
        viewSource2.setOnClickListener(null);
        viewSource2 = null;
        viewSource3.setOnClickListener(null);
        viewSource3 = null;
        viewSource4.setOnClickListener(null);
        viewSource4 = null;
        viewSource5.setOnClickListener(null);
        viewSource5 = null;
    }
}
