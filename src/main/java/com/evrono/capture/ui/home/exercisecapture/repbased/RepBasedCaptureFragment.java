/*
 * Screen for a rep-based exercise capture: the user sets a target rep count, watches the live rep
 * count during a capture, and the result is saved for review. Activity-scoped view models are
 * fetched in onViewCreated. onResume then resets inputs and live metrics, decides whether the
 * target-reps card is shown, and loads the latest measurement and, when the network is up, the
 * exercise summary. The capture view model's active rep index drives showRepCount, which counts
 * reps, reports errors and calls finishCapture on completion. A positive rep count leads to
 * persistMeasurement and then handleMeasurementResult.
 */
package com.evrono.capture.ui.home.exercisecapture.repbased;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;

import butterknife.ButterKnife;

import com.evrono.capture.NavGraphHomeDirections;
import com.evrono.capture.R;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.RepBasedEntity;
import com.evrono.capture.data.entity.measurement.repeatedjumpstest.base.TenFiveTestEntity;
import com.evrono.capture.data.exception.ExerciseNotFoundException;
import com.evrono.capture.databinding.FragmentCaptureRepbasedBinding;
import com.evrono.capture.domain.model.ExerciseSummary;
import com.evrono.capture.presentation.ExerciseSummaryViewModel;
import com.evrono.capture.presentation.MeasurementQueryViewModel;
import com.evrono.capture.presentation.base.Resource;
import com.evrono.capture.ui.dialog.RepCountDialog;
import com.evrono.capture.ui.home.exercisecapture.base.CaptureFragment;
import com.evrono.capture.ui.home.exercisecapture.base.CaptureViewModel;
import com.evrono.capture.ui.home.exercisecapture.velocity.VelocityCaptureFragmentArgs;
import com.evrono.capture.util.AndroidUtil;
import com.evrono.capture.util.ExerciseHelper;
import com.evrono.capture.util.NetworkUtil;
import com.evrono.capture.util.UnitUtil;
import com.evrono.capture.util.exception.ProcessingException;

import java.util.concurrent.atomic.AtomicInteger;

public class RepBasedCaptureFragment extends CaptureFragment implements RepCountDialog.RepCountSelectedListener {
    /**
     * Written to the target field on every onResume, before the latest measurement's target (if
     * any) arrives and replaces it.
     */
    private static final int DEFAULT_REP_COUNT = 10;
    /**
     * Reps counted in the current capture; finishCapture treats 0 or less as nothing recorded, and
     * setupLiveMetricsDefaults resets it to 0.
     */
    private final AtomicInteger repCount = new AtomicInteger(0);
    FragmentCaptureRepbasedBinding binding;

