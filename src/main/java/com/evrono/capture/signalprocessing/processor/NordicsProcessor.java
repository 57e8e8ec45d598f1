/*
 * Detects repetitions of a Nordic curl in real time from the sensor stream and turns them into a
 * measurement. processRealTimeSetMetrics derives an angle from each sample's orientation
 * quaternion and a filtered absolute Z gyro value, stores both in lists that grow one entry per
 * sample, and groups the angles into short buffers. Each buffer may add an angle peak, and a peak
 * that has stayed long enough becomes a rep checked by generateNordicsRep. Accepted reps collect
 * in mRepList, which generateMeasurementEntity reads afterwards, so the live stream must run
 * first.
 */
package com.evrono.capture.signalprocessing.processor;

import com.google.common.util.concurrent.AtomicDouble;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.nordics.NordicCurl;
import com.evrono.capture.data.entity.measurement.nordics.NordicRep;
import com.evrono.capture.data.repository.SensorSignalRepository;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.signalprocessing.common.ExtremaFinder;
import com.evrono.capture.signalprocessing.model.DataPoint;
import com.evrono.capture.signalprocessing.processor.base.BaseProcessor;
import com.evrono.capture.util.MathUtil;
import com.evrono.capture.util.QuaternionUtil;
import com.evrono.capture.util.exception.ProcessingException;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.math3.complex.Quaternion;

import timber.log.Timber;

import uk.me.berndporr.iirj.Butterworth;

public class NordicsProcessor extends BaseProcessor {

    /**
     * Created fresh by processRealTimeSetMetrics and null until then; generateMeasurementEntity
     * reads it.
     */
    private List<NordicRep> mRepList;
    private List<Double> mAngleList;
    private List<Double> mAbsGyroZList;

    /**
     * Thresholds passed to ExtremaFinder: 15 for a rep start minimum, 50 for a rep peak.
     */
    private final double START_ANGLE_THRESHOLD = 15;
    private final double END_ANGLE_THRESHOLD = 50;

    /**
     * Filtered gyro level used to trim a rep's end and to mark whether the gyro check held.
     */
    private final double GYRO_FAILURE_THRESHOLD = 40;

    /**
     * round(102.4 / 3) = round(34.13) = 34 samples, about a third of a second per buffer.
     */
    final private int BUFFER_LENGTH = (int) Math.round(getSamplingRate()/3) ;

    /**
     * Resting angle measured before the first rep; 0 means not yet known.
     */
    private final AtomicDouble mInitialAngle = new AtomicDouble(0);

    @Inject
    public NordicsProcessor(SensorDataRelay sensorDataRelay, SharedPreferencesUtil sharedPreferencesUtil,
                                   SensorSignalRepository sensorDataRepository) {
        super(sensorDataRelay, sharedPreferencesUtil, sensorDataRepository);
    }

    @Override
    protected double getSamplingRate() {
        return 102.4;
    }

