package com.evrono.capture.signalprocessing.processor;

import com.google.common.util.concurrent.AtomicDouble;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.sst.base.SstEntity;
import com.evrono.capture.data.entity.measurement.sst.base.SstRep;
import com.evrono.capture.data.entity.measurement.sst.factory.SstFactory;
import com.evrono.capture.data.repository.SensorSignalRepository;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.signalprocessing.common.ExtremaFinder;
import com.evrono.capture.signalprocessing.model.DataPoint;
import com.evrono.capture.signalprocessing.processor.base.BaseProcessor;
import com.evrono.capture.util.ExerciseHelper;
import com.evrono.capture.util.MathUtil;
import com.evrono.capture.util.QuaternionUtil;
import com.evrono.capture.util.exception.ProcessingException;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import org.apache.commons.math3.complex.Quaternion;

import timber.log.Timber;

import uk.me.berndporr.iirj.Butterworth;

/**
 * Processes the raw sensor data into SST measurement entity specific for the exercise type.
 */
public class SstProcessor extends BaseProcessor {

    // The peak boundary is defined as 2/3 seconds (i.e., the duration between the peaks should be more than 2/3 seconds)
    private final long PEAK_BOUNDARY = Math.round(getSamplingRate() / 1.5);
    /**
     * Fixed peak threshold, used only until a strongest valid rep exists; after that,
     * getVelocityThreshold uses half of that rep's peak velocity.
     */
    private final double MIN_PEAK_VELOCITY_THRESHOLD = 2;
    private final String DIRECTION_VERTICAL_UPWARD = "DIRECTION_VERTICAL_UPWARD";
    private final String DIRECTION_VERTICAL_DOWNWARD = "DIRECTION_VERTICAL_DOWNWARD";
    private final String DIRECTION_HORIZONTAL = "DIRECTION_HORIZONTAL";
    /**
     * Largest allowed wrapped difference, in degrees, between a rep's horizontal angle and the
     * strongest rep's angle.
     */
    private final int HORIZONTAL_ANGLE_THRESHOLD = 60; // +- degrees
    private List<SstRep> repList = new ArrayList<>();
    private SstRep peakRep = null;

    @Inject
    public SstProcessor(SensorDataRelay sensorDataRelay,
                        SharedPreferencesUtil sharedPreferencesUtil,
                        SensorSignalRepository sensorSignalRepository) {
        super(sensorDataRelay, sharedPreferencesUtil, sensorSignalRepository);
    }

