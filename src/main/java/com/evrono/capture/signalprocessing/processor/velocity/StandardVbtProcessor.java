/*
 * Detects standard lift reps live: each sample's acceleration is rotated by its quaternion,
 * gravity is subtracted, and the result is integrated into a high-pass-filtered velocity. A rep
 * ends when the filtered velocity crosses from positive to negative. findRepStartIndex then walks
 * back to a steady point to set its start, and the span is summarised by generateVelocityRep and
 * checked by isRepValid. The fastest accepted rep (peakRep) raises the peak-velocity floor for
 * later reps, and the first two reps are re-checked against it. Until a rep is stored, the gravity
 * estimate can be refreshed from the newest acceleration window.
 */
package com.evrono.capture.signalprocessing.processor.velocity;

import com.evrono.capture.data.entity.measurement.vbt.base.VbtRep;
import com.evrono.capture.data.repository.SensorSignalRepository;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.util.ExerciseHelper;
import com.evrono.capture.util.MathUtil;
import com.evrono.capture.util.QuaternionUtil;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.math3.complex.Quaternion;

import timber.log.Timber;

import uk.me.berndporr.iirj.Butterworth;

public class StandardVbtProcessor extends BaseVbtProcessor {
    /**
     * Accepted ranges; a rep outside any of them is rejected by isRepValid.
     */
    private final double MIN_MEAN_VELOCITY_THRESHOLD = 0.1; // m/s
    private final double MAX_MEAN_VELOCITY_THRESHOLD = 3.0;
    private final double MIN_PEAK_VELOCITY_THRESHOLD = 0.2; // m/s
    private final double MAX_PEAK_VELOCITY_THRESHOLD = 6.0;
    private final double MIN_DISPLACEMENT_THRESHOLD = 0.2; // m
    private final double MAX_DISPLACEMENT_THRESHOLD = 1.5;
    /**
     * Fastest accepted rep; unlike repList it is not reset when processLiveData is called again.
     */
    private VbtRep peakRep = null;


    public StandardVbtProcessor(SensorDataRelay dataRelay, SharedPreferencesUtil sharedPreferencesUtil, SensorSignalRepository sensorSignalRepository) {
        super(dataRelay, sharedPreferencesUtil, sensorSignalRepository);
    }

