/*
 * Drives an exercise capture screen that concrete subclasses extend. On resume it observes the
 * active athlete and the exercise. Showing the exercise starts sensor configuration, which repeats
 * after a timeout or a not-configured result; once configured it starts streaming and enables the
 * record button when the status reaches STREAMING. Pressing record runs an optional 5, 10 or 15
 * second countdown that speaks the last three seconds, then calls the subclass's startCapture;
 * pressing again calls finishCapture. onPause cancels pending configuration and removes observers,
 * capture, streaming and the countdown, and onResume sets them up again.
 */
package com.evrono.capture.ui.home.exercisecapture.base;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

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
import com.evrono.capture.domain.exception.ExerciseNotConfiguredException;
import com.evrono.capture.domain.model.Athlete;
import com.evrono.capture.presentation.ExerciseViewModel;
import com.evrono.capture.presentation.base.Resource;
import com.evrono.capture.sensor.SensorConfiguration;
import com.evrono.capture.sensor.SensorHelper;
import com.evrono.capture.ui.activity.DialogInteractor;
import com.evrono.capture.ui.home.BaseHomeFragment;
import com.evrono.capture.util.ExerciseHelper;
import com.evrono.capture.util.SchedulersFacade;

import eo.view.batterymeter.BatteryMeterView;

