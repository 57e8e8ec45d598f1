package com.evrono.capture.signalprocessing.processor.jump;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.common.util.Strings;
import com.google.common.util.concurrent.AtomicDouble;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.repeatedjumpstest.base.RepeatedJumpEntity;
import com.evrono.capture.data.entity.measurement.repeatedjumpstest.base.RepeatedJumpsTestEntity;
import com.evrono.capture.data.entity.measurement.repeatedjumpstest.factory.RepeatedJumpsTestFactory;
import com.evrono.capture.data.exception.ExerciseNotFoundException;
import com.evrono.capture.data.repository.SensorSignalRepository;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.signalprocessing.common.ExtremaFinder;
import com.evrono.capture.signalprocessing.model.DataPoint;
import com.evrono.capture.signalprocessing.processor.interfaces.RepBasedProcessor;
import com.evrono.capture.util.ExerciseHelper;
import com.evrono.capture.util.MathUtil;
import com.evrono.capture.util.exception.ProcessingException;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import timber.log.Timber;

import uk.me.berndporr.iirj.Butterworth;

/**
 * Counts repeated hops from the gyro signal in column 9. Each rep needs three peaks in the
 * sample-to-sample gyro differences: a landing, a take-off and the next landing. The stream emits
 * the running rep count after each accepted rep.
 */
public class RepeatedHopsProcessor extends JumpProcessor implements RepBasedProcessor {

    /**
     * The plain thresholds apply when the variant is blank. The _REDUCED ones apply when it is
     * non-blank. The boundaries are index distances in samples; the variant boundary of 75 is the
     * larger one.
     */
    private static final double ANGULAR_ACCELERATION_LANDING_PEAK_THRESHOLD = 150D;
    private static final double ANGULAR_ACCELERATION_TAKEOFF_PEAK_THRESHOLD = 50D;
    private static final double ANGULAR_ACCELERATION_LANDING_PEAK_THRESHOLD_REDUCED = 100D;
    private static final double ANGULAR_ACCELERATION_TAKEOFF_PEAK_THRESHOLD_REDUCED = 30D;
    private static final double ANGULAR_ACCELERATION_PEAK_BOUNDARY = 60D;
    private static final double ANGULAR_ACCELERATION_PEAK_BOUNDARY_REDUCED = 75D;


    // list of repeated hops generated so far
    private final List<RepeatedJumpEntity> repList = new ArrayList<>();

    // gyroscope list, which may be inverted based on the direction of the user and sensor setup
    private List<Double> gyroList = new ArrayList<>();

    /**
     * Both thresholds are reset at the start of every session. During a session the take-off
     * threshold can only drop (see the moving average below), and the landing threshold stays
     * fixed.
     */
    private final AtomicDouble landingThreshold = new AtomicDouble(ANGULAR_ACCELERATION_LANDING_PEAK_THRESHOLD);
    private final AtomicDouble takeOffThreshold = new AtomicDouble(ANGULAR_ACCELERATION_TAKEOFF_PEAK_THRESHOLD);

    public RepeatedHopsProcessor(SensorDataRelay sensorDataRelay, SharedPreferencesUtil sharedPreferencesUtil, SensorSignalRepository sensorSignalRepository) {
        super(sensorDataRelay, sharedPreferencesUtil, sensorSignalRepository);
    }