    /**
     * Emits each accepted rep; with a non-null numReps the stream completes once the rep count
     * reaches it, while null keeps it open.
     */
    public Observable<NordicRep> processRealTimeSetMetrics(Integer numReps) {
        List<DataPoint> bufferRepExtremaList = new ArrayList<>();
        mAngleList = new ArrayList<>();
        mAbsGyroZList = new ArrayList<>();
        mRepList = new ArrayList<>();
        AtomicBoolean isAngleFlipped = new AtomicBoolean(false);
        final Butterworth sgzFilter = new Butterworth();
        sgzFilter.lowPass(1, getSamplingRate(), 10);
        final Butterworth sgxFilter = new Butterworth();
        // Second-order low-pass at 6 Hz for the Z gyro; one instance per call keeps filter state
        // to this stream.
        sgxFilter.lowPass(2, getSamplingRate(), 6);
        return getDataRelay()
                .takeUntil(it -> numReps != null && mRepList.size()==numReps)
                .map(it -> {
                    // get euler z angle
                    Quaternion quaternion = new Quaternion(it[16], it[17], it[18], it[19]);
                    double[] euler = QuaternionUtil.quaternionToEuler(quaternion);
                    double angle = euler[2];

                    // check if the device starts flipped
                    if (Math.abs(angle) > 90) {
                        // Only a large angle within the first 10 samples marks the device as
                        // flipped, and the flag then holds for the whole stream.
                        if (mDataList.size() < 10) {
                            isAngleFlipped.set(true);
                        }
                    }

                    if (isAngleFlipped.get()) {
                        // Mirrors the angle about ±180 so a flipped device reads like an upright
                        // one: 170 becomes 10 and -170 becomes -10.
                        if (angle > 0) {
                            angle = 180 - angle;
                        } else {
                            angle = (180 + angle) * -1;
                        }
                    }

                    mAngleList.add(angle);

                    // get absolute z gyro data
                    double absGyroZ = Math.abs(sgxFilter.filter(it[11]));
                    mAbsGyroZList.add(absGyroZ);

                    return angle;
                })
                .buffer(BUFFER_LENGTH) // start flagging reps after each buffer
                .flatMapMaybe(it -> {
                    // A buffer with standard deviation under 0.1 before any rep counts as rest;
                    // its mean becomes the initial angle, but only while that is still 0.
                    if(MathUtil.getStandardDeviation(it)<0.1 && mRepList.isEmpty() && mInitialAngle.get()==0) {
                        double initialAngle = MathUtil.getMean(it);
                        mInitialAngle.set(initialAngle);
                    }

                    List<Double> absAngleList = it.stream()
                            .map(Math::abs)
                            .collect(Collectors.toList());

                    DataPoint localMaxima = ExtremaFinder.findGlobalMaxima(absAngleList, END_ANGLE_THRESHOLD);

                    if (localMaxima != null) {
                        // Turns the buffer-relative index into one over the whole set, relying on
                        // mDataList.size() counting samples up to the end of this buffer: with 340
                        // samples, index 5 maps to 340 - 34 + 5 = 311.
                        localMaxima.setIndex(localMaxima.getIndex() + mDataList.size() - BUFFER_LENGTH);
                        bufferRepExtremaList.add(localMaxima);

                        if(bufferRepExtremaList.size()>1) {
                            DataPoint prevLocalMaxima = bufferRepExtremaList.get(bufferRepExtremaList.size()-2);
                            // Two peaks closer than 2 * 102.4 = 204.8 samples, about 2 seconds,
                            // count as one rep, and only the higher survives.
                            if((localMaxima.getIndex()-prevLocalMaxima.getIndex())<(2*getSamplingRate())) {
                                if(localMaxima.getValue()>prevLocalMaxima.getValue()) {
                                    bufferRepExtremaList.remove(prevLocalMaxima);
                                } else {
                                    bufferRepExtremaList.remove(localMaxima);
                                }
                            }
                        }
                    }

                    // A rep is cut when the peak for the next rep number exists and more than 68
                    // samples, two buffers, have arrived after it, giving a nearby higher peak
                    // time to replace it.
                    if(bufferRepExtremaList.size()>mRepList.size()
                            && (mDataList.size()-bufferRepExtremaList.get(mRepList.size()).getIndex())>BUFFER_LENGTH*2) {
                        // The rep runs from the previous peak, or the start of the set for the
                        // first one, to the newest peak.
                        int repEndIndex = bufferRepExtremaList.get(bufferRepExtremaList.size()-1).getIndex();
                        int repStartIndex;
                        if(bufferRepExtremaList.size()>1) {
                            repStartIndex = bufferRepExtremaList.get(bufferRepExtremaList.size()-2).getIndex();
                        } else {
                            repStartIndex = 0;
                        }
                        try {
                            NordicRep nordicRep = generateNordicsRep(repStartIndex, repEndIndex);
                            mRepList.add(nordicRep);
                            return Maybe.just(nordicRep);
                        } catch (ProcessingException exception) {
                            // A rejected segment drops its peak, so the next peak is measured from
                            // the last one kept.
                            bufferRepExtremaList.remove(bufferRepExtremaList.size()-1);
                            Timber.e(exception);
                        }
                    }

                    return Maybe.empty();
                })
                .doOnError(Timber::e);
    }

    /**
     * Fails with IllegalArgumentException when no reps were accepted; any exception, including the
     * one from a stream never started, is logged and emitted as an error.
     */
    public Single<MeasurementEntity> generateMeasurementEntity(String exerciseId, Integer numReps) {
        return Single.create(emitter -> {
            try {
                if(mRepList.isEmpty()) {
                    emitter.onError(new IllegalArgumentException("Rep List is empty."));
                } else {
                    NordicCurl nordicCurl = new NordicCurl(mRepList);
                    if(numReps!=null) {
                        nordicCurl.setTargetRepCount(numReps);
                    }
                    if (isFileSaveEnabled()) {
                        saveCsvFile(nordicCurl.getExerciseId());
                    }else {
                        clearData();
                    }
                    emitter.onSuccess(nordicCurl);
                }
            } catch (Exception exception) {
                Timber.e(exception);
                emitter.onError(exception);
            }
        });
    }

