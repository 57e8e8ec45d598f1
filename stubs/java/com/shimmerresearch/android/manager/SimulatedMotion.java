// Stand-in for the Shimmer Android driver (a Bluetooth motion sensor): the movement the simulated sensor feels.
package com.shimmerresearch.android.manager;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * The movement the simulated sensor is put through, read from a CSV file with the header
 * {@code time,accelLnX,accelLnY,accelLnZ,accelWrX,accelWrY,accelWrZ,gyroX,gyroY,gyroZ,magX,magY,magZ}
 * (time in ms, ascending; accel in m/s², gyro in deg/s, mag in local flux). A column left out
 * keeps its value at rest. Between rows the values are interpolated linearly, so the file need not
 * be at the sampling rate; after the last row the sensor stays as the last row left it.
 * With no file the sensor lies still: gravity on accel z, no rotation, a constant field.
 */
final class SimulatedMotion {

    private static final String[] COLUMNS = {"accelLnX", "accelLnY", "accelLnZ", "accelWrX", "accelWrY",
            "accelWrZ", "gyroX", "gyroY", "gyroZ", "magX", "magY", "magZ"};
    private static final double[] AT_REST = {0, 0, 9.81, 0, 0, 9.81, 0, 0, 0, 0.2, 0, 0.45};

    private final double[] mTimes;
    private final double[][] mRows;

    private SimulatedMotion(double[] times, double[][] rows) {
        mTimes = times;
        mRows = rows;
    }

    /** The movement in the file at {@code path}; at rest when the path is blank or the file can't be read. */
    static SimulatedMotion load(String path) {
        if (path == null || path.trim().isEmpty()) {
            return new SimulatedMotion(new double[] {0}, new double[][] {AT_REST});
        }
        CSVFormat format = CSVFormat.DEFAULT.builder()
                .setHeader().setSkipHeaderRecord(true).setIgnoreHeaderCase(true).setTrim(true).build();
        try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8);
             CSVParser parser = format.parse(reader)) {
            List<double[]> rows = new ArrayList<>();
            List<Double> times = new ArrayList<>();
            for (CSVRecord record : parser) {
                times.add(Double.parseDouble(record.get("time")));
                double[] row = AT_REST.clone();
                for (int i = 0; i < COLUMNS.length; i++) {
                    if (record.isMapped(COLUMNS[i])) {
                        row[i] = Double.parseDouble(record.get(COLUMNS[i]));
                    }
                }
                rows.add(row);
            }
            if (rows.isEmpty()) {
                throw new IOException("no samples");
            }
            Timber.i("Simulated sensor plays %d samples from %s", rows.size(), path);
            return new SimulatedMotion(times.stream().mapToDouble(Double::doubleValue).toArray(),
                    rows.toArray(new double[0][]));
        } catch (IOException | RuntimeException e) {
            Timber.e(e, "Unable to read sensor samples from %s; the sensor stays at rest", path);
            return load(null);
        }
    }

    /** Time of the first sample, in ms. */
    double startTime() {
        return mTimes[0];
    }

    /** The twelve values at {@code timeMs}, in the order of the CSV columns after time. */
    double[] sampleAt(double timeMs) {
        int index = Arrays.binarySearch(mTimes, timeMs);
        if (index >= 0) {
            return mRows[index];
        }
        int next = -index - 1;
        if (next == 0) {
            return mRows[0];
        }
        if (next == mTimes.length) {
            return mRows[mTimes.length - 1];
        }
        double fraction = (timeMs - mTimes[next - 1]) / (mTimes[next] - mTimes[next - 1]);
        double[] sample = new double[COLUMNS.length];
        for (int i = 0; i < sample.length; i++) {
            sample[i] = mRows[next - 1][i] + fraction * (mRows[next][i] - mRows[next - 1][i]);
        }
        return sample;
    }
}
