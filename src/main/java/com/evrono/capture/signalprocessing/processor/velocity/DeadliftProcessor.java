/*
 * Detects deadlift reps live from the relayed sensor stream and emits the growing rep list after
 * each accepted rep. processLiveData rotates each sample's acceleration, removes gravity, low-pass
 * filters it and integrates it into velocity, appending to accelList, velocityList and
 * stationaryPoints in step. Behind the newest data it searches for acceleration pits and prunes
 * near-duplicates. It then pairs the next unmatched pit with a rep: findRepEnd looks forward,
 * findRepStart looks back, and generateVbtRep re-integrates that span with drift correction. A rep
 * that fails or that isRepValid rejects drops its pit, so the next pit takes its place.
 */
package com.evrono.capture.signalprocessing.processor.velocity;

import com.google.android.gms.common.util.CollectionUtils;
import com.evrono.capture.data.entity.measurement.vbt.base.VbtRep;
import com.evrono.capture.data.repository.SensorSignalRepository;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.signalprocessing.common.ExtremaFinder;
import com.evrono.capture.signalprocessing.model.DataPoint;
import com.evrono.capture.util.ExerciseHelper;
import com.evrono.capture.util.MathUtil;
import com.evrono.capture.util.QuaternionUtil;
import com.evrono.capture.util.exception.ProcessingException;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.math3.complex.Quaternion;

import timber.log.Timber;

import uk.me.berndporr.iirj.Butterworth;

public class DeadliftProcessor extends BaseVbtProcessor {

    /**
     * This is round(202.4 / 5) = round(40.48) = 40 samples, about 0.2 s. The field hides the base
     * class's 20-sample BUFFER_LENGTH, so every use in this class (batch size, pit windows and
     * margins) means 40.
     */
    protected final int BUFFER_LENGTH = (int) Math.round(getSamplingRate() / 5);
    /**
     * When every acceleration magnitude in the last quarter second is below this value, the signal
     * counts as still.
     */
    private final double STATIONARY_ACCEL_THRESHOLD = 0.2;
    /**
     * Accepted ranges used by isRepValid. Its comparisons are strict, so a value equal to a bound
     * passes. generateVbtRep also rejects spans whose backward-integrated peak velocity stays
     * below this minimum.
     */
    private final double MIN_MEAN_VELOCITY_THRESHOLD = 0.1;
    private final double MAX_MEAN_VELOCITY_THRESHOLD = 2.5;
    private final double MIN_PEAK_VELOCITY_THRESHOLD = 0.25;
    private final double MAX_PEAK_VELOCITY_THRESHOLD = 5.0;
    private final double MIN_DISPLACEMENT_THRESHOLD = 0.2;
    private final double MAX_DISPLACEMENT_THRESHOLD = 1.2;
    /**
     * Indices into accelList where the trailing quarter second was still; a run of consecutive
     * still samples is kept only as its newest index.
     */
    private final List<Integer> stationaryPoints = new ArrayList<>();


    public DeadliftProcessor(SensorDataRelay dataRelay, SharedPreferencesUtil sharedPreferencesUtil, SensorSignalRepository repository) {
        super(dataRelay, sharedPreferencesUtil, repository);
    }

