/*
 * Shows a live camera preview and runs a timing analyzer on its frames to record one exercise
 * measurement, then saves it and opens the review screen. prepareCamera resolves the camera
 * provider asynchronously, and only then are the preview and analysis use cases bound.
 * prepareButtons runs in onResume and lets the user pick a countdown and press record.
 * startCapture activates the analyzer, either at once or after the countdown. The analyzer calls
 * back into onMeasurementStart, onMeasurementComplete or onMeasurementError, which share
 * imageAnalyzer, cameraProvider and timerValue with the UI methods.
 */
package com.evrono.capture.ui.home.exercisecapture.timing;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.util.concurrent.ListenableFuture;
import com.evrono.capture.NavGraphHomeDirections;
import com.evrono.capture.R;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.databinding.FragmentCaptureTimingBinding;
import com.evrono.capture.imageanalysis.AgilityAnalyzer;
import com.evrono.capture.imageanalysis.SpeedAnalyzer;
import com.evrono.capture.imageanalysis.TimingImageAnalyzer;
import com.evrono.capture.presentation.ExerciseViewModel;
import com.evrono.capture.presentation.base.Resource;
import com.evrono.capture.ui.home.BaseHomeFragment;
import com.evrono.capture.util.CameraUtil;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class TimingCaptureFragment extends BaseHomeFragment implements TimingImageAnalyzer.TimingMeasurementListener {

    /**
     * Analysis frames are requested at 480x360, smaller than the 4:3 preview, so each frame costs
     * less to analyze.
     */
    private static final int MLKIT_TARGET_RESOLUTION_WIDTH = 480;

    private static final int MLKIT_TARGET_RESOLUTION_HEIGHT = 360;

    private FragmentCaptureTimingBinding binding;

    private TimingCaptureViewModel timingCaptureViewModel;

    private ExerciseViewModel exerciseViewModel;

    private ProcessCameraProvider cameraProvider;

    private CameraSelector cameraSelector;

    private Preview previewUseCase;

    private ImageAnalysis analysisUseCase;

    /**
     * Stays null until the camera has bound, and also when the exercise maps to no timing
     * analyzer, so every use goes through a null or instanceof check.
     */
    private TimingImageAnalyzer imageAnalyzer;

    /**
     * Created lazily on the first analysis bind and reused across rebinds, so a lens switch does
     * not start a second thread; shut down only in onDestroy.
     */
    private ExecutorService analysisExecutor;

    /**
     * Non-null only while a countdown is pending; disposeCountdownTimer cancels it and resets it
     * to null.
     */
    private CountDownTimer countDownTimer;

    /**
     * Starts as the back lens and is replaced by the stored preference or an available lens once
     * the provider resolves.
     */
    private int lensFacing = CameraSelector.LENS_FACING_BACK;

    /**
     * Countdown length in seconds; setCountdownTimer keeps it at 0, 5, 10 or 15.
     */
    private int timerValue = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = FragmentCaptureTimingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both ViewModels are scoped to the activity, so their state outlives this fragment's view
        // and is shared with other fragments that use the same activity.
        exerciseViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory()).get(ExerciseViewModel.class);
        timingCaptureViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory()).get(TimingCaptureViewModel.class);
        // Returns before the camera is ready, because binding happens in the provider future's
        // listener.
        prepareCamera();
        prepareListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the stored countdown for this exercise is read again each time
        // the screen comes back.
        prepareButtons();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer's callbacks write to the binding, so it is cancelled before the binding is
        // dropped.
        disposeCountdownTimer();
        binding = null;
    }

    @Override
    public void onDestroy() {
        disposeCountdownTimer();
        // The provider is only set once the camera future has completed.
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        cameraProvider = null;
        if (analysisExecutor != null) {
            analysisExecutor.shutdown();
            analysisExecutor = null;
        }
        super.onDestroy();
    }

    @Override
    protected void performDependencyInjection() {
        getControllerComponent().inject(this);
    }

    // region Camera

    private void bindAllUseCases() {
        // Clears every bound use case first, so after a lens change neither the old preview nor
        // the old analysis stays attached to the previous camera.
        cameraProvider.unbindAll();
        bindPreviewUseCase();
        bindAnalysisUseCase();
    }

    private void bindAnalysisUseCase() {
        if (cameraProvider == null) {
            return;
        }

        if (analysisUseCase != null) {
            cameraProvider.unbind(analysisUseCase);
        }

        // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is still busy, so results
        // reflect the newest frame and no queue builds up.
        analysisUseCase = new ImageAnalysis.Builder()
                .setTargetResolution(new Size(MLKIT_TARGET_RESOLUTION_WIDTH, MLKIT_TARGET_RESOLUTION_HEIGHT))
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build();

        // Every bind asks the ViewModel for a new analyzer, so switching lenses also starts with
        // fresh analyzer state.
        imageAnalyzer = timingCaptureViewModel.getImageAnalyzer(getExerciseId());

        // With no analyzer, the analysis use case is built but never bound, and only the preview
        // runs.
        if (imageAnalyzer == null) {
            return;
        }

        imageAnalyzer.setMeasurementCompleteListener(this);
        if (analysisExecutor == null) {
            analysisExecutor = Executors.newSingleThreadExecutor();
        }
        analysisUseCase.setAnalyzer(analysisExecutor, imageAnalyzer);

        // Bound to the view lifecycle owner, so CameraX stops the camera when the view is
        // destroyed.
        cameraProvider.bindToLifecycle(getViewLifecycleOwner(), cameraSelector, analysisUseCase);
    }

    private void bindPreviewUseCase() {
        if (cameraProvider == null) {
            return;
        }

        if (previewUseCase != null) {
            cameraProvider.unbind(previewUseCase);
        }

        previewUseCase = new Preview.Builder()
                .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                .build();

        previewUseCase.setSurfaceProvider(binding.previewView.getSurfaceProvider());
        cameraProvider.bindToLifecycle(getViewLifecycleOwner(), cameraSelector, previewUseCase);
    }

    private String getExerciseId() {
        // Throws IllegalArgumentException if the navigation arguments lack an exerciseId.
        return TimingCaptureFragmentArgs.fromBundle(requireArguments()).getExerciseId();
    }

    // endregion

    // region Listeners

    @Override
    public void onMeasurementStart() {
        // Only agility analyzers play a sound when their measurement starts.
        if (imageAnalyzer instanceof AgilityAnalyzer) {
            playStartSound();
        }
    }

    @Override
    public void onMeasurementComplete(MeasurementEntity measurementEntity) {
        // Stops the analyzer and unbinds the camera before saving, so no further frames can
        // produce a second completion.
        finishCapture();
        // Navigates to review only on SUCCESS; any other status is ignored, and the screen stays
        // with the camera unbound.
        timingCaptureViewModel.persistMeasurement(measurementEntity)
                .observe(getViewLifecycleOwner(), measurementId -> {
                    if (measurementId.getStatus().equals(Resource.Status.SUCCESS)) {
                        String completedMeasurementId = measurementId.getData();
                        getNavController().navigate(TimingCaptureFragmentDirections.actionReview(getExerciseId(), completedMeasurementId));
                    }
                });
    }

    @Override
    public void onMeasurementError(Exception e) {
        cancelCapture();
        showErrorDialog(e);
    }

    // endregion

    // region UI

    private void prepareButtons() {
        timerValue = exerciseViewModel.getCountdownTimer(getExerciseId());
        setCountdownTimer(timerValue);

        // Each tap adds 5 seconds, and setCountdownTimer folds anything above 15 back to 0, so
        // taps cycle 0, 5, 10, 15, 0.
        binding.layoutRecordButton.buttonChangeTimer.setOnClickListener(v -> setCountdownTimer(timerValue + 5));

        binding.layoutRecordButton.buttonRecord.setOnClickListener(v -> {
            // The button's label doubles as capture state, because toggleButtons switches it
            // between record and cancel.
            if (binding.layoutRecordButton.buttonRecord.getText().equals(getString(R.string.button_record))) {
                startCapture();
            } else {
                cancelCapture();
            }
        });

        binding.textCancel.setOnClickListener(v -> cancelCapture());

        // onResume can run many times, so old listeners are cleared to stop them stacking and
        // firing duplicate favourite updates.
        binding.layoutExerciseDetails.buttonFavourite.clearOnCheckedChangeListeners();
        binding.layoutExerciseDetails.buttonFavourite.addOnCheckedChangeListener((button, isChecked) -> exerciseViewModel.setFavourite(getExerciseId(), isChecked));

        binding.layoutExerciseDetails.cardExercise.setOnClickListener(
                v -> getNavController().navigate(
                        NavGraphHomeDirections.actionGlobalExerciseInstructions(getExerciseId())
                )
        );
    }

    private void prepareListeners() {
        exerciseViewModel.getExercise(getExerciseId()).observe(getViewLifecycleOwner(), exerciseEntity -> {
            binding.layoutExerciseDetails.textCategoryName.setText(exerciseEntity.getCategory());
            binding.layoutExerciseDetails.textExerciseName.setText(exerciseEntity.getName());
        });
        getAthleteViewModel().getActiveAthlete().observe(getViewLifecycleOwner(), athlete -> {
            // Only a SUCCESS result updates the athlete name; other statuses leave the previous
            // text in place.
            if (athlete.getStatus().equals(Resource.Status.SUCCESS)) {
                String athleteName = athlete.getData().getFullName();
                binding.layoutExerciseDetails.layoutCurrentStatus.textAthleteName.setText(athleteName);
            }
        });
        getSensorStatusViewModel().getBatteryLevel().observe(getViewLifecycleOwner(), this::showBatteryLevel);
        getUserViewModel().getFavouriteExerciseIds().observe(getViewLifecycleOwner(), exerciseIds -> binding.layoutExerciseDetails.buttonFavourite.setChecked(
                exerciseIds.contains(getExerciseId()))
        );
    }

    private void prepareCamera() {
        final ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext());

        // The listener runs on the main executor, so cameraProvider, lensFacing and the bindings
        // are set on the UI thread.
        cameraProviderFuture.addListener(() -> {
            try {
                cameraProvider = cameraProviderFuture.get();
                int cameraPreference = getUserViewModel().getCameraPreference();

                // Uses the stored preference when that lens exists, otherwise falls back to the
                // back lens, then the front lens.
                if (CameraUtil.hasCamera(cameraProvider, cameraPreference)) {
                    lensFacing = cameraPreference;
                } else if (CameraUtil.hasBackCamera(cameraProvider)) {
                    lensFacing = CameraSelector.LENS_FACING_BACK;
                } else if (CameraUtil.hasFrontCameraCamera(cameraProvider)) {
                    lensFacing = CameraSelector.LENS_FACING_FRONT;
                } else {
                    throw new IllegalArgumentException("No camera available");
                }

                cameraSelector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();
                prepareCameraChangeButton(cameraProvider);
                bindAllUseCases();
            } catch (ExecutionException | InterruptedException ignored) {
                // Do nothing.
            }
        }, ContextCompat.getMainExecutor(requireContext()));
    }

    private void prepareCameraChangeButton(@NonNull ProcessCameraProvider cameraProvider) {
        // The switch button is shown only when both lenses exist; otherwise its listener is
        // removed as well as hidden.
        if (CameraUtil.hasAllCameras(cameraProvider)) {
            binding.buttonChangeCamera.setVisibility(View.VISIBLE);
            binding.buttonChangeCamera.setOnClickListener(v -> {
                // Toggles between the two lenses, saves the choice as the new preference and
                // rebinds both use cases to the new selector.
                lensFacing = lensFacing == CameraSelector.LENS_FACING_BACK
                        ? CameraSelector.LENS_FACING_FRONT
                        : CameraSelector.LENS_FACING_BACK;
                getUserViewModel().setCameraPreference(lensFacing);
                cameraSelector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();
                bindAllUseCases();
            });
        } else {
            binding.buttonChangeCamera.setVisibility(View.GONE);
            binding.buttonChangeCamera.setOnClickListener(null);
        }
    }

    private void showBatteryLevel(int percentage) {
        // A percentage of -1 clears both the text and the meter instead of showing a value.
        if (percentage == -1) {
            binding.layoutExerciseDetails.layoutCurrentStatus.textBatteryPercentage.setText(null);
            binding.layoutExerciseDetails.layoutCurrentStatus.batteryMeter.setChargeLevel(null);
        } else {
            // For example, 85 is shown as "85%".
            binding.layoutExerciseDetails.layoutCurrentStatus.textBatteryPercentage.setText(String.format("%s%%", percentage));
            binding.layoutExerciseDetails.layoutCurrentStatus.batteryMeter.setChargeLevel(percentage);
        }
    }

    private void startCapture() {
        if (timerValue > 0) {
            binding.layoutCountdown.setVisibility(View.VISIBLE);

            int millisUntilFinished = timerValue * 1000;
            // Holds the last second announced; it is seeded with the millisecond total, which is
            // never a 1 to 3 second value, so the first tick at or below 3 always speaks.
            AtomicInteger currentSecond = new AtomicInteger(millisUntilFinished);

            // Replaces any running countdown, so pressing record again during a countdown restarts
            // it instead of running two.
            disposeCountdownTimer();
            // Ticks every 100 ms, so each whole second is crossed within a tenth of a second.
            countDownTimer = new CountDownTimer(millisUntilFinished, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Rounds up, so 2950 ms left shows 3 and 2000 ms left shows 2.
                    int secondsCountdown = (int) Math.ceil((double) millisUntilFinished / DateUtils.SECOND_IN_MILLIS);
                    binding.textCountdown.setText(String.format("%s", secondsCountdown));

                    // Speaks only for 3, 2 and 1, and only when the second changes, so the ten
                    // ticks within one second announce it once.
                    if (secondsCountdown <= 3 && secondsCountdown != currentSecond.get()) {
                        getAudioInteractor().speakText(String.valueOf(secondsCountdown));
                    }

                    currentSecond.set(secondsCountdown);
                }

                @Override
                public void onFinish() {
                    // Controls stay enabled during the countdown and are disabled only when it
                    // ends.
                    toggleButtons(false);

                    // Speed analyzers get "go" and all others get "ready"; the analyzer is
                    // activated only after the message is spoken.
                    String message = imageAnalyzer instanceof SpeedAnalyzer
                            ? getString(R.string.message_go)
                            : getString(R.string.message_ready);

                    getAudioInteractor().speakText(message);

                    binding.layoutCountdown.setVisibility(View.GONE);
                    setImageAnalyzerActive(true);
                }
            };

            countDownTimer.start();
        } else {
            // With no countdown, analysis starts at once and the controls switch to their
            // capturing state.
            setImageAnalyzerActive(true);
            toggleButtons(false);
        }
    }

    private void finishCapture() {
        setImageAnalyzerActive(false);
        playCompleteSound();

        // Unbinding all use cases stops the preview as well as analysis; the controls are not
        // re-enabled here, because the screen navigates away on success.
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
    }

    private void cancelCapture() {
        // Cancels a pending countdown first, so a cancelled capture cannot be started later by
        // onFinish.
        disposeCountdownTimer();
        setImageAnalyzerActive(false);
        binding.textCountdown.setText("");
        binding.layoutCountdown.setVisibility(View.GONE);
        toggleButtons(true);
    }

    private void toggleButtons(boolean enable) {
        // INVISIBLE rather than GONE keeps the hidden views' space, so the layout does not shift
        // while capturing.
        int visibility = enable ? View.VISIBLE : View.INVISIBLE;

        if (enable) {
            // The exercise card opens the instructions only while the controls are enabled.
            binding.layoutExerciseDetails.cardExercise.setOnClickListener(
                    v -> getNavController().navigate(
                            NavGraphHomeDirections.actionGlobalExerciseInstructions(getExerciseId())
                    )
            );
        } else {
            binding.layoutExerciseDetails.cardExercise.setOnClickListener(null);
        }

        binding.layoutExerciseDetails.textShowInfo.setVisibility(visibility);
        // This listener is set in both states, so progress stays reachable during a capture.
        binding.layoutExerciseDetails.buttonViewProgress.setOnClickListener(
                v -> getNavController().navigate(
                        NavGraphHomeDirections.actionViewProgress(getExerciseId())
                )
        );
        binding.layoutExerciseDetails.buttonFavourite.setEnabled(enable);
        binding.layoutExerciseDetails.buttonFavourite.setVisibility(visibility);
        binding.buttonChangeCamera.setEnabled(enable);
        // Without a resolved provider, or with only one lens, the switch button stays GONE
        // whatever the state.
        binding.buttonChangeCamera.setVisibility(
                cameraProvider != null && CameraUtil.hasAllCameras(cameraProvider) ? visibility : View.GONE);
        binding.layoutRecordButton.buttonChangeTimer.setEnabled(enable);
        binding.layoutRecordButton.buttonRecord.setText(getString(enable ? R.string.button_record : R.string.button_cancel));
    }

    private void playStartSound() {
        getAudioInteractor().playRepSound();
    }

    private void playCompleteSound() {
        getAudioInteractor().playCompleteSound();
    }

    private void disposeCountdownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Any value other than 5, 10 or 15 falls to the default branch and becomes 0; for example, 20
     * shows the disabled icon and stores 0.
     */
    private void setCountdownTimer(int timerSeconds) {
        switch (timerSeconds) {
            case 0:
            default:
                binding.layoutRecordButton.buttonChangeTimer.setImageResource(R.drawable.ic_timer_disabled);
                timerSeconds = 0;
                break;
            case 5:
                binding.layoutRecordButton.buttonChangeTimer.setImageResource(R.drawable.ic_timer_5);
                break;
            case 10:
                binding.layoutRecordButton.buttonChangeTimer.setImageResource(R.drawable.ic_timer_10);
                break;
            case 15:
                binding.layoutRecordButton.buttonChangeTimer.setImageResource(R.drawable.ic_timer_15);
                break;
        }

        // The normalized value is stored for the exercise before the field is updated, so the two
        // always agree.
        exerciseViewModel.setCountdownTimer(getExerciseId(), timerSeconds);
        timerValue = timerSeconds;
    }

    private void setImageAnalyzerActive(boolean active) {
        // Does nothing before the camera has bound, or when the exercise has no timing analyzer.
        if (imageAnalyzer == null) {
            return;
        }

        imageAnalyzer.setActive(active);
    }

    // endregion

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_capture_timing;
    }
}
