/*
 * Turns a live stream of sensor rows into detected repetitions with velocity and range-of-motion
 * metrics, then packages them into a measurement entity. processRealTimeSetMetrics first waits,
 * buffer by buffer, for sustained gyroscope activity, then picks the dominant rotation axis and
 * its initial sign. It then scans the accumulated rows for sign changes that mark rep starts and
 * ends. Each accepted rep is appended to mStrengthReps and emitted. generateMeasurementEntity
 * later reads that same list and clearData sets it to null, so each new set must begin with
 * processRealTimeSetMetrics.
 */
package com.evrono.capture.signalprocessing.processor;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.common.util.concurrent.AtomicDouble;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.avbt.base.AvbtEntity;
import com.evrono.capture.data.entity.measurement.avbt.base.AvbtRep;
import com.evrono.capture.data.entity.measurement.avbt.factory.AvbtFactory;
import com.evrono.capture.data.repository.SensorSignalRepository;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.signalprocessing.processor.base.BaseProcessor;
import com.evrono.capture.util.MathUtil;
import com.evrono.capture.util.UnitUtil;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.math3.complex.Quaternion;

import timber.log.Timber;

/**
 * Rep detection and scoring for exercises resolved through AvbtFactory, built on the row storage
 * in BaseProcessor.
 */
public class AvbtProcessor extends BaseProcessor {

    /**
     * Runs during construction but only reads the constant sampling rate, so 102.4 / 5 = 20.48
     * rounds to 20 rows per buffer. This value also scales the axis-selection thresholds.
     */
    private final int BUFFER_LENGTH = (int) Math.round(getSamplingRate() / 5);

    private final double GYRO_THRESHOLD = 20;

    private final double ROM_THRESHOLD = 15;

    private static final double ZERO_POINT = 0d;

    /**
     * Reps accepted in the current set, in detection order. Its size drives takeUntil, and its
     * smallest range of motion sets the minimum for the next rep.
     */
    private List<AvbtRep> mStrengthReps;

    /**
     * Sign of the early motion on the chosen axis. isRepStart and isRepEnd multiply samples by +1
     * or -1 from it, so the first movement always reads as positive.
     */
    private boolean mIsFirstRotationPositive = true;

    @Inject
    public AvbtProcessor(SensorDataRelay sensorDataRelay, SharedPreferencesUtil sharedPreferencesUtil, SensorSignalRepository sensorSignalRepository) {

        super(sensorDataRelay, sharedPreferencesUtil, sensorSignalRepository);
    }

