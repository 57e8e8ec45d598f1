/*
 * Runs the Nordic curl capture screen: the user picks a target rep count, a capture starts through
 * an activity-scoped NordicsCaptureViewModel, each detected rep is shown live, and the set is
 * saved when capture finishes. A MeasurementQueryViewModel loads the athlete's latest measurement
 * for this exercise and variant so the target reps card can be pre-filled from it. The repCount
 * counter, reset at each start and bumped once per rep, decides in finishCapture whether anything
 * is saved or an error is shown.
 */
package com.evrono.capture.ui.home.exercisecapture.nordics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.evrono.capture.NavGraphHomeDirections;
import com.evrono.capture.R;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.nordics.NordicCurl;
import com.evrono.capture.data.entity.measurement.nordics.NordicRep;
import com.evrono.capture.databinding.FragmentCaptureNordicsBinding;
import com.evrono.capture.presentation.MeasurementQueryViewModel;
import com.evrono.capture.presentation.base.Resource;
import com.evrono.capture.ui.dialog.RepCountDialog;
import com.evrono.capture.ui.home.exercisecapture.base.CaptureFragment;
import com.evrono.capture.ui.home.exercisecapture.base.CaptureViewModel;
import com.evrono.capture.util.AndroidUtil;
import com.evrono.capture.util.TextUtil;
import com.evrono.capture.util.exception.ProcessingException;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public class NordicsCaptureFragment extends CaptureFragment implements RepCountDialog.RepCountSelectedListener {

    private static final int DEFAULT_REP_COUNT = 5;
    private FragmentCaptureNordicsBinding binding;
    private NordicsCaptureViewModel captureViewModel;
    private MeasurementQueryViewModel measurementQueryViewModel;
    /**
     * Counts reps received since the last reset; cleared by startCapture and
     * setupLiveMetricsDefaults, incremented in showRepMetrics and read by finishCapture to choose
     * between the error path and the save path.
     */
    private final AtomicInteger repCount = new AtomicInteger(0);

    @Inject
    public NordicsCaptureFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = FragmentCaptureNordicsBinding.inflate(inflater, container, false);

        View view = binding.getRoot();
        mUnbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both view models are scoped to the activity rather than this fragment, so they outlive a
        // view recreation and are shared with other fragments of the same activity that request
        // the same classes.
        captureViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory())
                .get(NordicsCaptureViewModel.class);

        measurementQueryViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory())
                .get(MeasurementQueryViewModel.class);

        binding.cardTargetReps.textTargetRepsValue.setText(String.valueOf(DEFAULT_REP_COUNT));
    }

    @Override
    public void onResume() {
        super.onResume();
        setupLiveMetricsDefaults();
        prepareInputs();
        prepareListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released once the view is gone; any code touching binding after this point would throw a
        // NullPointerException.
        binding = null;
    }

    @Override
    public void onRepCountSelected(int newRepCount) {
        // Any other value is written as digits, e.g. 8 shows as "8", and getRepCount parses that
        // text back when capture starts or is saved.
        if (newRepCount == REP_COUNT_INFINITY) {
            binding.cardTargetReps.textTargetRepsValue.setText(getResources().getString(R.string.text_infinity));
        } else {
            binding.cardTargetReps.textTargetRepsValue.setText(String.valueOf(newRepCount));
        }
    }

    @Override
    protected void navigateToReview(String measurementId) {
        getNavController().navigate(NavGraphHomeDirections.actionReview(getExerciseId(), measurementId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_capture_nordics;
    }

    @Override
    protected String getExerciseId() {
        // Read from the navigation arguments on every call; fromBundle throws
        // IllegalArgumentException if exerciseId is absent or null.
        return NordicsCaptureFragmentArgs.fromBundle(requireArguments()).getExerciseId();
    }

    @Override
    protected void startCapture() {
        // Zeroed before the stream starts so the first rep of this capture is shown as 1.
        repCount.set(0);
        getSensorInteractor().recomputeOrientation();
        // The target count is whatever the card shows at this moment; each emitted resource goes
        // to showRepMetrics for as long as the view lifecycle is active.
        captureViewModel.startCapture(getRepCount()).observe(getViewLifecycleOwner(), this::showRepMetrics);
    }

    @Override
    protected void setLiveMetricsVisibility(boolean startCaptureMode) {
        binding.layoutLiveMetrics.setVisibility(startCaptureMode ? View.VISIBLE : View.GONE);
        binding.layoutSetup.setVisibility(startCaptureMode ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void finishCapture() {
        captureViewModel.stopCapture();

        // Zero means no rep resource with data arrived since startCapture, so nothing is saved and
        // the screen is reset for another attempt.
        if (repCount.get() <= 0) {
            showErrorDialog(new ProcessingException("No reps recorded. Please try again."));
            setupLiveMetricsDefaults();
            enableRecording();
        } else {
            playCompleteSound();
            getActivityViewController().showLoadingOverlay();

            // The target count read from the card again is saved with the measurement;
            // handleMeasurementResult receives the Resource emitted by the save.
            captureViewModel.persistMeasurement(getExerciseId(), getRepCount())
                    .observe(getViewLifecycleOwner(), this::handleMeasurementResult);
        }
    }

    @Override
    protected void onVariantChanged() {
        // Reloads the latest measurement for the newly selected variant; the observer set up in
        // prepareListeners then updates the target reps card from it.
        measurementQueryViewModel.loadLatest(
                getAthleteViewModel().getActiveAthleteId(),
                getExerciseId(),
                getVariant()
        );
    }

    @Override
    protected CaptureViewModel getCaptureViewModel() {
        return captureViewModel;
    }

    @Override
    protected void performDependencyInjection() {
        getControllerComponent().inject(this);
    }

    private Integer getRepCount() {
        return AndroidUtil.extractIntFromTextView(binding.cardTargetReps.textTargetRepsValue);
    }

    private void prepareInputs() {
        binding.cardTargetReps.cardTargetReps.setOnClickListener(
                view -> {
                    // getRepCount is evaluated twice; a null result opens the dialog at
                    // REP_COUNT_INFINITY, otherwise at the number currently shown.
                    RepCountDialog repCountDialog = RepCountDialog.newInstance(
                            getRepCount() == null ? REP_COUNT_INFINITY : getRepCount());
                    repCountDialog.setTargetFragment(this, 1);
                    repCountDialog.show(getParentFragmentManager(), RepCountDialog.TAG);
                }
        );
    }

    private void prepareListeners() {
        measurementQueryViewModel.loadLatest(
                getAthleteViewModel().getActiveAthleteId(),
                getExerciseId(),
                getVariant()
        );
        // Dropping earlier observers first keeps repeated onResume calls from stacking several
        // populateCaptureParameters observers on the same LiveData.
        measurementQueryViewModel.getLatestMeasurement().removeObservers(getViewLifecycleOwner());
        measurementQueryViewModel.getLatestMeasurement()
                .observe(getViewLifecycleOwner(), this::populateCaptureParameters);
    }

    private void showRepMetrics(Resource<NordicRep> captureResource) {
        // Data is checked before status, so any resource carrying a rep counts as one rep whatever
        // its status; only resources without data reach the error and complete branches.
        if (captureResource.getData() != null) {
            NordicRep measurement = captureResource.getData();

            // incrementAndGet updates the counter and returns the number shown, so the third rep
            // received displays 3.
            binding.tvRepCount.setText(String.valueOf(repCount.incrementAndGet()));
            binding.tvDuration.setText(String.format("%s%s", TextUtil.METRIC_TWO_DECIMAL.format(measurement.getDuration()), "s"));
            binding.tvAngleOfFailure.setText(String.format("%s%s",
                    TextUtil.METRIC_NO_DECIMAL.format(measurement.getRangeOfMotion()), "°"));
            playRepSound();
        } else if (captureResource.getStatus().equals(Resource.Status.ERROR)) {
            showErrorDialog(captureResource.getErrorMessage());
            enableRecording();
        } else if (captureResource.getStatus().equals(Resource.Status.COMPLETE)) {
            finishCapture();
        }
    }

    /**
     * Populate the capture parameters with data from the last measurement recorded
     *
     * @param measurement the new measurement to be reflected on the UI
     */
    private void populateCaptureParameters(MeasurementEntity measurement) {
        // Other measurement types leave the card unchanged; a NordicCurl saved without a target is
        // shown as the infinity text.
        if (measurement instanceof NordicCurl) {
            Integer targetRepCount = ((NordicCurl) measurement).getTargetRepCount();

            if (targetRepCount != null) {
                binding.cardTargetReps.textTargetRepsValue.setText(String.valueOf(targetRepCount));
            } else {
                binding.cardTargetReps.textTargetRepsValue.setText(getResources().getString(R.string.text_infinity));
            }
        }
    }

    private void setupLiveMetricsDefaults() {
        binding.tvRepCount.setText(null);
        binding.tvDuration.setText(null);
        binding.tvAngleOfFailure.setText(null);
        repCount.set(0);
    }
}
