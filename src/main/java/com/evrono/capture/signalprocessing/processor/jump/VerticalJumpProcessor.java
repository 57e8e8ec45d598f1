package com.evrono.capture.signalprocessing.processor.jump;

import com.google.android.gms.common.util.CollectionUtils;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.factory.MeasurementFactory;
import com.evrono.capture.data.entity.measurement.jump.base.JumpEntity;
import com.evrono.capture.data.entity.measurement.jump.base.VerticalJumpEntity;
import com.evrono.capture.data.exception.ExerciseNotFoundException;
import com.evrono.capture.data.repository.SensorSignalRepository;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.signalprocessing.common.ExtremaFinder;
import com.evrono.capture.signalprocessing.model.DataPoint;
import com.evrono.capture.signalprocessing.processor.base.BaseProcessor;
import com.evrono.capture.signalprocessing.processor.interfaces.MeasurementProcessor;
import com.evrono.capture.util.ExerciseHelper;
import com.evrono.capture.util.MathUtil;
import com.evrono.capture.util.exception.ProcessingException;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import timber.log.Timber;

import uk.me.berndporr.iirj.Butterworth;

/**
 * Measures one vertical jump from filtered accelerometer column 4. The first two well-separated
 * peaks yield the entity, and firstOrError ends the stream.
 */
public class VerticalJumpProcessor extends BaseProcessor implements MeasurementProcessor {

    /**
     * This is the floor for peak detection. Once a peak exists, the threshold becomes half the
     * largest peak, but never below 30.
     */
    private static final double DEFAULT_ACCEL_PEAK_THRESHOLD = 30D;
    /**
     * Above this many samples, the oldest buffer is dropped from the lists.
     */
    private static final double MAX_SAMPLES = 1400D;
    protected static final double MIN_FLIGHT_TIME = 0.15D;
    protected static final double MAX_FLIGHT_TIME = 1D;

    /**
     * Peak indices point into mFilteredAccel and mDataList, and are shifted whenever those lists
     * are trimmed.
     */
    List<DataPoint> mPeakList;

    List<Double> mFilteredAccel;
    // buffer array length
    private final int BUFFER_LENGTH = (int) Math.round(getSamplingRate() / (double) 20);

    public VerticalJumpProcessor(SensorDataRelay sensorDataRelay, SharedPreferencesUtil sharedPreferencesUtil, SensorSignalRepository sensorSignalRepository) {
        super(sensorDataRelay, sharedPreferencesUtil, sensorSignalRepository);
    }

