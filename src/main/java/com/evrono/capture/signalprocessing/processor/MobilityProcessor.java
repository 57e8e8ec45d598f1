/*
 * Turns a stream of sensor samples into a range-of-motion angle for a mobility exercise, both live
 * and as a final measurement. The exercise id picks one orientation axis and its matching
 * gyroscope column, and computeRangeOfMotion compares the orientation quaternion of the first and
 * last samples in the inherited mDataList. While the sensor is still and motion has not started,
 * processLiveData resets that list so its first sample follows the resting pose.
 * generateMeasurementEntity later reads the same list to build the stored result, so it is meant
 * to run after the live stream.
 */
package com.evrono.capture.signalprocessing.processor;

import com.google.android.gms.common.util.CollectionUtils;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.mobility.base.MobilityEntity;
import com.evrono.capture.data.entity.measurement.mobility.factory.MobilityFactory;
import com.evrono.capture.data.exception.ExerciseNotFoundException;
import com.evrono.capture.data.repository.SensorSignalRepository;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.signalprocessing.processor.base.BaseProcessor;
import com.evrono.capture.util.MathUtil;
import com.evrono.capture.util.QuaternionUtil;
import com.evrono.capture.util.UnitUtil;
import com.evrono.capture.util.exception.ProcessingException;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.math3.complex.Quaternion;

import timber.log.Timber;

import uk.me.berndporr.iirj.Butterworth;

public class MobilityProcessor extends BaseProcessor {

    /**
     * Positions of the X, Y and Z angles in the array returned by
     * QuaternionUtil.quaternionToEuler; computeRangeOfMotion reads that array by these.
     */
    private static final int EULER_X_INDEX = 0;
    private static final int EULER_Y_INDEX = 1;
    private static final int EULER_Z_INDEX = 2;

    /**
     * Absolute gyroscope reading on the chosen axis that, once exceeded during a live stream,
     * marks motion as started.
     */
    private static final int GYRO_THRESHOLD = 15;

    /**
     * While false, a quiet window resets the sample list; once true, the starting pose is kept for
     * the rest of the stream.
     */
    private boolean motionDetected;

    @Inject
    public MobilityProcessor(SensorDataRelay sensorDataRelay,
                             SharedPreferencesUtil sharedPreferencesUtil,
                             SensorSignalRepository sensorDataRepository) {
        super(sensorDataRelay, sharedPreferencesUtil, sensorDataRepository);
        motionDetected = false;
    }

    @Override
    protected double getSamplingRate() {
        // Samples per second, passed to the Butterworth filter set up in processLiveData.
        return 102.4;
    }

    /**
     * Emits one filtered value per relay sample, each computed over all samples gathered so far,
     * from the first to the latest.
     */
    public Observable<Double> processLiveData(final String exerciseId) {
        int eulerIndex = getEulerIndex(exerciseId);
        int gyroIndex = getGyroIndex(eulerIndex);
        // Reset on each call so a new stream starts in the idle state.
        motionDetected = false;

        final Butterworth filter = new Butterworth();
        // First-order low-pass at 20 Hz for the 102.4 Hz stream; it smooths the emitted angle, not
        // the raw samples, and a new instance per call keeps filter state out of other streams.
        filter.lowPass(1, getSamplingRate(), 20);

        Observable<double[]> dataFlowable = getDataRelay()
                .doAfterNext(it -> {
                    // More than 50 samples are needed so the last 50 form a full window.
                    if (!motionDetected && mDataList.size() > 50) {
                        List<Double> gyroList = mDataList.stream()
                                .skip(mDataList.size() - 50)
                                .map(dataPoint -> Math.abs(dataPoint[gyroIndex])).collect(Collectors.toList());
                        double meanGyro = MathUtil.getMean(gyroList);
                        // A mean absolute gyro below 2 over the window counts as still, so the
                        // list is cut back to the current sample, which becomes the new starting
                        // pose; a user holding still before moving gets a range measured from that
                        // held pose.
                        if (meanGyro < 2) {
                            mDataList.clear();
                            mDataList.add(it);
                        }
                    }
                });

        return dataFlowable.map(it -> {
            double rangeOfMotion = computeRangeOfMotion(exerciseId, eulerIndex);
            // Once set, motionDetected stays true, which turns off the idle reset above.
            if(!motionDetected && Math.abs(it[gyroIndex])>GYRO_THRESHOLD) {
                motionDetected = true;
            }
            return Math.abs(filter.filter(rangeOfMotion));
        }).doOnError(Timber::e);
    }

    /**
     * Builds the final entity from the gathered samples; on success saveCsvFile runs when file
     * saving is on, otherwise clearData.
     */
    public Single<MeasurementEntity> generateMeasurementEntity(String exerciseId, String variant) {
        return Single.create(emitter -> {
            try {
                MobilityEntity mobilityEntity = createEntity(exerciseId, variant);
                if (isFileSaveEnabled()) {
                    saveCsvFile(exerciseId);
                }else{
                    clearData();
                }
                emitter.onSuccess(mobilityEntity);
            } catch (ProcessingException exception) {
                persistSensorSignalOnError(exerciseId, exception.getMessage());
                Timber.e(exception);
                emitter.onError(exception);
            }
        });
    }