    public Observable<AvbtRep> processRealTimeSetMetrics(String exerciseId, Integer targetReps) {

        // Starting a new set discards the reps from any earlier call.
        mStrengthReps = new ArrayList<>();

        // Kept in atomic holders because lambdas can only capture effectively final locals. -1
        // means no axis is chosen yet; otherwise the value is column 9 or 11.
        AtomicInteger selectedAxisIndex = new AtomicInteger(-1);
        AtomicInteger consecutiveAboveThresholdCount = new AtomicInteger(0);
        AtomicDouble gyroSum = new AtomicDouble(0);

        // Row in mDataList where the next scan resumes. It only moves to the last recorded start
        // or end, so the rows after it are rescanned on every buffer until an event is found.
        AtomicInteger lastScanIndex = new AtomicInteger(0);

        // Paired by position: while a rep is open, repStarts holds one more entry than repEnds.
        List<Integer> repStarts = new ArrayList<>();
        List<Integer> repEnds = new ArrayList<>();

        // takeUntil completes after the row that arrives once the rep count equals targetReps;
        // with a null target the stream runs until the relay completes. Rows are then grouped 20
        // at a time, and each group yields at most one rep.
        return getDataRelay()
                .takeUntil(sensorData -> targetReps != null && mStrengthReps.size() == targetReps)
                .buffer(BUFFER_LENGTH)
                    .flatMapMaybe(bufferedSensorData -> {

                        // Axis selection only looks at column 12 of the new buffer. The run
                        // counter and sum live outside the buffer, so a run of active samples can
                        // span two buffers.
                        if (selectedAxisIndex.get() == -1) {

                            for (double[] sensorDataArray : bufferedSensorData) {

                                double gyroValue = sensorDataArray[12];

                                // Example of the trigger below: 25 consecutive samples averaging
                                // 130 reach a sum of 3250 > 3000 with a count of 25 > 20, so the
                                // axis is chosen. Slower motion needs more than 40 consecutive
                                // samples.
                                if (gyroValue > GYRO_THRESHOLD) {

                                    consecutiveAboveThresholdCount.incrementAndGet();
                                    gyroSum.getAndAdd(gyroValue);
                                } else {

                                    // Any sample at or below 20 breaks the run, so both the count
                                    // and the sum restart.
                                    consecutiveAboveThresholdCount.set(0);
                                    gyroSum.set(0);
                                }

                                // Sustained movement detected: pick the gyro axis with the most rotation.
                                if (consecutiveAboveThresholdCount.get() > BUFFER_LENGTH * 2
                                        || (gyroSum.get() > 3000 && consecutiveAboveThresholdCount.get() > BUFFER_LENGTH)) {

                                    // Only columns 9 and 11 compete, each scored by the sum of its
                                    // absolute values over all rows stored so far.
                                    int[] gyroArrayIndices = new int[]{9, 11};
                                    double maxGyroValue = 0;

                                    for (int gyroIndex : gyroArrayIndices) {

                                        double sumGyroValue = mDataList.stream().mapToDouble(n -> Math.abs(n[gyroIndex])).sum();
                                        // The strict comparison keeps column 9 on a tie. If both
                                        // sums are 0 the index stays -1, and detection repeats on
                                        // the next buffer.
                                        selectedAxisIndex.set(sumGyroValue > maxGyroValue ? gyroIndex : selectedAxisIndex.get());
                                        maxGyroValue = Math.max(sumGyroValue, maxGyroValue);
                                    }

                                    // Assume that if the mean value after the consecutive threshold number of values is above 0,
                                    // then the first direction change is going to be positive.
                                    mIsFirstRotationPositive = mDataList.stream()
                                            .mapToDouble(p -> p[selectedAxisIndex.get()])
                                            .skip(mDataList.size() - BUFFER_LENGTH).sum() > 0;

                                    Timber.i("Axis chosen is %s", selectedAxisIndex.get());

                                    // Once the axis is fixed, the rest of this buffer is not
                                    // checked for activity and the scan below starts at once.
                                    break;
                                }
                            }
                        }

                        // Still no axis after this buffer, so nothing is emitted yet.
                        if (selectedAxisIndex.get() == -1) {
                            return Maybe.empty();
                        }

                        // Stops one row short of the end because both checks read row i + 1.
                        for (int i = lastScanIndex.get(); i < (mDataList.size() - 1); i++) {

                            if (isRepStart(exerciseId, i, selectedAxisIndex.get())) {
                                Timber.i("Rep Start found at %s", i);

                                // A second start before an end replaces the open start. This also
                                // absorbs the rescan of the row at lastScanIndex when that row was
                                // the last start.
                                if (repStarts.size() > repEnds.size()) {
                                    // Remove the previous start, as the end for that rep was missed.
                                    repStarts.remove(repStarts.size() - 1);
                                }

                                repStarts.add(i);

                                lastScanIndex.set(i);
                            } else if (repStarts.size() > repEnds.size() && isRepEnd(exerciseId, i, selectedAxisIndex.get())) {

                                int repStartIndex = repStarts.get(repStarts.size() - 1);
                                // With no earlier end, 0 is used, so the first rep's end must lie
                                // at least about 34.1 rows past row 0.
                                int latestRepEndIndex = CollectionUtils.isEmpty(repEnds) ? 0 : repEnds.get(repEnds.size() - 1);
                                Timber.i("Rep End found at %s", i);

                                int repLength = i - repStartIndex;

                                // In rows at 102.4 per second, a rep is rejected if it is shorter
                                // than 12.8, longer than 1024, or ends less than about 34.1 rows
                                // after the previous end. For example, start 100 and end 110 give
                                // length 10 and are dropped. The contains check rejects a recorded
                                // end met again when the scan resumes at lastScanIndex. Rejection
                                // drops only the open start.
                                if (repLength < getSamplingRate() / 8
                                        || repLength > getSamplingRate() * 10
                                        || i - latestRepEndIndex < getSamplingRate() / 3
                                        || repEnds.contains(i)) {

                                    // Reject if rep length is too short or too long, the rep end occurred too soon after the previous rep end,
                                    // or this rep end was already recorded.
                                    repStarts.remove(repStarts.size() - 1);
                                } else {

                                    List<Double> subList;
                                    // The end is recorded before the checks below so that
                                    // lastScanIndex can point at it; failing checks remove it
                                    // again.
                                    repEnds.add(i);

                                    lastScanIndex.set(i);

                                    // Absolute values of the chosen axis from the start row up to,
                                    // but not including, the end row, so peak and mean ignore
                                    // direction.
                                    subList = mDataList.stream()
                                            .map(p -> Math.abs(p[selectedAxisIndex.get()]))
                                            .skip(repStartIndex)
                                            .limit(repLength)
                                            .collect(Collectors.toList());

                                    // Columns 16 to 19 are read as scalar-first components. Both
                                    // orientations are normalized so the angle formula below
                                    // holds.
                                    Quaternion repStartQuaternion = new Quaternion(mDataList.get(repStartIndex)[16], mDataList.get(repStartIndex)[17], mDataList.get(repStartIndex)[18], mDataList.get(repStartIndex)[19]).normalize();
                                    Quaternion repEndQuaternion = new Quaternion(mDataList.get(i)[16], mDataList.get(i)[17], mDataList.get(i)[18], mDataList.get(i)[19]).normalize();
                                    // The relative rotation end × conjugate(start) has angle
                                    // 2·acos(|w|). Taking |w| treats q and -q as the same rotation
                                    // and keeps the angle between 0 and π. Example: w = 0.966
                                    // gives acos ≈ 0.2618, doubled ≈ 0.5236 rad, about 30 degrees.
                                    double rangeOfMotionRad = Math.acos(Math.abs(Quaternion.multiply(repEndQuaternion, repStartQuaternion.getConjugate()).getQ0())) * 2;
                                    double rangeOfMotion = UnitUtil.convertRadiansToDegrees(rangeOfMotionRad);

                                    if (subList.isEmpty()) {
                                        // If this happens, rep start or end were detected incorrectly.
                                        repStarts.remove(repStarts.size() - 1);
                                        repEnds.remove(repEnds.size() - 1);

                                        return Maybe.empty();
                                    }

                                    // Collections.max needs a non-empty list, which the check
                                    // above guarantees.
                                    double peakVelocity = Collections.max(subList);
                                    double meanVelocity = MathUtil.getMean(subList);
                                    Timber.i("Rep starts at %s and ends at %s", repStartIndex, i);

                                    // Minimum ROM of 30% of the smallest previous rep, default to 15 degrees.
                                    double minRom = mStrengthReps.stream().mapToDouble(rep -> 0.3 * rep.getRangeOfMotion()).min().orElse(ROM_THRESHOLD);

                                    // Example: earlier reps with ranges 80 and 60 give a minimum
                                    // of min(24, 18) = 18 degrees. The rep also needs a mean above
                                    // 20 and a peak above 30. On failure only the end is dropped,
                                    // leaving the start open for a later end.
                                    if (meanVelocity > GYRO_THRESHOLD && peakVelocity > GYRO_THRESHOLD + 10 && rangeOfMotion > minRom) {

                                        AvbtRep rep = new AvbtRep.Builder()
                                                .setMeanVelocity(meanVelocity)
                                                .setPeakVelocity(peakVelocity)
                                                .setRangeOfMotion(rangeOfMotion)
                                                .build();

                                        // Adding here grows the count that takeUntil checks on the
                                        // next incoming row, so reaching targetReps ends the
                                        // stream.
                                        mStrengthReps.add(rep);

                                        // Returning ends this buffer's scan; rows after i are
                                        // examined on the next buffer, starting from
                                        // lastScanIndex.
                                        return Maybe.just(rep);
                                    } else {

                                        // If this happens, rep start or end were detected incorrectly.
                                        repEnds.remove(repEnds.size() - 1);
                                    }
                                }
                            }
                        }

                        // No rep in this buffer; the scan state carries over to the next one.
                        return Maybe.empty();
                    })
                .doOnError(e -> {

                    // Errors are only logged here and still reach the subscriber.
                    Timber.e(e);
                });
    }