    /**
     * Refines the start and end inside the segment between two peaks, then returns its metrics or
     * throws ProcessingException when a check fails.
     */
    private NordicRep generateNordicsRep(int lastRepEndIndex, int repEndIndex) throws ProcessingException {
        boolean isGyroValid = true;

        List<Double> repAngleList = mAngleList.subList(lastRepEndIndex, repEndIndex);
        double initialAngle = mInitialAngle.get();

        // If the segment ends on a negative angle, the copy and the initial angle are negated so
        // the peak is positive for the searches below; mAngleList keeps its signs.
        if(repAngleList.get(repAngleList.size()-1)<0) {
            repAngleList = repAngleList.stream().map(it->it*-1).collect(Collectors.toList());
            initialAngle = initialAngle*-1;
        }

        int repStartIndex = lastRepEndIndex;
        // Runs when a resting angle is known or the segment dips below 0. The backward scan picks
        // the latest sample below initialAngle + 1; with initialAngle 2 it stops at the last value
        // under 3. Index 0 is never tested, so an unchanged start means no match.
        if((mInitialAngle.get()!=0 || (mInitialAngle.get()==0 && Collections.min(repAngleList)<0))) {
            for(int i = repAngleList.size()-1; i>0; i--) { // get first angle value that is close to initial angle
                if(repAngleList.get(i)<(initialAngle+1)) {
                    repStartIndex = lastRepEndIndex+i;
                    break;
                }
            }
        }

        if(repStartIndex==lastRepEndIndex) {
            // Fallback: the segment minimum found with the start threshold of 15; without one the
            // segment is rejected.
            DataPoint repStartExtrema = ExtremaFinder.findGlobalMinima(repAngleList, START_ANGLE_THRESHOLD);
            if (repStartExtrema != null) {
                repStartIndex = lastRepEndIndex+repStartExtrema.getIndex();
            } else {
                throw new ProcessingException("No rep start detected in segment.");
            }
        }

        // If no filtered gyro value passes 40, the rep is kept but marked gyro-invalid. Otherwise
        // the walk back from the gyro peak moves the end to the last sample below 40, leaving out
        // the part at and after the gyro peak.
        DataPoint gyroMaxima = ExtremaFinder.findGlobalMaxima(mAbsGyroZList.subList(repStartIndex, repEndIndex), GYRO_FAILURE_THRESHOLD);
        if(gyroMaxima==null) {
            isGyroValid = false;
        } else {
            isGyroValid = true;
            gyroMaxima.setIndex(gyroMaxima.getIndex()+repStartIndex);
            for(int i=gyroMaxima.getIndex(); i>repStartIndex; i--) {
                if(mAbsGyroZList.get(i)<GYRO_FAILURE_THRESHOLD){
                    repEndIndex = i;
                    break;
                }
            }
        }

        // Sample count over the rate gives seconds: 205 samples / 102.4 ≈ 2.0 s.
        double duration = Math.abs(repEndIndex-repStartIndex)/getSamplingRate();

        if(duration<0.30) {
            throw new ProcessingException("Rep not valid due to an insufficient duration.");
        }

        double startAngle = mAngleList.get(repStartIndex);
        double endAngle = mAngleList.get(repEndIndex);

        // The start must lie within 30 of zero, read from the unflipped angle list.
        boolean isValidAngle = Math.abs(startAngle)<30;

        if(!isValidAngle) {
            throw new ProcessingException("Rep not valid due to invalid angle range.");
        }

        double rangeOfMotion = Math.abs(endAngle-startAngle);

        if(rangeOfMotion<5) {
            throw new ProcessingException("Rep not valid due to an invalid range of motion.");
        }

        // A range of 60 over 2 s gives 30 and passes; the same range over 1 s gives 60 and is
        // rejected by the limit of 40.
        double meanVelocity = rangeOfMotion/duration;

        if(meanVelocity>40) {
            throw new ProcessingException("Rep not valid due to a high mean velocity.");
        }

        return new NordicRep(rangeOfMotion, duration, meanVelocity, isGyroValid);
    }


}
