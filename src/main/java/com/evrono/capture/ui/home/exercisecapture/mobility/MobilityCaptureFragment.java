/*
 * Capture screen for a mobility exercise. It shows the live range-of-motion angle from
 * MobilityCaptureViewModel, can end the capture by itself once the angle holds steady, then saves
 * the measurement and hands off to review. Each onResume stops any running capture, empties the
 * angle window and re-registers the auto-stop card and the LiveData observers, so returning to the
 * screen starts from a clean state. The auto-stop settings live in the view model, and both view
 * models are scoped to the activity. A summary card with the latest and average values appears
 * only when the network is available and the summary loads successfully.
 */
package com.evrono.capture.ui.home.exercisecapture.mobility;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;

import butterknife.ButterKnife;

import com.evrono.capture.NavGraphHomeDirections;
import com.evrono.capture.R;
import com.evrono.capture.databinding.FragmentCaptureMobilityBinding;
import com.evrono.capture.domain.model.ExerciseSummary;
import com.evrono.capture.presentation.ExerciseSummaryViewModel;
import com.evrono.capture.ui.home.exercisecapture.base.CaptureFragment;
import com.evrono.capture.ui.home.exercisecapture.base.CaptureViewModel;
import com.evrono.capture.ui.home.exercisecapture.standard.StandardCaptureFragmentArgs;
import com.evrono.capture.util.AndroidUtil;
import com.evrono.capture.util.DialogUtils;
import com.evrono.capture.util.MathUtil;
import com.evrono.capture.util.NetworkUtil;
import com.evrono.capture.util.TextUtil;
import com.evrono.capture.util.UnitUtil;
import com.evrono.capture.util.text.AfterTextChangedWatcher;

import java.util.ArrayList;
import java.util.List;

public class MobilityCaptureFragment extends CaptureFragment {
    private static final int AUTO_STOP_THRESHOLD = 10; // Minimum mean angle before auto stop can be triggered
    FragmentCaptureMobilityBinding binding;

    MobilityCaptureViewModel captureViewModel;
    ExerciseSummaryViewModel summaryViewModel;