    /**
     * Processes the data in near real-time and emits the list of detected reps.
     * @param exerciseType  The exercise type.
     * @param targetRepCount    The optional target reps for the set.
     * @param weight    The weight in kilograms.
     */
    public Observable<List<SstRep>> processLiveData(String exerciseType, Integer targetRepCount, double weight) {
        // Reset data
        peakRep = null;
        repList = new ArrayList<>();

        // The growing lists keep every sample of the set. DataPoint indexes are positions in
        // velocityMagnitudeList.
        List<Double> zAccelList = new ArrayList<Double>();
        // Lambdas can only capture effectively final locals, so the running integrals are kept in
        // mutable holders.
        AtomicDouble xVelocity = new AtomicDouble(0.0);
        AtomicDouble yVelocity = new AtomicDouble(0.0);
        AtomicDouble zVelocity = new AtomicDouble(0.0);
        List<Double> xVelocityList = new ArrayList<Double>();
        List<Double> yVelocityList = new ArrayList<Double>();
        List<Double> zVelocityList = new ArrayList<Double>();
        List<Double> velocityMagnitudeList = new ArrayList<Double>();
        AtomicInteger previousRepIndex = new AtomicInteger(0);
        List<DataPoint> velocityMagnitudePeakList = new ArrayList<DataPoint>();

        int order = 2;
        double cutoffFrequency = 0.15;

        // Each axis gets its own filter because a Butterworth keeps state between filter calls.
        // Sharing one would mix the axes' histories.
        Butterworth xButterworth = new Butterworth();
        xButterworth.highPass(order, getSamplingRate(), cutoffFrequency);
        Butterworth yButterworth = new Butterworth();
        yButterworth.highPass(order, getSamplingRate(), cutoffFrequency);
        Butterworth zButterworth = new Butterworth();
        zButterworth.highPass(order, getSamplingRate(), cutoffFrequency);

        // takeUntil lets through the sample that meets the target and then completes, so one more
        // sample passes the map and flatMapMaybe stages after the target count is reached.
        return getDataRelay()
                .takeUntil(floats -> targetRepCount != null && repList.size() == targetRepCount)
                .map(floats -> {
                    // Build the orientation quaternion
                    Quaternion quaternion = new Quaternion(floats[16], floats[17], floats[18], floats[19]);

                    // Store acceleration (for calculating power)
                    zAccelList.add(floats[4]);

                    // Rotate acceleration
                    return QuaternionUtil.quaterionRotate(Arrays.copyOfRange(floats, 1, 4), quaternion);
                })
                .flatMapMaybe(floats -> {
                    try {
                        // While mDataList is empty, the sample updates no velocity state and emits
                        // nothing.
                        if (mDataList.isEmpty()){
                            return Maybe.empty();
                        }

                        // Velocity is integrated as acceleration / sampling rate, then high-pass filtered
                        double xVelocityValue = floats[0] / getSamplingRate() + xVelocity.get();
                        // At 512 samples per second, a sample of 5.12 adds 0.01 to the running
                        // sum.
                        xVelocity.set(xVelocityValue);
                        double filteredXVelocity = xButterworth.filter(xVelocityValue);
                        xVelocityList.add(filteredXVelocity);
                        double yVelocityValue = floats[1] / getSamplingRate() + yVelocity.get();
                        yVelocity.set(yVelocityValue);
                        double filteredYVelocity = yButterworth.filter(yVelocityValue);
                        yVelocityList.add(filteredYVelocity);

                        // Z-acceleration minus gravity to exclude gravitational force
                        double zAdjusted = floats[2] - ExerciseHelper.ACCELERATION_GRAVITY;
                        double zVelocityValue = zAdjusted / getSamplingRate() + zVelocity.get();
                        zVelocity.set(zVelocityValue);
                        double filteredZVelocity = zButterworth.filter(zVelocityValue);
                        zVelocityList.add(filteredZVelocity);

                        // Update velocity magnitude list
                        int index = velocityMagnitudeList.size();
                        double velocityMagnitude = MathUtil.computeMagnitude(new double[]{filteredXVelocity, filteredYVelocity, filteredZVelocity});
                        velocityMagnitudeList.add(velocityMagnitude);

                        // Identify velocity magnitude peaks based on threshold
                        if (velocityMagnitude > getVelocityThreshold()) {
                            // index was read before the add, so it is this sample's position in
                            // velocityMagnitudeList.
                            DataPoint peak = new DataPoint(index, velocityMagnitude);
                            velocityMagnitudePeakList.add(peak);

                            // Keep highest peak within the peak boundary
                            if (velocityMagnitudePeakList.size() > 1) {
                                DataPoint prevPeak = velocityMagnitudePeakList.get(velocityMagnitudePeakList.size() - 2);
                                if (peak.getIndex() - prevPeak.getIndex() < PEAK_BOUNDARY) {
                                    // Of two peaks closer than PEAK_BOUNDARY, only the larger
                                    // survives. On a tie the newer peak is dropped.
                                    velocityMagnitudePeakList.remove(peak.getValue() > (prevPeak.getValue()) ? prevPeak : peak);
                                }
                            }
                        }

                        // Identifies if there are any consistent peaks detected
                        if (!velocityMagnitudePeakList.isEmpty()) {
                            // Makes sure it has at least PEAK_BOUNDARY number of samples after the peak
                            if (velocityMagnitudeList.size() - PEAK_BOUNDARY > velocityMagnitudePeakList.get(0).getIndex()){
                                // A peak at index 1000 is only evaluated once the list holds more
                                // than 1341 samples. Until then, a larger peak within 341 samples
                                // can still replace it.
                                try {
                                    // Sets the peak index as the first peak for now
                                    DataPoint peak = velocityMagnitudePeakList.get(0);

                                    // Gets X,Y average angle
                                    List<Double> xVelocitySub = xVelocityList.subList(Math.max(peak.getIndex() - 50, 0), peak.getIndex());
                                    // Direction is judged from the 50 samples before the peak,
                                    // about 0.1 s. The peak sample is excluded, and a peak at
                                    // index 0 gives empty windows.
                                    List<Double> yVelocitySub = yVelocityList.subList(Math.max(peak.getIndex() - 50, 0), peak.getIndex());
                                    List<Double> zVelocitySub = zVelocityList.subList(Math.max(peak.getIndex() - 50, 0), peak.getIndex());

                                    double avgXVelocityAngle = MathUtil.getMean(xVelocitySub);
                                    double avgYVelocityAngle = MathUtil.getMean(yVelocitySub);

                                    // Finds the start index of the rep
                                    int startIndex = findRepStart(peak, previousRepIndex.get(), velocityMagnitudeList);

                                    // Generate SstRep object and direction yaw
                                    SstRep sstRep = generateSSTRep(startIndex, peak.getIndex(), velocityMagnitudeList, zAccelList, weight);
                                    // getZDirection throws on an empty window. The outer catch
                                    // logs this, and the peak stays queued.
                                    sstRep.setVerticalDirection(getZDirection(zVelocitySub));
                                    sstRep.setHorizontalAngle(getHorizontalAngle(avgXVelocityAngle, avgYVelocityAngle));

                                    // The threshold can rise after peakRep is set here, so later
                                    // peaks must reach at least half of this rep's velocity.
                                    if (isDirectionValid(exerciseType, sstRep)) {
                                        // Debug log: Update peak rep (for tracking the strongest peak)
                                        if (peakRep == null || sstRep.getPeakVelocity() > peakRep.getPeakVelocity()) {
                                            Timber.i("Peak Rep set %.2f %s %.2f", sstRep.getPeakVelocity(), sstRep.getVerticalDirection(), sstRep.getHorizontalAngle());
                                            peakRep = sstRep;
                                        }
                                        // Debug log: Valid peak detected
                                        Timber.i("Valid Rep detected %.2f %s %.2f", sstRep.getPeakVelocity(), sstRep.getVerticalDirection(), sstRep.getHorizontalAngle());

                                        // With 3 reps recorded, remove any that are no longer valid
                                        if (repList.size() == 3) {
                                            // Earlier reps are re-checked against the possibly
                                            // newer peakRep, but only when the list holds exactly
                                            // 3.
                                            repList.removeIf(rep -> !isDirectionValid(exerciseType, rep));
                                        }

                                        // Add the new rep to the rep list
                                        previousRepIndex.set(peak.getIndex());
                                        // Removing the consumed peak lets the next queued peak be
                                        // evaluated on later samples. At most one rep is emitted
                                        // per sample.
                                        velocityMagnitudePeakList.remove(0);
                                        repList.add(sstRep);
                                        // The emitted value is the repList instance itself, so
                                        // subscribers see later changes to it.
                                        return Maybe.just(repList);
                                    } else {
                                        // Debug log: Invalid peak detected
                                        Timber.i("Invalid Rep detected %.2f %s %.2f", sstRep.getPeakVelocity(), sstRep.getVerticalDirection(), sstRep.getHorizontalAngle());
                                        // Rejected peaks are dropped so the same peak is not
                                        // evaluated again on every sample.
                                        velocityMagnitudePeakList.remove(0);
                                    }
                                } catch (ProcessingException e) {
                                    // A peak with no detectable rep start is discarded rather than
                                    // retried.
                                    velocityMagnitudePeakList.remove(0);
                                    Timber.e(e);
                                }
                            }
                        }
                    } catch (Exception exception) {
                        // Other failures leave velocityMagnitudePeakList unchanged, so the same
                        // first peak is evaluated again on the next sample.
                        Timber.e(exception);
                    }
                    return Maybe.empty();
                });
    }

