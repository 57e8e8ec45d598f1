/*
 * Runs a velocity-based capture screen. The user sets target reps, a load and a minimum
 * (optionally maximum) velocity band, and chooses mean or peak velocity; the inherited capture
 * flow calls processData to record and completeCapture to save. Targets and weight live only in
 * TextViews and are read back through the AndroidUtil extract helpers, so on-screen text is the
 * working state. repCount mirrors the reps last delivered by showMetrics and gates saving.
 * mUseMeanVelocity selects which velocity is judged against the band and which readout is shown,
 * and onResume resets targets, rep count and weight on every return.
 */
package com.evrono.capture.ui.home.exercisecapture.velocity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.button.MaterialButton;
import com.evrono.capture.NavGraphHomeDirections;
import com.evrono.capture.R;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.factory.MeasurementFactory;
import com.evrono.capture.data.entity.measurement.vbt.base.OlympicsEntity;
import com.evrono.capture.data.entity.measurement.vbt.base.VbtEntity;
import com.evrono.capture.data.entity.measurement.vbt.base.VbtRep;
import com.evrono.capture.data.exception.ExerciseNotFoundException;
import com.evrono.capture.ui.dialog.RepCountDialog;
import com.evrono.capture.ui.home.exercisecapture.base.CaptureFragment;
import com.evrono.capture.ui.home.exercisecapture.base.CaptureMvpFragment;
import com.evrono.capture.util.AndroidUtil;
import com.evrono.capture.util.DialogUtils;
import com.evrono.capture.util.TextUtil;
import com.evrono.capture.util.UnitUtil;
import com.evrono.capture.util.exception.ProcessingException;

import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import timber.log.Timber;

