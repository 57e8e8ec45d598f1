/*
 * Runs a sensor-based exercise capture screen. On resume it loads the active athlete, the latest
 * measurement, the exercise and its summary, and the battery level, and showing the exercise
 * starts sensor configuration, which starts streaming once it succeeds. The record button stays
 * disabled until the sensor reports STREAMING. A press then runs an optional countdown before
 * calling the subclass's processData, and a second press stops the presenter's capture and calls
 * completeCapture. Subclasses supply the exercise id and the capture logic, while the shared flags
 * mIsRecording and mIsConfiguring decide what a button press and onPause do.
 */
package com.evrono.capture.ui.home.exercisecapture.base;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.util.Strings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.evrono.capture.NavGraphHomeDirections;
import com.evrono.capture.R;
import com.evrono.capture.data.entity.exercise.ExerciseEntity;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.domain.exception.ExerciseNotConfiguredException;
import com.evrono.capture.domain.model.Athlete;
import com.evrono.capture.domain.model.ExerciseSummary;
import com.evrono.capture.presentation.ExerciseSummaryViewModel;
import com.evrono.capture.presentation.ExerciseViewModel;
import com.evrono.capture.presentation.MeasurementQueryViewModel;
import com.evrono.capture.presentation.MeasurementViewModel;
import com.evrono.capture.presentation.base.Resource;
import com.evrono.capture.sensor.SensorConfiguration;
import com.evrono.capture.sensor.SensorHelper;
import com.evrono.capture.sensor.exception.SensorDisconnectedException;
import com.evrono.capture.ui.BaseHomeMvpFragment;
import com.evrono.capture.ui.activity.DialogInteractor;
import com.evrono.capture.util.ExerciseHelper;
import com.evrono.capture.util.SchedulersFacade;
import com.evrono.capture.util.UnitUtil;

import eo.view.batterymeter.BatteryMeterView;