    @Override
    public Observable<Integer> processLiveData(String exercise, Integer goalCount, String variant) {
        // The lists are shared with createEntity and generateRepeatedHop, so they are cleared here
        // so that reps from an earlier session are not counted.
        repList.clear();
        gyroList.clear();

        final List<Double> gyroDiffList = new ArrayList<>();
        final List<DataPoint> peakList = new ArrayList<>();

        final int bufferLength = 50;
        final AtomicInteger repCount = new AtomicInteger();
        // Holds the last raw gyro sample. It is seeded on the first sample, so the first
        // difference is always 0.
        final AtomicDouble previous = new AtomicDouble(0D);
        // Resetting gravity to the default constant marks it as not yet measured. The equality
        // check below relies on this.
        gravity.set(ExerciseHelper.ACCELERATION_GRAVITY);
        final AtomicBoolean isInverted = new AtomicBoolean(false);

        final Butterworth butterworth = new Butterworth();
        butterworth.lowPass(2, getSamplingRate(), 20D);

        // Any non-blank variant switches to the reduced thresholds and the variant peak boundary.
        boolean isVariant = !Strings.isEmptyOrWhitespace(variant);
        setInitialTakeoffThreshold(isVariant);
        setInitialLandingThreshold(isVariant);
        // takeUntil completes the stream once the rep count equals goalCount. A null goalCount
        // keeps it running until upstream ends.
        return getDataRelay()

                // take data until we reach the desired number of reps
                .takeUntil((sample) -> goalCount != null && repCount.get() == goalCount)

                // capture the filtered gyroscope data and the raw gyroscope differences
                .doOnNext(data -> {
                    var gyro = data[9];
                    // Differences use the raw, unsigned gyro value. The filtered copy is negated
                    // once inversion is detected, so new samples match the inverted history.
                    var filteredGyro = butterworth.filter(data[9]) * (isInverted.get() ? -1 : 1);
                    if (gyroList.isEmpty()) {
                        previous.set(gyro);
                    }
                    gyroList.add(filteredGyro);
                    gyroDiffList.add(Math.abs(gyro - previous.get()));
                    previous.set(gyro);
                })
                .buffer(bufferLength)

                // stream the data
                .flatMapMaybe(dataList -> {
                    // allow the inversion to occur if gravity has yet to be established
                    if (gravity.get() == ExerciseHelper.ACCELERATION_GRAVITY) {
                        // check if list is rested, filter the accelerometer data by taking values from the matrix
                        List<Double> accelList = dataList.stream()
                                .map(x -> x[4])
                                .collect(Collectors.toList());

                        // calculate the variance of the list
                        double variance = MathUtil.getVariance(accelList);

                        // if it is rested, take the mean and assume this to by gravity
                        if (variance < 0.05) {
                            // Once gravity differs from the default constant, this rest check is
                            // skipped for the rest of the session, so inversion is decided at most
                            // once per rest.
                            gravity.set(MathUtil.getMean(accelList));
                            // check if the mean of column 2 is below zero (meaning that the rotation is inverted)
                            double gyroMean = dataList.stream().mapToDouble(x -> x[2]).average().orElse(0D);
                            if (gyroMean < 0) {
                                // if it is, invert the gyro list and reset the filter
                                isInverted.set(true);
                                // Resets the filter state so later outputs are not mixed with
                                // pre-inversion history. The stored filtered samples are then
                                // negated so the whole list has one sign.
                                butterworth.reset();
                                gyroList = gyroList.stream()
                                        .map(x -> -x)
                                        .collect(Collectors.toList());
                            }
                        }
                    }

                    // check if we can find the global maxima in the latest buffer
                    var globalMax = ExtremaFinder.findGlobalMaxima(gyroDiffList.subList(gyroDiffList.size() - bufferLength, gyroDiffList.size()), takeOffThreshold.get());
                    // The maximum is found within the latest 50 differences, and its index is
                    // shifted to an absolute one. Example: size 300, local index 12 gives 262.
                    if (globalMax != null) {
                        // add global maxima to peaks list
                        globalMax.setIndex(globalMax.getIndex() + gyroDiffList.size() - bufferLength);
                        peakList.add(globalMax);

                        // if we have more than 1 peak in the list, it means we should address duplicate peaks
                        if (peakList.size() > 1) {
                            // previousPeak is 2nd last item of peak list. globalMax is now 1st last of peak list
                            var previousPeak = peakList.get(peakList.size() - 2);
                            // distance represents the index distance between the globalMax and the previous peak
                            double distance = globalMax.getIndex() - previousPeak.getIndex();
                            var boundary = getPeakBoundary(isVariant);
                            // if the latest max is almost the same as the previous max, remove the smaller peak
                            if (distance < boundary) {
                                // Two peaks closer than the boundary count as one hop; only the
                                // larger one is kept.
                                peakList.remove(globalMax.getValue() > previousPeak.getValue() ? previousPeak : globalMax);
                            }
                            // if the distance to the previous peak is greater than one second before the first rep, remove the previous peak.
                            // this is to prevent false reps from occurring if there is no 3rd rep
                            else if (distance > getSamplingRate() && repCount.get() == 0) {
                                // Before the first rep, a gap of more than one second of samples
                                // (getSamplingRate) drops the older, isolated peak.
                                peakList.remove(previousPeak);
                            }

                            // if the gyroscope differences between the previous and the current peak stay above the landing threshold,
                            // the user never made contact during that time, so remove the lower peak
                            else if (distance < boundary * 2 && MathUtil.getMean(gyroDiffList.subList(previousPeak.getIndex() + 1, globalMax.getIndex())) > landingThreshold.get()) {
                                // This applies within twice the boundary (120 or 150 samples).
                                peakList.remove(globalMax.getValue() > previousPeak.getValue() ? previousPeak : globalMax);
                            }
                        }
                    }

                    // check if we have 3 consecutive peaks
                    // (the first rep needs an extra leading peak)
                    final var peakLen = repCount.get() == 0 ? 4 : 3;
                    // For the first rep, peaks 1 to 3 are used and peak 0 is ignored. Clearing the
                    // first peakLen-1 peaks afterwards leaves the last landing peak at index 0,
                    // where it serves as the next rep's first peak.
                    if (peakList.size() >= peakLen) {
                        // only process the peaks once the last one is more than 150 samples old
                        if (gyroDiffList.size() - bufferLength * 3 > peakList.get(peakLen - 1).getIndex()) {
                            // get the last 3 peaks
                            var firstPeak = peakList.get(peakLen - 3);
                            var centralPeak = peakList.get(peakLen - 2);
                            var lastPeak = peakList.get(peakLen - 1);

                            // if the first peak < threshold, remove the first peak and exit the method
                            if (firstPeak.getValue() < landingThreshold.get()) {
                                // Nothing is emitted; the next buffer retries with the remaining
                                // peaks.
                                peakList.remove(firstPeak);
                                return Maybe.empty();
                            }

                            // if the last peak < threshold, remove the latest peak and exit the method
                            if (lastPeak.getValue() < landingThreshold.get()) {
                                peakList.remove(lastPeak);
                                return Maybe.empty();
                            }

                            // Any exception, including out-of-range timings, drops only the last
                            // peak, and no rep is counted.
                            try {
                                // attempt to generate a repeated hop
                                var repeatedJumpEntity = generateRepeatedHop(firstPeak.getIndex(), centralPeak.getIndex(), lastPeak.getIndex());
                                // if half the central peak dips below the take off threshold, recompute the moving average
                                if ((centralPeak.getValue() / 2) < takeOffThreshold.get()) {
                                    // This is a weighted mean of the current threshold and half
                                    // the central peak. Because it runs only when that half is
                                    // lower, the threshold never rises. Example: threshold 50, 2
                                    // reps, central 80 gives (50*2+40)/3 = 46.67.
                                    double threshold = (takeOffThreshold.get() * repCount.get() + (centralPeak.getValue() / 2)) / (repCount.get() + 1);
                                    takeOffThreshold.set(threshold);
                                }
                                repCount.getAndIncrement();
                                repList.add(repeatedJumpEntity);

                                // remove all peaks before the last peak
                                // this is to allow consecutive peaks to continue
                                peakList.subList(0, peakLen - 1).clear();
                                // emit the rep count for updates
                                return Maybe.just(repCount.get());
                            } catch (Exception e) {
                                // remove bad peaks
                                Timber.e(e);
                                peakList.remove(lastPeak);
                            }
                        }
                    }
                    return Maybe.empty();
                });
    }