    /**
     * Generates the object to store into database from the processed signal data.
     * @param exerciseId  The exercise id.
     * @param targetRepCount    The optional target reps for the set.
     * @param weight    The weight in kilograms.
     */
    public Single<MeasurementEntity> generateMeasurementEntity(String exerciseId, Integer targetRepCount, String setName, double weight) {
        // The work runs on each subscription and uses whatever repList holds at that moment.
        return Single.create(emitter -> {
            try {
                // Generate the specific measurement entity
                SstEntity measurementEntity = SstFactory.getMeasurementEntity(exerciseId);
                // The entity receives the list before clearData can set the field to null.
                measurementEntity.setReps(repList);
                measurementEntity.setWeight(weight);
                measurementEntity.setVariant(setName);
                if (targetRepCount != null) {
                    measurementEntity.setTargetRepCount(targetRepCount);
                }

                if (isFileSaveEnabled()) {
                    saveCsvFile(measurementEntity.getExerciseId());
                } else {
                    clearData();
                }

                // Return the measurement entity object
                emitter.onSuccess(measurementEntity);
            } catch (Exception exception) {
                Timber.e(exception);
                emitter.onError(exception);
            }
        });
    }

    /**
     * Clears all current rep list data from the list.
     */
    @Override
    protected void clearData() {
        super.clearData();
        // repList stays null until processLiveData assigns a new list.
        repList = null;
    }