    /**
     * Builds the entity on subscription from the reps gathered by the last
     * processRealTimeSetMetrics call. The optional targets are set only when non-null, and any
     * exception, including one from the factory, goes to onError.
     */
    public Single<MeasurementEntity> generateMeasurementEntity(String exerciseId,
                                                               double weight,
                                                               Integer targetReps,
                                                               Double targetRangeOfMotion,
                                                               String variation) {

        return Single.create(emitter -> {
            try {

                AvbtEntity measurementEntity = AvbtFactory.getMeasurementEntity(exerciseId);
                measurementEntity.setWeight(weight);
                // Reads mStrengthReps as it stands, so this must run after the set's stream has
                // produced its reps and before clearData.
                measurementEntity.setReps(mStrengthReps);
                measurementEntity.setVariant(variation);

                if (targetReps != null) {

                    measurementEntity.setTargetRepCount(targetReps);
                }

                if (targetRangeOfMotion != null) {

                    measurementEntity.setTargetRangeOfMotion(targetRangeOfMotion);
                }

                // Only one of the two runs: the rows are either written to CSV under the exercise
                // id or cleared, and clearing also sets mStrengthReps to null.
                if(isFileSaveEnabled()) {
                    saveCsvFile(measurementEntity.getExerciseId());
                } else {
                    clearData();
                }

                emitter.onSuccess(measurementEntity);

            } catch (Exception e) {
                Timber.e(e);
                emitter.onError(e);
            }
        });
    }

