/*
 * Runs a capture screen where the user sets a weight, a target rep count and an optional target
 * range of motion, then records a set. The base CaptureFragment calls startCapture and
 * finishCapture, and each Resource that AvbtCaptureViewModel posts on getActiveRep reaches
 * showRep. showRep shows range of motion and mean velocity, counts the rep, and plays a success or
 * failure sound depending on the target. A COMPLETE status also leads to finishCapture, which
 * either rejects a set with no reps or persists the measurement and passes the result to
 * handleMeasurementResult. On every resume the inputs are reset to defaults and then overwritten
 * by the latest stored measurement for the athlete, exercise and variant.
 */
package com.evrono.capture.ui.home.exercisecapture.avbt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.evrono.capture.NavGraphHomeDirections;
import com.evrono.capture.R;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.avbt.base.AvbtEntity;
import com.evrono.capture.data.entity.measurement.avbt.base.AvbtRep;
import com.evrono.capture.databinding.FragmentCaptureAvbtBinding;
import com.evrono.capture.presentation.MeasurementQueryViewModel;
import com.evrono.capture.presentation.base.Resource;
import com.evrono.capture.ui.dialog.RepCountDialog;
import com.evrono.capture.ui.home.exercisecapture.base.CaptureFragment;
import com.evrono.capture.ui.home.exercisecapture.base.CaptureViewModel;
import com.evrono.capture.util.AndroidUtil;
import com.evrono.capture.util.DialogUtils;
import com.evrono.capture.util.TextUtil;
import com.evrono.capture.util.UnitUtil;
import com.evrono.capture.util.exception.ProcessingException;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;

public class AvbtCaptureFragment extends CaptureFragment implements RepCountDialog.RepCountSelectedListener {

