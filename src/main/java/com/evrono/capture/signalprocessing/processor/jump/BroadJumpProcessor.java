/*
 * Detects a single broad jump in the live sensor stream and turns it into a BroadJumpEntity. Each
 * row's accelerometer values are rotated by the quaternion in columns 16 to 19, and the row's gyro
 * X reading and its change from the previous sample are stored in lists indexed like mDataList.
 * Rows are then handled in blocks of 50. For each block, gravity and gyro sign are calibrated once
 * the sensor is still, and the strongest angular acceleration peak is tracked as the landing. Once
 * 150 samples have passed that peak, take-off is found from the gyro peak before it,
 * generateMeasurementEntity integrates the motion, and the stream emits the first result or error.
 */
package com.evrono.capture.signalprocessing.processor.jump;

import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.factory.MeasurementFactory;
import com.evrono.capture.data.entity.measurement.jump.base.BroadJumpEntity;
import com.evrono.capture.data.exception.ExerciseNotFoundException;
import com.evrono.capture.data.repository.SensorSignalRepository;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.signalprocessing.common.ExtremaFinder;
import com.evrono.capture.signalprocessing.model.DataPoint;
import com.evrono.capture.signalprocessing.processor.base.BaseProcessor;
import com.evrono.capture.signalprocessing.processor.interfaces.MeasurementProcessor;
import com.evrono.capture.util.ExerciseHelper;
import com.evrono.capture.util.MathUtil;
import com.evrono.capture.util.QuaternionUtil;
import com.evrono.capture.util.exception.ProcessingException;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.apache.commons.math3.complex.Quaternion;

import timber.log.Timber;

import uk.me.berndporr.iirj.Butterworth;

/**
 * Processor specifically for calculations of the Broad Jump exercise
 */
public class BroadJumpProcessor extends BaseProcessor implements MeasurementProcessor {

    // MAGIC NUMS - jump specific
    private static final int BUFFER_LENGTH = 50;
    /**
     * A gyro X peak must exceed this value to mark take-off in the window before landing.
     */
    private static final double GYRO_PEAK_THRESHOLD = 150;

    private static final double MIN_JUMP_DISTANCE = 0.05; // in meters
    private static final double MAX_JUMP_DISTANCE = 5; // in meters
    /**
     * The minimum change in gyro X between consecutive samples for a block's peak to count as a
     * landing candidate.
     */
    private static final double ANGULAR_ACCELERATION_PEAK_THRESHOLD = 0.6;

    // General Params
    private List<Double> mGyroX;
    /**
     * The change in gyro X from the previous sample, at the same index as mDataList. The first
     * entry is 0.
     */
    private List<Double> mAngAccelX;
    private List<double[]> mRotatedAccel;

    public BroadJumpProcessor(
            SensorDataRelay sensorDataRelay,
            SharedPreferencesUtil sharedPreferencesUtil,
            SensorSignalRepository sensorSignalRepository) {
        super(sensorDataRelay, sharedPreferencesUtil, sensorSignalRepository);
    }