    @Override
    public Single<MeasurementEntity> processLiveData(String exercise, Double bodyMass, String variant) {
        mPeakList = new ArrayList<>();
        mFilteredAccel = new ArrayList<>();
        Butterworth accelButter = new Butterworth();
        // Second-order low-pass filter with a 20 Hz cutoff at 1024 Hz.
        accelButter.lowPass(2, getSamplingRate(), 20D);
        gravity.set(ExerciseHelper.ACCELERATION_GRAVITY);
        return getDataRelay()

                // filter the accel data
                .map((x) -> {
                    var arr = x[4];
                    return accelButter.filter(arr);
                })
                .doOnNext(mFilteredAccel::add)

                // buffer the samples in chunks of BUFFER_LENGTH
                .buffer(BUFFER_LENGTH)

                // start processing
                .flatMapMaybe(s -> {
                    // if gravity hasn't been found yet, try to find the resting data
                    if (gravity.get() == ExerciseHelper.ACCELERATION_GRAVITY) {
                        // A buffer with variance below 0.05 is treated as rest, and its mean
                        // becomes gravity.
                        var variance = MathUtil.getVariance(s);
                        if (variance < 0.05) {
                            gravity.set(MathUtil.getMean(s));
                        }
                    }

                    // trim the mDataList if it starts to grow too big
                    if (mDataList.size() > MAX_SAMPLES) {
                        // Both lists lose the same 51 samples so their indices stay aligned. Peaks
                        // shifted below 0 are discarded. Example: a peak at 30 moves to -21 and is
                        // removed.
                        mDataList.subList(0, BUFFER_LENGTH).clear();
                        mFilteredAccel.subList(0, BUFFER_LENGTH).clear();
                        mPeakList.forEach(peak -> peak.setIndex(peak.getIndex() - BUFFER_LENGTH));
                        mPeakList.removeAll(mPeakList
                                .stream()
                                .filter(peak -> peak.getIndex() < 0)
                                .collect(Collectors.toList()));
                    }

                    // if the user comes to rest after a peak, reset the readings
                    if (!mPeakList.isEmpty()) {
                        // Coming to rest after a peak (mean within 1 of gravity, SD below 0.2)
                        // discards the attempt, and detection starts over.
                        var sd = MathUtil.getStandardDeviation(s);
                        if (Math.abs(MathUtil.getMean(s) - gravity.get()) < 1 && sd < 0.2) {
                            mPeakList.clear();
                            mDataList.clear();
                            mFilteredAccel.clear();
                            return Maybe.empty();
                        }
                    }

                    // find the global maxima in the buffer
                    final var threshold = !mPeakList.isEmpty() ? Math.max(mPeakList.stream().mapToDouble(DataPoint::getValue).max().orElse(0D) * 0.5D, DEFAULT_ACCEL_PEAK_THRESHOLD) : DEFAULT_ACCEL_PEAK_THRESHOLD;
                    // Example: a largest peak of 80 gives a threshold of 40; a largest peak of 50
                    // gives 25, which is raised to 30.
                    var peak = ExtremaFinder.findGlobalMaxima(s, threshold);

                    if (peak == null) {
                        return Maybe.empty();
                    }

                    // offset the index
                    peak.setIndex(peak.getIndex() + mDataList.size() - BUFFER_LENGTH);
                    if (mPeakList.isEmpty()) {
                        mPeakList.add(peak);
                    } else {
                        var previousPeak = mPeakList.get(mPeakList.size() - 1);
                        // check if this max is near the previous peak
                        // in the case where it is near, we wish to choose the highest peak
                        if (peak.getIndex() - previousPeak.getIndex() < 3 * BUFFER_LENGTH) {
                            // Peaks within 3 buffers (153 samples) are merged, keeping the higher
                            // one.
                            if (peak.getValue() > previousPeak.getValue()) {
                                mPeakList.remove(mPeakList.size() - 1);
                                mPeakList.add(peak);
                            }
                        } else {
                            mPeakList.add(peak);
                        }
                    }

                    // if we have 2 peaks, we can generate the measurement
                    if (mPeakList.size() == 2) {
                        try {
                            var entity = createEntity(exercise, bodyMass, variant);
                            if (isFileSaveEnabled()) {
                                saveCsvFile(exercise);
                            } else {
                                clearData();
                            }
                            return Maybe.<MeasurementEntity>just(entity);
                        } catch (Exception e) {
                            // Any exception errors the stream, but only a ProcessingException
                            // stores the signal.
                            if (e instanceof ProcessingException) {
                                persistSensorSignalOnError(exercise, e.getMessage());
                            }
                            Timber.e(e);
                            return Maybe.error(e);
                        }
                    } else {
                        return Maybe.empty();
                    }
                })
                .firstOrError();
    }

    @Override
    protected void clearData() {
        super.clearData();
        mPeakList.clear();
        mFilteredAccel.clear();
    }