    private MobilityEntity createEntity(String exerciseId, String variant) throws ProcessingException, ExerciseNotFoundException {
        // Runs before the range is computed, so a failing check stops creation early.
        validateFrequency();
        double rangeOfMotion = computeRangeOfMotion(exerciseId, getEulerIndex(exerciseId));
        // The factory picks the entity type from the exercise id; range and variant are then set
        // on it.
        MobilityEntity mobilityEntity = MobilityFactory.getMeasurementEntity(exerciseId);
        mobilityEntity.setRangeOfMotion(rangeOfMotion);
        mobilityEntity.setVariant(variant);
        return mobilityEntity;
    }

    /**
     * Returns 0 when there are fewer than three samples or the result is NaN; otherwise compares
     * the first and last orientation with a rule chosen by exercise and axis.
     */
    private double computeRangeOfMotion(String exerciseId, int eulerIndex) {
        double rangeOfMotion = 0;
        if (!CollectionUtils.isEmpty(mDataList) && mDataList.size() > 2) {
            // columns 16-19 hold the orientation quaternion
            Quaternion init = new Quaternion(
                    mDataList.get(0)[16], mDataList.get(0)[17], mDataList.get(0)[18],
                    mDataList.get(0)[19]
            ).normalize();
            Quaternion end = new Quaternion(
                    mDataList.get(mDataList.size() - 1)[16],
                    mDataList.get(mDataList.size() - 1)[17],
                    mDataList.get(mDataList.size() - 1)[18],
                    mDataList.get(mDataList.size() - 1)[19]
            ).normalize();
            if ("KNEE_TO_WALL".equals(exerciseId)) {
                // Uses only the final pose. For an X angle of 30: |30| - 90 = -60, -60 % 180 stays
                // -60 because Java's remainder keeps the sign, and the result is 60.
                rangeOfMotion = Math.abs((Math.abs(QuaternionUtil.quaternionToEuler(end)[0]) - 90) % 180);
            } else if (eulerIndex == EULER_Y_INDEX) {
                // Rotation from the first pose to the last, init conjugate times end; two entries
                // of its axis-angle form are multiplied and turned into degrees.
                Quaternion relativeQuaternion = Quaternion.multiply(init.getConjugate(), end);
                double[] res = QuaternionUtil.quaternionToAxisAngle(relativeQuaternion);
                rangeOfMotion = Math.abs(UnitUtil.convertRadiansToDegrees(res[0] * res[2]));
            } else {
                double currAngle = QuaternionUtil.quaternionToEuler(init)[eulerIndex];
                double finalAngle = QuaternionUtil.quaternionToEuler(end)[eulerIndex];
                // Negative angles are moved into 0 to 360 so a path across -180/180 does not look
                // like a near full turn: -170 and 170 become 190 and 170, a range of 20.
                if (currAngle < 0) {
                    currAngle += 360;
                }
                if (finalAngle < 0) {
                    finalAngle += 360;
                }
                rangeOfMotion = Math.abs(finalAngle - currAngle);
                // Above 180 the shorter way round is used, so 340 becomes 20, except for
                // FREE_MOBILITY_X, which keeps the full difference.
                if (!"FREE_MOBILITY_X".equals(exerciseId) && rangeOfMotion > 180) {
                    rangeOfMotion = 360 - rangeOfMotion;
                }
            }
            if (Double.isNaN(rangeOfMotion)) {
                rangeOfMotion = 0;
            }
        }
        return rangeOfMotion;
    }

    /**
     * Ids not listed, FREE_MOBILITY_X included, fall to the X axis.
     */
    private int getEulerIndex(String exerciseId) {
        int eulerIndex;
        switch(exerciseId) {
            case "ANKLE_INVERSION":
            case "ANKLE_EVERSION":
            case "FREE_MOBILITY_Z":
            case "HIP_ROTATION_INTERNAL":
            case "HIP_ROTATION_EXTERNAL":
            case "SUPINE_HIP_ROTATION_INTERNAL":
            case "SUPINE_HIP_ROTATION_EXTERNAL":
            case "PRONE_HIP_ROTATION_INTERNAL":
            case "PRONE_HIP_ROTATION_EXTERNAL":
                eulerIndex = EULER_Z_INDEX;
                break;
            case "FREE_MOBILITY_Y":
            case "CERVICAL_ROTATION":
            case "TORSO_ROTATION":
            case "TOE_TAP_TEST":
                eulerIndex = EULER_Y_INDEX;
                break;
            case "FREE_MOBILITY_X":
            default:
                eulerIndex = EULER_X_INDEX;
        }
        return eulerIndex;
    }

    // maps an euler axis to its gyroscope column
    private int getGyroIndex(int eulerIndex) {
        // An unknown axis value falls to column 11, like Z.
        int gyroIndex;
        switch(eulerIndex) {
            case EULER_X_INDEX:
                gyroIndex = 9;
                break;
            case EULER_Y_INDEX:
                gyroIndex = 10;
                break;
            case EULER_Z_INDEX:
            default:
                gyroIndex = 11;
                break;
        }
        return gyroIndex;
    }

}