    @Override
    public Single<MeasurementEntity> processLiveData(String exerciseName, Double years,
                                                     String exerciseVariation) {
        // Each call starts with fresh lists, and resetting gravity to the default reopens
        // calibration for this capture.
        mGyroX = new ArrayList<>();
        mAngAccelX = new ArrayList<>();
        mRotatedAccel = new ArrayList<>();
        // These hold the landing candidate and the gyro sign across blocks, because lambdas cannot
        // reassign local variables.
        AtomicReference<DataPoint> preliminaryMax = new AtomicReference<>(null);
        AtomicBoolean gyroFlipped = new AtomicBoolean(false);
        gravity.set(ExerciseHelper.ACCELERATION_GRAVITY);
        return getDataRelay()
                .doOnNext(floats -> {
                    Quaternion q = new Quaternion(floats[16], floats[17], floats[18], floats[19]);
                    double[] indexedAccel = Arrays.copyOfRange(floats, 1, 4);

                    mRotatedAccel.add(QuaternionUtil.quaterionRotate(indexedAccel, q));

                    // Once calibration flips the sign, each new reading is negated as it arrives
                    // so that it matches the negated history.
                    double gyroX = floats[9] * (gyroFlipped.get() ? -1 : 1);
                    mGyroX.add(gyroX);
                    double accelX = mGyroX.size() < 2 ? 0 :
                            (gyroX - mGyroX.get(mGyroX.size() - 2)) / getSamplingRate();
                    mAngAccelX.add(accelX);
                })
                .buffer(BUFFER_LENGTH)
                // Calculate data
                .flatMapSingle(floats -> {
                    // Calibrate gravity and gyro orientation once the sensor is held still
                    if (gravity.get() == ExerciseHelper.ACCELERATION_GRAVITY) {
                        List<Double> zData = floats.stream().map(data -> data[4])
                                .collect(Collectors.toList());
                        // A block whose column 4 values vary by less than 0.05 is taken as the
                        // sensor at rest, and their mean becomes gravity. Calibration then stops,
                        // because gravity no longer equals the default.
                        if (MathUtil.getVariance(zData) < 0.05) {
                            gravity.set(MathUtil.getMean(zData));
                            double avgXData = floats.stream().mapToDouble(data -> data[2])
                                    .average().orElse(0.0);
                            // A negative mean in column 2 is read as a reversed orientation. The
                            // gyro X values already stored are negated here, and later values are
                            // negated in the first stage.
                            if (avgXData < 0.0) {
                                gyroFlipped.set(true);
                                mGyroX = mGyroX.stream().map(aDouble -> -aDouble)
                                        .collect(Collectors.toList());
                            }
                        }
                    }
                    // Find peak angular acceleration in the latest buffer
                    int startingPoint = mDataList.size() - BUFFER_LENGTH;
                    // startingPoint is the absolute index of the block's first row, so the peak's
                    // local index is shifted by it. Example: with 600 rows captured, startingPoint
                    // is 550, and a local peak at 12 becomes 562.
                    DataPoint potentialMax = ExtremaFinder.findGlobalMaxima(mAngAccelX.stream()
                            .skip(startingPoint).limit(BUFFER_LENGTH).collect(Collectors.toList()),
                            ANGULAR_ACCELERATION_PEAK_THRESHOLD);
                    if (potentialMax != null) {
                        potentialMax.setIndex(potentialMax.getIndex() + startingPoint);
                        if (preliminaryMax.get() != null) {
                            // A later peak replaces the candidate only if it is higher and comes
                            // fewer than 100 samples after it. Peaks further away are ignored.
                            if ((potentialMax.getIndex() - preliminaryMax.get().getIndex() < 100)
                                    && potentialMax.getValue() > preliminaryMax.get().getValue()) {
                                preliminaryMax.set(potentialMax);
                            }
                        } else {
                            preliminaryMax.set(potentialMax);
                        }
                    }

                    // The candidate is accepted as the landing once the current block starts more
                    // than 150 samples after it. Example: a peak at 3000 is accepted when
                    // startingPoint reaches 3200, since block starts step by 50.
                    if (preliminaryMax.get() != null
                            && startingPoint - 150 > preliminaryMax.get().getIndex()) {
                        int landingMax = preliminaryMax.get().getIndex();
                        // The take-off search starts up to 2 seconds (1024 samples) before landing
                        // and ends 100 samples before it.
                        int startMax = Math.max(
                                preliminaryMax.get().getIndex() - (2 * (int) getSamplingRate()), 0);
                        try {
                            DataPoint maxSamples = ExtremaFinder.findGlobalMaxima(
                                    mGyroX.subList(startMax, landingMax - 100),
                                    GYRO_PEAK_THRESHOLD);
                            // If no gyro peak is found, the candidate is dropped and this block
                            // emits nothing. Single.never leaves firstOrError waiting for a later
                            // block.
                            if (maxSamples == null) {
                                preliminaryMax.set(null);
                                return Single.never();
                            }

                            // Take-off is placed 100 samples before the gyro peak. Example: a
                            // landing at 3000 gives startMax 1976, and a gyro peak at local index
                            // 400 gives take-off at 1976 + 400 - 100 = 2276.
                            BroadJumpEntity measurement = generateMeasurementEntity(exerciseName,
                                    Math.max(0, startMax + (maxSamples.getIndex() - 100)),
                                    landingMax);
                            measurement.setVariant(exerciseVariation);
                            // Distances outside 0.05 to 5 metres throw a ProcessingException,
                            // which the catch below persists together with its message.
                            if (measurement.getJumpDistance() > MAX_JUMP_DISTANCE
                                    || measurement.getJumpDistance() < MIN_JUMP_DISTANCE) {
                                throw new ProcessingException("Action not recognized - jump "
                                        + "distance exceeded thresholds");
                            }
                            if (isFileSaveEnabled()) {
                                saveCsvFile(exerciseName);
                            } else {
                                clearData();
                            }
                            return Single.<MeasurementEntity>just(measurement);
                        } catch (Exception e) {
                            if (e instanceof ProcessingException) {
                                persistSensorSignalOnError(exerciseName, e.getMessage());
                            }
                            Timber.e(e);
                            return Single.error(new ProcessingException("Action not recognized"));
                        }
                    }
                    return Single.never();
                })
                .firstOrError();
    }