import java.util.Locale;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class CaptureFragment extends BaseHomeFragment {

    public static int REP_COUNT_INFINITY = -1;

    @Inject
    SchedulersFacade schedulersFacade;

    protected ExerciseViewModel exerciseViewModel;

    /**
     * True from startDataCapture until enableRecording. It decides whether the record button
     * starts or finishes a capture, and it blocks the help screen while a capture runs.
     */
    protected boolean capturing = false;
    /**
     * Set while a configuration request is in flight so that onPause knows to cancel it. Cleared
     * on success or on a non-timeout error.
     */
    private boolean mIsConfiguring = false;

    // A single instance, so onPause removes only this observer and not the menu's.
    private final Observer<Resource<Athlete>> mAthleteObserver = athleteEntityResource -> {
        if (athleteEntityResource.isSuccess()) {
            showAthlete(athleteEntityResource.getData());
        }
    };

    /**
     * Stays null until an athlete with a positive weight is shown. A missing or zero weight leaves
     * the earlier value in place.
     */
    protected Double bodyWeight = null;
    /**
     * Countdown length in seconds. setCountdownTimer keeps it at 0, 5, 10 or 15.
     */
    private int timerValue = 0;

    /**
     * Label text of the chosen side, or null when the exercise has no variants.
     */
    private String variant = null;
    private ExerciseEntity exerciseEntity;
    private CountDownTimer countDownTimer;

    @BindView(R.id.buttonLeft)
    MaterialButton buttonLeftVariant;

    @BindView(R.id.buttonFavourite)
    MaterialButton buttonFavourite;

    @BindView(R.id.buttonRight)
    MaterialButton buttonRightVariant;

    @BindView(R.id.buttonChangeTimer)
    ImageButton buttonChangeTimer;

    @BindView(R.id.buttonRecord)
    Button buttonRecord;

    @BindView(R.id.textExerciseName)
    TextView textExerciseName;

    @BindView(R.id.textCategoryName)
    TextView textCategoryName;

    @BindView(R.id.layoutCountdown)
    ConstraintLayout layoutCountdown;

    @BindView(R.id.toggleVariant)
    MaterialButtonToggleGroup toggleGroupLeftRight;

    @BindView(R.id.toggleFavourite)
    MaterialButtonToggleGroup toggleGroupFavourite;

    @BindView(R.id.textCountdown)
    TextView textCountdown;

    @BindView(R.id.text_athlete_name)
    TextView textCurrentAthlete;

    @BindView(R.id.batteryMeter)
    BatteryMeterView batteryMeter;

    @BindView(R.id.text_battery_percentage)
    TextView textBatteryPercentage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so other fragments of the same activity get the same
        // ExerciseViewModel. It must exist before onResume, which uses it straight away.
        exerciseViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory()).get(ExerciseViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. It restores the countdown saved for this exercise and rebinds the
        // favourite state.
        prepareButtons();
        // Recording needs an active athlete, so without one the screen leaves at once.
        if (getAthleteViewModel().isActiveAthleteSelected()) {
            getAthleteViewModel().getActiveAthlete().observe(getViewLifecycleOwner(), mAthleteObserver);
            // Each emission calls showExercise, which starts sensor configuration again.
            exerciseViewModel.getExercise(getExerciseId()).observe(getViewLifecycleOwner(), this::showExercise);

            // The disconnect listener is attached only when a sensor is connected at resume.
            // Without a sensor, configureShimmer shows the no-sensor message instead.
            if (getSensorInteractor().isSensorConnected()) {
                startDisconnectListener();
            }

            getSensorStatusViewModel().getBatteryLevel().observe(getViewLifecycleOwner(), this::showBatteryLevel);

            // The button stays disabled until configuration and streaming complete and
            // enableRecording runs.
            buttonRecord.setEnabled(false);
            capturing = false;
        } else {
            getNavController().popBackStack();
        }
    }

    @Override
    public void onPause() {
        if (mIsConfiguring) {
            Timber.i("Cancelling Shimmer Configuration");

            getSensorInteractor().cancelSensorConfiguration();
            mIsConfiguring = false;
        }

        // onResume registers these again.
        getAthleteViewModel().getActiveAthlete().removeObserver(mAthleteObserver);
        getSensorStatusViewModel().getStatus().removeObservers(getViewLifecycleOwner());
        getSensorStatusViewModel().getBatteryLevel().removeObservers(getViewLifecycleOwner());

        // A capture in progress is dropped when the screen leaves the foreground. Cancelling the
        // countdown stops its onFinish from starting a capture after the pause.
        getCaptureViewModel().stopCapture();
        getSensorInteractor().stopStreaming();
        disposeCountdownTimer();
        super.onPause();
    }

    protected void showAthlete(Athlete athlete) {
        if (athlete == null) {
            return;
        }
        textCurrentAthlete.setText(athlete.getFullName());

        // Guards both null and non-positive weights, so only a usable weight replaces bodyWeight.
        if (athlete.getWeight() != null && athlete.getWeight() > 0) {
            bodyWeight = athlete.getWeight();
        }
    }

    protected void showExercise(ExerciseEntity exerciseEntity) {
        // Stored before configureShimmer runs, so subclasses can read it through getExercise.
        this.exerciseEntity = exerciseEntity;
        configureShimmer();

        textExerciseName.setText(exerciseEntity.getName());
        textCategoryName.setText(exerciseEntity.getCategory());

        if (exerciseEntity.hasVariants()) {
            toggleGroupLeftRight.setVisibility(View.VISIBLE);

            // A null, blank or unrecognised variant selects left; trimming and uppercasing make "
            // right " match RIGHT. Afterwards variant holds the localized label from resources,
            // not the raw value.
            String input = Strings.isEmptyOrWhitespace(variant) ? "" : variant.trim().toUpperCase(Locale.ROOT);
            switch (input) {
                case "RIGHT":
                    buttonRightVariant.setChecked(true);
                    variant = getString(R.string.variant_right);
                    break;
                case "LEFT":
                default:
                    buttonLeftVariant.setChecked(true);
                    variant = getString(R.string.variant_left);
                    break;
            }
        } else {
            toggleGroupLeftRight.setVisibility(View.GONE);
            // Cleared so that getVariant reports no side for exercises without variants.
            variant = null;
        }
    }

    @OnClick(R.id.buttonRecord)
    void beginExercise() {
        //If it's currently being shown, then the Finish button was clicked.
        if (capturing) {
            finishCapture();
        } else {

            //Disables the variant buttons
            setButtonsEnabled(false);

            if (timerValue > 0) {
                //If the timer is set, wait until the timer is finished, then begin.
                layoutCountdown.setVisibility(View.VISIBLE);
                // For example, a 10 second timer gives 10000 ms, ticking every 100 ms.
                int counterTimeMilliseconds = timerValue * 1000;
                // Holds the last whole second shown, so each of 3, 2 and 1 is spoken once even
                // though onTick fires about ten times a second. It starts at the millisecond
                // total, which no seconds value can equal.
                AtomicInteger currentSecond = new AtomicInteger(counterTimeMilliseconds);
                // Any earlier timer is cancelled first so that two countdowns can't both call
                // startDataCapture.
                disposeCountdownTimer();
                countDownTimer = new CountDownTimer(counterTimeMilliseconds, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Rounding up means 2001 ms shows 3 and 950 ms shows 1, so the display
                        // reads 0 only when no time is left.
                        int secondsRemaining = (int) Math.ceil(millisUntilFinished / 1000.0);

                        textCountdown.setText(String.format("%s", secondsRemaining));

                        if (secondsRemaining <= 3 && secondsRemaining != currentSecond.get()) {
                            getAudioInteractor().speakText(String.valueOf(secondsRemaining));
                        }

                        currentSecond.set(secondsRemaining);
                    }

                    @Override
                    public void onFinish() {
                        // Runs only if the timer was not cancelled, for example by onPause.
                        getAudioInteractor().speakText(getString(R.string.message_ready));
                        startDataCapture();
                    }
                };
                countDownTimer.start();
            } else {
                //No timer is set, so begin immediately.
                startDataCapture();
            }
        }
    }

    @OnClick(R.id.buttonHelp)
    void showInstructionsDialog() {
        // Ignored during a capture so that navigation can't interrupt the recording.
        if (!capturing) {
            getNavController().navigate(NavGraphHomeDirections.actionGlobalExerciseInstructions(getExerciseId()));
        }
    }

    @OnClick(R.id.buttonLeft)
    void clickLeftButton() {
        // The variant is the button's label text, so it matches the localized strings showExercise
        // assigns.
        variant = buttonLeftVariant.getText().toString();
        onVariantChanged();
    }

    @OnClick(R.id.buttonRight)
    void clickRightButton() {
        variant = buttonRightVariant.getText().toString();
        onVariantChanged();
    }

    @OnClick(R.id.buttonViewProgress)
    void clickButtonViewProgress() {
        getNavController().navigate(NavGraphHomeDirections.actionViewProgress(getExerciseId()));
    }

    protected abstract String getExerciseId();

    protected ExerciseEntity getExercise() {
        return exerciseEntity;
    }

    protected String getVariant() {
        return variant;
    }

    protected void handleMeasurementResult(Resource<String> result) {
        // The overlay is hidden for every status, but only ERROR and SUCCESS lead to further
        // action.
        getActivityViewController().hideLoadingOverlay();

        if (result.getStatus().equals(Resource.Status.ERROR)) {
            showErrorDialog(result.getErrorMessage());
            // Re-enabling recording after an error lets the user try again without leaving the
            // screen.
            enableRecording();

        } else if (result.getStatus().equals(Resource.Status.SUCCESS)) {
            navigateToReview(result.getData());
        }
    }

    protected abstract void navigateToReview(String measurementId);

    protected void returnToHomeScreen() {
        // Pops this screen first, so going back from home doesn't return to a capture screen.
        getNavController().popBackStack();
        getNavController().navigate(R.id.home);
    }

    protected abstract CaptureViewModel getCaptureViewModel();

    protected void playRepSound() {
        getAudioInteractor().playRepSound();
    }

    protected void playCompleteSound() {
        getAudioInteractor().playCompleteSound();
    }

    protected void playFailedRepSound() {
        getAudioInteractor().playFailedRepSound();
    }

    protected abstract void onVariantChanged();

    protected abstract void startCapture();

    protected abstract void finishCapture();

    protected abstract void setLiveMetricsVisibility(boolean visible);

    /**
     * Without a sensor it disables the controls and returns; the record button stays disabled from
     * onResume. With a sensor it subscribes to configuration and retries until the sensor is
     * configured or a non-timeout error occurs.
     */
    private void configureShimmer() {
        if (!getSensorInteractor().isSensorConnected()) {
            buttonRecord.setText(getString(R.string.message_no_sensor));
            buttonLeftVariant.setEnabled(false);
            buttonRightVariant.setEnabled(false);
            buttonChangeTimer.setEnabled(false);
        } else {
            mIsConfiguring = true;
            buttonRecord.setText(getString(R.string.message_configuring_sensor));
            SensorConfiguration sensorConfiguration;
            try {
                // Exercises without a sensor configuration can't be captured, so the user is told
                // and sent home.
                sensorConfiguration = ExerciseHelper.getSensorConfiguration(getExerciseId());
            } catch (ExerciseNotConfiguredException e) {
                ((DialogInteractor) requireActivity()).showMessageDialog(getString(R.string.message_exercise_not_configured));
                returnToHomeScreen();
                return;
            }
            getSensorInteractor().configureSensor(sensorConfiguration);

            // The configuration runs on the io scheduler, and the configured flag is then
            // delivered on the UI thread, where the views are changed.
            getSubscriptions().add(
                    getSensorInteractor().configureSensor(sensorConfiguration)
                            .andThen(getSensorInteractor().isShimmerConfigured())
                            .subscribeOn(schedulersFacade.io()).observeOn(schedulersFacade.ui()).subscribe(
                            configured -> {
                                if (configured) {
                                    mIsConfiguring = false;
                                    startRecording();
                                } else {
                                    // A false result starts the whole configuration again, with no
                                    // limit on attempts and no delay.
                                    configureShimmer();
                                }
                            },
                            error -> {
                                // Timeouts retry the same way. Any other error is logged and shown
                                // to the user.
                                if (error instanceof TimeoutException) { //Occasionally, the sensor sometimes times out.
                                    Timber.w("Configuration timed out, trying again.");
                                    configureShimmer();
                                } else {
                                    Timber.e(error); //Report any other types of exceptions.
                                    mIsConfiguring = false;
                                    showErrorDialog(error);
                                }
                            }
                    )
            );
        }
    }

    /**
     * Returns the screen to the ready state. Used once streaming starts and after a failed
     * measurement.
     */
    protected void enableRecording() {
        setLiveMetricsVisibility(false);
        setButtonsEnabled(true);
        buttonRecord.setEnabled(true);
        buttonRecord.setText(getString(R.string.button_record));
        capturing = false;
    }

    protected boolean useImperial() {
        return getUserViewModel().isImperialSystemEnabled();
    }

    private void startDataCapture() {
        layoutCountdown.setVisibility(View.GONE);
        setLiveMetricsVisibility(true);
        setButtonsEnabled(false);
        buttonRecord.setEnabled(true);
        buttonRecord.setText(getString(R.string.button_finish));
        // capturing is set before startCapture so that a record press during capture goes to
        // finishCapture.
        capturing = true;
        startCapture();
    }

    private void startRecording() {
        getSensorInteractor().startStreaming();
        // Observed with the fragment as owner. Once the status reaches STREAMING, every
        // fragment-owned status observer is removed, so this one fires only once.
        getSensorStatusViewModel().getStatus().observe(this, status -> {
            if (status.equals(SensorHelper.State.STREAMING)) {
                enableRecording();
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

    private void startDisconnectListener() {
        // Owned by the view, so startRecording's removeObservers(this) does not drop it.
        getSensorStatusViewModel().getStatus().observe(getViewLifecycleOwner(), status -> {
            if (status.equals(SensorHelper.State.DISCONNECTED)) {
                Timber.e("Connection lost %s", Thread.currentThread().getName());
                ((DialogInteractor) requireActivity()).showMessageDialog(getResources().getString(R.string.message_sensor_connection_lost));
                getSensorStatusViewModel().getStatus().removeObservers(getViewLifecycleOwner());
                returnToHomeScreen();
            }
        });
    }

    private void showBatteryLevel(int batteryLevel) {
        // -1 means the level is unknown, so both the text and the meter are cleared.
        if (batteryLevel == -1) {
            textBatteryPercentage.setText(null);
            batteryMeter.setChargeLevel(null);
        } else {
            // For example, 87 is shown as "87%".
            textBatteryPercentage.setText(String.format("%s%%", batteryLevel));
            batteryMeter.setChargeLevel(batteryLevel);
        }
    }

    private void prepareButtons() {
        setCountdownTimer(exerciseViewModel.getCountdownTimer(getExerciseId()));

        // Each press adds 5: 0 → 5 → 10 → 15 → 20. The value 20 falls to the default branch, which
        // resets it to 0, so the presses cycle.
        buttonChangeTimer.setOnClickListener(view -> setCountdownTimer(timerValue + 5));

        // prepareButtons runs on every resume with the fragment as owner, so the old observer is
        // removed first to avoid duplicates.
        getUserViewModel().getFavouriteExerciseIds().removeObservers(this);
        getUserViewModel().getFavouriteExerciseIds().observe(this, exerciseIds -> buttonFavourite.setChecked(exerciseIds.contains(getExerciseId())));
        buttonFavourite.setOnClickListener(v ->
                exerciseViewModel.setFavourite(getExerciseId(), buttonFavourite.isChecked()));
    }

    private void disposeCountdownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void setCountdownTimer(int timerValue) {
        switch (timerValue) {
            case 5:
                buttonChangeTimer.setImageResource(R.drawable.ic_timer_5);
                break;
            case 10:
                buttonChangeTimer.setImageResource(R.drawable.ic_timer_10);
                break;
            case 15:
                buttonChangeTimer.setImageResource(R.drawable.ic_timer_15);
                break;
            // Any value other than 5, 10 or 15, including 0 or an out-of-range stored value, shows
            // the disabled icon and is stored as 0.
            default:
                buttonChangeTimer.setImageResource(R.drawable.ic_timer_disabled);
                timerValue = 0;
        }
        // Saved per exercise, so the next resume restores the same choice.
        exerciseViewModel.setCountdownTimer(getExerciseId(), timerValue);
        this.timerValue = timerValue;
    }
}