    /**
     * This target rep count is shown until a stored measurement replaces it.
     */
    private static final int DEFAULT_REP_COUNT = 10;
    /**
     * This text is shown greyed out while no target range is set, and it is never read as a target
     * while the target is disabled.
     */
    private static final int DEFAULT_TARGET_ROM = 20;
    /**
     * Counts the reps received in the current set. showRep increments it, setupLiveMetricsDefaults
     * resets it to 0, and finishCapture reads it to reject an empty set.
     */
    private final AtomicInteger repCount = new AtomicInteger(0);
    FragmentCaptureAvbtBinding binding;
    private AvbtCaptureViewModel captureViewModel;
    private MeasurementQueryViewModel measurementQueryViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentCaptureAvbtBinding.inflate(inflater, container, false);
        View inflatedView = binding.getRoot();
        mUnbinder = ButterKnife.bind(this, inflatedView);
        return inflatedView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models are scoped to the activity, so their LiveData outlives this fragment's
        // view. That is why prepareListeners removes this view's observers before observing again.
        captureViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory()).get(AvbtCaptureViewModel.class);
        measurementQueryViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory()).get(MeasurementQueryViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The defaults must be set before prepareListeners. If they came after, they could
        // overwrite a stored measurement that populateCaptureParameters has already applied.
        setupInputDefaults();
        setupLiveMetricsDefaults();
        prepareInputs();
        prepareListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled so the binding does not outlive the view, which means no method here that touches
        // binding may run after this point.
        binding = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_capture_avbt;
    }

    @Override
    protected void performDependencyInjection() {
        getControllerComponent().inject(this);
    }

    @Override
    public void onRepCountSelected(int repCount) {
        setRepCount(repCount);
    }

    @Override
    protected CaptureViewModel getCaptureViewModel() {
        return captureViewModel;
    }

    @Override
    protected String getExerciseId() {
        return AvbtCaptureFragmentArgs.fromBundle(requireArguments())
                .getExerciseId();
    }

    @Override
    protected void setLiveMetricsVisibility(boolean visible) {
        binding.layoutLiveMetrics.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.layoutSetup.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void navigateToReview(String measurementId) {
        getNavController().navigate(NavGraphHomeDirections.actionReview(getExerciseId(), measurementId));
    }

    @Override
    protected void startCapture() {
        getSensorInteractor().recomputeOrientation();
        // The target rep count may be null, and the rep card's click listener allows for this too.
        captureViewModel.startCapture(getExerciseId(), getTargetRepCount());
    }

    @Override
    protected void finishCapture() {
        captureViewModel.stopCapture();
        // With zero reps the set is dropped without persisting: the live values and counter are
        // reset and recording is re-enabled.
        if (repCount.get() <= 0) {
            showErrorDialog(new ProcessingException("No reps recorded. Please try again."));
            setupLiveMetricsDefaults();
            enableRecording();
        } else {
            playCompleteSound();
            getActivityViewController().showLoadingOverlay();
            // The weight, targets and variant are read from the inputs at finish time. The result
            // is observed with the view's lifecycle, so it is not delivered once the view is gone.
            captureViewModel.persistMeasurement(getExerciseId(), getMetricWeight(), getTargetRepCount(), getTargetRangeOfMotion(), getVariant())
                .observe(getViewLifecycleOwner(), this::handleMeasurementResult);
        }
    }

    @Override
    protected void onVariantChanged() {
        measurementQueryViewModel.loadLatest(getAthleteViewModel().getActiveAthleteId(), getExerciseId(), getVariant());
    }

    private double getMetricWeight() {
        var weight = Optional.ofNullable(AndroidUtil.extractDoubleFromTextView(binding.cardWeight.textWeightValue))
            .orElse(0D);
        return useImperial() ? UnitUtil.convertLbToKg(weight) : weight;
    }

    private Integer getTargetRepCount() {
        return AndroidUtil.extractIntFromTextView(binding.cardTargetReps.textTargetRepsValue);
    }

    private Double getTargetRangeOfMotion() {
        // The enabled state of the remove button is the flag that marks an active target, and
        // setTargetRomEnabled keeps it in step with the text colours.
        if (!binding.cardTargetRom.buttonRemove.isEnabled()) return null;
        return AndroidUtil.extractDoubleFromTextView(binding.cardTargetRom.textValue);
    }

    private void prepareInputs() {
        // Setup weight card click listener
        binding.cardWeight.card.setOnClickListener(v -> {
            var unit = useImperial() ? "lb" : "kg";
            DialogUtils.showMetricInputDialog("Weight", binding.cardWeight.textWeightValue, unit, "0");
        });
        // Setup target reps card click listener
        binding.cardTargetReps.cardTargetReps.setOnClickListener(v -> {
            // -1 stands for no target, matching setRepCount's rule that negative values show
            // infinity.
            var dialog = RepCountDialog.newInstance(getTargetRepCount() == null ? -1 : getTargetRepCount());
            dialog.setTargetFragment(this, 1);
            dialog.show(getParentFragmentManager(), RepCountDialog.TAG);
        });
        // Setup target ROM card click listener
        binding.cardTargetRom.card.setOnClickListener(v -> {
            // The target is enabled before the dialog opens, so editing a greyed-out value
            // activates it.
            setTargetRomEnabled(true);
            DialogUtils.showMetricInputDialog("Target Range Of Motion", binding.cardTargetRom.textValue, "°", null);
        });
        binding.cardTargetRom.buttonRemove.setOnClickListener(v -> setTargetRomEnabled(false));
    }

    private void prepareListeners() {
        measurementQueryViewModel.loadLatest(getAthleteViewModel().getActiveAthleteId(), getExerciseId(), getVariant());
        // prepareListeners runs on every resume, so without this removal each resume would add
        // another observer and every value would be handled more than once.
        measurementQueryViewModel.getLatestMeasurement().removeObservers(getViewLifecycleOwner());
        measurementQueryViewModel.getLatestMeasurement()
            .observe(getViewLifecycleOwner(), this::populateCaptureParameters);
        captureViewModel.getActiveRep().removeObservers(getViewLifecycleOwner());
        captureViewModel.getActiveRep().observe(getViewLifecycleOwner(), this::showRep);
    }

    public void showRep(Resource<AvbtRep> repResource) {
        if (repResource.isSuccess()) {
            AvbtRep rep = repResource.getData();
            // With no target, every rep is treated as a success and shown in white. With a target
            // of 20, a rep of 24 turns mint and plays the rep sound, while a rep of 18 stays white
            // and plays the failed-rep sound.
            if (getTargetRangeOfMotion() == null) {
                binding.textLiveRomValue.setTextColor(getResources().getColor(R.color.white, null));
                playRepSound();
            } else if (rep.getRangeOfMotion() >= getTargetRangeOfMotion()) {
                binding.textLiveRomValue.setTextColor(getResources().getColor(R.color.outputMint, null));
                playRepSound();
            } else {
                binding.textLiveRomValue.setTextColor(getResources().getColor(R.color.white, null));
                playFailedRepSound();
            }
            binding.textLiveRomValue.setText(TextUtil.METRIC_NO_DECIMAL.format(rep.getRangeOfMotion()));
            binding.textLiveRomUnit.setVisibility(View.VISIBLE);
            // Only success resources increment the counter, so loading, error and complete
            // statuses never add a rep.
            binding.textLiveRepCountValue.setText(String.valueOf(repCount.incrementAndGet()));
            binding.textLiveAngVelValue.setText(TextUtil.METRIC_NO_DECIMAL.format(rep.getMeanVelocity()));
            binding.textLiveAngVelUnit.setVisibility(View.VISIBLE);
        } else if (repResource.getStatus() == Resource.Status.ERROR) {
            showErrorDialog(repResource.getErrorMessage());
            enableRecording();
        } else if (repResource.getStatus() == Resource.Status.COMPLETE) {
            finishCapture();
        }
    }

    private void populateCaptureParameters(MeasurementEntity measurement) {
        // Only an AvbtEntity is applied. Null or any other measurement type leaves the defaults in
        // place.
        if (measurement instanceof AvbtEntity) {
            AvbtEntity avbtMeasurement = (AvbtEntity) measurement;
            setWeight(avbtMeasurement.getWeight());
            if (avbtMeasurement.getTargetRepCount() != null) {
                binding.cardTargetReps.textTargetRepsValue.setText(String.valueOf(avbtMeasurement.getTargetRepCount()));
            } else {
                binding.cardTargetReps.textTargetRepsValue.setText(getResources().getString(R.string.text_infinity));
            }
            // A stored measurement without a target range of motion leaves the current target
            // state unchanged.
            if (avbtMeasurement.getTargetRangeOfMotion() != null) {
                setTargetRom(avbtMeasurement.getTargetRangeOfMotion());
            }
        }
    }

    private void setRepCount(Integer repCount) {
        // Negative means no target. Example: -1 shows the infinity string, and 10 shows "10".
        if (repCount < 0) {
            binding.cardTargetReps.textTargetRepsValue.setText(getResources().getString(R.string.text_infinity));
        } else {
            binding.cardTargetReps.textTargetRepsValue.setText(repCount.toString());
        }
    }

    private void setTargetRom(Double targetRom) {
        // A null, zero or negative target disables it and shows the greyed default of 20.
        if (targetRom == null || targetRom <= 0.0) {
            binding.cardTargetRom.textValue.setText(TextUtil.METRIC_NO_DECIMAL.format(DEFAULT_TARGET_ROM));
            setTargetRomEnabled(false);
        } else {
            setTargetRomEnabled(true);
            binding.cardTargetRom.textValue.setText(TextUtil.METRIC_NO_DECIMAL.format(targetRom));
        }
    }

    private void setTargetRomEnabled(boolean enabled) {
        var textColor = enabled
            ? getResources().getColor(R.color.white, null)
            : getResources().getColor(R.color.grey_700, null);
        binding.cardTargetRom.textLabel.setTextColor(textColor);
        binding.cardTargetRom.textValue.setTextColor(textColor);
        binding.cardTargetRom.textUnit.setTextColor(textColor);
        binding.cardTargetRom.buttonRemove.setEnabled(enabled);
    }

    private void setWeight(double weight) {
        // The weight is always held in kilograms and is converted only for display.
        var value = UnitUtil.getWeightDisplayValue(weight, useImperial());
        var unit = useImperial() ? "lb" : "kg";
        binding.cardWeight.textWeightValue.setText(value);
        binding.cardWeight.textWeightUnit.setText(unit);
    }

    private void setupInputDefaults() {
        setRepCount(DEFAULT_REP_COUNT);
        // In imperial mode, 120 lb is converted to kilograms so that setWeight converts it back
        // and shows 120. In metric mode it shows 60 kg.
        setWeight(useImperial() ? UnitUtil.convertLbToKg(120) : 60);
        setTargetRom(null);
    }

    private void setupLiveMetricsDefaults() {
        binding.textLiveRomValue.setText(null);
        binding.textLiveRomUnit.setVisibility(View.GONE);
        binding.textLiveAngVelValue.setText(null);
        binding.textLiveAngVelUnit.setVisibility(View.GONE);
        binding.textLiveRepCountValue.setText(null);
        // The counter is reset together with the cleared live views, so the next set counts from
        // 1.
        repCount.set(0);
    }
}
