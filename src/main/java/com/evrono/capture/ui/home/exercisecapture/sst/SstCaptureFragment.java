/*
 * Drives the SST capture screen. It reads weight and target reps from two input cards, starts
 * capture through SstCaptureViewModel and shows each rep the view model reports. Once capture ends
 * with at least one rep, it saves the measurement and opens the review screen for it. onResume
 * resets the inputs, live metrics and rep counter, then preloads the inputs from the latest stored
 * measurement for the athlete, exercise and variant. The repCount field, updated in showReps and
 * cleared when capture starts, decides in finishCapture whether there is anything to save.
 */
package com.evrono.capture.ui.home.exercisecapture.sst;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import butterknife.ButterKnife;

import com.evrono.capture.NavGraphHomeDirections;
import com.evrono.capture.R;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.sst.base.SstEntity;
import com.evrono.capture.data.entity.measurement.sst.base.SstRep;
import com.evrono.capture.databinding.FragmentCaptureSstBinding;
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

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.apache.commons.collections.CollectionUtils;

public class SstCaptureFragment extends CaptureFragment implements RepCountDialog.RepCountSelectedListener {

    /**
     * Target reps shown on each resume until a loaded measurement overrides them.
     */
    private static final int DEFAULT_REP_COUNT = 5;
    private static final int DEFAULT_WEIGHT = 0;
    FragmentCaptureSstBinding binding;
    private SstCaptureViewModel captureViewModel;
    private MeasurementQueryViewModel measurementQueryViewModel;

