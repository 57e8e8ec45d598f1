/*
 * Counts repeated ground contacts from one live sensor stream and records, for each one, the
 * contact time, the flight time and the take-off acceleration. Each raw sample adds one entry to
 * three parallel series: filtered vertical acceleration, gyro X, and the sample-to-sample change
 * of gyro X. After every 50 samples, the batch may first set the gravity value and the gyro sign,
 * and then the angular-change series is searched for large peaks that mark take-offs and landings.
 * Once a pair of peaks is settled, the deepest dip between them splits contact from flight, a
 * ContactEntity is appended and the new count is emitted. generateMeasurementEntity packages the
 * contacts that the live stream collected, so it is meant to be called after the stream.
 */
package com.evrono.capture.signalprocessing.processor.jump;

import com.google.android.gms.common.util.CollectionUtils;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.contacts.base.ContactEntity;
import com.evrono.capture.data.entity.measurement.contacts.base.ContactTestEntity;
import com.evrono.capture.data.entity.measurement.contacts.factory.ContactTestFactory;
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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import timber.log.Timber;

import uk.me.berndporr.iirj.Butterworth;

public class ContactsProcessor extends JumpProcessor implements RepBasedProcessor {

    /**
     * Peak floor for the angular-change search while no peak exists yet to scale the threshold
     * from.
     */
    private static final double ANGULAR_ACCELERATION_PEAK_THRESHOLD = 0.3;
    /**
     * Smallest spacing between kept peaks, in seconds; getContactMinBoundary converts it to
     * frames.
     */
    private static final double MIN_REP_DURATION = 0.3;

    /**
     * Filled by processLiveData and read by generateMeasurementEntity; getContactMinBoundary also
     * reads its average contact time, so the peak spacing widens as contacts accumulate.
     */
    private List<ContactEntity> mContactsList;
    /**
     * Gets one entry per raw sample, as do the two series below, so the same index refers to the
     * same sample in all three.
     */
    private List<Double> mAngAccelX;
    private List<Double> mAccelMag;
    private List<Double> mGyroX;

    public ContactsProcessor(SensorDataRelay dataRelay, SharedPreferencesUtil sharedPreferencesUtil, SensorSignalRepository sensorDataRepository) {
        super(dataRelay, sharedPreferencesUtil, sensorDataRepository);
    }