    /**
     * Sliding window of absolute angles used by auto-stop. It grows to the sample count and then
     * keeps that size by dropping the oldest value after each check that finds no stop.
     */
    List<Double> angleList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_capture_mobility;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Super runs first. The view returned is the binding's root, and ButterKnife binds the
        // base class fields to that same root, so both refer to the same views.
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentCaptureMobilityBinding.inflate(inflater, container, false);
        View v = binding.getRoot();
        mUnbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so the fragments of that activity share the same instances and
        // they survive this view being rebuilt.
        summaryViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory()).get(ExerciseSummaryViewModel.class);
        captureViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory()).get(MobilityCaptureViewModel.class);
        binding.layoutSummary.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        angleList.clear();
        // Stops any capture still running from before the pause, so a new one can start only
        // through startCapture.
        captureViewModel.stopCapture();
        prepareButtons();
        prepareListeners();
        binding.layoutSummary.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released after super so that nothing holds the destroyed views; any use of binding after
        // this point fails.
        binding = null;
    }

    // region Implementation

    @Override
    protected void navigateToReview(String measurementId) {
        NavDirections action = NavGraphHomeDirections.actionReview(getExerciseId(), measurementId);
        getNavController().navigate(action);
    }

    @Override
    protected String getExerciseId() {
        return StandardCaptureFragmentArgs.fromBundle(requireArguments()).getExerciseId();
    }

    @Override
    protected void startCapture() {
        // Orientation is recomputed before the window is cleared and capture starts, so new angles
        // are measured from the current device position.
        getSensorInteractor().recomputeOrientation();
        angleList.clear();
        captureViewModel.startCapture(getExerciseId());
    }

    @Override
    protected void setLiveMetricsVisibility(boolean visible) {
        binding.layoutLiveMetrics.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.layoutSetup.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void finishCapture() {
        // Stops the stream first so that no further angles reach showRangeOfMotion during the
        // save. Only a capture still marked as running plays the sound and is saved, and capturing
        // is reset afterwards so a later call does not save it again.
        captureViewModel.stopCapture();
        if (capturing) {
            playCompleteSound();
            MobilityCaptureFragment fragment = this;
            // Observed with the view lifecycle, so the save result is no longer delivered once the
            // view is destroyed.
            captureViewModel.persistMeasurement(getExerciseId(), getVariant())
                    .observe(getViewLifecycleOwner(), fragment::handleMeasurementResult);
        }

        capturing = false;
    }

    /**
     * Changing the variant reloads the summary, because the summary request includes the variant.
     */
    @Override
    protected void onVariantChanged() {
        loadSummary();
    }

    @Override
    protected CaptureViewModel getCaptureViewModel() {
        return captureViewModel;
    }

    @Override
    protected void performDependencyInjection() {
        getControllerComponent().inject(this);
    }

    // endregion

    private void prepareButtons() {
        // Toggling the switch stores the choice and colours the card to match.
        binding.cardAutoStop.switchEnabled.setOnCheckedChangeListener((v, enabled) -> {
            captureViewModel.setMobilityAutoStopEnabled(enabled);
            setAutoStopLayoutEnabled(enabled);
        });
        binding.cardAutoStop.card.setOnClickListener((v) -> {
            // Tapping the card turns auto-stop on, which also fires the switch listener above, and
            // opens a dialog that writes the new duration into textValue.
            binding.cardAutoStop.switchEnabled.setChecked(true);
            DialogUtils.showMetricInputDialog(getString(R.string.label_auto_stop_duration), binding.cardAutoStop.textValue, "s", String.valueOf(getAutoStopDuration()));
        });
        binding.cardAutoStop.textValue.addTextChangedListener(new AfterTextChangedWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Text that does not parse keeps the current duration, so the stored value never
                // becomes null.
                Float val = AndroidUtil.extractFloatFromTextView(binding.cardAutoStop.textValue);
                if (val == null) {
                    val = getAutoStopDuration();
                }
                captureViewModel.setMobilityAutoStopDuration(val);
            }
        });
        // Writing the duration text also fires the watcher above, which stores the same value
        // again.
        setAutoStopDuration(getAutoStopDuration());
        setAutoStopLayoutEnabled(captureViewModel.getMobilityAutoStopEnabled());
        binding.cardAutoStop.switchEnabled.setChecked(captureViewModel.getMobilityAutoStopEnabled());
    }

    private void prepareListeners() {
        // This method runs on every resume, so the observers tied to this view lifecycle are
        // removed first; otherwise each resume would add another one.
        captureViewModel.getRangeOfMotion().removeObservers(getViewLifecycleOwner());
        captureViewModel.getRangeOfMotion()
                .observe(getViewLifecycleOwner(), this::showRangeOfMotion);
        if (NetworkUtil.isNetworkAvailable(requireContext())) {
            loadSummary();
            binding.layoutSummary.getRoot().setVisibility(View.GONE);
            summaryViewModel.getSummary().removeObservers(getViewLifecycleOwner());
            // On a failed or null result the card is hidden, so figures from an earlier request
            // are not shown.
            summaryViewModel.getSummary().observe(getViewLifecycleOwner(), res -> {
                        if (res != null && res.isSuccess()) {
                            ExerciseSummary summary = res.getData();
                            binding.layoutSummary.getRoot().setVisibility(View.VISIBLE);
                            binding.layoutSummary.textLatest.setText(UnitUtil.formatValue(summary.getLatestValue().doubleValue(), summary.getUnitSymbol()));
                            binding.layoutSummary.textAverage.setText(UnitUtil.formatValue(summary.getAverageValue().doubleValue(), summary.getUnitSymbol()));
                        } else {
                            binding.layoutSummary.getRoot().setVisibility(View.GONE);
                        }
                    }
            );
        }
    }

    private void showRangeOfMotion(double value) {
        // Only the magnitude is used: the sign of the reported angle is dropped for both the
        // display and auto-stop.
        double rangeOfMotion = Math.abs(value);
        binding.textLiveRomValue.setText(TextUtil.METRIC_NO_DECIMAL.format(rangeOfMotion));

        // Auto stop when flatline detected
        binding.textLiveRomUnit.setVisibility(View.VISIBLE);
        if (captureViewModel.getMobilityAutoStopEnabled()) {
            angleList.add(rangeOfMotion);
            // Example: a 3 second duration gives a window of 300 values. Once the window is full,
            // each new value either ends the capture or pushes out the oldest, so the check always
            // covers the latest 300.
            if (angleList.size() >= getAutoStopSampleCount()) {
                if (isStopDetected()) {
                    finishCapture();
                } else {
                    angleList.remove(0);
                }
            }
        }
    }

    private boolean isStopDetected() {
        if (angleList.size() >= getAutoStopSampleCount()) {
            double mean = MathUtil.getMean(angleList);
            double stdDev = MathUtil.getStandardDeviation(angleList);
            // A stop means the angle is held away from zero (mean above 10) and barely moves
            // (standard deviation below 2). For example, values around 45 that vary by one degree
            // trigger a stop, while values around 5 never do.
            return mean > AUTO_STOP_THRESHOLD && stdDev < 2D;
        }
        return false;
    }

    private void loadSummary() {
        summaryViewModel.loadExerciseSummary(
                getAthleteViewModel().getActiveAthleteId(),
                getExerciseId(),
                getVariant()
        );
    }

    private float getAutoStopDuration() {
        return captureViewModel.getMobilityAutoStopDuration();
    }

    private void setAutoStopDuration(Float duration) {
        captureViewModel.setMobilityAutoStopDuration(duration);
        binding.cardAutoStop.textValue.setText(TextUtil.METRIC_OPTIONAL_DECIMAL.format(duration));
    }

    /**
     * One colour, white when enabled and grey when disabled, is applied to the label, value, unit
     * and card outline.
     */
    private void setAutoStopLayoutEnabled(Boolean autoStopEnabled) {
        int textColor;
        if (autoStopEnabled) {
            textColor = getResources().getColor(R.color.white, null);
        } else {
            textColor = getResources().getColor(R.color.grey_700, null);
        }
        binding.cardAutoStop.textLabel.setTextColor(textColor);
        binding.cardAutoStop.textValue.setTextColor(textColor);
        binding.cardAutoStop.textUnit.setTextColor(textColor);
        binding.cardAutoStop.card.setStrokeColor(textColor);
        binding.cardAutoStop.card.invalidate();
    }

    // Take the lower value between range of motion sample window and 10 seconds. - i.e. clip values at 10 seconds
    private float getAutoStopSampleCount() {
        // Durations above 10 are clipped, so 3 gives 300 samples and 25 gives 1000. The result is
        // a float, so 2.5 gives 250, and 2.555 gives 255.5, which the window only reaches at 256
        // values.
        return Math.min(getAutoStopDuration(), 10) * 100;
    }
}