    @Override
    public Single<MeasurementEntity> generateMeasurementEntity(String exercise, Integer goalCount, String variant) {
        return Single.create(emitter -> {
            try {
                RepeatedJumpsTestEntity repeatedJumpsTestEntity = createEntity(exercise, goalCount, variant);
                // The CSV is saved when enabled; otherwise the buffers are cleared.
                if (isFileSaveEnabled()) {
                    saveCsvFile(exercise);
                } else {
                    clearData();
                }
                emitter.onSuccess(repeatedJumpsTestEntity);
            } catch (ProcessingException e) {
                // Only a ProcessingException stores the sensor signal before the error is emitted.
                persistSensorSignalOnError(exercise, e.getMessage());
                Timber.e(e);
                emitter.onError(e);
            }

        });
    }

    /**
     * Method to create the repeat hops measurement entity, checking for any exceptions
     *
     * @return {@link RepeatedJumpsTestEntity}
     */
    RepeatedJumpsTestEntity createEntity(String exercise, Integer goalCount, String variant) throws ProcessingException, ExerciseNotFoundException {
        // Fewer than 150 samples (three 50-sample buffers) is rejected.
        if (CollectionUtils.isEmpty(mDataList) || mDataList.size() < 150) {
            throw new ProcessingException("Insufficient data recorded");
        }

        var repeatedJumpsTestEntity = RepeatedJumpsTestFactory.getMeasurementEntity(exercise);
        // The entity gets the hops accumulated by processLiveData.
        repeatedJumpsTestEntity.setHopList(repList);
        repeatedJumpsTestEntity.setVariant(variant);

        // set the target reps
        if (goalCount != null) {
            repeatedJumpsTestEntity.setTargetRepCount(goalCount);
        }
        return repeatedJumpsTestEntity;
    }