    @Override
    public double getSamplingRate() {
        // This rate also sets the 2 second look-back and the 1/512 integration step.
        return 512;
    }

    /**
     * Double-integrates the rotated acceleration from startIndex: each low-pass filtered axis is
     * summed into a velocity, and that velocity into a position, each step scaled by 1/512.
     * Integration stops when the vertical position drops below zero after more than 200 samples,
     * when the index passes landingIndex + 50, or when the data ends, in which case index falls
     * back to landingIndex.
     */
    private BroadJumpEntity generateMeasurementEntity(String exerciseId, int startIndex,
                                                      int landingIndex) throws ExerciseNotFoundException {
        List<Double> magnitudeAcceleration = new ArrayList<>();
        List<Double> horizontalAcceleration = new ArrayList<>();
        List<Double> verticalAcceleration = new ArrayList<>();
        double rawXPosition = 0.0;
        double rawYPosition = 0.0;
        double rawZPosition = 0.0;
        double xPosition = 0.0;
        double yPosition = 0.0;
        double zPosition = 0.0;
        double zMax = 0.0;
        int index = startIndex;

        // Low Pass Filters initializations
        Butterworth accelXFilter = new Butterworth();
        accelXFilter.lowPass(2, getSamplingRate(), 10.0);

        Butterworth accelYFilter = new Butterworth();
        accelYFilter.lowPass(2, getSamplingRate(), 10.0);

        Butterworth accelZFilter = new Butterworth();
        accelZFilter.lowPass(2, getSamplingRate(), 10.0);
        // Iterate through samples until the z position drops below zero after enough samples,
        // the landing index + 50 samples is passed, or the data ends
        for (; ; index++) {
            if (index >= mDataList.size()) {
                // Data ended, fall back to the landing index
                index = landingIndex;
                break;
            }
            double[] dataPoint = mRotatedAccel.get(index);
            double xAccel = accelXFilter.filter(dataPoint[0]);
            double yAccel = accelYFilter.filter(dataPoint[1]);
            // Remove gravity from the vertical acceleration before filtering
            double zAccel = accelZFilter.filter(dataPoint[2] - gravity.get());

            magnitudeAcceleration.add(Math.sqrt(Math.pow(xAccel, 2) + Math.pow(yAccel, 2)
                    + Math.pow(zAccel, 2)));
            horizontalAcceleration.add(Math.sqrt(Math.pow(xAccel, 2) + Math.pow(yAccel, 2)));
            verticalAcceleration.add(zAccel);

            // calculate position based on only filtered values
            rawXPosition = rawXPosition + (xAccel / getSamplingRate());
            rawYPosition = rawYPosition + (yAccel / getSamplingRate());
            rawZPosition = rawZPosition + (zAccel / getSamplingRate());

            xPosition = xPosition + (rawXPosition / getSamplingRate());
            yPosition = yPosition + (rawYPosition / getSamplingRate());
            zPosition = zPosition + (rawZPosition / getSamplingRate());

            // A negative vertical position ends the loop only after more than 200 samples have
            // been collected. Before that, the loop continues.
            if ((zPosition < 0 && magnitudeAcceleration.size() > 200)
                    || index > landingIndex + 50) {
                break;
            }

            zMax = Math.max(zMax, zPosition);
        }

        // The factory must return a BroadJumpEntity for this exercise name; otherwise
        // ExerciseNotFoundException is thrown.
        MeasurementEntity entity = MeasurementFactory.getMeasurementEntity(exerciseId);

        if (!(entity instanceof BroadJumpEntity)) {
            throw new ExerciseNotFoundException(exerciseId);
        }

        BroadJumpEntity measurement = (BroadJumpEntity) entity;
        // The distance is the horizontal length of the final x and y position; the vertical
        // position is left out.
        measurement.setJumpDistance(Math.sqrt(Math.pow(xPosition, 2) + Math.pow(yPosition, 2)));
        // Both peak accelerations come only from the first half of the integrated samples.
        measurement.setPeakAccelerationHorizontal(Collections.max(horizontalAcceleration.subList(0,
                magnitudeAcceleration.size() / 2)));
        measurement.setPeakAccelerationVertical(Collections.max(verticalAcceleration.subList(0,
                magnitudeAcceleration.size() / 2)));
        // Flight time is the timestamp span from take-off to the stop index, divided by 1000 to
        // turn milliseconds into seconds.
        measurement.setFlightTime((mDataList.get(index)[0] - mDataList.get(startIndex)[0])
                / (double) 1000);

        return measurement;
    }
}
