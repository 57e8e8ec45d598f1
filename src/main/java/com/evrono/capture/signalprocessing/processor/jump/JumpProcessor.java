/*
 * Shared base for the jump processors: batch size, time limits, a fixed 512 Hz sampling rate, and
 * helpers that turn an acceleration peak index into a gyro-based event index. Both finders first
 * locate a deep gyro dip within 35 samples of the peak. They then look for a strong gyro maximum
 * in the 60 samples after the dip (take-off) or before it (landing), and place the event between
 * dip and maximum.
 */
package com.evrono.capture.signalprocessing.processor.jump;

import com.google.android.gms.common.util.CollectionUtils;
import com.evrono.capture.data.repository.SensorSignalRepository;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.signalprocessing.common.ExtremaFinder;
import com.evrono.capture.signalprocessing.model.DataPoint;
import com.evrono.capture.signalprocessing.processor.base.BaseProcessor;
import com.evrono.capture.util.exception.ProcessingException;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public abstract class JumpProcessor extends BaseProcessor {

    /**
     * Batch size in samples for subclasses, and the smallest peak index the finders accept.
     */
    protected static final int BUFFER_LENGTH = 50;
    protected static final double MIN_CONTACT_TIME = 0.1;
    protected static final double MAX_CONTACT_TIME = 1.5;
    protected static final double MIN_FLIGHT_TIME = 0.15;
    protected static final double MAX_FLIGHT_TIME = 1.0;
    /**
     * Floor for the default computeLandingThreshold.
     */
    protected static final double ACCEL_PEAK_THRESHOLD = 25.0;

    protected JumpProcessor(SensorDataRelay dataRelay, SharedPreferencesUtil sharedPreferencesUtil, SensorSignalRepository sensorDataRepository) {
        super(dataRelay, sharedPreferencesUtil, sensorDataRepository);
    }

    protected int findTakeOffPoint(List<Double> signalSeries, int postIndex) throws ProcessingException {
        // Requires at least 50 samples before the peak and 0.2 s (102.4 samples) after it.
        if (postIndex < BUFFER_LENGTH || (postIndex + 0.2 * getSamplingRate()) > signalSeries.size()) {
            throw new ProcessingException();
        }
        DataPoint rightPit = findGyroPit(signalSeries, postIndex);
        if (rightPit == null) {
            throw new ProcessingException();
        }
        int startPoint = rightPit.getIndex();

        int endPoint = rightPit.getIndex() + 60;
        List<DataPoint> rightPeak = ExtremaFinder.findLocalMaxima(signalSeries.subList(startPoint, endPoint), null);
        if (CollectionUtils.isEmpty(rightPeak)) {
            throw new ProcessingException();
        }
        double maxValue = rightPeak.stream().mapToDouble(DataPoint::getValue).max().orElse(0);
        double magnitude = maxValue - rightPit.getValue();
        // Keeps maxima that rise at least 80% as far above the pit as the highest one does; the
        // earliest survivor is used.
        rightPeak.removeIf(p1 -> p1.getValue() - rightPit.getValue() < magnitude * 0.8);

        DataPoint peak = rightPeak.get(0);
        peak.setIndex(startPoint + peak.getIndex());

        // The event is placed 30% of the way from pit to maximum; a pit at 1000 and a peak at 1040
        // give 1012.
        int triggerIndex = rightPit.getIndex() + (int) Math.round((peak.getIndex() - rightPit.getIndex()) * 0.3);

        return triggerIndex;
    }

    protected int findLandingPoint(List<Double> signalSeries, int postIndex) throws ProcessingException {
        if (postIndex < BUFFER_LENGTH || (postIndex + 0.2 * getSamplingRate()) > signalSeries.size()) {
            throw new ProcessingException("Landing accel peak does not have sufficent boundary");
        }
        DataPoint rightPit = findGyroPit(signalSeries, postIndex);
        if (rightPit == null) {
            throw new ProcessingException("Could not find landing pit.");
        }
        int endPoint = rightPit.getIndex();
        // Landing looks at the 60 samples before the pit rather than after it.
        int startPoint = rightPit.getIndex() - 60;
        if (startPoint < 0) {
            throw new ProcessingException("Landing accel peak does not have sufficent boundary");
        }
        List<DataPoint> rightPeak = ExtremaFinder.findLocalMaxima(signalSeries.subList(startPoint, endPoint), null);
        if (CollectionUtils.isEmpty(rightPeak)) {
            throw new ProcessingException();
        }

        double maxValue = rightPeak.stream().mapToDouble(DataPoint::getValue).max().orElse(0);
        double magnitude = maxValue - rightPit.getValue();
        rightPeak.removeIf(p1 -> p1.getValue() - rightPit.getValue() < magnitude * 0.8);

        // The latest survivor is used here, which is the qualifying maximum closest to the pit.
        DataPoint peak = rightPeak.get(rightPeak.size() - 1);
        peak.setIndex(startPoint + peak.getIndex());

        // The event is placed halfway; a peak at 960 and a pit at 1000 give 980.
        int triggerIndex = peak.getIndex() + (int) Math.round((rightPit.getIndex() - peak.getIndex()) * 0.5);

        return triggerIndex;
    }

    protected double computeLandingThreshold(List<DataPoint> peaks) {
        if (CollectionUtils.isEmpty(peaks)) {
            return ACCEL_PEAK_THRESHOLD;
        }
        // Averages the larger half of the peak values; a single peak gives a limit of 0, so the
        // average falls back to 0 and the floor of 25 is returned.
        List<Double> extremaList = peaks.stream()
                .sorted(Comparator.comparingDouble(DataPoint::getValue).reversed())
                .mapToDouble(DataPoint::getValue)
                .limit(peaks.size() / 2)
                .boxed()
                .collect(Collectors.toList());
        double val = extremaList.stream().mapToDouble(a -> a).average().orElse(0);
        // Peaks of 200, 150 and 100 keep only 200, giving max(40, 25) = 40.
        return Math.max(val * 0.2, ACCEL_PEAK_THRESHOLD);
    }

    private DataPoint findGyroPit(List<Double> signalSeries, int postIndex) {
        int startPoint = postIndex - 35;
        int endPoint = postIndex + 35;
        List<DataPoint> rightPit = ExtremaFinder.findLocalMinima(signalSeries.subList(startPoint, endPoint), null);
        if (CollectionUtils.isEmpty(rightPit)) {
            return null;
        }
        // Cap the reference maximum of the window at 200
        double maxValue = Math.min(Collections.max(signalSeries.subList(startPoint, endPoint)), 200);
        // The depth is measured from the capped maximum to the lowest local minimum; minima at
        // least 80% as deep are kept, and the earliest is returned with an absolute index.
        double gyroPeak = Math.abs(maxValue - rightPit.stream()
                .mapToDouble(DataPoint::getValue)
                .min()
                .orElse(0));
        rightPit.removeIf(p1 -> maxValue - p1.getValue() < gyroPeak * 0.8);

        DataPoint peak = rightPit.get(0);
        if (peak == null) {
            return null;
        }
        peak.setIndex(startPoint + peak.getIndex());
        return peak;
    }

    @Override
    protected double getSamplingRate() {
        // All second-to-frame conversions in these processors depend on this fixed rate; for
        // example, 0.2 s is 102.4 samples.
        return 512;
    }

}
