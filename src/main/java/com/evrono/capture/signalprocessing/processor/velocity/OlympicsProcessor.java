/*
 * Detects Olympic-lift reps live from the sensor relay. Each sample's acceleration is rotated by
 * its quaternion, low-pass filtered and integrated into a high-passed velocity, and samples above
 * a velocity threshold become rep triggers. A trigger is settled once 2 × BUFFER_LENGTH later
 * samples have arrived. A 100-sample window around it is then summarised by generateVbtRep and
 * checked by isRepValid and a gyro test. The best rep so far (peakRep) sets the velocity,
 * acceleration and gyro thresholds for later reps, and processLiveData resets the lists on each
 * call but never peakRep or gyroThreshold.
 */
package com.evrono.capture.signalprocessing.processor.velocity;

import com.evrono.capture.data.entity.measurement.vbt.base.VbtRep;
import com.evrono.capture.data.repository.SensorSignalRepository;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.signalprocessing.model.DataPoint;
import com.evrono.capture.util.ExerciseHelper;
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

public class OlympicsProcessor extends BaseVbtProcessor {
    /**
     * With the 512 Hz rate below this is 128 samples, a quarter second, so triggers within 256
     * samples of each other are merged.
     */
    protected final int BUFFER_LENGTH = (int) Math.round(getSamplingRate() / 4);
    private final double MIN_PEAK_VELOCITY_THRESHOLD = 0.6;
    private final double MAX_PEAK_VELOCITY_THRESHOLD = 6.0;
    /**
     * Null until the first accepted rep, which switches the thresholds from fixed values to ones
     * relative to this rep.
     */
    private VbtRep peakRep = null;
    /**
     * Column 10 of the raw sample 100 samples after the peak rep's trigger; later reps must match
     * its sign and be at least half its size.
     */
    private Double gyroThreshold = null;

    public OlympicsProcessor(SensorDataRelay dataRelay, SharedPreferencesUtil sharedPreferencesUtil, SensorSignalRepository sensorSignalRepository) {
        super(dataRelay, sharedPreferencesUtil, sensorSignalRepository);
    }

