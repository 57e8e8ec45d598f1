/*
 * Static helpers that locate extrema in a list of doubles and report them as DataPoint(index,
 * value). Local extrema must be strictly beyond both neighbours, with the end elements compared
 * against their single neighbour, and can be limited by an optional threshold. Global extrema
 * return one point or null. findPeaks and findPits take the local extrema and thin out any that
 * lie within minDistance indices of the last kept one, keeping the more extreme.
 */
package com.evrono.capture.signalprocessing.common;

import com.evrono.capture.signalprocessing.model.DataPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import timber.log.Timber;

public class ExtremaFinder {

    public static List<DataPoint> findLocalMaxima(List<Double> y, Double threshold) {
        if (y.isEmpty()) {
            Timber.w("Empty array passed.");
            return new ArrayList<>();
        }
        return IntStream
                .range(0, y.size())
                .filter(i -> {
                    Double current = y.get(i);
                    // A one-element list yields that element, since both neighbours are null;
                    // strict comparison means a flat top such as [1, 3, 3, 1] yields no maximum.
                    Double previous = (i == 0) ? null : y.get(i - 1);
                    Double next = (i != y.size() - 1) ? y.get(i + 1) : null;

                    if (threshold != null) {
                        // The threshold is inclusive here: a value equal to it can still be a
                        // maximum.
                        if (current < threshold)
                            return false;
                    }

                    return (previous == null || (current > previous))
                            && (next == null || (current > next));
                })
                .mapToObj(i -> new DataPoint(i, y.get(i)))
                .collect(Collectors.toList());
    }

    /**
     * Mirror of findLocalMaxima: strict less-than against neighbours, and values equal to the
     * threshold are kept.
     */
    public static List<DataPoint> findLocalMinima(List<Double> y, Double threshold) {
        if (y.isEmpty()) {
            return new ArrayList<>();
        }
        return IntStream
                .range(0, y.size())
                .filter(i -> {
                    Double current = y.get(i);
                    Double previous = (i == 0) ? null : y.get(i - 1);
                    Double next = (i != y.size() - 1) ? y.get(i + 1) : null;

                    if (threshold != null) {
                        if (current > threshold)
                            return false;
                    }

                    return (previous == null || (current < previous))
                            && (next == null || (current < next));
                })
                .mapToObj(i -> new DataPoint(i, y.get(i)))
                .collect(Collectors.toList());
    }

    public static DataPoint findGlobalMaxima(List<Double> y, Double threshold) {
        if (y.isEmpty())
            return null;
        // The threshold here is strict, unlike the local versions, and ties keep the first index:
        // [2, 5, 5] gives index 1; if no value exceeds the threshold, the result is null.
        double max = -Double.MAX_VALUE;
        int index = -1;
        for (int i = 0; i < y.size(); i++) {
            if (max < y.get(i)) {
                if (threshold == null || y.get(i) > threshold) {
                    max = y.get(i);
                    index = i;
                }
            }
        }
        return (index != -1) ? new DataPoint(index, max) : null;
    }

    public static DataPoint findGlobalMinima(List<Double> y, Double threshold) {
        if (y.isEmpty())
            return null;
        // Mirror of the maximum search: strict threshold, first index wins on ties, null when
        // nothing lies below the threshold.
        double min = Double.MAX_VALUE;
        int index = -1;
        for (int i = 0; i < y.size(); i++) {
            if (min > y.get(i)) {
                if (threshold == null || y.get(i) < threshold) {
                    min = y.get(i);
                    index = i;
                }
            }
        }
        return (index != -1) ? new DataPoint(index, min) : null;
    }

    /**
     * Find peak points in the array of y values.
     *
     * @param y a list of y values
     * @return a list of Data Points each containing the index in the passed y values array and y value
     */
    public static List<DataPoint> findPeaks(List<Double> y, Double threshold, int minDistance) {
        List<DataPoint> maxima = findLocalMaxima(y, threshold);
        if (maxima.isEmpty()) {
            Timber.w("No peaks found.");
            return new ArrayList<>();
        }

        ListIterator<DataPoint> iterator = maxima.listIterator();
        List<DataPoint> peaks = new ArrayList<>();
        while (iterator.hasNext()) {
            DataPoint currentMax = iterator.next();
            peaks.add(currentMax);
            // Each new maximum is compared only with the last kept peak, and the loser is dropped;
            // on equal values the earlier one stays. Example with minDistance 2 and maxima at
            // index 1 (4), 3 (6) and 6 (5): index 3 replaces 1, then 6 is 3 away, so the result is
            // [3, 6].
            if (peaks.size() > 1) {
                DataPoint previousPeak = peaks.get(peaks.size() - 2);
                if (Math.abs(currentMax.getIndex() - previousPeak.getIndex()) <= minDistance) {
                    if (currentMax.getValue() > previousPeak.getValue()) {
                        peaks.remove(previousPeak);
                    } else {
                        peaks.remove(currentMax);
                    }
                }
            }
        }

        return peaks;
    }

    /**
     * Find pit points in the array of y values.
     *
     * @param y a list of y values
     * @return a list of Data Points each containing the index in the passed y values array and y value
     */
    public static List<DataPoint> findPits(List<Double> y, Double threshold, int minDistance) {
        // Same thinning as findPeaks, but the lower value survives a clash; an empty result from
        // either the input or the threshold returns an empty list.
        List<DataPoint> minima = findLocalMinima(y, threshold);
        if (minima.isEmpty()) {
            Timber.w("Empty array passed.");
            return new ArrayList<>();
        }

        ListIterator<DataPoint> iterator = minima.listIterator();
        List<DataPoint> pits = new ArrayList<>();
        while (iterator.hasNext()) {
            DataPoint currentPit = iterator.next();
            pits.add(currentPit);
            if (pits.size() > 1) {
                DataPoint previousPit = pits.get(pits.size() - 2);
                if (Math.abs(currentPit.getIndex() - previousPit.getIndex()) <= minDistance) {
                    if (currentPit.getValue() < previousPit.getValue()) {
                        pits.remove(previousPit);
                    } else {
                        pits.remove(currentPit);
                    }
                }
            }
        }

        return pits;
    }
}