import java.util.Locale;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class CaptureMvpFragment extends BaseHomeMvpFragment implements CaptureContract.View {

    /**
     * Used only by configureShimmer's subscription;
     * CaptureMvpFragment_MembersInjector.injectSchedulersFacade assigns it.
     */
    @Inject
    SchedulersFacade schedulersFacade;

    @BindView(R.id.layout_setup)
    ConstraintLayout layoutSetup;

    @BindView(R.id.layout_live_metrics)
    ConstraintLayout layoutLiveMetrics;

    @BindView(R.id.textExerciseName)
    TextView textExerciseName;

    @BindView(R.id.text_athlete_name)
    TextView textCurrentAthlete;

    @BindView(R.id.textCategoryName)
    TextView textCategoryName;

    @BindView(R.id.toggleVariant)
    MaterialButtonToggleGroup toggleGroupLeftRight;

    @BindView(R.id.buttonLeft)
    MaterialButton buttonLeftVariant;

    @BindView(R.id.buttonRight)
    MaterialButton buttonRightVariant;

    @BindView(R.id.buttonChangeTimer)
    ImageButton buttonChangeTimer;

    @BindView(R.id.toggleFavourite)
    MaterialButtonToggleGroup toggleGroupFavourite;

    @BindView(R.id.buttonFavourite)
    MaterialButton buttonFavourite;

    @BindView(R.id.layoutCountdown)
    ConstraintLayout layoutCountdown;

    @BindView(R.id.textCountdown)
    TextView textCountdown;

    @BindView(R.id.tv_latest)
    TextView textLatestValue;

    @BindView(R.id.tv_average)
    TextView textAverageValue;

    @BindView(R.id.buttonRecord)
    Button buttonRecord;

    @BindView(R.id.text_battery_percentage)
    TextView textBatteryPercentage;

    @BindView(R.id.batteryMeter)
    BatteryMeterView batteryMeter;

    /**
     * Some layouts may not contain these two views, so every use of them checks for null first.
     */
    @Nullable
    @BindView(R.id.progress_overlay)
    FrameLayout overlayProgress;

    @Nullable
    @BindView(R.id.ll_summary)
    LinearLayout layoutSummary;

    /**
     * Decides whether a record press starts or stops a capture, and showInstructionsDialog ignores
     * clicks while it is true.
     */
    private boolean mIsRecording = false;
    /**
     * Set in configureShimmer's sensor branch and cleared on success or on a non-timeout error;
     * onPause cancels the configuration only while it is true.
     */
    private boolean mIsConfiguring = false;

    // A single instance, so onResume removes only this observer and not the menu's.
    private final Observer<Resource<Athlete>> mAthleteObserver = athleteResource -> {
        if (athleteResource.isSuccess()) {
            showAthlete(athleteResource.getData());
        }
    };
    /**
     * At most one timer is kept: disposeCountdownTimer cancels the old one before a new one
     * starts, and again on pause.
     */
    private CountDownTimer countDownTimer;
    private ExerciseViewModel exerciseViewModel;
    private ExerciseSummaryViewModel exerciseSummaryViewModel;
    private MeasurementViewModel mMeasurementViewModel;
    private MeasurementQueryViewModel mMeasurementQueryViewModel;
    /**
     * Stays null until showAthlete receives an athlete with a positive weight; subclasses read it.
     */
    protected Double bodyWeight = null;

    private ExerciseEntity exerciseEntity;
    /**
     * Countdown length in seconds; setCountdownTimer keeps it at 0, 5, 10 or 15.
     */
    private int timerValue = 0;
    /**
     * Null for exercises without variants, otherwise the side label passed to the summary and
     * latest-measurement queries.
     */
    private String variant = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoping the providers to requireActivity() gives every fragment in the same activity the
        // same view model instances.
        exerciseViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory()).get(ExerciseViewModel.class);
        exerciseSummaryViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory()).get(ExerciseSummaryViewModel.class);
        mMeasurementViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory()).get(MeasurementViewModel.class);
        mMeasurementQueryViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory()).get(MeasurementQueryViewModel.class);
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();

        // Runs before the athlete check, so the timer and favourite buttons are set up even when
        // the fragment then pops back.
        prepareButtons();

        // should have an active athlete, but if not, go back
        if (getAthleteViewModel().isActiveAthleteSelected()) {

            getAthleteViewModel().getActiveAthlete().removeObserver(mAthleteObserver);
            getAthleteViewModel().getActiveAthlete().observe(getViewLifecycleOwner(), mAthleteObserver);

            // The query is started before observing, and removeObservers first keeps repeated
            // resumes from stacking populateCaptureParameters callbacks.
            mMeasurementQueryViewModel.loadLatest(getAthleteViewModel().getActiveAthleteId(), getExerciseId(), getVariant());
            mMeasurementQueryViewModel.getLatestMeasurement().removeObservers(getViewLifecycleOwner());
            mMeasurementQueryViewModel.getLatestMeasurement().observe(getViewLifecycleOwner(), this::populateCaptureParameters);

            // showExercise stores the entity and triggers sensor configuration, so this is where
            // configuration begins.
            exerciseViewModel.getExercise(getExerciseId()).observe(getViewLifecycleOwner(), this::showExercise);
            exerciseSummaryViewModel.getSummary().removeObservers(getViewLifecycleOwner());
            exerciseSummaryViewModel.getSummary().observe(getViewLifecycleOwner(), this::showSummaryMetric);
            getSensorStatusViewModel().getBatteryLevel().removeObservers(getViewLifecycleOwner());
            getSensorStatusViewModel().getBatteryLevel().observe(getViewLifecycleOwner(), this::showBatteryLevel);

            // The disconnect listener is attached only when a sensor is already connected at
            // resume time.
            if (getSensorInteractor().isSensorConnected()) {
                startDisconnectListener();
            }

            // disable exercise button until configuration is complete
            setRecordEnabled(false);
            // setRecordEnabled(false) sets mIsRecording to true, so it is cleared again here.
            mIsRecording = false;
        } else {
            getNavController().popBackStack();
        }
    }

    @Override
    public void onPause() {

        // A pending configuration is cancelled so it does not finish and start streaming after the
        // screen is left.
        if (mIsConfiguring) {
            Timber.i("Cancelling Shimmer Configuration");
            getSensorInteractor().cancelSensorConfiguration();
            mIsConfiguring = false;
        }

        // Streaming stops and any running countdown is cancelled on every pause, whether or not a
        // capture was in progress.
        getSensorInteractor().stopStreaming();
        disposeCountdownTimer();

        super.onPause();
    }

    /**
     * Empty hook that subclasses override to prefill their inputs from the latest stored
     * measurement for this athlete, exercise and variant.
     */
    protected void populateCaptureParameters(MeasurementEntity measurementEntity) {
    }

    protected void showAthlete(Athlete athlete) {
        if (athlete == null) {
            return;
        }

        textCurrentAthlete.setText(athlete.getFullName());

        // A null or non-positive weight keeps whatever bodyWeight already held.
        if (athlete.getWeight() != null && athlete.getWeight() > 0) {
            bodyWeight = athlete.getWeight();
        }
    }

    protected void showExercise(ExerciseEntity exercise) {
        this.exerciseEntity = exercise;

        // configureShimmer reads exerciseEntity.getId(), so the entity must be stored before this
        // call.
        configureShimmer();

        textExerciseName.setText(exercise.getName());
        textCategoryName.setText(exercise.getCategory());

        if (exercise.hasVariants()) {
            toggleGroupLeftRight.setVisibility(View.VISIBLE);

            // Normalises the stored side. For example, " left " becomes "LEFT" and checks the left
            // button; null, blank or unknown text falls through to the default, which also picks
            // left.
            String var = Strings.isEmptyOrWhitespace(variant) ? "" : variant.trim().toUpperCase(Locale.ROOT);

            switch (var) {
                case "LEFT":
                    buttonLeftVariant.setChecked(true);
                    variant = getString(R.string.variant_left);
                    break;
                case "RIGHT":
                    buttonRightVariant.setChecked(true);
                    variant =  getString(R.string.variant_right);
                    break;
                default:
                    buttonLeftVariant.setChecked(true);
                    variant = getString(R.string.variant_left);
                    break;
            }

        } else {
            toggleGroupLeftRight.setVisibility(View.GONE);
            // Without variants the side is cleared, so summary queries run with no side.
            variant = null;
        }

        // Loaded last so the query uses the side settled above.
        loadExerciseSummary();
    }

    private void showSummaryMetric(Resource<ExerciseSummary> summaryResource) {

        // A null or unsuccessful resource shows the not-available message in both fields.
        if (summaryResource != null && summaryResource.isSuccess()) {
            ExerciseSummary summary = summaryResource.getData();

            if (textLatestValue != null) {
                textLatestValue.setText(UnitUtil.formatValue(summary.getLatestValue(), summary.getUnitSymbol()));
            }

            if (textAverageValue != null) {
                textAverageValue.setText(UnitUtil.formatValue(summary.getAverageValue(), summary.getUnitSymbol()));
            }

        } else {

            if (textLatestValue != null) {
                textLatestValue.setText(getString(R.string.message_not_available));;
            }

            if (textAverageValue != null) {
                textAverageValue.setText(getString(R.string.message_not_available));;
            }

        }
    }

    @Override
    public void showErrorDialog(Throwable throwable) {
        // A lost sensor shows a dialog, leaves for home, disconnects and drops the status
        // observers owned by the fragment itself.
        if (throwable instanceof SensorDisconnectedException) {
            ((DialogInteractor) requireActivity()).showMessageDialog(getString(R.string.message_sensor_connection_lost));

            returnToHomeScreen();

            getSensorInteractor().disconnectSensor();
            getSensorStatusViewModel().getStatus().removeObservers(this);

        } else {
            ((CaptureContract.Presenter) getPresenter()).stopCapture();
            getActivityViewController().hideLoadingOverlay();

            // Any other error resets to the setup view with record enabled, so the user can try
            // again after the dialog.
            mIsRecording = false;
            showLiveMetrics(false);
            setRecordEnabled(true);

            super.showErrorDialog(throwable);
        }
    }

    @OnClick(R.id.buttonRecord)
    void beginExercise() {
        // A press while recording stops the presenter's capture, then finishRecording plays the
        // sound and calls completeCapture.
        if (mIsRecording) {
            ((CaptureContract.Presenter) getPresenter()).stopCapture();
            finishRecording();
        } else {

            // Side, timer and favourite buttons stay disabled through the countdown.
            setButtonsEnabled(false);

            if (timerValue > 0) {
                layoutCountdown.setVisibility(View.VISIBLE);
                // The value is in milliseconds: a 10 second timer gives 10000 ms, ticking every
                // 100 ms.
                final int TOTAL_TICKS = timerValue * 1000;
                // Holds the last displayed second. It starts at the millisecond total, so it never
                // matches a second of 3 or less on the first tick.
                AtomicInteger currentSecond = new AtomicInteger(TOTAL_TICKS);
                disposeCountdownTimer();
                countDownTimer = new CountDownTimer(TOTAL_TICKS, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Rounds up, so 2950 ms and 2001 ms both show 3, and 2000 ms shows 2.
                        int second = (int) Math.ceil(millisUntilFinished / 1000.0);

                        textCountdown.setText(String.format("%s", second));

                        // Ticks come about ten times per second, so speaking only when the second
                        // changes says each of 3, 2 and 1 once.
                        if (second <= 3 && second != currentSecond.get()) {
                            getAudioInteractor().speakText(String.valueOf(second));
                        }

                        currentSecond.set(second);
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown ends, the fragment switches to live metrics the same
                        // way as the no-timer branch.
                        getAudioInteractor().speakText(getString(R.string.message_ready));
                        layoutCountdown.setVisibility(View.INVISIBLE);
                        mIsRecording = true;
                        showLiveMetrics(true);
                        buttonRecord.setText(getString(R.string.button_finish));

                        processData();
                    }
                };

                countDownTimer.start();
            } else {
                // With the timer at 0, recording starts immediately.
                layoutCountdown.setVisibility(View.INVISIBLE);
                mIsRecording = true;
                showLiveMetrics(true);
                buttonRecord.setText(getString(R.string.button_finish));

                processData();
            }
        }
    }

    @OnClick(R.id.buttonLearnMore)
    void showInstructionsDialog() {
        if(!mIsRecording) {
            getNavController().navigate(NavGraphHomeDirections.actionGlobalExerciseInstructions(getExerciseId()));
        }
    }

    @OnClick({R.id.buttonLeft})
    void clickLeftButton() {
        // The button's label becomes the variant, and the summary is reloaded for that side.
        variant = buttonLeftVariant.getText().toString();
        loadExerciseSummary();
    }

    @OnClick({R.id.buttonRight})
    void clickRightButton() {
        variant = buttonRightVariant.getText().toString();
        loadExerciseSummary();
    }

    @OnClick(R.id.buttonViewProgress)
    void clickButtonViewProgress() {
        getNavController().navigate(NavGraphHomeDirections.actionViewProgress(getExerciseId()));
    }

    /**
     * Called once recording starts, after any countdown.
     */
    protected abstract void processData();

    /**
     * Called from finishRecording after the loading overlay is shown.
     */
    protected abstract void completeCapture();

    /**
     * Receives the value emitted when addMeasurement's save succeeds.
     */
    protected abstract void navigateToReview(String id);

    /**
     * Used as the key for every exercise, summary, timer, favourite and navigation lookup here.
     */
    protected abstract String getExerciseId();

    @Override
    public void finishRecording() {

        playCompleteSound();
        // The overlay stays up until navigation or until showErrorDialog hides it.
        getActivityViewController().showLoadingOverlay();

        completeCapture();
    }

    @Override
    public void addMeasurement(MeasurementEntity measurementEntity) {
        getActivityViewController().showLoadingOverlay();
        // The save runs on the io scheduler with its result on the UI thread. The subscription is
        // added to getSubscriptions, and a failure goes through this class's showErrorDialog.
        getSubscriptions().add(mMeasurementViewModel.addMeasurement(measurementEntity)
                .subscribeOn(getSchedulers().io()).observeOn(getSchedulers().ui())
                .subscribe(this::navigateToReview, this::showErrorDialog));
    }

    protected ExerciseEntity getExercise() {
        return exerciseEntity;
    }

    protected String getVariant() {
        return variant;
    }

    private void returnToHomeScreen() {
        // Pops the capture screen first, then navigates to the home destination.
        getNavController().popBackStack();
        getNavController().navigate(R.id.home);
    }

    /**
     * True swaps setup for live metrics and disables the side, timer and favourite buttons; false
     * reverses both and shows the summary again where the layout has one.
     */
    private void showLiveMetrics(boolean isLive) {
        if (isLive) {
            layoutLiveMetrics.setVisibility(View.VISIBLE);
            layoutSetup.setVisibility(View.GONE);
            setButtonsEnabled(false);

            if (layoutSummary != null) {
                layoutSummary.setVisibility(View.GONE);
            }

        } else {
            layoutLiveMetrics.setVisibility(View.GONE);
            layoutSetup.setVisibility(View.VISIBLE);
            setButtonsEnabled(true);

            if (layoutSummary != null) {
                layoutSummary.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * With no sensor, the status text goes in the disabled record button and the side and timer
     * buttons are disabled. With a sensor, a false result or a TimeoutException calls this method
     * again. Other errors are logged and shown to the user, and mIsConfiguring is cleared.
     */
    private void configureShimmer() {

        if (!getSensorInteractor().isSensorConnected()) {
            showSensorStatus(getString(R.string.message_no_sensor));

            buttonLeftVariant.setEnabled(false);
            buttonRightVariant.setEnabled(false);
            buttonChangeTimer.setEnabled(false);

        } else {
            mIsConfiguring = true;
            showSensorStatus(getString(R.string.message_configuring_sensor));
            SensorConfiguration sensorConfiguration;

            try {
                // An exercise with no sensor configuration shows a dialog and leaves, leaving
                // mIsConfiguring set.
                sensorConfiguration = ExerciseHelper.getSensorConfiguration(getExerciseId());
            } catch (ExerciseNotConfiguredException e) {
                ((DialogInteractor) requireActivity()).showMessageDialog(getString(R.string.message_exercise_not_configured));
                returnToHomeScreen();

                return;
            }

            // The exercise with id BARBELL_DEADLIFT always uses
            // SensorHelper.CONFIG_202_4_WR_LN_GYRO_MAHONY in place of the looked-up configuration.
            if( exerciseEntity.getId().equals("BARBELL_DEADLIFT")){
                sensorConfiguration = SensorHelper.CONFIG_202_4_WR_LN_GYRO_MAHONY;
            }

            getSensorInteractor().configureSensor(sensorConfiguration);
            // After configuration completes, isShimmerConfigured emits a boolean. The result is
            // handled on the UI thread because both outcomes touch views.
            getSubscriptions().add(getSensorInteractor().configureSensor(sensorConfiguration)
                    .andThen(getSensorInteractor().isShimmerConfigured())
                    .subscribeOn(schedulersFacade.io())
                    .observeOn(schedulersFacade.ui())
                    .subscribe(isConfigured -> {
                        if (isConfigured) {
                            mIsConfiguring = false;
                            startRecording();
                        } else {
                            configureShimmer();
                        }
                    }, throwable -> {
                        if (throwable instanceof TimeoutException) {
                            Timber.w("Configuration timed out, trying again.");

                            configureShimmer();
                        } else {
                            Timber.e(throwable);
                            mIsConfiguring = false;
                            // Calls the base dialog directly, so this class's override does not
                            // stop the presenter or reset the layout.
                            super.showErrorDialog(throwable);
                        }
                    }));
        }
    }

    private void showSensorStatus(String status) {
        // The record button doubles as the status label while it is disabled.
        buttonRecord.setEnabled(false);
        buttonRecord.setText(status);
    }

    private void startRecording() {
        getSensorInteractor().startStreaming();
        // The observer is owned by the fragment and removed at the first STREAMING status, so
        // record is enabled only once per streaming start.
        getSensorStatusViewModel().getStatus().observe(this, status -> {
            if (status.equals(SensorHelper.State.STREAMING)) {
                setRecordEnabled(true);

                getSensorStatusViewModel().getStatus().removeObservers(this);
            }
        });
    }

    private void setRecordEnabled(boolean enabled) {
        if (enabled) {
            // Only enabling restores the Record label; disabling keeps whatever status text is
            // showing.
            buttonRecord.setText(getString(R.string.button_record));
        }
        // mIsRecording is always the opposite of the button's enabled state, and the side, timer
        // and favourite buttons are re-enabled either way.
        mIsRecording = !enabled;
        buttonRecord.setEnabled(enabled);
        setButtonsEnabled(true);
    }

    private void startDisconnectListener() {
        // Owned by the view, so startRecording's removeObservers(this) does not drop it.
        getSensorStatusViewModel().getStatus().removeObservers(getViewLifecycleOwner());
        getSensorStatusViewModel().getStatus().observe(getViewLifecycleOwner(), status -> {
            Timber.i(status.toString());
            // Only DISCONNECTED acts; other statuses are just logged.
            if (status.equals(SensorHelper.State.DISCONNECTED)) {
                Timber.e("Connection lost %s", Thread.currentThread().getName());
                ((DialogInteractor) requireActivity()).showMessageDialog(getString(R.string.message_sensor_connection_lost));

                returnToHomeScreen();

                getSensorInteractor().disconnectSensor();

                getSensorStatusViewModel().getStatus().removeObservers(this);
            }
        });
    }

    private void setButtonsEnabled(boolean enabled) {
        buttonLeftVariant.setEnabled(enabled);
        buttonRightVariant.setEnabled(enabled);
        buttonChangeTimer.setEnabled(enabled);
        toggleGroupFavourite.setEnabled(enabled);
        buttonFavourite.setEnabled(enabled);
    }

    protected void playRepSound() {
        getAudioInteractor().playRepSound();
    }

    protected void playCompleteSound() {
        getAudioInteractor().playCompleteSound();
    }

    protected void playFailedRepSound() {
        getAudioInteractor().playFailedRepSound();
    }

    private void loadExerciseSummary() {
        exerciseSummaryViewModel.loadExerciseSummary(getAthleteViewModel().getActiveAthleteId(), getExerciseId(), getVariant());
    }

    private void showBatteryLevel(int level) {
        // A level of -1 clears both the text and the meter; any other level, such as 80, shows as
        // "80%".
        if (level == -1) {
            textBatteryPercentage.setText(null);
            batteryMeter.setChargeLevel(null);
        } else {
            textBatteryPercentage.setText(String.format("%s%%", level));
            batteryMeter.setChargeLevel(level);
        }
    }

    protected boolean isImperialEnabled() {
        return getUserViewModel().isImperialSystemEnabled();
    }

    private void prepareButtons() {
        // Restores the timer value stored for this exercise; anything but 5, 10 or 15 becomes 0.
        setCountdownTimer(exerciseViewModel.getCountdownTimer(getExerciseId()));

        // Each press adds 5, so 0, 5, 10 and 15 cycle, because 20 falls to the default case and
        // resets to 0.
        buttonChangeTimer.setOnClickListener(v -> setCountdownTimer(timerValue + 5));

        // Registered with the fragment as owner, and removed first so each resume leaves one
        // observer; the toggle is checked when the exercise id is in the favourites.
        getUserViewModel().getFavouriteExerciseIds().removeObservers(this);
        getUserViewModel().getFavouriteExerciseIds().observe(this, favourites -> {
            buttonFavourite.setChecked(favourites.contains(getExerciseId()));
        });

        // A click stores the toggle's new checked state for this exercise.
        buttonFavourite.setOnClickListener(v -> exerciseViewModel.setFavourite(getExerciseId(), buttonFavourite.isChecked()));
    }

    private void disposeCountdownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Sets the icon, persists the value for this exercise, then keeps it locally for
     * beginExercise.
     */
    private void setCountdownTimer(int newTimerValue) {
        switch (newTimerValue) {
            case 5:
                buttonChangeTimer.setImageResource(R.drawable.ic_timer_5);
                break;
            case 10:
                buttonChangeTimer.setImageResource(R.drawable.ic_timer_10);
                break;
            case 15:
                buttonChangeTimer.setImageResource(R.drawable.ic_timer_15);
                break;
            default:
                buttonChangeTimer.setImageResource(R.drawable.ic_timer_disabled);
                // Any unsupported value, including negatives and 20, turns the timer off.
                newTimerValue = 0;
                break;
        }
        exerciseViewModel.setCountdownTimer(getExerciseId(), newTimerValue);
        this.timerValue = newTimerValue;
    }
}