    /**
     * Creates the vertical jump entity from the detected take-off and landing peaks
     */
    JumpEntity createEntity(String exercise, Double bodyMass, String variant) throws ProcessingException, ExerciseNotFoundException {
        // check if the signal is too short
        if (CollectionUtils.isEmpty(mDataList) || mDataList.size() < BUFFER_LENGTH * 3) {
            // Fewer than 153 samples is rejected.
            throw new ProcessingException("Insufficient data recorded");
        }

        // check that the peak list should contain 2 values
        if (mPeakList.size() < 2) {
            throw new ProcessingException("Insufficient data recorded");
        }

        // find index of the landing peak
        int startPoint = mPeakList.get(mPeakList.size() - 1).getIndex();

        // check that the startpoint is at a reasonable distance
        if (startPoint <= BUFFER_LENGTH) {
            // Requiring more than 51 keeps the 22-sample lookback and the 3-sample offset at index
            // 27 or above.
            throw new ProcessingException("Insufficient data detected.");
        }

        // find index of landing point, buffer 3 points ( 1 - 2 sampling points for sensor offset, and 1 for safety)
        int takeoffIndex = findLandingIndex(mFilteredAccel, startPoint);
        double startTime = mDataList.get(takeoffIndex - 3)[0];

        // find index of take-off point
        int endPoint = mPeakList.get(0).getIndex();
        int landingIndex = findTakeOffIndex(mFilteredAccel, endPoint);
        double endTime = mDataList.get(landingIndex)[0];

        // This is the later peak's time minus the earlier one's. Example: 1230 and 800 give 0.43
        // s.
        double flightTime = (startTime - endTime) / 1000L;

        // player should not exceed max flight time
        if (flightTime > MAX_FLIGHT_TIME) {
            throw new ProcessingException("Action not recognized - flight time exceeded 1s");
        }

        // check if the action is unclear
        if (flightTime < MIN_FLIGHT_TIME) {
            throw new ProcessingException("Action not recognized - flight time below 0.15s");
        }

        // construct entity and populate data based on whether the exercise is an exercise within the category
        var measurementEntity = MeasurementFactory.getMeasurementEntity(exercise);

        // check that the exercise is found
        if (!(measurementEntity instanceof VerticalJumpEntity)) {
            // The exercise must map to a VerticalJumpEntity.
            throw new ExerciseNotFoundException(exercise);
        }
        var verticalJumpEntity = (VerticalJumpEntity) measurementEntity;

        // set required fields on the entity
        verticalJumpEntity.setFlightTime(flightTime);
        // Height and velocity depend only on flight time.
        verticalJumpEntity.setJumpHeight(ExerciseHelper.computeVerticalJumpHeight(flightTime));
        verticalJumpEntity.setTakeoffVelocity(ExerciseHelper.computeVerticalTakeOffVelocity(flightTime));

        // only compute work if body mass is provided
        if (bodyMass != null) {
            verticalJumpEntity.setTotalWork(ExerciseHelper.computeVerticalJumpWork(flightTime, bodyMass));
        }

        measurementEntity.setVariant(variant);

        return verticalJumpEntity;
    }


    /**
     * Step 1 of the landing point detection algorithm
     * Retrieves the best landing point in the filtered signal data
     */
    int findLandingIndex(List<Double> signalData, int startPoint) {
        // Takes 22 differences ending at startPoint and returns the sample where the steepest rise
        // starts. Example: a maximum at 15 gives startPoint - 7. This needs startPoint >= 22.
        int buffer = 22;
        List<Double> diffList = new ArrayList<Double>();

        // store the differences between consecutive samples
        for (int a = 0; a < buffer; a += 1) {
            diffList.add(signalData.get(startPoint - buffer + a + 1) - signalData.get(startPoint - buffer + a));
        }

        // On ties, indexOf returns the first occurrence.
        int midpoint = diffList.indexOf(Collections.max(diffList));
        return startPoint + midpoint - buffer;
    }

    /**
     * Step 1 of the take-off point detection algorithm
     * Retrieves the best take-off point in the filtered signal data
     */
    int findTakeOffIndex(List<Double> signalData, int startPoint) {
        int buffer = 11;
        // Clamps near the end so startPoint + a + 1 stays in range. If startPoint is the last
        // index, the list is empty and Collections.min throws NoSuchElementException.
        if (signalData.size() - startPoint <= buffer) {
            buffer = signalData.size() - startPoint - 1;
        }

        List<Double> diffList = new ArrayList<Double>();

        // store the differences between consecutive samples
        for (int a = 0; a < buffer; a += 1) {
            diffList.add(signalData.get(startPoint + a + 1) - signalData.get(startPoint + a));
        }

        int midpoint = diffList.indexOf(Collections.min(diffList));
        // The offset is halved with integer division. Example: a steepest drop at 7 gives
        // startPoint + 3.
        return startPoint + midpoint / 2;
    }

    @Override
    protected double getSamplingRate() {
        // This is a constant because the BUFFER_LENGTH initializer calls it during construction:
        // 1024 / 20 = 51.2, rounded to 51.
        return 1024D;
    }
}
