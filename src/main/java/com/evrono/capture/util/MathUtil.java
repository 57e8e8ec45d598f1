/*
 * Small statistics helpers over lists of doubles; null or empty input returns 0 instead of
 * failing, and getStandardDeviation is built on getVariance.
 */
package com.evrono.capture.util;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.List;
import java.util.stream.DoubleStream;

import org.apache.commons.math3.stat.descriptive.rank.Median;

public class MathUtil {
    public static double getMean(List<Double> data) {
        if (CollectionUtils.isEmpty(data)) return 0;
        return data.stream().mapToDouble(num -> num)
                .average()
                .orElse(0.0);
    }

    public static double getMedian(List<Double> data) {
        if (CollectionUtils.isEmpty(data)) return 0;

        Median md = new Median();
        final double[] array = data.stream().mapToDouble(num -> num).toArray();
        return md.evaluate(array);
    }

    public static double getStandardDeviation(List<Double> data) {
        return Math.sqrt(getVariance(data));
    }

    /**
     * Sample variance, dividing by n - 1; for [2, 4] the mean is 3 and the squared deviations are
     * 1 + 1, giving 2. Fewer than two values returns 0.
     */
    public static double getVariance(List<Double> data) {
        if (CollectionUtils.isEmpty(data) || data.size() < 2) return 0;

        Double mean = getMean(data);
        double temp = 0;
        for (double num : data) {
            temp += Math.pow(num - mean, 2);
        }

        return temp / (data.size() - 1);
    }

    /**
     * Counts adjacent pairs whose product is not positive, so touching zero also counts: [1, -2,
     * 3] gives 2 and [0, 5] gives 1.
     */
    public static int getZeroCrossingCount(List<Double> data) {
        if (CollectionUtils.isEmpty(data)) return 0;

        int count = 0;
        for (int i = 1; i < data.size(); i++) {
            double product = data.get(i) * data.get(i - 1);
            if (product <= 0) {
                count++;
            }
        }

        return count;
    }

    /**
     * Euclidean length of the vector; [3, 4] gives 5.
     */
    public static double computeMagnitude(double[] data) {
        if (data.length < 1) return 0;

        return Math.sqrt(DoubleStream.of(data).map(num -> Math.pow(num, 2)).sum());
    }
}