    /**
     * Method to generate a repeated hops entity
     */
    private RepeatedJumpEntity generateRepeatedHop(int startPoint, int midPoint, int endPoint) throws ProcessingException {
        // start point
        var startIndex = findLandingPoint(gyroList, startPoint);

        // mid point
        var midIndex = findTakeOffPoint(gyroList, midPoint);

        // end point
        var endIndex = findLandingPoint(gyroList, endPoint);


        // The indices come from gyroList and are used directly in mDataList, so both lists must
        // stay index-aligned. Column 0 is divided by 1000 to give seconds.
        var startTime = mDataList.get(startIndex)[0];
        var midTime = mDataList.get(midIndex)[0];
        var endTime = mDataList.get(endIndex)[0];


        // Contact runs from landing to take-off, and flight from take-off to the next landing.
        // Example: 1000, 1250 and 1650 give contact 0.25 and flight 0.4.
        var contactTime = (midTime - startTime) / 1000L;
        var flightTime = (endTime - midTime) / 1000L;

        // check if the contact time is too short
        if (contactTime < 0.05) {
            throw new ProcessingException("Invalid contact flight time");
        }

        // check if the flight time is too long / short
        if (flightTime > 1 || flightTime < 0.075) {
            throw new ProcessingException("Invalid flight time");
        }
        return new RepeatedJumpEntity(contactTime, flightTime);
    }


    /**
     * Method to set the initial value of the landing threshold
     */
    private void setInitialLandingThreshold(boolean isVariant) {
        var threshold = isVariant ? ANGULAR_ACCELERATION_LANDING_PEAK_THRESHOLD_REDUCED : ANGULAR_ACCELERATION_LANDING_PEAK_THRESHOLD;
        landingThreshold.set(threshold);
    }


    /**
     * Method to set the initial value of the takeoff threshold
     */
    private void setInitialTakeoffThreshold(boolean isVariant) {
        var threshold = isVariant ? ANGULAR_ACCELERATION_TAKEOFF_PEAK_THRESHOLD_REDUCED : ANGULAR_ACCELERATION_TAKEOFF_PEAK_THRESHOLD;
        takeOffThreshold.set(threshold);
    }


    /**
     * Method to get the index boundary within which a max peak will be considered as a duplicate
     *
     * @param isVariant Boolean field indicating if this rep variant is used
     * @return index boundary
     */
    private double getPeakBoundary(boolean isVariant) {
        // A non-blank variant uses 75 samples instead of 60.
        return isVariant ? ANGULAR_ACCELERATION_PEAK_BOUNDARY_REDUCED : ANGULAR_ACCELERATION_PEAK_BOUNDARY;
    }
}
