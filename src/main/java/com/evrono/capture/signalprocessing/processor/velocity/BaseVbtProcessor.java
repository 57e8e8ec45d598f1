/*
 * Holds the per-sample state and rep metrics shared by velocity-based processors. A subclass fills
 * accelList and velocityList one entry per sample, keeps gravity and previousVelocity between
 * samples, and appends accepted reps to repList. generateVelocityRep turns a span of the aligned
 * lists into a VbtRep, and every time-based value comes from the fixed 202.4 Hz rate in
 * getSamplingRate. generateMeasurementEntity hands repList, as it stands when the Single runs, to
 * the entity, so reps should be collected first. getSensorDataList pairs each stored raw row with
 * its velocity.
 */
package com.evrono.capture.signalprocessing.processor.velocity;

import com.google.common.util.concurrent.AtomicDouble;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.vbt.base.VbtEntity;
import com.evrono.capture.data.entity.measurement.vbt.base.VbtRep;
import com.evrono.capture.data.entity.measurement.vbt.factory.VbtFactory;
import com.evrono.capture.data.repository.SensorSignalRepository;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.signalprocessing.model.SensorData;
import com.evrono.capture.signalprocessing.processor.base.BaseProcessor;
import com.evrono.capture.util.ExerciseHelper;
import com.evrono.capture.util.MathUtil;
import com.evrono.capture.util.exception.ProcessingException;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public abstract class BaseVbtProcessor extends BaseProcessor implements VelocityProcessor {

    /**
     * This is round(202.4 / 10) = 20 samples, about 0.1 s, read from getSamplingRate while the
     * object is being constructed.
     */
    protected final int BUFFER_LENGTH = (int) Math.round(this.getSamplingRate() / 10.0);

    /**
     * accelList and velocityList must stay the same length so that one index names the same sample
     * in both, because generateVelocityRep and getSensorDataList index them together.
     */
    List<Double> accelList = new ArrayList<>();
    List<Double> velocityList = new ArrayList<>();
    /**
     * Accepted reps, kept in order; the list is handed to the measurement entity, and subclasses
     * compare its size with a target rep count.
     */
    List<VbtRep> repList = new ArrayList<>();
    /**
     * Gravity estimate, starting at the standard constant; force calculations add it back to the
     * stored acceleration, which has gravity removed.
     */
    AtomicDouble gravity = new AtomicDouble(ExerciseHelper.ACCELERATION_GRAVITY);
    /**
     * Last integrated velocity, kept between batches so that integration carries on across buffer
     * boundaries.
     */
    AtomicDouble previousVelocity = new AtomicDouble(0.0);

    BaseVbtProcessor(SensorDataRelay dataRelay, SharedPreferencesUtil sharedPreferencesUtil, SensorSignalRepository repository) {
        super(dataRelay, sharedPreferencesUtil, repository);
    }

    @Override
    public Single<MeasurementEntity> generateMeasurementEntity(String variant, Double bodyWeight, double weight, Integer targetRepCount, String targetType, Double targetVelocityZoneLow, Double targetVelocityZoneHigh, String linearizationJson) {
        return Single.create(emitter -> {
            try {
                VbtEntity vbtEntity = VbtFactory.getMeasurementEntity(variant);
                vbtEntity.setWeight(weight);
                vbtEntity.setReps(repList);
                vbtEntity.setVariant(linearizationJson);
                // A null target leaves the entity's default value in place.
                if (targetRepCount != null) {
                    vbtEntity.setTargetRepCount(targetRepCount);
                }
                vbtEntity.setTargetType(targetType);
                if (targetVelocityZoneLow != null) {
                    vbtEntity.setTargetMinVelocity(targetVelocityZoneLow);
                }
                if (targetVelocityZoneHigh != null) {
                    vbtEntity.setTargetMaxVelocity(targetVelocityZoneHigh);
                }
                // With file saving disabled, the stored data is cleared here instead of being
                // written to CSV.
                if (this.isFileSaveEnabled()) {
                    saveCsvFile(variant);
                } else {
                    this.clearData();
                }
                emitter.onSuccess(vbtEntity);
            } catch (Exception exception) {
                Timber.e(exception);
                emitter.onError(exception);
            }
        });
    }

    /**
     * Updates gravity only from a still window, meaning variance under 0.05 and a mean within 0.5
     * of the standard constant. The new value is the midpoint of the window mean and the current
     * estimate, so an estimate 0.2 below the window mean ends up 0.1 below it.
     */
    protected void updateGravityIfStationary(List<Double> windowAccelList) {
        double currentVariance = MathUtil.getVariance(windowAccelList);
        double currentMean = MathUtil.getMean(windowAccelList);
        if (currentVariance < 0.05 && currentMean > ExerciseHelper.ACCELERATION_GRAVITY - 0.5 && currentMean < ExerciseHelper.ACCELERATION_GRAVITY + 0.5) {
            Timber.i("Gravity Updated");
            gravity.set((currentMean + gravity.get()) / 2);
        }
    }

    protected VbtRep generateVelocityRep(int repStartIndex, int repEndIndex, Double bodyWeight, double weight) throws ProcessingException {

        // Spans of 20 samples or fewer (below 202.4 / 10 = 20.24) produce no rep, and the caller
        // receives null.
        if (repEndIndex - repStartIndex < this.getSamplingRate()/10.0) {
            return null;
        }

        // Clamp the end to the last stored velocity; the loop below stops before repEndIndex, so
        // that sample is not summed.
        if (repEndIndex >= velocityList.size()) {
            repEndIndex = velocityList.size() - 1;
        }

        // Counted after clamping and used as the divisor for every mean; for example, 202 samples
        // give 202 / 202.4 ≈ 0.998 s of concentric time.
        final int sampleSize = repEndIndex - repStartIndex;

        double concentricAccelGreaterThanGravityAreaSum = 0;
        double concentricPowerSum = 0;
        // Maxima start at 0, so a span with only negative values reports 0 rather than a negative
        // peak.
        double peakConcentricAccel = 0;
        double concentricVelocitySum = 0.0;
        double concentricVerticalDisplacement = 0;
        double concentricMaxVelocity = 0;
        double concentricMaxForce = 0;
        double concentricWork = 0;

        for (int i = repStartIndex; i < repEndIndex; i++) {
            double concentricAccel = accelList.get(i);
            double concentricVelocity = velocityList.get(i);
            // Adding gravity back gives the force on the load; for example, weight 100 with
            // acceleration 1.0 and gravity 9.8 gives 1080.
            double concentricForce = (concentricAccel + gravity.get()) * weight;
            double concentricPower = concentricForce * concentricVelocity;
            concentricMaxVelocity = Math.max(concentricMaxVelocity, concentricVelocity);
            concentricVelocitySum += concentricVelocity;
            // Each sample moves velocity × 1/202.4 s, so the sum is the span's displacement.
            concentricVerticalDisplacement += concentricVelocity * (1 / this.getSamplingRate());
            concentricMaxForce = Math.max(concentricMaxForce, concentricForce);
            // This running maximum is taken over power values and is reported as the peak power
            // below.
            peakConcentricAccel = Math.max(peakConcentricAccel, concentricPower);
            concentricPowerSum += concentricPower;
            // Work adds each sample's force times that sample's displacement step.
            concentricWork += concentricForce * concentricVelocity * (1 / this.getSamplingRate());
            concentricAccelGreaterThanGravityAreaSum += concentricForce;
        }

        double meanAccelGreaterThanGravity = (concentricAccelGreaterThanGravityAreaSum / sampleSize);
        double meanAccelPower = (concentricPowerSum / sampleSize);
        double concentricTime = sampleSize / this.getSamplingRate();

        VbtRep.Builder builder = new VbtRep.Builder()
                .setMeanVelocity(concentricVelocitySum / sampleSize)
                .setPeakVelocity(concentricMaxVelocity)
                .setMeanForce(meanAccelGreaterThanGravity)
                .setPeakForce(concentricMaxForce)
                .setMeanPower(meanAccelPower)
                .setPeakPower(peakConcentricAccel)
                .setConcentricTime(concentricTime)
                .setVerticalDisplacement(concentricVerticalDisplacement) //Vertical Displacement
                .setWork(concentricWork);

        // Relative metrics are set only for a non-null, non-zero body weight, so no division by
        // zero occurs.
        if (bodyWeight != null && bodyWeight != 0) {
            builder.setRelativeMeanForce(meanAccelGreaterThanGravity / bodyWeight)
                    .setRelativePeakForce(concentricMaxForce / bodyWeight)
                    .setRelativeMeanPower(meanAccelPower / bodyWeight)
                    .setRelativePeakPower(peakConcentricAccel / bodyWeight);
        }

        return builder.build();
    }

    @Override
    protected List<SensorData> getSensorDataList() {
        // Builds one SensorData per velocity sample from raw columns 0 to 19, two zero fields,
        // then the velocity. mDataList needs at least velocityList.size() rows of at least 20
        // values each, or get throws.
        List<SensorData> sensorDataList = new ArrayList<>();
        for (int i = 0; i < velocityList.size(); i++) {
            sensorDataList.add(new SensorData(mDataList.get(i)[0],
                    mDataList.get(i)[1],
                    mDataList.get(i)[2],
                    mDataList.get(i)[3],
                    mDataList.get(i)[4],
                    mDataList.get(i)[5],
                    mDataList.get(i)[6],
                    mDataList.get(i)[7],
                    mDataList.get(i)[8],
                    mDataList.get(i)[9],
                    mDataList.get(i)[10],
                    mDataList.get(i)[11],
                    mDataList.get(i)[12],
                    mDataList.get(i)[13],
                    mDataList.get(i)[14],
                    mDataList.get(i)[15],
                    mDataList.get(i)[16],
                    mDataList.get(i)[17],
                    mDataList.get(i)[18],
                    mDataList.get(i)[19],
                    0d,
                    0d,
                    velocityList.get(i)));
        }
        return sensorDataList;
    }

    @Override
    protected double getSamplingRate() {
        // Fixed rate behind every time conversion here; for example, one integration step is 1 /
        // 202.4 ≈ 0.00494 s.
        return 202.4;
    }

}