    @Override
    public Observable<Integer> processLiveData(String exerciseName, Integer repCountGoal, String topBottomDetection) {
        // All series are recreated here, so each live session starts from empty state.
        mContactsList = new ArrayList<>();
        mAccelMag = new ArrayList<>();
        mGyroX = new ArrayList<>();
        mAngAccelX = new ArrayList<>();
        List<DataPoint> peaks = new ArrayList<>();
        // Number of accepted contacts; it is both the emitted value and the offset used to find
        // the next peak pair to evaluate.
        AtomicInteger totalCount = new AtomicInteger();

        // Reset to the default value, because the calibration branch below only runs while gravity
        // still equals it.
        gravity.set(ExerciseHelper.ACCELERATION_GRAVITY);
        AtomicBoolean isInverted = new AtomicBoolean(false);

        // A second-order low-pass at 10 Hz for the 512 Hz stream; the filter keeps state between
        // samples, so one instance serves the whole session.
        Butterworth butterworth = new Butterworth();
        butterworth.lowPass(2, getSamplingRate(), 10);

        // With a null goal the stream runs until the relay ends; otherwise it completes on the
        // first raw sample seen after the count has reached the goal.
        return getDataRelay()
                .takeUntil(s -> repCountGoal != null && totalCount.get() == repCountGoal)
                .doOnNext(signal -> {
                    // Filter acceleration to get compensated signal
                    double accel = butterworth.filter(signal[4] - gravity.get());
                    mAccelMag.add(accel);

                    // Negated once the batch check below has set the inversion flag, so later
                    // samples share the corrected sign.
                    double gyroX = signal[9];
                    if (isInverted.get()) {
                        gyroX *= -1;
                    }
                    mGyroX.add(gyroX);

                    // The first sample has no predecessor and gets 0, which keeps this series the
                    // same length as the gyro series.
                    double angAccelX = 0;
                    if (mGyroX.size() >= 2) {
                        // Difference of the last two gyro samples, divided by the sampling rate of
                        // 512.
                        angAccelX = (gyroX - mGyroX.get(mGyroX.size() - 2)) / getSamplingRate();
                    }

                    mAngAccelX.add(angAccelX);
                })
                .buffer(BUFFER_LENGTH)
                .flatMapMaybe(signalBatch -> {
                    // Dynamically Set gravity value
                    if (gravity.get() == ExerciseHelper.ACCELERATION_GRAVITY.doubleValue()) {
                        // Gravity is taken from a batch only when column 4 barely varies (variance
                        // under 0.05), that is, when the sensor is still; a moving batch leaves
                        // the default in place and the check repeats on the next batch.
                        List<Double> signals = signalBatch.stream()
                                .map(signal -> signal[4])
                                .collect(Collectors.toList());
                        if (MathUtil.getVariance(signals) < 0.05) {
                            double gravityValue = MathUtil.getMean(signals);
                            gravity.set(gravityValue);

                            double avgGyro = signalBatch.stream()
                                    .mapToDouble(signal -> signal[2])
                                    .average()
                                    .orElse(0);
                            // A negative mean of column 2 over the still batch sets the flag for
                            // later samples and negates the gyro values already stored.
                            if (avgGyro < 0) {
                                // Gyro X could be reversed, so invert values
                                isInverted.set(true);
                                mGyroX = mGyroX.stream()
                                        .map(s -> s * -1)
                                        .collect(Collectors.toList());
                            }
                        }
                    }

                    // Find takeOff and landing locations
                    int subListIndex = mDataList.size() - (BUFFER_LENGTH * 2);
                    if (subListIndex >= 0) {
                        List<Double> gYAccelWindow = mAngAccelX.stream()
                                .skip(subListIndex)
                                .limit(BUFFER_LENGTH)
                                .collect(Collectors.toList());
                        // For example, if the last peak's value was 2.0 the threshold is 0.8, and
                        // if it was 5.0 the threshold is capped at 1.2.
                        DataPoint peak = ExtremaFinder.findGlobalMaxima(gYAccelWindow, computeLandingThreshold(peaks));
                        if (peak != null) {
                            peak.setIndex(peak.getIndex() + subListIndex);
                            peaks.add(peak);

                            if (peaks.size() > 1) {
                                DataPoint p1 = peaks.get(peaks.size() - 2);
                                double minContactTime = getContactMinBoundary();

                                // Two peaks closer than getContactMinBoundary frames count as one
                                // event, and only the larger survives; with no contacts yet the
                                // gap is 512 × 0.3 ≈ 154 frames.
                                if (peak.getIndex() - p1.getIndex() < minContactTime) {
                                    if (peak.getValue() > p1.getValue()) {
                                        peaks.remove(p1);
                                    } else {
                                        peaks.remove(peak);
                                    }
                                }
                            }
                        }

                        // A pair is ready once a peak exists beyond the one at index count. The
                        // code then waits until the window start is more than 50 samples past that
                        // peak, so a larger nearby peak can still replace it.
                        if (peaks.size() - 1 > totalCount.get()) {
                            DataPoint lastPeak = peaks.get(totalCount.get() + 1);
                            if (subListIndex - lastPeak.getIndex() > BUFFER_LENGTH) {
                                int takeOffIndex = peaks.get(peaks.size() - 2).getIndex();
                                int landingIndex = peaks.get(peaks.size() - 1).getIndex();
                                // Leaves 40 samples after take-off and 75 before landing, which
                                // keeps the dip search clear of both peaks; take-off 1000 and
                                // landing 1400 search indices 1040 to 1324.
                                int fromIndex = takeOffIndex + (25 + 15);
                                int toIndex = landingIndex - 75;

                                // The lowest angular change in this range becomes
                                // contactFromIndex, the split between contact and flight.
                                peak = ExtremaFinder.findGlobalMinima(mAngAccelX.subList(fromIndex, toIndex), null);
                                if (peak == null) {
                                    return Maybe.empty();
                                }
                                peak.setIndex(peak.getIndex() + fromIndex);

                                try {
                                    // A rejected contact is logged and nothing is emitted. The count
                                    // stays unchanged and its take-off peak is dropped, so the count
                                    // still points at the next pair.
                                    ContactEntity contactEntity = generateContactEntity(takeOffIndex, peak.getIndex(), landingIndex);
                                    mContactsList.add(contactEntity);
                                    return Maybe.just(totalCount.incrementAndGet());
                                } catch (Exception e) {
                                    Timber.e(e);
                                    peaks.remove(peaks.size() - 2);
                                }
                            }
                        }
                    }
                    return Maybe.empty();
                });
    }