    @Override
    public Observable<List<VbtRep>> processLiveData(String variant, Double bodyWeight, double weight, Integer targetRepCount) {

        Timber.i("Processing Live Data");

        // Fresh lists for each session, so indices restart at 0. The local accelerationPitList
        // below pairs with repList by position: pit k belongs to rep k.
        this.velocityList = new ArrayList<>();
        this.accelList = new ArrayList<>();
        this.repList = new ArrayList<>();
        stationaryPoints.clear();

        final List<Double> normalizedAccelList = new ArrayList<>();
        final List<DataPoint> accelerationPitList = new ArrayList<>();
        // Resetting gravity to the constant also marks that no resting batch has been measured
        // yet, which the gravity check in the batch handler relies on.
        gravity.set(ExerciseHelper.ACCELERATION_GRAVITY);
        previousVelocity.set(0.0);
        // A second-order 0.1 Hz high-pass on integrated velocity strips slow drift; it is reset
        // whenever the signal is still.
        Butterworth filter = new Butterworth();
        filter.highPass(2, this.getSamplingRate(), 0.1);
        // A second-order 10 Hz low-pass on acceleration with gravity removed; it keeps state
        // across batches, so samples must arrive in order.
        Butterworth lowPassFilter = new Butterworth();
        lowPassFilter.lowPass(2, this.getSamplingRate(), 10.0);

        // With a null target the predicate never stops the stream. Once the rep count equals the
        // target, takeUntil passes that row on and completes, and buffer then emits its partial
        // last batch.
        return this.getDataRelay()
                .takeUntil(dataPoint -> {
                    //Stop processing once specified rep count reached
                    return targetRepCount != null && this.repList.size() == targetRepCount;
                })
                .map(dataPoint -> {
                    //Project to orientation invariant acceleration vector
                    final Quaternion rotation = new Quaternion(dataPoint[16], dataPoint[17], dataPoint[18], dataPoint[19]);
                    // Rotate columns 1 to 3 by the quaternion in columns 16 to 19 and keep the
                    // third component, giving one acceleration value per sample whatever the
                    // sensor's orientation.
                    return QuaternionUtil.quaterionRotate(Arrays.copyOfRange(dataPoint, 1, 4), rotation)[2];
                })
                .buffer(BUFFER_LENGTH) // Collect samples into bin
                .flatMapMaybe(acceleration -> {
                    try {
                        // Each batch holds 40 samples; with no stored raw rows the batch is
                        // skipped and none of its samples enter the lists.
                        if (mDataList.isEmpty()) {
                            return Maybe.empty();
                        }
                        double averageAcceleration;

                        //Take gravitational acceleration from the first resting window
                        if (gravity.get() == ExerciseHelper.ACCELERATION_GRAVITY && !acceleration.isEmpty() && MathUtil.getVariance(acceleration) < 0.05) {
                            // Only the first still batch replaces the constant with its own mean.
                            // After that, gravity differs from the constant (unless the mean
                            // equals it exactly), so later batches skip this step.
                            gravity.set(MathUtil.getMean(acceleration));
                        }

                        // Each sample appends one entry to accelList and one to velocityList,
                        // keeping their indices aligned.
                        for (Double accelSample : acceleration) {

                            normalizedAccelList.add(accelSample - gravity.get());

                            //Apply low-pass filter
                            averageAcceleration = lowPassFilter.filter((accelSample - gravity.get()));

                            // The Euler step that follows adds a / 202.4, so a = 2.024 m/s² adds
                            // 0.01 m/s per sample. The integrator carries the unfiltered, possibly
                            // zeroed velocity; only the stored copy passes through the high-pass
                            // filter.
                            accelList.add(averageAcceleration);
                            //Perform Euler integration
                            double sampleVelocity = previousVelocity.get() + (averageAcceleration / this.getSamplingRate());

                            // If acceleration is low for at least 0.25 sec then consider it stationary
                            List<Double> recentAccel = accelList.subList((int) Math.max(0, accelList.size() - this.getSamplingRate() / 4), accelList.size());
                            // The window covers the last 202.4 / 4 samples. With 100 samples it
                            // starts at (int) 49.4 = 49 and covers 51, including the sample just
                            // added; early on it covers everything collected.
                            if (recentAccel.stream()
                                    .map(Math::abs)
                                    .allMatch(accel -> accel < STATIONARY_ACCEL_THRESHOLD)) {
                                // A still stretch zeroes velocity and clears the high-pass state,
                                // so drift does not carry into the next movement.
                                filter.reset();
                                // If the previous sample was already recorded as still, replace it
                                // so that only the run's newest index remains.
                                if (!CollectionUtils.isEmpty(stationaryPoints) && stationaryPoints.get(stationaryPoints.size() - 1) == (accelList.size() - 2)) {
                                    stationaryPoints.remove(stationaryPoints.size() - 1);
                                }
                                stationaryPoints.add(accelList.size() - 1);
                                sampleVelocity = 0;
                            }

                            //save last velocity measurement for next integration iteration
                            previousVelocity.set(sampleVelocity);

                            //High-pass filter velocity to remove integration drift
                            velocityList.add(filter.filter(sampleVelocity));
                        }


                        // The margin is 160 samples, about 0.79 s. Because each batch adds 40
                        // samples, successive 40-sample search windows starting at searchEdge sit
                        // back to back.
                        final int repEndMargin = BUFFER_LENGTH * 4;
                        //Ensure search window is within data points gathered
                        final int searchEdge = accelList.size() - repEndMargin;
                        if (searchEdge <= 0) {
                            return Maybe.empty();
                        }

                        //Pit threshold is half the mean of the previous pits
                        final double accelPitThreshold = accelerationPitList.isEmpty() ? -0.5 : (accelerationPitList.stream().mapToDouble(DataPoint::getValue).average().orElse(0.0) * 0.5);
                        final List<Double> accelWindow = accelList.stream()
                                .skip(searchEdge)
                                .limit(BUFFER_LENGTH)
                                .collect(Collectors.toList());
                        // The threshold is -0.5 for the first pit, then half the mean of the pits
                        // kept so far; for example, pits -3 and -5 give -2.
                        DataPoint lastAccelerationPit = ExtremaFinder.findGlobalMinima(accelWindow, accelPitThreshold);
                        if (lastAccelerationPit != null) {
                            // Convert the window-relative index to an accelList index.
                            lastAccelerationPit.setIndex(lastAccelerationPit.getIndex() + searchEdge);
                            if (checkIfPitValid(lastAccelerationPit)) {
                                accelerationPitList.add(lastAccelerationPit);
                            }

                            //If latest pit is not at least BUFFER_LENGTH distance away from previous pit then corresponding pit is false, remove.
                            if (accelerationPitList.size() > 1) {
                                DataPoint previousPit = accelerationPitList.get(accelerationPitList.size() - 2);
                                final int pitDelta = lastAccelerationPit.getIndex() - previousPit.getIndex();

                                // floor(202.4) = 202 samples, about one second; pits at least this
                                // far apart are both kept.
                                final int maxRepTime = (int) Math.floor(getSamplingRate());
                                // Pits closer than 40 samples keep the deeper one; for example, -4
                                // and -6 keep -6.
                                if (pitDelta < BUFFER_LENGTH) {
                                    DataPoint pitToRemove;
                                    if (lastAccelerationPit.getValue() < previousPit.getValue()) {
                                        pitToRemove = previousPit;
                                    } else {
                                        pitToRemove = lastAccelerationPit;
                                    }
                                    accelerationPitList.remove(pitToRemove);
                                } else if (pitDelta < maxRepTime) {
                                    // Between 40 and 202 samples apart, the previous pit stays
                                    // unless it is shallower than 90% of the deeper one. Previous
                                    // -4.6 with latest -5 keeps -4.6 (-4.6 < -4.5), while previous
                                    // -4.4 with latest -5 keeps -5; equal pits keep the previous
                                    // one.
                                    double smallestPit = Math.min(lastAccelerationPit.getValue(), previousPit.getValue());
                                    if (previousPit.getValue() < (smallestPit * 0.9)) {
                                        accelerationPitList.remove(lastAccelerationPit);
                                    } else {
                                        accelerationPitList.remove(previousPit);
                                    }
                                }
                            }
                        } else {
                            Timber.i("No acceleration pit found");
                        }

                        // Wait until an unmatched pit exists and lies more than 80 samples before
                        // searchEdge, that is at least 240 samples before the newest sample, so
                        // findRepEnd's 120-sample look-ahead fits.
                        if (accelerationPitList.size() <= repList.size() || searchEdge <= accelerationPitList.get(repList.size()).getIndex() + (BUFFER_LENGTH * 2)) {
                            return Maybe.empty();
                        }
                        //Find reps of accelerationPitList by going backwards from lowest point

                        VbtRep velocityRep;
                        // The pit at index repList.size() is the next one to become a rep.
                        DataPoint currentPit = accelerationPitList.get(repList.size());

                        try {
                            final int repEndIndex = findRepEnd(currentPit);
                            // The start may not come earlier than 120 samples after the previous
                            // pit; with a single pit the search may begin at 0.
                            final int repStartMinIndex = (accelerationPitList.size() > 1) ? accelerationPitList.get(repList.size() - 1).getIndex() + (BUFFER_LENGTH * 3) : 0;
                            final int identifiedRepStartIndex = findRepStart(currentPit, repStartMinIndex);
                            if (identifiedRepStartIndex < 0) {
                                throw new ProcessingException("No rep start detected.");
                            }
                            velocityRep = generateVbtRep(identifiedRepStartIndex, repEndIndex, bodyWeight, weight);
                        } catch (ProcessingException exception) {
                            // Dropping the pit lets the next pit shift into this slot on the
                            // following batch.
                            accelerationPitList.remove(currentPit); // Not a valid rep Start/End set so remove corresponding pit
                            Timber.e(exception);
                            return Maybe.empty();
                        }

                        if (!isRepValid(velocityRep)) {
                            accelerationPitList.remove(currentPit);
                            return Maybe.empty();
                        }

                        repList.add(velocityRep);
                        // Emits the whole list, not just the new rep, each time a rep is accepted.
                        return Maybe.just(repList);

                    } catch (Exception exception) {
                        Timber.e(exception);
                        return Maybe.empty();
                    }
                });

    }