    @Override
    public Observable<List<VbtRep>> processLiveData(String exerciseType, Double weight, double footSize, Integer repTarget) {
        accelList = new ArrayList<>();
        velocityList = new ArrayList<>();
        repList = new ArrayList<>();

        gravity.set(ExerciseHelper.ACCELERATION_GRAVITY);
        previousVelocity.set(0.0d);

        Butterworth accelHighPassFilter = new Butterworth();
        // Second-order 0.1 Hz high-pass removing integration drift from velocity; acceleration
        // itself is not filtered here.
        accelHighPassFilter.highPass(2, getSamplingRate(), 0.1);


        // takeUntil tests after passing each sample on, so the stream completes right after the
        // sample that brings repList to repTarget; a null target never ends it.
        return getDataRelay()
                .takeUntil(dataSample -> (repTarget != null && repList.size() == repTarget))
                .map(doubles -> {
                    Quaternion quaternion = new Quaternion(doubles[16], doubles[17], doubles[18], doubles[19]);

                    double[] linearAcceleration = QuaternionUtil.quaterionRotate(Arrays.copyOfRange(doubles, 1, 4), quaternion);

                    double accelVal = linearAcceleration[2] - gravity.get();

                    // Each sample adds acceleration divided by the sampling rate, i.e.
                    // acceleration × dt.
                    double velocity = accelVal / getSamplingRate() + previousVelocity.get();
                    double filteredVelocity = accelHighPassFilter.filter(velocity);

                    // The integration continues from the unfiltered velocity
                    previousVelocity.set(velocity);

                    accelList.add(accelVal);
                    velocityList.add(filteredVelocity);

                    return filteredVelocity;
                })
                .flatMapMaybe(velocity -> {
                    try {
                        // The crossing test needs a previous velocity, so the first sample is
                        // skipped.
                        if (velocityList.isEmpty() || velocityList.size() < 2) {
                            return Maybe.empty();
                        }

                        // Gravity is refreshed only before the first rep, from a view of the
                        // newest BUFFER_LENGTH accelerations.
                        if (repList.isEmpty() && accelList.size() > BUFFER_LENGTH) {
                            // Most recent values
                            List<Double> currentAccelChunk = accelList.subList(accelList.size() - BUFFER_LENGTH, accelList.size());
                            updateGravityIfStationary(currentAccelChunk);
                        }

                        double previousVelocity = velocityList.get(velocityList.size() - 2);

                        // Velocity crossed from positive to negative: end of the upward movement
                        if (velocity < 0 && previousVelocity > 0) {
                            // The first negative sample marks the rep's end; the rep spans from
                            // its start to here.
                            int peakIndex = velocityList.size() - 1;

                            int firstIndex = findRepStartIndex(peakIndex);

                            // Spans shorter than a quarter second of samples are ignored.
                            if (peakIndex - firstIndex < getSamplingRate() / 4) {
                                // Too little movement
                                return Maybe.empty();
                            }

                            VbtRep vbtRep = generateVelocityRep(firstIndex, peakIndex, weight, footSize);

                            if (!isRepValid(exerciseType, vbtRep)) {
                                return Maybe.empty();
                            }

                            // An empty list lets the next valid rep replace peakRep regardless of
                            // speed.
                            if (repList.isEmpty() || vbtRep.getPeakVelocity() > peakRep.getPeakVelocity()) {
                                peakRep = vbtRep;
                            }

                            repList.add(vbtRep);

                            // While there are few reps, re-check them against the current peak rep
                            if (repList.size() <= 2) {
                                // Reps below half the current peak velocity drop out; peakRep
                                // itself always passes that test.
                                repList.removeIf(vr -> !isRepValid(exerciseType, vr));
                            }

                            // If the re-check empties the list, nothing is emitted.
                            if (!repList.isEmpty()) {
                                return Maybe.just(repList);
                            }
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                    }

                    return Maybe.empty();
                });
    }

    /**
     * Example: velocity −0.01 at 900 rises to 1.4 at 1100 and is −0.02 at 1200 (peakIndex); the
     * first loop finds the maximum at 1100 and stops at 900, then the second scans 1099 down to
     * 901.
     */
    private int findRepStartIndex(int peakIndex) {
        int minIndex = 0;
        double minValue = velocityList.get(peakIndex);
        int stopIndex = peakIndex - 1;

        // Walk back until the velocity turns negative or the start is reached
        for (; stopIndex > 0; stopIndex--) {
            double currentVelocity = velocityList.get(stopIndex);

            if (currentVelocity >= minValue) {
                minValue = velocityList.get(stopIndex);
                minIndex = stopIndex;
            }

            if (currentVelocity < 0) {
                break;
            }
        }

        int stabilityWindow = 20;

        // Find a stable stationary point to denote start of rep
        for (int i = minIndex - 1; i > stopIndex; i--) {
            List<Double> accelWindow = accelList.subList(Math.max(i - stabilityWindow, 0), i);
            List<Double> velocityWindow = velocityList.subList(Math.max(i - stabilityWindow, 0), i);

            double accelSD = MathUtil.getStandardDeviation(accelWindow);
            double velocitySD = MathUtil.getStandardDeviation(velocityWindow);

            boolean accelRatio = accelSD < 0.2 && accelList.get(i) < 0.2;
            boolean velocityRatio = velocitySD < 0.02 && velocityList.get(i) < 0.1;

            if (accelRatio || velocityRatio) {
                return i;
            }
        }

        // With no steady point, the rep starts at the first negative sample, or index 0.
        return stopIndex;
    }

    private boolean isRepValid(String exerciseType, VbtRep rep) {
        if (rep == null) {
            return false;
        }

        // Each helper returns true when its value is out of range, so a true result rejects the
        // rep.
        if (isMeanVelocityValid(rep)) {
            Timber.i("Mean velocities thresholds exceeded");
            return false;
        }

        if (isPeakVelocityValid(rep)) {
            Timber.i("Peak velocities thresholds exceeded");
            return false;
        }

        if (isDisplacementValid(exerciseType, rep)) {
            Timber.i("Displacement thresholds exceeded");
            return false;
        }

        return true;
    }

    private boolean isMeanVelocityValid(VbtRep rep) {
        return (rep.getMeanVelocity() < MIN_MEAN_VELOCITY_THRESHOLD ||
                rep.getMeanVelocity() > MAX_MEAN_VELOCITY_THRESHOLD);
    }

    private boolean isPeakVelocityValid(VbtRep rep) {
        double minVelocity;

        if (peakRep == null) {
            minVelocity = MIN_PEAK_VELOCITY_THRESHOLD;
        } else {
            // Once a peak exists the floor is half its peak velocity, e.g. 0.9 m/s for a 1.8 m/s
            // peak.
            minVelocity = 0.5 * peakRep.getPeakVelocity();
        }

        return (rep.getPeakVelocity() < minVelocity) || (rep.getPeakVelocity() > MAX_PEAK_VELOCITY_THRESHOLD);
    }

    private boolean isDisplacementValid(String exerciseType, VbtRep rep) {
        double minDisplacement = getMinDisplacementThreshold(exerciseType);

        return (rep.getVerticalDisplacement() < minDisplacement ||
                rep.getVerticalDisplacement() > MAX_DISPLACEMENT_THRESHOLD);
    }

    private double getMinDisplacementThreshold(String exerciseType) {
        // Jump exercises need 0.5 m of displacement and all others 0.2 m; the 1.5 m ceiling
        // applies to every type.
        switch (exerciseType) {
            case "BARBELL_JUMP_SHRUG":
            case "TRAP_BAR_JUMP":
            case "BARBELL_SQUAT_JUMP":
                return 0.5;
            default:
                return MIN_DISPLACEMENT_THRESHOLD;
        }
    }
}
