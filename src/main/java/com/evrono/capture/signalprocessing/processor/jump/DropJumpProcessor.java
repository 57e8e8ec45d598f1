/*
 * Detects one drop jump, made of a first landing, a take-off and a second landing, and emits a
 * single measurement or error. The live part only watches filtered vertical acceleration in
 * 50-sample batches for three large peaks. Once the third peak is more than one second old,
 * createEntity analyses the whole recording again. It refines each event with gyro X through the
 * take-off and landing finders in JumpProcessor, then derives contact time, flight time, jump
 * height and RSI.
 */
package com.evrono.capture.signalprocessing.processor.jump;

import com.google.android.gms.common.util.CollectionUtils;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.factory.MeasurementFactory;
import com.evrono.capture.data.entity.measurement.jump.base.DropJumpEntity;
import com.evrono.capture.data.exception.ExerciseNotFoundException;
import com.evrono.capture.data.repository.SensorSignalRepository;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.signalprocessing.common.ExtremaFinder;
import com.evrono.capture.signalprocessing.model.DataPoint;
import com.evrono.capture.signalprocessing.processor.interfaces.MeasurementProcessor;
import com.evrono.capture.util.ExerciseHelper;
import com.evrono.capture.util.exception.ProcessingException;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import timber.log.Timber;

public class DropJumpProcessor extends JumpProcessor implements MeasurementProcessor {

    public DropJumpProcessor(SensorDataRelay dataRelay, SharedPreferencesUtil sharedPreferencesUtil, SensorSignalRepository sensorDataRepository) {
        super(dataRelay, sharedPreferencesUtil, sensorDataRepository);
    }

    @Override
    public Single<MeasurementEntity> processLiveData(String exerciseName, Double heightMeters, String topBottomDetection) {
        // Store list of detected peaks
        List<DataPoint> peaks = new ArrayList<>();

        setUpLowPassFilter(2, 20);
        return getDataRelay()
                .buffer(BUFFER_LENGTH)
                .map(signalBatch -> {
                    List<Double> accelWindow = signalBatch.stream()
                            .mapToDouble(data -> data[4])
                            .boxed()
                            .collect(Collectors.toList());
                    // Each batch is filtered only for the live peak search; createEntity filters
                    // the full series separately.
                    return filterList(accelWindow);
                })
                .flatMapMaybe(filteredWindow -> {
                    // The parent threshold is at least 25, or 20% of the mean of the larger half
                    // of earlier peaks; earlier peaks of 200, 150 and 100 give 40.
                    double accelThreshold = computeLandingThreshold(peaks);
                    DataPoint peak = ExtremaFinder.findGlobalMaxima(filteredWindow, accelThreshold);
                    if (peak != null) {
                        // Remove antecedent peaks smaller than threshold
                        peaks.removeIf(p -> p.getValue() < accelThreshold);

                        // Converts the window index to an absolute index, assuming mDataList
                        // already holds this batch.
                        peak.setIndex(peak.getIndex() + mDataList.size() - BUFFER_LENGTH);
                        peaks.add(peak);

                        if (peaks.size() > 1) {
                            DataPoint p1 = peaks.get(peaks.size() - 2);
                            // The minimum gap is 0.15 s (76.8 frames) when the new peak makes the
                            // count even and 0.1 s (51.2 frames) when it makes it odd; of two
                            // closer peaks, only the larger is kept.
                            double minContactTime = getSamplingRate() * (peaks.size() % 2 == 0 ? 0.15 : 0.1);

                            if (peak.getIndex() - p1.getIndex() < minContactTime) {
                                if (peak.getValue() > p1.getValue()) {
                                    peaks.remove(p1);
                                } else {
                                    peaks.remove(peak);
                                }
                            }
                        }
                    }

                    // only check for new data when three events are detected and given time for landing before creating entity
                    if (peaks.isEmpty() || peaks.size() < 3 || mDataList.size() - peaks.get(2).getIndex() <= getSamplingRate()) {
                        return Maybe.empty();
                    }

                    try {
                        DropJumpEntity measurementEntity = createEntity(exerciseName, topBottomDetection);
                        if (isFileSaveEnabled()) {
                            saveCsvFile(exerciseName);
                        } else {
                            clearData();
                        }
                        return Maybe.<MeasurementEntity>just(measurementEntity);
                    } catch (Exception e) {
                        // The raw signal is persisted with the error message before the error goes
                        // downstream.
                        persistSensorSignalOnError(exerciseName, e.getMessage());
                        Timber.e(e);
                        return Maybe.error(e);
                    }
                })
                .firstOrError();
    }