    /**
     * Searches for the lowest velocity point before the peak. The window starts 50 samples after
     * the previous rep's peak and never more than one second before this peak. Example: peak 1000,
     * previous 300 gives max(350, 488) = 488.
     */
    private int findRepStart(DataPoint peak, int previousIndex, List<Double> velocityMagnitudeList) throws ProcessingException {
        // We assume rep start will be at most 1 sec before peak
        int start = previousIndex + 50;
        int fixedStart = (int) Math.round(peak.getIndex() - getSamplingRate());
        start = Math.max(start, fixedStart);
        start = Math.max(0, start);

        DataPoint globalMin = ExtremaFinder.findGlobalMinima(velocityMagnitudeList.subList(start, peak.getIndex()), 3.0);
        if (globalMin == null) throw new ProcessingException("No velocity magnitude pits detected for rep start.");
        // ExtremaFinder works on the sub-list, so the offset converts its index back to a position
        // in the full list.
        globalMin.setIndex(globalMin.getIndex() + start);

        return globalMin.getIndex();
    }

    // Gives us a horizontal angle between 0 and 360
    private double getHorizontalAngle(double avgXVelocityAngle, double avgYVelocityAngle){
        // atan2 gives -180 to 180 degrees. Adding 180 shifts this to 0 to 360, so x = 1 and y = 0
        // give 180.
        return Math.toDegrees(Math.atan2(avgYVelocityAngle, avgXVelocityAngle)) + 180;
    }

    private double getVelocityThreshold() {
        if (peakRep == null) {
            return MIN_PEAK_VELOCITY_THRESHOLD;
        } else {
            // Example: a strongest rep of 4.0 raises the threshold to 2.0.
            return peakRep.getPeakVelocity() * 0.5;
        }
    }

    private int getZDirection(List<Double> zVelocityList){
        double minZValue = Collections.min(zVelocityList);
        double maxZValue = Collections.max(zVelocityList);

        // Returns 1 when the largest positive velocity outweighs the largest negative one. Ties
        // give -1.
        return (Math.abs(maxZValue) > Math.abs(minZValue)) ? 1 : -1;
    }