    /**
     * Extends the base reset by dropping the rep list. Until processRealTimeSetMetrics runs again,
     * generateMeasurementEntity would pass null reps.
     */
    @Override
    protected void clearData() {

        super.clearData();
        mStrengthReps = null;
    }

    /**
     * A start is a sign change between rows i and i + 1 after direction normalization; a product
     * above 0 means the sign stayed the same. For concentric-first exercises the new value must be
     * non-negative: with dir 1, -5 then 3 gives product -15 and counts as a start. Otherwise the
     * test is flipped.
     */
    private boolean isRepStart(String exerciseId, int i, int gyroArrayIndex) {

        int dir = mIsFirstRotationPositive ? 1 : -1;
        double current = mDataList.get(i+1)[gyroArrayIndex] * dir;
        double currentOrientation = mDataList.get(i)[gyroArrayIndex] * dir;
        double product = current * currentOrientation;

        if (product > ZERO_POINT) {

            // Direction did not change.
            Timber.i("No change in direction detected.");
            return false;
        } else if (isConcentricPhaseFirst(exerciseId)) {

            return current >= ZERO_POINT;
        } else {

            return current <= ZERO_POINT;
        }
    }

    /**
     * Mirror of isRepStart, using the same sign-change test, but a concentric-first rep ends when
     * the new value is non-positive. A zero value gives a product of 0, so it counts as a change
     * for both tests.
     */
    private boolean isRepEnd(String exerciseId, int i, int gyroArrayIndex) {

        int dir = mIsFirstRotationPositive ? 1 : -1;
        double current = mDataList.get(i+1)[gyroArrayIndex] * dir;
        double currentOrientation = mDataList.get(i)[gyroArrayIndex] * dir;
        double product = current * currentOrientation;

        if (product > ZERO_POINT) {

            // Direction did not change.
            Timber.i("No change in direction detected.");
            return false;
        } else if (isConcentricPhaseFirst(exerciseId)) {

            return current <= ZERO_POINT;
        } else {

            return current >= ZERO_POINT;
        }
    }

    /**
     * Called for every scanned row. Any exception from the factory is logged and treated as
     * concentric-first.
     */
    private boolean isConcentricPhaseFirst(String exerciseId) {

        try {

            AvbtEntity measurementEntity = AvbtFactory
                    .getMeasurementEntity(exerciseId);

            return measurementEntity.isConcentricPhaseFirst();
        } catch (Exception e) {

            Timber.e(e);
            return true;
        }
    }

    /**
     * Fixed rate that sets BUFFER_LENGTH and the limits on rep length and spacing.
     */
    @Override
    protected double getSamplingRate() {

        return 102.4;
    }
}