    DropJumpEntity createEntity(String exerciseName, String topBottomDetection) throws ProcessingException, ExerciseNotFoundException {
        // Needs at least three batches (150 samples) before any peak search.
        if (CollectionUtils.isEmpty(mDataList) || mDataList.size() < BUFFER_LENGTH * 3) {
            throw new ProcessingException("Action not recognized");
        }

        // The filter is set up again with the same arguments before the whole series is filtered.
        setUpLowPassFilter(2, 20);

        List<Double> accelX = mDataList.stream()
                .map(data -> data[4])
                .collect(Collectors.toList());

        accelX = filterList(accelX);
        double maxValue = Collections.max(accelX);

        // Peaks must exceed 20% of the largest filtered value; the last argument is 60 when that
        // maximum exceeds 75 and 30 otherwise.
        int minCount = maxValue > 75 ? 60 : 30;
        List<DataPoint> peaks = ExtremaFinder.findPeaks(accelX, maxValue * 0.2, minCount);
        if (peaks.size() < 3) {
            Timber.e("Could not detect sufficient peaks");
            throw new ProcessingException("Action not recognized");
        }
        // Only extract major three peaks
        if (peaks.size() > 3) {
            // Only the three largest peaks are kept, then re-sorted by index so their order is
            // first landing, take-off, second landing.
            peaks = peaks.stream()
                    .sorted(Comparator.comparing(DataPoint::getValue).reversed())
                    .limit(3)
                    .collect(Collectors.toList());
            peaks.sort(Comparator.comparing(DataPoint::getIndex));
        }

        List<Double> gyroX = mDataList.stream()
                .map(data -> data[9])
                .collect(Collectors.toList());

        gyroX = filterList(gyroX);
        // Gyro sign is judged over the 40 samples around the first peak; that peak must lie at
        // least 20 samples from either end, or subList throws.
        int fromIndex = peaks.get(0).getIndex() - 20;
        int toIndex = peaks.get(0).getIndex() + 20;

        double gyroMin = Math.abs(Collections.min(gyroX.subList(fromIndex, toIndex)));
        double gyroMax = Math.abs(Collections.max(gyroX.subList(fromIndex, toIndex)));
        if (gyroMax > gyroMin) {
            // Invert gyro when the positive swing dominates around the first peak
            gyroX = gyroX.stream()
                    .map(s -> s * -1)
                    .collect(Collectors.toList());
        }

        List<Integer> timeStamps = new ArrayList<>();
        for (DataPoint peak : peaks) {
            // Peaks at positions 0 and 2 are landings; the peak at position 1 is the take-off.
            if (peaks.indexOf(peak) != 1) { // Landing
                timeStamps.add(findLandingPoint(gyroX, peak.getIndex()));
                continue;
            }
            // Take-off
            timeStamps.add(findTakeOffPoint(gyroX, peak.getIndex()));
        }

        // timeStamps holds sample indices into mDataList, and column 0 gives each event's time.
        double takeOffTime = mDataList.get(timeStamps.get(0))[0];
        double contactFromTime = mDataList.get(timeStamps.get(1))[0];
        double landingTime = mDataList.get(timeStamps.get(2))[0];

        // Contact runs from the first landing to take-off, and flight from take-off to the second
        // landing, both scaled by 1/1000.
        double contactTime = (contactFromTime - takeOffTime) / 1000;
        double flightTime = (landingTime - contactFromTime) / 1000;

        // Stricter than ContactsProcessor: contact must lie between 0.1 and 1.5, and flight
        // between 0.15 and 1.0.
        if (contactTime > MAX_CONTACT_TIME || contactTime < MIN_CONTACT_TIME) {
            throw new ProcessingException("Action not recognized");
        }
        if (flightTime > MAX_FLIGHT_TIME || flightTime < MIN_FLIGHT_TIME) {
            throw new ProcessingException("Action not recognized");
        }

        MeasurementEntity entity = MeasurementFactory.getMeasurementEntity(exerciseName);
        // A factory result of any other type means the name does not map to a drop jump, which is
        // reported as ExerciseNotFoundException.
        if (entity instanceof DropJumpEntity) {
            DropJumpEntity measurementEntity = (DropJumpEntity) entity;
            measurementEntity.setContactTime(contactTime);
            measurementEntity.setFlightTime(flightTime);
            measurementEntity.setJumpHeight(ExerciseHelper.computeVerticalJumpHeight(flightTime));
            measurementEntity.setRsi(ExerciseHelper.computeRsi(flightTime, contactTime));
            measurementEntity.setVariant(topBottomDetection);
            return measurementEntity;
        } else {
            throw new ExerciseNotFoundException(exerciseName);
        }
    }

}