    private RepBasedCaptureViewModel captureViewModel;
    private MeasurementQueryViewModel measurementQueryViewModel;
    private ExerciseSummaryViewModel summaryViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = FragmentCaptureRepbasedBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();
        mUnbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_capture_repbased;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so these view models and the rep index LiveData observed below
        // outlive this fragment's view.
        captureViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory()).get(RepBasedCaptureViewModel.class);
        measurementQueryViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory()).get(MeasurementQueryViewModel.class);
        summaryViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory()).get(ExerciseSummaryViewModel.class);
        captureViewModel.getActiveRepIndex().observe(getViewLifecycleOwner(), this::showRepCount);

        binding.layoutSummary.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Defaults are applied before prepareListeners so that the latest measurement's target,
        // once delivered, replaces the default of 10 rather than the other way round.
        setupInputDefaults();
        setupLiveMetricsDefaults();

        // Wire up UI to load configuration params and respond to updates
        prepareInputs();
        prepareListeners();

        binding.layoutSummary.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The binding holds the view hierarchy; after this, using binding before the next
        // onCreateView throws a NullPointerException.
        binding = null;
    }

    @Override
    public void onRepCountSelected(int selectedRepCount) {
        setRepCount(selectedRepCount);
    }

    @Override
    protected CaptureViewModel getCaptureViewModel() {
        return captureViewModel;
    }

    @Override
    protected String getExerciseId() {
        return VelocityCaptureFragmentArgs.fromBundle(requireArguments()).getExerciseId();
    }

    @Override
    protected void navigateToReview(String measurementId) {
        NavController navController = getNavController();
        navController.navigate(NavGraphHomeDirections.actionReview(getExerciseId(), measurementId));
    }

    @Override
    protected void startCapture() {
        // The target may be null (the dialog code below checks for it) and is passed on unchanged.
        captureViewModel.startCapture(getExerciseId(), getTargetRepCount(), getVariant());
    }

    @Override
    protected void finishCapture() {
        captureViewModel.stopCapture();

        // repCount holds the last success value from showRepCount, so a capture that ended before
        // any rep arrived takes this branch.
        if (this.repCount.get() <= 0) {
            showErrorDialog(new ProcessingException("No reps recorded. Please try again."));
            setupLiveMetricsDefaults();

            // Clean up for next capture attempt
            this.enableRecording();
        } else {
            playCompleteSound();

            // If successfully captured measurement, proceed to persist measurement
            getActivityViewController().showLoadingOverlay();

            captureViewModel.persistMeasurement(getExerciseId(), getTargetRepCount(), getVariant()).observe(getViewLifecycleOwner(), this::handleMeasurementResult);
        }
    }

    @Override
    protected void onVariantChanged() {
        loadSummary();
    }

    @Override
    protected void setLiveMetricsVisibility(boolean isVisible) {
        // The live metrics and setup panels are never both visible: one is shown and the other is
        // gone.
        binding.layoutLiveMetrics.setVisibility((isVisible) ? View.VISIBLE : View.GONE);
        binding.layoutSetup.setVisibility((isVisible) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void performDependencyInjection() {
        getControllerComponent().inject(this);
    }

    private Integer getTargetRepCount() {
        // Reads back what setRepCount or populateCaptureParameters last wrote to the card; callers
        // handle a null result.
        TextView tv = binding.cardTargetReps.textTargetRepsValue;
        return AndroidUtil.extractIntFromTextView(tv);
    }

    private void prepareInputs() {
        // The target reps input is only shown for exercises that are known and not TenFive tests
        boolean isTFT = true;
        try {
            MeasurementEntity me = ExerciseHelper.getMeasurementEntity(getExerciseId());
            isTFT = (me instanceof TenFiveTestEntity);
        } catch (ExerciseNotFoundException ignore) {

        }

        if (!isTFT) {
            binding.cardTargetReps.cardTargetReps.setVisibility(View.VISIBLE);
            binding.cardTargetReps.cardTargetReps.setOnClickListener(view -> {
                // A missing target is passed as -1, which setRepCount would show as infinity when
                // the choice comes back through onRepCountSelected.
                RepCountDialog repCountDialog = RepCountDialog.newInstance((getTargetRepCount() == null) ? -1 : getTargetRepCount());
                // Sets this fragment as the dialog's target; this class implements
                // RepCountSelectedListener to take the chosen count.
                repCountDialog.setTargetFragment(this, 1);
                repCountDialog.show(getParentFragmentManager(), RepCountDialog.TAG);
            });
        } else {
            binding.cardTargetReps.cardTargetReps.setVisibility(View.GONE);
        }
    }

    private void prepareListeners() {
        measurementQueryViewModel.loadLatest(getAthleteViewModel().getActiveAthleteId(), getExerciseId(), getVariant());
        // prepareListeners runs on every onResume, so old observers are removed first; without
        // this each resume would add another observer to the same LiveData.
        measurementQueryViewModel.getLatestMeasurement().removeObservers(getViewLifecycleOwner());
        measurementQueryViewModel.getLatestMeasurement().observe(getViewLifecycleOwner(), this::populateCaptureParameters);

        if (NetworkUtil.isNetworkAvailable(requireContext())) {
            loadSummary();
            // Stays hidden until the observer below sees a successful summary.
            binding.layoutSummary.getRoot().setVisibility(View.GONE);

            summaryViewModel.getSummary().removeObservers(getViewLifecycleOwner());
            summaryViewModel.getSummary().observe(getViewLifecycleOwner(), r -> {
                // Any other state, including null, loading or error, hides the summary panel.
                if (r != null && r.isSuccess()) {
                    ExerciseSummary summary = r.getData();

                    binding.layoutSummary.getRoot().setVisibility(View.VISIBLE);
                    binding.layoutSummary.textLatest.setText(UnitUtil.formatValue(summary.getLatestValue().doubleValue(), summary.getUnitSymbol()));
                    binding.layoutSummary.textAverage.setText(UnitUtil.formatValue(summary.getAverageValue().doubleValue(), summary.getUnitSymbol()));
                } else {
                    binding.layoutSummary.getRoot().setVisibility(View.GONE);
                }
            });
        }
    }

    public void showRepCount(Resource<Integer> n) {
        // Each success carries the running rep index, so the shown count is that value rather than
        // an increment; a sound plays for each update.
        if (n.isSuccess()) {
            this.repCount.set(n.getData());
            binding.tvLiveRepCount.setText(String.valueOf(this.repCount.get()));
            playRepSound();
        } else if (n.getStatus() == Resource.Status.ERROR) {
            showErrorDialog(n.getErrorMessage());
            enableRecording();
        } else if (n.getStatus() == Resource.Status.COMPLETE) {
            // Completion hands over to finishCapture, which chooses between the no-reps error and
            // saving the measurement.
            finishCapture();
        }
    }

    private void populateCaptureParameters(MeasurementEntity m) {
        // Only rep-based measurements carry a target; other types and null leave the field as it
        // is.
        if (m instanceof RepBasedEntity) {
            RepBasedEntity rbe = (RepBasedEntity) m;
            // Apply the latest measurement's target rep count to the setup field
            if (rbe.getTargetRepCount() != null) {
                binding.cardTargetReps.textTargetRepsValue.setText(String.valueOf(rbe.getTargetRepCount()));
            } else {
                binding.cardTargetReps.textTargetRepsValue.setText(getResources().getString(R.string.text_infinity));
            }
        }
    }

    private void setRepCount(Integer count) {
        // Null or negative means no target: -1 shows the infinity text, 0 shows "0".
        if (count == null || count < 0) {
            binding.cardTargetReps.textTargetRepsValue.setText(getResources().getString(R.string.text_infinity));
        } else {
            binding.cardTargetReps.textTargetRepsValue.setText(String.valueOf(count));
        }
    }

    private void setupInputDefaults() {
        setRepCount(DEFAULT_REP_COUNT);
    }

    private void setupLiveMetricsDefaults() {
        // Text and counter are cleared together so finishCapture's no-reps check matches what the
        // screen shows.
        binding.tvLiveRepCount.setText(null);
        this.repCount.set(0);
    }

    private void loadSummary() {
        summaryViewModel.loadExerciseSummary(getAthleteViewModel().getActiveAthleteId(), getExerciseId(), getVariant());
    }
}
