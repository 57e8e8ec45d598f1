/*
 * Scores steadiness as the sum of the standard deviations of three columns of each sensor row,
 * both live and for a whole recording. processLiveData groups incoming rows in fives and emits one
 * score per group until the stored rows span the target duration. generateMeasurementEntity then
 * scores all stored rows and fills a stability or balance entity with score, error count and
 * duration. It then either saves the rows to CSV or clears them.
 */
package com.evrono.capture.signalprocessing.processor;

import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.balance.base.BalanceEntity;
import com.evrono.capture.data.entity.measurement.factory.MeasurementFactory;
import com.evrono.capture.data.entity.measurement.stability.base.StabilityEntity;
import com.evrono.capture.data.exception.ExerciseNotFoundException;
import com.evrono.capture.data.repository.SensorSignalRepository;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.signalprocessing.processor.base.BaseProcessor;
import com.evrono.capture.signalprocessing.processor.interfaces.BalanceProcessor;
import com.evrono.capture.util.MathUtil;
import com.evrono.capture.util.exception.ProcessingException;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import timber.log.Timber;

/**
 * Balance processor implementation extends BaseProcessor. The processLiveData method processes real time sensor data and return back the score.
 */
public class DefaultBalanceProcessor extends BaseProcessor implements BalanceProcessor {

    /**
     * 102.4 / 20 = 5.12 rounds to 5 rows per live score. The field initializer can call
     * getSamplingRate because that override returns a constant.
     */
    private final int BUFFER_LENGTH = (int) Math.round(getSamplingRate() / 20);

    public DefaultBalanceProcessor(SensorDataRelay sensorDataRelay, SharedPreferencesUtil sharedPreferencesUtil, SensorSignalRepository sensorSignalRepository) {

        super(sensorDataRelay, sharedPreferencesUtil, sensorSignalRepository);
    }

    @Override
    public Observable<Double> processLiveData(Integer targetDuration) {

        // takeWhile ends the stream at the first row that fails the check and does not pass that
        // row on; the partial group collected so far is still scored. Each group is cut to columns
        // 5 to 7 before scoring, since copyOfRange's end index is exclusive.
        return getDataRelay()
                .takeWhile((sensorData) -> {

                    if (targetDuration == null) {

                        return true;
                    } else {

                        // The column 0 span is compared with targetDuration × 1000, so a target of
                        // 30 stops once the first and last stored rows are 30000 apart. With a
                        // null target the stream runs until the relay completes.
                        double startTime = mDataList.get(0)[0];
                        double currentTime = mDataList.get(mDataList.size() - 1)[0];
                        boolean exitLoop = (currentTime - startTime) >= targetDuration * 1000d;

                        if (exitLoop) {

                            return false;
                        }
                        return true;
                    }
                })
                .buffer(BUFFER_LENGTH)
                .map(obj -> computeScore(obj.stream().map(fields -> Arrays.copyOfRange(fields, 5, 8)).collect(Collectors.toList())))
                .doOnError(e -> {

                    // Logged only; the error still reaches the subscriber.
                    Timber.e(e);
                });
    }

    @Override
    public Single<MeasurementEntity> generateMeasurementEntity(String exerciseId, String variation, Integer targetDuration, int errorCount) {

        // Only ProcessingException triggers persistSensorSignalOnError. Other exceptions, such as
        // ExerciseNotFoundException from createEntity, leave the subscribe body and reach the
        // subscriber through Single.create without that call.
        return Single.create(emitter -> {
            try {

                MeasurementEntity measurementEntity = createEntity(exerciseId, variation, targetDuration, errorCount);

                // The rows are either written out under the exercise id or cleared, after the
                // entity has already been built from them.
                if(isFileSaveEnabled()) {
                    saveCsvFile(exerciseId);
                } else {
                    clearData();
                }

                emitter.onSuccess(measurementEntity);
            } catch (ProcessingException e) {
                persistSensorSignalOnError(exerciseId, e.getMessage());
                Timber.e(e);
                emitter.onError(e);
            }
        });
    }

    /**
     * Package-private, so code in the same package can build the entity directly, without the
     * Single wrapper or the file handling.
     */
    MeasurementEntity createEntity(String exerciseId, String variation, Integer targetDuration, int errorCount) throws ProcessingException, ExerciseNotFoundException {

        // Runs before any row is read, so a failing frequency check stops the build before
        // scoring.
        validateFrequency();

        double startTime = mDataList.get(0)[0];
        double currentTime = mDataList.get(mDataList.size() - 1)[0];
        // The column 0 span is divided by 1000, matching the × 1000 used for the live cut-off. For
        // example, rows at 0 and 45000 give a duration of 45.
        double duration = (currentTime - startTime) / 1000;

        // Scores all stored rows at once rather than averaging the live five-row scores, so the
        // result can differ from the values emitted live.
        double score = computeScore(mDataList.stream().map(fields -> Arrays.copyOfRange(fields, 5, 8)).collect(Collectors.toList()));

        MeasurementEntity measurementEntity = MeasurementFactory.getMeasurementEntity(exerciseId);

        // StabilityEntity is tested first, so an entity that matches both types is filled as
        // stability. Any other type is rejected with ExerciseNotFoundException.
        if (measurementEntity instanceof StabilityEntity) {

            StabilityEntity stabilityEntity = (StabilityEntity) measurementEntity;
            stabilityEntity.setStabilityScore(score);
            stabilityEntity.setErrorCount(errorCount);
            stabilityEntity.setDuration(duration);
            stabilityEntity.setTargetDuration(targetDuration);
        } else if (measurementEntity instanceof BalanceEntity) {

            BalanceEntity balanceEntity = (BalanceEntity) measurementEntity;
            balanceEntity.setBalanceScore(score);
            balanceEntity.setErrorCount(errorCount);
            balanceEntity.setDuration(duration);
            balanceEntity.setTargetDuration(targetDuration);
        } else {

            throw new ExerciseNotFoundException(exerciseId);
        }

        // Set after either branch, so both entity types get the variant.
        measurementEntity.setVariant(variation);

        return measurementEntity;
    }

    /**
     * Each row holds the three picked columns. Each column is collected into its own list, and the
     * three standard deviations are added. Example: a column with constant values adds 0, so rows
     * that never change on all three columns score 0.
     */
    private double computeScore(List<double[]> data) {

        List<Double> accelWrX = new ArrayList<>();
        List<Double> accelWrY = new ArrayList<>();
        List<Double> accelWrZ = new ArrayList<>();

        for (double[] item : data) {

            accelWrX.add(item[0]);
            accelWrY.add(item[1]);
            accelWrZ.add(item[2]);
        }

        return MathUtil.getStandardDeviation(accelWrX) + MathUtil.getStandardDeviation(accelWrY) + MathUtil.getStandardDeviation(accelWrZ);
    }

    /**
     * Same fixed rate as the rep processor; BUFFER_LENGTH is derived from it.
     */
    @Override
    protected double getSamplingRate() {

        return 102.4;
    }
}