    @Override
    public Observable<List<VbtRep>> processLiveData(String exerciseType, Double weight, double footSize, Integer repTarget) {
        velocityList = new ArrayList<>();
        accelList = new ArrayList<>();
        repList = new ArrayList<>();
        List<DataPoint> triggerIndexes = new ArrayList<>();

        gravity.set(ExerciseHelper.ACCELERATION_GRAVITY);
        previousVelocity.set(0.0d);

        Butterworth accelHighPassFilter = new Butterworth();
        // Second-order 0.15 Hz high-pass on the integrated velocity, removing the slow drift that
        // integration builds up.
        accelHighPassFilter.highPass(2, getSamplingRate(), 0.15);

        Butterworth accelLowPassFilter = new Butterworth();
        // Second-order 50 Hz low-pass on acceleration before integration, trimming high-frequency
        // noise.
        accelLowPassFilter.lowPass(2, getSamplingRate(), 50);

        // takeUntil passes each sample on before testing, so the stream completes right after the
        // sample whose rep brings repList to repTarget; a null target never ends it.
        return getDataRelay()
                .takeUntil(dataSample -> (repTarget != null && repList.size() == repTarget))
                .map(doubles -> {
                    Quaternion quaternion = new Quaternion(doubles[16], doubles[17], doubles[18], doubles[19]);
                    double[] linearAcceleration = QuaternionUtil.quaterionRotate(Arrays.copyOfRange(doubles, 1, 4), quaternion);
                    // Element 2 of the rotated vector is the vertical axis, from which gravity is
                    // removed.
                    double accelVal = linearAcceleration[2] - gravity.get();
                    accelVal = accelLowPassFilter.filter(accelVal);
                    accelList.add(accelVal);

                    // Integration with dt = 1/512 s: 2 m/s² adds about 0.0039 m/s per sample. The
                    // unfiltered sum is kept as previousVelocity, so the high-pass never feeds
                    // back into the integral.
                    double velocity = accelVal / getSamplingRate() + previousVelocity.get();
                    previousVelocity.set(velocity);

                    velocity = accelHighPassFilter.filter(velocity);

                    velocityList.add(velocity);

                    // The index is the position in velocityList, which matches accelList since
                    // both grow once per sample.
                    return new DataPoint(velocityList.size() - 1, velocity);
                })
                .flatMapMaybe(dataPoint -> {
                    try {
                        // Get most recent rep trigger
                        if (dataPoint.getValue() > getVelocityThreshold()) {
                            triggerIndexes.add(dataPoint);
                            if (triggerIndexes.size() > 1) {
                                DataPoint previousTrigger = triggerIndexes.get(triggerIndexes.size() - 2);

                                // if triggers overlap, get the highest value one
                                if (dataPoint.getIndex() - previousTrigger.getIndex() < 2 * BUFFER_LENGTH) {
                                    // Ties remove the earlier trigger. Example: 1.2 m/s at index
                                    // 1000 then 1.5 m/s at 1050 (50 < 256) leaves only 1050, so a
                                    // burst above threshold collapses to its highest sample.
                                    triggerIndexes.remove(dataPoint.getValue() < previousTrigger.getValue() ? dataPoint : previousTrigger);
                                }
                            }
                        }

                        // Only the oldest trigger is settled, and only after 256 later samples, so
                        // no higher sample can still replace it.
                        if (!triggerIndexes.isEmpty() && dataPoint.getIndex() > triggerIndexes.get(0).getIndex() + 2 * BUFFER_LENGTH) {
                            DataPoint trigger = triggerIndexes.get(0);

                            double gyro = mDataList.get(trigger.getIndex() + 100)[10];
                            // Window is 50 samples either side of the trigger; a trigger before
                            // index 50 makes generateVbtRep return null, which fails validation
                            // and drops it.
                            VbtRep vbtRep = generateVbtRep(trigger.getIndex() - 50, trigger.getIndex() + 50, weight, footSize);

                            if (!isRepValid(vbtRep)) {
                                Timber.i("Invalid Rep");
                                triggerIndexes.remove(trigger);
                                return Maybe.empty();
                            }

                            // Requires gyro × threshold ≥ 1 and |gyro| ≥ half |threshold|. With
                            // threshold 4: gyro 1.5 gives 6 but 1.5 < 2, rejected; gyro −3 gives
                            // −12, rejected.
                            if (gyroThreshold != null &&
                                    (gyroThreshold * gyro < 1 || Math.abs(gyro) < Math.abs(0.5 * gyroThreshold))) {
                                Timber.i("Invalid Gyro");
                                triggerIndexes.remove(trigger);
                                return Maybe.empty();
                            }

                            // A new peak raises later thresholds, e.g. a 2.0 m/s peak sets the
                            // velocity threshold to 1.2 m/s.
                            if (peakRep == null || vbtRep.getPeakVelocity() > peakRep.getPeakVelocity()) {
                                Timber.i("Peak Rep set %.2f", vbtRep.getPeakVelocity());
                                peakRep = vbtRep;
                                gyroThreshold = mDataList.get(trigger.getIndex() + 100)[10];
                            }

                            // First rep is always peak but discard subsequent invalid reps
                            if (peakRep != null && repList.size() == 2) {
                                repList.removeIf(vr -> vr != peakRep && !isRepValid(vr));
                            }

                            repList.add(vbtRep);
                            triggerIndexes.remove(trigger);
                            // The same growing list is emitted every time, not a copy.
                            return Maybe.just(repList);
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                    }

                    return Maybe.empty();
                });
    }

    private boolean isRepValid(VbtRep rep) {
        if (rep == null) {
            return false;
        }

        // Compare peak velocity
        return (!(rep.getPeakVelocity() < getVelocityThreshold()) && // Check if peak velocity is too low
                !(rep.getPeakVelocity() > MAX_PEAK_VELOCITY_THRESHOLD) &&
                !(rep.getPeakAcceleration() > getAccelerationThreshold()));
    }

    private double getVelocityThreshold() {
        if (peakRep == null) {
            return MIN_PEAK_VELOCITY_THRESHOLD;
        }

        return 0.6 * peakRep.getPeakVelocity();
    }

    private double getAccelerationThreshold() {
        if (peakRep == null) {
            return 100.0;
        }

        // Never below 25: a peak acceleration of 20 gives max(50, 25) = 50.
        return Math.max(2.5 * peakRep.getPeakAcceleration(), 25);
    }

    private VbtRep generateVbtRep(int start, int end, Double weight, double footSize) {
        double peakAcceleration = 0.0d;
        double peakForce = 0.0d;
        double peakPower = 0.0d;
        double peakVelocity = 0.0d;

        try {
            // end is exclusive, giving 100 samples for the window above; peaks start at 0, so an
            // all-negative window reports 0.
            for (int i = start; i < end; i++) {
                double accel = accelList.get(i);
                double force = (gravity.get() + accel) * footSize;
                double velocity = velocityList.get(i);
                double power = force * velocity;

                peakAcceleration = Math.max(peakAcceleration, accel);
                peakForce = Math.max(peakForce, force);
                peakPower = Math.max(peakPower, power);
                peakVelocity = Math.max(peakVelocity, velocity);
            }

            VbtRep.Builder builder = new VbtRep.Builder()
                    .setPeakAcceleration(peakAcceleration)
                    .setPeakForce(peakForce)
                    .setPeakPower(peakPower)
                    .setPeakVelocity(peakVelocity);

            // Relative values stay unset when weight is null or 0, avoiding division by zero.
            if (weight != null && weight != 0) {
                builder.setRelativePeakForce(peakForce / weight)
                        .setRelativePeakPower(peakPower / weight);
            }

            return builder.build();
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    @Override
    protected double getSamplingRate() {
        // Also fixes BUFFER_LENGTH and the integration step dt = 1/512 s.
        return 512.0d;
    }
}