    /**
     * Reps reported so far in the current capture; while it is 0, finishCapture shows an error
     * instead of saving.
     */
    private int repCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_capture_sst;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentCaptureSstBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both come from the activity's ViewModelProvider, so they live as long as the activity
        // and are shared with any other fragment that asks for them there.
        captureViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory()).get(SstCaptureViewModel.class);
        measurementQueryViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory()).get(MeasurementQueryViewModel.class);
        // Observed with the view lifecycle, so updates stop once the view, and with it binding, is
        // gone.
        captureViewModel.getRepList().observe(getViewLifecycleOwner(), this::showReps);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Order matters: defaults are set first, then prepareListeners starts loading the latest
        // measurement, and that result overwrites the defaults when one exists.
        setupInputDefaults();
        setupLiveMetricsDefaults();
        prepareInputs();
        prepareListeners();
        repCount = 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the binding does not hold views after they are destroyed; code that reads
        // binding must run only while the view exists.
        binding = null;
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
        return SstCaptureFragmentArgs.fromBundle(requireArguments()).getExerciseId();
    }

    @Override
    protected void navigateToReview(String measurementId) {
        NavController navController = getNavController();
        NavDirections action = NavGraphHomeDirections.actionReview(getExerciseId(), measurementId);
        navController.navigate(action);
    }

    @Override
    protected void startCapture() {
        // Cleared before the new stream starts, so a count from an earlier run cannot make
        // finishCapture save an empty one.
        repCount = 0;
        getSensorInteractor().recomputeOrientation();
        captureViewModel.startCapture(getExerciseId(), getTargetRepCount(), getMetricWeight());
    }

    @Override
    protected void finishCapture() {
        captureViewModel.stopCapture();
        // With no reps the run is discarded: the error is shown, live metrics are cleared and
        // recording is enabled again so the user can retry.
        if (repCount <= 0) {
            showErrorDialog(new ProcessingException("No reps recorded. Please try again."));
            setupLiveMetricsDefaults();
            enableRecording();
        } else {
            playCompleteSound();
            getActivityViewController().showLoadingOverlay();
            // The result is observed with the view lifecycle, so it is not delivered if the view
            // is gone before saving finishes.
            captureViewModel.persistMeasurement(getExerciseId(), getTargetRepCount(), getVariant(), getMetricWeight())
                    .observe(getViewLifecycleOwner(), this::handleMeasurementResult);
        }
    }

    @Override
    protected void onVariantChanged() {
        // Reloads for the new variant; the observer set up in prepareListeners then refills weight
        // and target reps.
        measurementQueryViewModel.loadLatest(getAthleteViewModel().getActiveAthleteId(), getExerciseId(), getVariant());
    }

    @Override
    protected void setLiveMetricsVisibility(boolean visible) {
        // Live metrics and setup inputs are shown in turn, never both.
        binding.layoutLiveMetrics.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.layoutSetup.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void performDependencyInjection() {
        getControllerComponent().inject(this);
    }

    private double getMetricWeight() {
        // Empty or unreadable text counts as 0. The typed value is in lb when imperial units are
        // on and is converted, so the view model gets kilograms in both cases.
        double userWeight = Optional.ofNullable(AndroidUtil.extractDoubleFromTextView(binding.cardWeight.textWeightValue)).orElse(0d);
        return useImperial() ? UnitUtil.convertLbToKg(userWeight) : userWeight;
    }

    private Integer getTargetRepCount() {
        // May be null; the dialog then receives -1 and showReps hides the total.
        return AndroidUtil.extractIntFromTextView(binding.cardTargetReps.textTargetRepsValue);
    }

    private void prepareInputs() {
        binding.cardWeight.card.setOnClickListener(v -> {
            String unitLabel = useImperial() ? "lb" : "kg";
            DialogUtils.showMetricInputDialog("Weight",
                    binding.cardWeight.textWeightValue, unitLabel, "0");
        });

        binding.cardTargetReps.cardTargetReps.setOnClickListener(v -> {
            // A missing target is passed as -1, the same value that setRepCount turns into the
            // infinity text when it comes back through onRepCountSelected.
            RepCountDialog dialog = RepCountDialog.newInstance(getTargetRepCount() == null ? -1 : getTargetRepCount());
            // Makes this fragment the target so the chosen count reaches onRepCountSelected;
            // request code 1 is not read here.
            dialog.setTargetFragment(SstCaptureFragment.this, 1);
            dialog.show(getParentFragmentManager(), RepCountDialog.TAG);
        });
    }

    private void prepareListeners() {
        measurementQueryViewModel.loadLatest(getAthleteViewModel().getActiveAthleteId(), getExerciseId(), getVariant());
        // onResume runs this every time, and each this::populateCaptureParameters is a new
        // observer object, so old observers are removed first to keep only one.
        measurementQueryViewModel.getLatestMeasurement().removeObservers(getViewLifecycleOwner());
        measurementQueryViewModel.getLatestMeasurement().observe(getViewLifecycleOwner(), this::populateCaptureParameters);
    }

    public void showReps(Resource<List<SstRep>> repListResource) {
        // Data may be null for loading, error and complete values, so it is read only inside the
        // success branch.
        List<SstRep> repList = repListResource.getData();
        if (repListResource.isSuccess() && CollectionUtils.isNotEmpty(repList)) {
            // The last entry is taken as the newest rep and the list size as the count; with 3
            // reps and a target of 5, the screen shows 3 and /5.
            SstRep latestRep = repList.get(repList.size() - 1);
            binding.textLivePeakValue.setText(TextUtil.METRIC_TWO_DECIMAL.format(latestRep.getPeakVelocity()));
            binding.textLivePeakUnit.setVisibility(View.VISIBLE);
            binding.textLiveRepCountValue.setText(String.valueOf(repList.size()));
            repCount = repList.size();
            if (getTargetRepCount() != null) {
                String remainingRepText = String.format("/%d", getTargetRepCount());
                binding.textLiveRepCountTotal.setVisibility(View.VISIBLE);
                binding.textLiveRepCountTotal.setText(remainingRepText);
            } else {
                binding.textLiveRepCountTotal.setVisibility(View.GONE);
            }
            playRepSound();
        } else if (repListResource.getStatus() == Resource.Status.ERROR) {
            showErrorDialog(repListResource.getErrorMessage());
            enableRecording();
        } else if (repListResource.getStatus() == Resource.Status.COMPLETE) {
            // Completion goes through the same finishCapture path as any stop. stopCapture then
            // resets the value to loading, which matches none of these branches, so this does not
            // run twice.
            finishCapture();
        }
    }

    private void populateCaptureParameters(MeasurementEntity measurement) {
        // A null measurement leaves the current inputs as they are.
        if (Objects.isNull(measurement)) {
            return;
        }
        // Only SstEntity values are applied; any other measurement type leaves the inputs
        // untouched.
        if (measurement instanceof SstEntity) {
            SstEntity sstMeasurement = (SstEntity) measurement;
            setWeight(sstMeasurement.getWeight());

            if (Objects.nonNull(sstMeasurement.getTargetRepCount())) {
                binding.cardTargetReps.textTargetRepsValue.setText(String.valueOf(sstMeasurement.getTargetRepCount()));
            } else {
                binding.cardTargetReps.textTargetRepsValue.setText(getResources().getString(R.string.text_infinity));
            }
        }
    }

    private void setRepCount(Integer targetRepCount) {
        // Any negative count, such as the -1 sent for a missing target, shows the infinity text; 0
        // and above are shown as the number.
        if (targetRepCount < 0) {
            binding.cardTargetReps.textTargetRepsValue.setText(getResources().getString(R.string.text_infinity));
        } else {
            binding.cardTargetReps.textTargetRepsValue.setText(String.valueOf(targetRepCount));
        }
    }

    private void setWeight(double metricValue) {
        // The weight is held in kilograms and converted for display; the unit label is set
        // alongside so that value and unit stay in step.
        String displayValue = UnitUtil.getWeightDisplayValue(metricValue, useImperial());
        String imperialText = useImperial() ? "lb" : "kg";
        binding.cardWeight.textWeightValue.setText(displayValue);
        binding.cardWeight.textWeightUnit.setText(imperialText);
    }

    private void setupInputDefaults() {
        setRepCount(DEFAULT_REP_COUNT);
        setWeight(DEFAULT_WEIGHT);
    }

    private void setupLiveMetricsDefaults() {
        // Clears peak and rep count ahead of a new run.
        binding.textLivePeakValue.setText(null);
        binding.textLivePeakUnit.setVisibility(View.GONE);
        binding.textLiveRepCountValue.setText(null);
    }
}