    /**
     * Builds a ContactTestEntity chosen by exercise name and attaches the session's contacts. An
     * error from the factory or from file saving is logged and passed to the subscriber.
     */
    @Override
    public Single<MeasurementEntity> generateMeasurementEntity(String exerciseName, Integer repCountGoal, String topBottomDetection) {
        return Single.create(emitter -> {
            try {
                ContactTestEntity measurementEntity = ContactTestFactory.getMeasurementEntity(exerciseName);
                measurementEntity.setContactsList(mContactsList);
                measurementEntity.setVariant(topBottomDetection);

                if (repCountGoal != null) {
                    measurementEntity.setTargetRepCount(repCountGoal);
                }

                // Buffered data is either written out as CSV under the exercise id or cleared.
                if (isFileSaveEnabled()) {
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

    private ContactEntity generateContactEntity(int takeOffIndex, int contactFromIndex, int landingIndex) throws ProcessingException {
        // Times come from column 0 at the three indices and are scaled by 1/1000 before being
        // checked against the limits.
        double takeOffTime = mDataList.get(takeOffIndex)[0];
        double contactFromTime = mDataList.get(contactFromIndex)[0];
        double landingTime = mDataList.get(landingIndex)[0];

        double contactTime = (contactFromTime - takeOffTime) / 1000;
        double flightTime = (landingTime - contactFromTime) / 1000;

        // Limits are looser than in DropJumpProcessor: contact must lie between 0.025 and 1.5, and
        // flight must be at least 0.0375, with no upper bound. Timestamps 1000, 1200 and 1450 give
        // a contact of 0.2 and a flight of 0.25.
        if (contactTime > MAX_CONTACT_TIME || contactTime < MIN_CONTACT_TIME / 4) {
            throw new ProcessingException("Invalid contact flight time");
        }
        if (flightTime < MIN_FLIGHT_TIME / 4) {
            throw new ProcessingException("Invalid flight time");
        }

        double peakAcceleration = 0;
        // Largest filtered acceleration within 20 samples either side of take-off; if that window
        // runs past either end of the series, subList throws and the value stays 0.
        try {
            peakAcceleration = Collections.max(mAccelMag.subList(takeOffIndex - 20, takeOffIndex + 20));
        } catch (Exception e) {
            // Ignore error
        }

        // The third argument is the contact-to-flight ratio; for example, 0.2 / 0.25 gives 0.8.
        return new ContactEntity(flightTime, contactTime, contactTime / flightTime, peakAcceleration);
    }

    @Override
    protected double computeLandingThreshold(List<DataPoint> peaks) {
        if (peaks.size() < 1) {
            return ANGULAR_ACCELERATION_PEAK_THRESHOLD;
        }
        double threshold = peaks.get(peaks.size() - 1).getValue() * 0.4;
        if (threshold > 1.2) {
            threshold = 1.2;
        }
        return threshold;
    }

    /**
     * Set the minimum distance between two successive peaks.
     *
     * @return return the minimum values in frame counts
     */
    private double getContactMinBoundary() {
        double avgContactTime = 0;
        if (!CollectionUtils.isEmpty(mContactsList)) {
            avgContactTime = mContactsList.stream()
                    .mapToDouble(ContactEntity::getContactTime)
                    .average()
                    .orElse(0);
        }
        // An average contact of 0.8 s gives 512 × 0.4 = 204.8 frames; any average below 0.6 s
        // keeps the floor of 153.6 frames.
        return getSamplingRate() * Math.max(MIN_REP_DURATION, avgContactTime * 0.5);
    }

}