    /**
     * The range startIndex to peakIndex excludes the peak sample. An empty range makes
     * Collections.max throw.
     */
    private SstRep generateSSTRep(int startIndex, int peakIndex, List<Double> velocityMagnitudeList, List<Double> accelerationValueList, Double weight) {
        // Get the rep peak acceleration and velocity
        double peakAcceleration = Collections.max(accelerationValueList.subList(startIndex, peakIndex));
        SstRep.Builder result = new SstRep.Builder()
                .setPeakAcceleration(peakAcceleration)
                .setPeakVelocity(velocityMagnitudeList.get(peakIndex));

        // Calculate peak power if weight is provided
        if (weight != null) {
            List<Double> peakPowerList = new ArrayList<>();
            for (int index = startIndex; index < peakIndex; index++) {
                // Power per sample is acceleration × weight × velocity magnitude. zAccelList holds
                // index 4 of the raw sensor array, the wide-range accelerometer's magnitude, which
                // already includes gravity.
                peakPowerList.add(accelerationValueList.get(index) * weight * velocityMagnitudeList.get(index));
            }
            result.setPeakPower(Collections.max(peakPowerList));
        }

        return result.build();
    }

    private String getDirection(String exerciseType) {
        String direction = null;

        // A String switch throws NullPointerException on a null exerciseType. Any type not listed
        // is treated as horizontal.
        switch (exerciseType) {
            case "MEDBALL_DOWNWARD_SLAM_SST":
            case "FREE_MEDBALL_DOWNWARD_SST":
                direction = DIRECTION_VERTICAL_DOWNWARD;
                break;
            case "KETTLEBELL_UNILATERAL_SWING_SST":
            case "KETTLEBELL_SWING_SST":
            case "FREE_MEDBALL_UPWARD_SST":
            case "FREE_KETTLEBELL_SST":
            case "KETTLEBELL_UNILATERAL_CLEAN_SST":
            case "KETTLEBELL_UNILATERAL_SNATCH_SST":
            case "BARBELL_LANDMINE_PUNCH_THROW_SST":
            case "MEDBALL_VERTICAL_PRESS_SQUAT_THROW_SST":
            case "MEDBALL_BACKWARD_UNDERHAND_SQUAT_THROW_SST":
            case "MEDBALL_FORWARD_UNDERHAND_SQUAT_THROW_SST":
            case "MEDBALL_VERTICAL_UNDERHAND_SQUAT_THROW_SST":
            case "MEDBALL_BACKWARD_OVERHEAD_THROW_KNEELING_SST":
            case "MEDBALL_BACKWARD_OVERHEAD_THROW_SST":
                direction = DIRECTION_VERTICAL_UPWARD;
                break;
            default:
                direction = DIRECTION_HORIZONTAL;
                break;
        }

        return direction;
    }

    private boolean isDirectionValid(String exerciseType, SstRep rep) {
        String direction = getDirection(exerciseType);

        switch (direction) {
            case DIRECTION_VERTICAL_UPWARD:
                return isVerticalDirectionValid(rep, true);
            case DIRECTION_VERTICAL_DOWNWARD:
                return isVerticalDirectionValid(rep, false);
            case DIRECTION_HORIZONTAL:
                return isHorizontalAngleValid(rep);
            default:
                return true;
        }
    }

    private boolean isVerticalDirectionValid(SstRep rep, boolean upward) {
        // A rep is valid when its vertical sign matches the expected direction. For downward
        // exercises this means -1.
        return upward == (rep.getVerticalDirection() > 0);
    }

    private boolean isHorizontalAngleValid(SstRep rep) {
        // Always return true for the first rep
        if (repList.isEmpty() || peakRep == null) return true;

        // Always return true for rep with higher velocity when there are less than 3 reps
        if (repList.size() < 3 && rep.getPeakVelocity() > peakRep.getPeakVelocity()) return true;

        // Validate rep by comparing horizontal angle to the strongest peak's angle
        double angle = Math.abs(peakRep.getHorizontalAngle() - rep.getHorizontalAngle()) % 360;
        // The difference is folded to 0–180, so 350 and 10 differ by 20 rather than 340.
        angle = angle > 180 ? 360 - angle : angle;
        return angle < HORIZONTAL_ANGLE_THRESHOLD;
    }

    @Override
    protected double getSamplingRate() {
        // Every time-based figure here comes from this rate: the 341-sample PEAK_BOUNDARY, the
        // per-sample integration step, the filter set-up and the one-second look-back in
        // findRepStart.
        return 512;
    }

}