    /**
     * Looks at the 80-sample window around the pit, clipped to the data with an exclusive end. The
     * pit is rejected when that window has a positive mean, or when it holds a local maximum
     * (found with threshold 0.2) within 20 samples of the pit. A window with no maxima always
     * passes.
     */
    private boolean checkIfPitValid(DataPoint lastAccelerationPit) {
        final int checkWindowStart = Math.max(0, lastAccelerationPit.getIndex() - BUFFER_LENGTH);
        final int checkWindowEnd = Math.min(accelList.size(), lastAccelerationPit.getIndex() + BUFFER_LENGTH);
        List<Double> checkWindow = accelList.subList(checkWindowStart, checkWindowEnd);
        List<DataPoint> localMaxs = ExtremaFinder.findLocalMaxima(checkWindow, 0.2);
        //If local maxima neighboring lastPit then not the pit of interest

        if (localMaxs.isEmpty()) {
            return true;
        } else if (MathUtil.getMean(checkWindow) > 0) {
            return false;
        } else {
            //Shift maxima indices to their placement in overall acceleration dataset
            localMaxs.forEach(maxima -> maxima.setIndex(maxima.getIndex() + checkWindowStart));

            // The maxima indices were shifted above from window-relative to accelList positions,
            // so this distance compares like with like.
            return localMaxs.stream().noneMatch(dataPoint -> Math.abs(dataPoint.getIndex() - lastAccelerationPit.getIndex()) < 20);
        }
    }