public class VelocityCaptureFragment extends CaptureMvpFragment implements VelocityCaptureContract.View,
        RepCountDialog.RepCountSelectedListener {

    /**
     * Shown in the reps field when the view is created, until a saved measurement or the dialog
     * overwrites it.
     */
    private static final int DEFAULT_REP_COUNT = 10;
    @Inject
    VelocityCaptureContract.Presenter mPresenter;

    @BindView(R.id.layout_mean_velocity)
    LinearLayout layoutLiveMean;
    @BindView(R.id.tv_mean_velocity)
    TextView textMeanVelocity;
    @BindView(R.id.tv_mean_velocity_unit)
    TextView textMeanVelocityUnit;

    @BindView(R.id.layout_peak_velocity)
    LinearLayout layoutLivePeak;
    @BindView(R.id.tv_peak_velocity)
    TextView textPeakVelocity;
    @BindView(R.id.tv_peak_velocity_unit)
    TextView textPeakVelocityUnit;

    @BindView(R.id.textTargetRepsValue)
    TextView textTargetReps;
    @BindView(R.id.tv_rep_count)
    TextView textRepCount;

    @BindView(R.id.textWeightValue)
    TextView textWeight;
    @BindView(R.id.textWeightUnit)
    TextView textWeightUnit;

    @BindView(R.id.rg_velocity)
    RadioGroup radioGroupVelocity;
    @BindView(R.id.rb_mean)
    RadioButton radioButtonMean;
    @BindView(R.id.rb_peak)
    RadioButton radioButtonPeak;
    @BindView(R.id.tv_min_target_vel)
    TextView textMinTargetVelocity;
    @BindView(R.id.tv_max_target_vel)
    TextView textMaxTargetVelocity;
    @BindView(R.id.tv_max_target_vel_unit)
    TextView textMaxTargetVelocityUnit;
    @BindView(R.id.tv_max_target_vel_label)
    TextView textMaxTargetVelocityLabel;
    @BindView(R.id.btn_remove_max)
    MaterialButton buttonRemoveMaxTarget;

    @BindColor(R.color.white)
    int colorWhite;
    @BindColor(R.color.outputMint)
    int colorMint;
    @BindColor(R.color.grey_700)
    int colorGrey;

    @BindString(R.string.label_target_min_vel)
    String labelMinVelocity;
    @BindString(R.string.label_target_max_vel)
    String labelMaxVelocity;
    @BindString(R.string.label_average_mean_velocity)
    String labelAverageMeanVelocity;
    @BindString(R.string.label_average_peak_velocity)
    String labelAveragePeakVelocity;

    /**
     * Size of the list last passed to showMetrics; zero means nothing was recorded, and
     * completeCapture then refuses to save.
     */
    private int repCount = 0;
    /**
     * True when the band is judged on mean velocity, false for peak; written by the radio
     * listener, setupDefaultVelocityTargets and populateCaptureParameters.
     */
    private boolean mUseMeanVelocity;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_capture_velocity;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setUpVelocityRadioGroup();
        textTargetReps.setText(String.valueOf(DEFAULT_REP_COUNT));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so targets typed earlier are replaced by the defaults for the
        // currently checked radio button.
        setupDefaultVelocityTargets();
        // Cleared so that reps from before a pause cannot be saved without new reps arriving.
        repCount = 0;
        setupWeightDefaults();
    }


    private void setupWeightDefaults() {
        // The imperial default is 120 lb converted to kilograms, so setWeight receives a kilogram
        // value in both unit modes.
        setWeight(isImperialEnabled() ?  UnitUtil.convertLbToKg(120.0) : 60.0);
    }

    @Override
    public void showMetrics(List<VbtRep> reps) {
        // Requires a non-empty list, because the newest rep is the last element and an empty list
        // would make get(-1) throw.
        repCount = reps.size();
        final VbtRep latestRep = reps.get(reps.size() - 1);
        this.textMeanVelocity.setText(TextUtil.METRIC_OPTIONAL_DECIMAL.format(latestRep.getMeanVelocity()));
        this.textPeakVelocity.setText(TextUtil.METRIC_OPTIONAL_DECIMAL.format(latestRep.getPeakVelocity()));
        this.textMeanVelocityUnit.setVisibility(View.VISIBLE);
        this.textPeakVelocityUnit.setVisibility(View.VISIBLE);

        // Example: with mean chosen, min 0.7 and an enabled max 0.95, a rep at 0.82 m/s turns both
        // readouts mint and plays the rep sound, while 1.0 turns them white and plays the failed
        // sound. With the max disabled, only the minimum applies.
        final double velocity = mUseMeanVelocity ? latestRep.getMeanVelocity() : latestRep.getPeakVelocity();
        // Velocity is in range then color the text mint green
        if (velocity >= getMinTargetVelocity() && (
                !buttonRemoveMaxTarget.isEnabled() || velocity <= getMaxTargetVelocity())) {
            textMeanVelocity.setTextColor(colorMint);
            textPeakVelocity.setTextColor(colorMint);
            playRepSound();
        } else {
            textMeanVelocity.setTextColor(colorWhite);
            textPeakVelocity.setTextColor(colorWhite);
            playFailedRepSound();
        }
        this.textRepCount.setText(String.valueOf(reps.size()));
    }

    @Override
    public void onRepCountSelected(int repCount) {
        // Returns early when the view bindings are already gone, so a late dialog result touches
        // no views.
        if (textTargetReps == null) {
            return;
        }
        // The infinity sentinel is shown as the infinity string, not a number.
        if (repCount == CaptureFragment.REP_COUNT_INFINITY) {
            textTargetReps.setText(getResources().getString(R.string.text_infinity));
        } else {
            textTargetReps.setText(String.valueOf(repCount));
        }
    }


    @OnClick(R.id.btn_reps)
    void setTargetReps() {
        // Passes the current target, or -1 when the field yields no integer, such as while it
        // shows infinity.
        RepCountDialog dialog = RepCountDialog.newInstance(
                this.getRepCount() == null
                        ? -1
                        : this.getRepCount());
        // Registers this fragment as the target so that the dialog's choice can return through
        // onRepCountSelected.
        dialog.setTargetFragment(this, 1);
        dialog.show(getParentFragmentManager(), RepCountDialog.TAG);
    }


    @OnClick(R.id.btn_weight)
    void displaySetWeightDialog() {
        // The number is entered in the display unit, and getMetricWeight later converts it to
        // kilograms.
        String unit = isImperialEnabled() ? "lb" : "kg";
        DialogUtils.showMetricInputDialog("Weight", textWeight, unit, "0");
    }

    @OnClick({R.id.textTargetMinVel, R.id.tv_min_target_vel, R.id.tv_min_target_vel_unit})
    void onMinTargetClick() {
        DialogUtils.showMetricInputDialog(labelMinVelocity, textMinTargetVelocity, "m/s", null);
    }

    @OnTextChanged(R.id.tv_min_target_vel)
    void onMinTargetChanged() {
        // A new minimum at or above the maximum pushes the maximum to min + 0.25; for example, min
        // 1.0 against max 0.95 gives max 1.25. That setText fires onMaxTargetChanged, which then
        // finds max above min and leaves it alone.
        if (this.getMinTargetVelocity() != null &&
                this.getMaxTargetVelocity() != null && this.getMinTargetVelocity() >= this.getMaxTargetVelocity()) {
            this.textMaxTargetVelocity.setText(TextUtil.METRIC_OPTIONAL_DECIMAL.format(this.getMinTargetVelocity() + .25));
        }
    }

    @OnClick({R.id.textTargetMaxVel, R.id.tv_max_target_vel, R.id.tv_max_target_vel_unit})
    void onMaxTargetClick() {
        // Opening the max editor also re-enables the bound, restoring white text and the remove
        // button, so a removed maximum applies again.
        DialogUtils.showMetricInputDialog(labelMaxVelocity, textMaxTargetVelocity, "m/s", null);
        textMaxTargetVelocity.setTextColor(colorWhite);
        textMaxTargetVelocityUnit.setTextColor(colorWhite);
        textMaxTargetVelocityLabel.setTextColor(colorWhite);
        buttonRemoveMaxTarget.setEnabled(true);
    }

    @OnTextChanged(R.id.tv_max_target_vel)
    void onMaxTargetChanged() {
        // A maximum at or below the minimum becomes min + 0.25 and raises an error; for example,
        // min 0.7 with an entered max of 0.6 becomes 0.95.
        if (this.getMinTargetVelocity() != null && this.getMaxTargetVelocity() != null &&
                this.getMaxTargetVelocity() <= this.getMinTargetVelocity()) {
            this.textMaxTargetVelocity.setText(TextUtil.METRIC_OPTIONAL_DECIMAL.format(this.getMinTargetVelocity() + .25));
            showErrorDialog("Please enter a valid max velocity.");
        }
    }

    @OnClick(R.id.btn_remove_max)
    void onRemoveMaxButtonClick() {
        // The max text stays, but once the button is disabled, showMetrics and completeCapture
        // ignore the maximum.
        this.setMaxTargetEnabled(false);
    }

    @Override
    protected VelocityCaptureContract.Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * Injects mPresenter and the base class fields; getPresenter returns null until this has run.
     */
    @Override
    protected void performDependencyInjection() {
        getControllerComponent().inject(this);
    }

    @Override
    protected void navigateToReview(final String measurementId) {
        getNavController().navigate(NavGraphHomeDirections.actionReview(getExerciseId(), measurementId));
    }

    @Override
    protected String getExerciseId() {
        return VelocityCaptureFragmentArgs.fromBundle(requireArguments()).getExerciseId();
    }

    @Override
    protected void processData() {
        // Only the readout for the chosen velocity type stays visible while recording.
        if (mUseMeanVelocity) {
            layoutLiveMean.setVisibility(View.VISIBLE);
            layoutLivePeak.setVisibility(View.GONE);
        } else {
            layoutLivePeak.setVisibility(View.VISIBLE);
            layoutLiveMean.setVisibility(View.GONE);
        }
        // bodyWeight is a field of the base class; the entered weight is passed in kilograms via
        // getMetricWeight.
        getPresenter().processData(getExerciseId(), getRepCount(), bodyWeight, getMetricWeight());
    }

    @Override
    protected void populateCaptureParameters(final MeasurementEntity measurementEntity) {
        // Restores parameters only from VBT entities; any other measurement type leaves the screen
        // unchanged.
        if (measurementEntity instanceof VbtEntity) {
            VbtEntity vbtEntity = (VbtEntity) measurementEntity;

            setWeight(vbtEntity.getWeight());

            // A null target rep count is shown as infinity.
            if (vbtEntity.getTargetRepCount() != null) {
                textTargetReps.setText(String.valueOf(vbtEntity.getTargetRepCount()));
            } else {
                textTargetReps.setText(getResources().getString(R.string.text_infinity));
            }

            // Any target type other than PEAK, ignoring case and including null, selects mean.
            if (vbtEntity.getTargetType() == null || !vbtEntity.getTargetType().equalsIgnoreCase("PEAK")) {
                mUseMeanVelocity = true;
                radioButtonMean.setChecked(true);
            } else {
                mUseMeanVelocity = false;
                radioButtonPeak.setChecked(true);
            }

            if (vbtEntity.getTargetMinVelocity() != null) {
                // Clear the max target, then derive it from the min target
                textMaxTargetVelocity.setText(null);
                setMinTargetVelocity(vbtEntity.getTargetMinVelocity());
                setMaxTargetVelocity(vbtEntity.getTargetMinVelocity() + .25);
            }
            // A stored maximum overrides the derived one and is enabled. With only a minimum
            // stored, for example 0.8, the max shows 1.05 but is greyed out, so it is neither
            // enforced nor saved.
            if (vbtEntity.getTargetMaxVelocity() != null) {
                setMaxTargetVelocity(vbtEntity.getTargetMaxVelocity());
                setMaxTargetEnabled(true);
            } else if (vbtEntity.getTargetMinVelocity() != null) {
                setMaxTargetEnabled(false);
            }
        }
    }

    @Override
    protected void completeCapture() {
        // With no reps delivered, the method hides the loading overlay and reports an error
        // instead of persisting.
        if (repCount == 0) {
            getActivityViewController().hideLoadingOverlay();
            showErrorDialog(new ProcessingException("No reps recorded. Please try again."));
            return;
        }

        // Saved as MEAN or PEAK, the same strings that populateCaptureParameters checks when
        // reloading.
        final String timerType = mUseMeanVelocity ? "MEAN" : "PEAK";
        // A disabled maximum is saved as null, so reloading the measurement shows a greyed,
        // derived max.
        final Double maxVelocity = buttonRemoveMaxTarget.isEnabled() ? this.getMaxTargetVelocity() : null;
        getPresenter().persistData(getExerciseId(), bodyWeight, getMetricWeight(), this.getRepCount(), timerType,
                this.getMinTargetVelocity(), maxVelocity, getVariant());
    }

    private void setUpVelocityRadioGroup() {
        try {
            MeasurementEntity measurementEntity = MeasurementFactory.getMeasurementEntity(getExerciseId());
            // Olympic exercise entities allow only peak: mean is hidden, peak is locked, and no
            // listener is attached.
            if (measurementEntity instanceof OlympicsEntity) {
                radioButtonMean.setVisibility(View.GONE);
                radioButtonPeak.setClickable(false);
                radioButtonPeak.setChecked(true);
            } else {
                radioButtonPeak.setVisibility(View.VISIBLE);
                radioButtonMean.setVisibility(View.VISIBLE);
                radioGroupVelocity.setOnCheckedChangeListener((radioGroup, i) -> mUseMeanVelocity = (i == R.id.rb_mean));
            }
        } catch (ExerciseNotFoundException e) {
            Timber.e(e);
        }
    }

    private double getMetricWeight() {
        // An empty or unparseable weight counts as 0, and imperial entries are converted from
        // pounds to kilograms.
        final double weightNonMetric = Optional.ofNullable(AndroidUtil.extractDoubleFromTextView(textWeight)).orElse(0d);
        return isImperialEnabled() ? UnitUtil.convertLbToKg(weightNonMetric) : weightNonMetric;
    }

    private Integer getRepCount() {
        // May be null when the field yields no integer; setTargetReps maps that case to -1.
        return AndroidUtil.extractIntFromTextView(textTargetReps);
    }

    private Double getMinTargetVelocity() {
        return AndroidUtil.extractDoubleFromTextView(textMinTargetVelocity);
    }

    private Double getMaxTargetVelocity() {
        return AndroidUtil.extractDoubleFromTextView(textMaxTargetVelocity);
    }

    private void setWeight(final double weight) {
        final String weightString = UnitUtil.getWeightDisplayValue(weight, isImperialEnabled());
        final String weightUnit = isImperialEnabled() ? "lb" : "kg";
        textWeight.setText(weightString);
        textWeightUnit.setText(weightUnit);
    }

    private void setMaxTargetVelocity(final double velocity) {
        textMaxTargetVelocity.setText(TextUtil.METRIC_OPTIONAL_DECIMAL.format(velocity));
    }

    private void setMinTargetVelocity(final double velocity) {
        textMinTargetVelocity.setText(TextUtil.METRIC_OPTIONAL_DECIMAL.format(velocity));
    }

    private void setMaxTargetEnabled(boolean enabled) {
        // Grey marks a disabled bound, and the remove button's enabled state doubles as the flag
        // that showMetrics and completeCapture read.
        int enabledColor = enabled ? colorWhite : colorGrey;

        textMaxTargetVelocity.setTextColor(enabledColor);
        textMaxTargetVelocityUnit.setTextColor(enabledColor);
        textMaxTargetVelocityLabel.setTextColor(enabledColor);

        buttonRemoveMaxTarget.setEnabled(enabled);
    }

    private void setupDefaultVelocityTargets() {
        // Syncs the flag from the radio button, then uses a default min of 0.7 m/s for mean or 1.5
        // m/s for peak, with a max 0.25 above (0.95 or 1.75). Any max change the min listener
        // makes is overwritten by the max set next.
        mUseMeanVelocity = radioButtonMean.isChecked();
        double minVelocity = mUseMeanVelocity ? .7 : 1.5;
        double maxVelocity = minVelocity + .25;

        this.setMinTargetVelocity(minVelocity);
        this.setMaxTargetVelocity(maxVelocity);
    }
}
