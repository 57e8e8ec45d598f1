/*
 * Drives the balance capture screen: it shows the chosen duration, a live score, elapsed time and
 * a manual error count, and forwards capture start and completion to the injected presenter, which
 * calls back through showBalanceMetric and updateTimer. The duration is stored only as the text of
 * textDuration, written by onDurationSelected and read back by getDuration. processData clears the
 * error count before starting the timer and processing, and completeCapture stops the timer before
 * persisting with the counted errors.
 */
package com.evrono.capture.ui.home.exercisecapture.balance;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrono.capture.NavGraphHomeDirections;
import com.evrono.capture.R;
import com.evrono.capture.data.entity.exercise.ExerciseEntity;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.TimedEntity;
import com.evrono.capture.data.entity.measurement.balance.base.BalanceEntity;
import com.evrono.capture.data.entity.measurement.stability.base.StabilityEntity;
import com.evrono.capture.data.exception.ExerciseNotFoundException;
import com.evrono.capture.ui.dialog.DurationDialog;
import com.evrono.capture.ui.home.exercisecapture.base.CaptureMvpFragment;
import com.evrono.capture.util.AndroidUtil;
import com.evrono.capture.util.ExerciseHelper;
import com.evrono.capture.util.TextUtil;

import javax.inject.Inject;

public class BalanceCaptureFragment extends CaptureMvpFragment implements BalanceCaptureContract.View, DurationDialog.DurationSelectedListener {

    // region Constants
    public static final int DEFAULT_DURATION = 20;
    // endregion

    // region Fields
    @BindView(R.id.tv_elapsed)
    TextView textElapsed;
    @BindView(R.id.tv_duration)
    TextView textDuration;
    @BindView(R.id.tv_duration_unit)
    TextView textDurationUnit;
    @BindView(R.id.tv_score)
    TextView textLiveScore;
    @BindView(R.id.tv_score_label)
    TextView textLiveScoreLabel;
    @BindView(R.id.tv_error_count)
    TextView textErrorCount;

    @Inject
    BalanceCaptureContract.Presenter mPresenter;

    /**
     * Errors tapped during the current capture; processData resets it to zero.
     */
    private Integer mErrorCount = 0;
    // endregion

    // region Lifecycle

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each new view starts from DEFAULT_DURATION; a resume keeps the duration already shown.
        onDurationSelected(DEFAULT_DURATION);
    }

    // endregion

    // region BaseView Implementation
    @Override
    public int getLayoutId() {
        return R.layout.fragment_capture_balance;
    }

    @Override
    public void showExercise(ExerciseEntity exercise) {
        // Balance and stability measurements get different score captions, other kinds keep the
        // layout's label, and an unknown exercise is ignored so the base class still shows it.
        try {
            final MeasurementEntity measurement = ExerciseHelper.getMeasurementEntity(getExerciseId());
            
            if (measurement instanceof BalanceEntity) {
                textLiveScoreLabel.setText(R.string.label_balance_score);
            } else if (measurement instanceof StabilityEntity){
                textLiveScoreLabel.setText(R.string.label_stability_score);
            }
        } catch (ExerciseNotFoundException ignore) {
        }
        
        super.showExercise(exercise);
    }
    // endregion

    // region BalanceCapture.View Implementation
    @Override
    public void showBalanceMetric(double metric) {
        textLiveScore.setText(TextUtil.METRIC_ONE_DECIMAL.format(metric));
    }

    @Override
    public void updateTimer(float timer) {
        textElapsed.setText(TextUtil.TIMER_FORMAT.format(timer));
    }
    // endregion

    // region BaseCaptureView Implementation

    @Override
    protected void navigateToReview(String variant) {
        getNavController().navigate(NavGraphHomeDirections.actionReview(getExerciseId(), variant));
    }

    @Override
    protected void populateCaptureParameters(MeasurementEntity measurement) {

        if (measurement instanceof TimedEntity) {
            TimedEntity timedEntity = (TimedEntity) measurement;
            // A null target becomes -1, which is shown as infinity, and a value such as 12.6
            // rounds to 13.
            onDurationSelected(Math.round(timedEntity.getTargetDuration() == null ? -1 : timedEntity.getTargetDuration()));
        }

    }

    // endregion

    // region UI Listener
    @OnClick(R.id.layout_duration)
    void setDuration() {
        // The dialog opens on the current duration, or -1 when getDuration returns null, and this
        // fragment, a DurationSelectedListener, is set as the dialog's target.
        DurationDialog durationDialog = DurationDialog.newInstance(getDuration() == null ? -1 : getDuration());
        durationDialog.setTargetFragment(this, 1);
        durationDialog.show(getParentFragmentManager(), "DURATION_DIALOG");
    }

    @OnClick(R.id.button_add_error)
    void errorClick() {
        // Each tap adds one and shows the new total at once.
        ++mErrorCount;
        textErrorCount.setText(mErrorCount.toString());
    }
    // endregion

    // region BaseFragment Implementation
    @Override
    protected void performDependencyInjection() {
        getControllerComponent().inject(this);
    }
    // endregion

    // region BaseMvpFragment Implementation
    @Override
    protected BalanceCaptureContract.Presenter getPresenter() {
        return mPresenter;
    }
    // endregion

    // region BaseCaptureFragment Implementation
    @Override
    protected void processData() {
        // Clearing the count first keeps errors from an earlier run out of this one.
        mErrorCount = 0;
        textErrorCount.setText(mErrorCount.toString());
        getPresenter().startTimer();
        getPresenter().processData(getDuration());
    }

    @Override
    protected void completeCapture() {
        // Stopping the timer first freezes the elapsed display at the end of the capture.
        getPresenter().stopTimer();
        // A null count becomes 0 because unboxing null into persistData's int parameter would
        // throw; the variant is passed as the leg.
        mErrorCount = mErrorCount == null ? 0 : mErrorCount;
        getPresenter().persistData(getExerciseId(), getVariant(), getDuration(), mErrorCount);
    }

    @Override
    protected String getExerciseId() {
        // fromBundle throws when the exercise id argument is missing or null.
        return BalanceCaptureFragmentArgs.fromBundle(requireArguments()).getExerciseId();
    }
    // endregion

    // region Getter implementation
    private Integer getDuration() {
        // Reads the duration back from the screen text, so the text view is its only store.
        return AndroidUtil.extractIntFromTextView(textDuration);
    }
    // endregion

    // region DurationDialog.DurationSelectedListener Implementation
    @Override
    public void onDurationSelected(int duration) {
        // A negative value means no limit: -1 shows the infinity text and hides the unit, while 20
        // shows "20" with the unit visible.
        if (duration < 0) {
            textDuration.setText(getResources().getString(R.string.text_infinity));
            textDurationUnit.setVisibility(View.GONE);
        } else {
            textDuration.setText(String.valueOf(duration));
            textDurationUnit.setVisibility(View.VISIBLE);
        }
    }
    // endregion
}