    private int findRepEnd(DataPoint currentPit) throws ProcessingException {

        // Look 120 samples, about 0.59 s, past the pit; the caller's wait ensures these samples
        // exist.
        List<Double> lookForwardWindow = accelList.subList(currentPit.getIndex(), currentPit.getIndex() + (BUFFER_LENGTH * 3));

        final double max = Collections.max(lookForwardWindow);

        //Find peaks larger than peak threshold (scaled amount of acceleration pit height) with min distance of 20 samples
        double peakThreshold = max - ((max - currentPit.getValue()) * 0.2);
        // The peak threshold sits 20% of the pit-to-max range below the max; for example, max 4
        // and pit -6 give 4 - 10 × 0.2 = 2.
        final int minSampleWindowLength = 20;
        List<DataPoint> accelerationPeakList = ExtremaFinder.findPeaks(lookForwardWindow, peakThreshold, minSampleWindowLength);

        if (accelerationPeakList.isEmpty())
            throw new ProcessingException("No acceleration peaks detected for rep end.");
        // The earliest qualifying peak marks the rep end, shifted back to an accelList index.
        return accelerationPeakList.get(0).getIndex() + currentPit.getIndex();
    }

    /**
     * Returns an accelList index for the rep start, or -1. Any exception inside, such as a sublist
     * running past the data edges, is rethrown as ProcessingException, so the caller drops the
     * pit.
     */
    private int findRepStart(DataPoint currentPit, int repStartMinIndex) throws ProcessingException {
        try {
            //Limit search window to 3 seconds before the pit
            int adjustedRepStartMinIndex = Math.max(currentPit.getIndex() - (int) Math.floor(getSamplingRate() * 3), repStartMinIndex);
            final int searchWindowStart = adjustedRepStartMinIndex;

            // Still points strictly after the bound and more than 100 samples before the pit; the
            // latest of them becomes the new lower bound.
            List<Integer> eligibleStationaryPoints = stationaryPoints
                    .stream()
                    .filter(stationaryPoint -> stationaryPoint > searchWindowStart && stationaryPoint < currentPit.getIndex() - 100)
                    .collect(Collectors.toList());

            if (!eligibleStationaryPoints.isEmpty()) {
                adjustedRepStartMinIndex = eligibleStationaryPoints.get(eligibleStationaryPoints.size() - 1);
            }

            // Peaks are sought only up to floor(101.2) = 101 samples before the pit, with an
            // exclusive end.
            int minimaSearchEnd = currentPit.getIndex() - (int) Math.floor(this.getSamplingRate() / 2);
            List<Double> lookbackMaximaWindow = accelList.subList(adjustedRepStartMinIndex, minimaSearchEnd);

            //Find peaks at least 100 points apart and larger than 0.5
            List<DataPoint> initialAccelerationPeakList = ExtremaFinder.findPeaks(lookbackMaximaWindow, 0.5, 100);

            if (initialAccelerationPeakList.isEmpty()) {
                throw new ProcessingException("No start acceleration peaks detected for rep start.");
            }

            //get latest peak
            DataPoint latestPeak = initialAccelerationPeakList.get(initialAccelerationPeakList.size() - 1);
            //Update lastPeak index to reflect placement in overall acceleration dataset
            latestPeak.setIndex(latestPeak.getIndex() + adjustedRepStartMinIndex);
            int latestPeakIndex = latestPeak.getIndex();

            // Mean over 40 samples either side of the peak; it scales the peak tests below and
            // serves as the pit threshold in the last branch.
            double movingAverage = MathUtil.getMean(accelList.subList(latestPeakIndex - BUFFER_LENGTH, latestPeakIndex + BUFFER_LENGTH));

            // These cutoffs define the sharp-peak branch: a moving average of 1.0 with a peak of
            // 3.5 (above 3 × 1.0) qualifies, as does any peak above 10.
            double peakHeightCutoff = 10;
            double movingAveragePeakMultiplier = 3;
            double momentumPeakCutoff = 0.5;
            int searchWindowExpansionIndex;
            // This branch is taken whenever a still point was found, because the bound was set to
            // that point above; if the walk below finds nothing, the start stays at the still
            // point.
            if (!eligibleStationaryPoints.isEmpty() && adjustedRepStartMinIndex == eligibleStationaryPoints.get(eligibleStationaryPoints.size() - 1)) {
                //Walk back from the peak to the last sample with negative acceleration and low velocity
                searchWindowExpansionIndex = adjustedRepStartMinIndex;
                for (int i = latestPeakIndex; i > adjustedRepStartMinIndex; i--) {
                    if (accelList.get(i) < 0 && velocityList.get(i) < 0.05) {
                        searchWindowExpansionIndex = i + 1;
                        break;
                    }
                }
            } else if ((movingAverage > momentumPeakCutoff && latestPeak.getValue() > movingAveragePeakMultiplier * movingAverage) || latestPeak.getValue() > peakHeightCutoff) {
                //Start at the first positive acceleration after the minimum following the peak
                DataPoint postPeakMinimum = ExtremaFinder.findGlobalMinima(accelList.subList(latestPeakIndex, latestPeakIndex + 20), null);
                // The minimum's index is relative to latestPeakIndex, hence the offset below; if
                // there is no minimum or no later positive sample, the result is -1.
                if (postPeakMinimum == null) {
                    return -1;
                }
                for (int i = postPeakMinimum.getIndex() + latestPeakIndex; i < accelList.size(); i++) {
                    if (accelList.get(i) > 0) {
                        return i;
                    }
                }
                return -1;
            } else {
                int movingAverageJumpMinimaSearchEnd = Math.max(adjustedRepStartMinIndex, 0);
                // Pits between the bound and the peak, using the moving average as threshold and
                // 40-sample spacing; they are used only as the fallback below.
                List<DataPoint> movingAverageJumps = ExtremaFinder.findPits(accelList.subList(movingAverageJumpMinimaSearchEnd, latestPeakIndex), movingAverage, BUFFER_LENGTH);
                searchWindowExpansionIndex = -1;

                // Walk back at most round(202.4 × 1.5) = 304 samples from the peak. A negative
                // sample puts the start just after it, and a still 20-sample stretch ending at i
                // puts it at i.
                for (int i = latestPeakIndex; i > latestPeakIndex - (int) Math.round(this.getSamplingRate() * 1.5); i--) {
                    double accelerationSample = accelList.get(i);
                    if (accelerationSample < 0) {
                        searchWindowExpansionIndex = i + 1;
                        break;
                    }
                    //check 20 sample long window for stationary points
                    List<Double> maximaSearchWindow = accelList.subList(i - 20, i);
                    double stationarySDCheck = MathUtil.getStandardDeviation(maximaSearchWindow);
                    if (Math.abs(MathUtil.getMean(maximaSearchWindow)) < 0.1 && stationarySDCheck < 0.1) {
                        searchWindowExpansionIndex = i;
                        break;
                    }
                }

                // If the walk found nothing but pits exist, the peak itself becomes the start;
                // otherwise -1 is returned.
                if (searchWindowExpansionIndex == -1 && !movingAverageJumps.isEmpty()) {
                    searchWindowExpansionIndex = latestPeakIndex;
                }

            }
            return searchWindowExpansionIndex;
        } catch (Exception e) {
            throw new ProcessingException(e.getMessage());
        }

    }

    /**
     * A null rep comes from a failed generateVbtRep. The bounds are strict, so a mean velocity of
     * exactly 0.1 passes.
     */
    private boolean isRepValid(VbtRep rep) {
        if (rep == null) {
            return false;
        }else if (rep.getMeanVelocity() < MIN_MEAN_VELOCITY_THRESHOLD) {
            return false;
        }else if (rep.getMeanVelocity() > MAX_MEAN_VELOCITY_THRESHOLD) {
            return false;
        }else if (rep.getPeakVelocity() < MIN_PEAK_VELOCITY_THRESHOLD) {
            return false;
        }else if (rep.getPeakVelocity() > MAX_PEAK_VELOCITY_THRESHOLD) {
            return false;
        }else if (rep.getVerticalDisplacement() < MIN_DISPLACEMENT_THRESHOLD) {
            return false;
        }else if (rep.getVerticalDisplacement() > MAX_DISPLACEMENT_THRESHOLD) {
            return false;
        }
        return true;
    }

    /**
     * Recomputes velocity from acceleration alone over the span, without using velocityList, and
     * returns null on any failure.
     */
    private VbtRep generateVbtRep(int repStartIndex, int repEndIndex, Double bodyWeight, double weight) {

        try {


            final List<Double> correctedVelocity = new ArrayList<>();
            final List<Double> normalizedAccel = new ArrayList<>();

            final double currentExpectedVerticalDisplacement = repList
                    .stream()
                    .mapToDouble(VbtRep::getVerticalDisplacement)
                    .max().orElse(MAX_DISPLACEMENT_THRESHOLD);
            final int correctionIntervalSize = Math.floorDiv(repEndIndex - repStartIndex, 4);

            double concentricSegmentAreaUnderCurve = 0;
            double concentricMaxSegmentVelocity = 0;
            double concentricMaxVelocity = 0;

            // Integrates backwards from repEndIndex down to repStartIndex + 1, taking velocity
            // just after the end as 0; correctedVelocity[k] belongs to sample repEndIndex - k.
            for (int i = repEndIndex; i > repStartIndex; i--) {

                double norm_concentricAccel = accelList.get(i);
                normalizedAccel.add(norm_concentricAccel);
                double previosSample = correctedVelocity.isEmpty() ? 0 : correctedVelocity.get(correctedVelocity.size() - 1);

                // Integrate backwards from the rep end
                double sampleVelocity = previosSample - (norm_concentricAccel / this.getSamplingRate());

                //Area under segment
                concentricSegmentAreaUnderCurve += sampleVelocity / this.getSamplingRate();

                concentricMaxSegmentVelocity = Math.max(concentricMaxSegmentVelocity, sampleVelocity);
                correctedVelocity.add(sampleVelocity);
            }
            // Rejects spans whose backward integral shows downward travel overall or never reaches
            // 0.1 m/s. The exception is caught below and null is returned.
            if (concentricSegmentAreaUnderCurve < 0 || concentricMaxSegmentVelocity < MIN_MEAN_VELOCITY_THRESHOLD) {
                throw new ProcessingException("Negative Displacement");
            }

            //Calculate mean integration error per sample
            final double meanVelocityErrorIncrement = correctedVelocity.get(correctedVelocity.size() - 1) / correctedVelocity.size();

            double concentricAccelGreaterThanGravityAreaSum1 = 0;
            List<Double> concentricCorrectedVelocity = new ArrayList<>();
            double concentricAccelPeak = 0;
            double concentricSegmentAreaUnderCurve1 = 0.0;
            double concentricWork1 = 0;
            double concentricPowerSum = 0;
            double concentricVelocitySum = 0;
            double concentricMaxForce = 0;
            int sampleSize2 = 0;

            // The last entry above is the velocity at the earliest sample, which should be near
            // rest, so it is spread evenly over all n samples. For example, 0.4 m/s over 200
            // samples gives 0.002 per sample.
            int repDataPoints = correctedVelocity.size();
            // Reads the series from its last entry, so samples come out in forward time order from
            // the rep start.
            while (repDataPoints > 0) {

                double concentricAccelSample1 = normalizedAccel.get(repDataPoints - 1);

                //Bias correction to zero end velocity for rep, weighted by position of data point within series.
                double correctionIntegerValueDoubled = repDataPoints;
                // Subtracts the increment times the position. The earliest sample (position n)
                // becomes exactly 0, as in 0.4 - 0.002 × 200, while the sample at the rep end
                // loses only 0.002.
                double concentricVelocitySample = correctedVelocity.get(repDataPoints - 1) - (meanVelocityErrorIncrement * correctionIntegerValueDoubled);

                //Force in Newtons = Acceleration in m/s^2 * Mass in kg
                double forceReal = (concentricAccelSample1 + gravity.get()) * weight;
                double power = forceReal * concentricVelocitySample;

                concentricCorrectedVelocity.add(concentricVelocitySample);

                concentricMaxVelocity = Math.max(concentricMaxVelocity, concentricVelocitySample);
                if (concentricVelocitySample > 0.05) concentricVelocitySum += concentricVelocitySample;

                concentricSegmentAreaUnderCurve1 += concentricVelocitySample / this.getSamplingRate();

                concentricMaxForce = Math.max(concentricMaxForce, forceReal);
                if (concentricVelocitySample > 0.05) concentricAccelGreaterThanGravityAreaSum1 += forceReal;
                concentricAccelPeak = Math.max(concentricAccelPeak, power);
                concentricWork1 += forceReal * (concentricVelocitySample / this.getSamplingRate());

                sampleSize2++;
                repDataPoints--;

                if (concentricVelocitySample > 0.05) concentricPowerSum += power;

            }

            // Means cover the samples faster than 0.05, while peaks, distance, work and
            // concentricTime cover every sample.
            final int sampleSize = (int) concentricCorrectedVelocity.stream().filter(velocity -> velocity > 0.05).count();
            // All samples count toward time; for example, 200 samples give 200 / 202.4 ≈ 0.988 s.
            final double concentricTime = (double) sampleSize2 / this.getSamplingRate();

            double meanForce = concentricAccelGreaterThanGravityAreaSum1 / sampleSize;
            double meanPower = concentricPowerSum / sampleSize;
            double distance = concentricSegmentAreaUnderCurve1;
            double work = concentricWork1;
            VbtRep.Builder builder = new VbtRep.Builder()
                    .setMeanVelocity(concentricVelocitySum / sampleSize)
                    .setPeakVelocity(concentricMaxVelocity)
                    .setMeanForce(meanForce)
                    .setPeakForce(concentricMaxForce)
                    .setMeanPower(meanPower)
                    .setPeakPower(concentricAccelPeak)
                    .setConcentricTime(concentricTime)
                    .setVerticalDisplacement(distance)
                    .setWork(work);

            // Relative metrics are set only for a non-null, non-zero body weight.
            if (bodyWeight != null && bodyWeight != 0) {


                builder.setRelativeMeanForce(meanForce / bodyWeight)
                        .setRelativePeakForce(concentricMaxForce / bodyWeight)
                        .setRelativeMeanPower(meanPower / bodyWeight)
                        .setRelativePeakPower(concentricAccelPeak / bodyWeight);
            }
            return builder.build();

        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }
}
