/*
 * Holds the shared capture state for sensor exercise processors. A subscriber to getDataRelay
 * records every incoming sample row into mDataList; subclasses then check the capture rate with
 * validateFrequency, smooth values through the shared Butterworth filter and write the rows
 * through the signal repository. Subclasses supply the expected rate through getSamplingRate,
 * which both the rate check and the low-pass setup read. Both save methods call clearData only
 * when the repository write completes, so on a failure or a 10 second timeout the error is logged
 * and mDataList and the filter are left as they were.
 */
package com.evrono.capture.signalprocessing.processor.base;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.common.util.Strings;
import com.google.common.util.concurrent.AtomicDouble;
import com.evrono.capture.R;
import com.evrono.capture.data.repository.SensorSignalRepository;
import com.evrono.capture.sensor.exception.SensorDisconnectedException;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.signalprocessing.model.SensorData;
import com.evrono.capture.util.ExerciseHelper;
import com.evrono.capture.util.exception.ProcessingException;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.stream.Collectors;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import timber.log.Timber;

import uk.me.berndporr.iirj.Butterworth;

/**
 * Base processor to adjust global parameters, validate signals and persist CSV files
 */
public abstract class BaseProcessor {

    protected static final int FILTER_ORDER_1 = 1;

    protected static final int FILTER_ORDER_2 = 2;

    protected static final double FREQ_CUT_OFF_LOW_PASS = 20.0;

    protected static final double FREQ_CUT_OFF_HIGH_PASS = 0.1;

    /**
     * One row per sample as delivered by the relay: column 0 is read as the timestamp, and
     * getSensorDataList reads columns 0 to 19. It is replaced by a new empty list in getDataRelay
     * and clearData.
     */
    protected List<double[]> mDataList;

    /**
     * An AtomicDouble so that stream lambdas in subclasses can update it. It starts at the default
     * gravity constant.
     */
    protected AtomicDouble gravity = new AtomicDouble(ExerciseHelper.ACCELERATION_GRAVITY);

    private final SensorDataRelay mDataRelay;

    private final SharedPreferencesUtil mSharedPreferencesUtil;

    private final SensorSignalRepository mSensorSignalRepository;

    /**
     * A stateful filter: each output depends on every value fed to it before, so it is replaced
     * whenever a new capture or cut-off begins.
     */
    protected Butterworth mButterworth;

    public BaseProcessor(SensorDataRelay dataRelay,
                         SharedPreferencesUtil sharedPreferencesUtil,
                         SensorSignalRepository signalRepository) {
        mDataRelay = dataRelay;
        mSharedPreferencesUtil = sharedPreferencesUtil;
        mSensorSignalRepository = signalRepository;
        mButterworth = new Butterworth();
    }

    /**
     * Estimates the actual rate from the first and last timestamps and the row count, then rejects
     * captures more than 10% away from getSamplingRate. Example: 5120 rows spanning 10000
     * timestamp units give 5120 / 10000 * 1000 = 512, so a 512 target passes. 4000 rows over the
     * same span give 400, a gap of 21.9%, and fail.
     */
    protected void validateFrequency() throws ProcessingException {
        if (CollectionUtils.isEmpty(mDataList)) {
            throw new ProcessingException("No data captured. Please try again.");
        }

        double minTimestamp = mDataList.get(0)[0];
        double maxTimestamp = mDataList.get(mDataList.size() - 1)[0];

        double secLength = maxTimestamp - minTimestamp;

        // The factor of 1000 turns a count per timestamp unit into a count per second, which
        // treats the timestamps as milliseconds.
        double actualSamplingRate = (mDataList.size() / secLength) * 1000;

        if (Math.abs((getSamplingRate() - actualSamplingRate) / getSamplingRate()) > 0.1) {
            Timber.e("Expected Frequency of %.2f but found %.2f", getSamplingRate(),
                    actualSamplingRate);
            throw new ProcessingException("Missing sensor data. Please try again.");
        }
    }

    protected abstract double getSamplingRate();

    protected void saveCsvFile(String filename) {
        String timestampedFilename = String.format("%s_%s",
                LocalDateTime.now().format(DateTimeFormatter.ofPattern("uuuuMMdd'T'HHmmss")),
                filename);
        String athleteId = getActiveAthleteId();
        if (Strings.isEmptyOrWhitespace(timestampedFilename)) {
            throw new IllegalArgumentException("Filename must not be null or empty");
        }

        // An unset athlete preference reads back as empty, so saving with no active athlete throws
        // here before anything is written.
        if (Strings.isEmptyOrWhitespace(athleteId)) {
            throw new IllegalArgumentException("Athlete ID must not be null or empty");
        }
        mSensorSignalRepository.writeSensorSignalFile(filename, athleteId, getSensorDataList())
                .timeout(10, TimeUnit.SECONDS).subscribe(this::clearData, Timber::e);
    }

    /**
     * Runs the same checks as saveCsvFile. After the file is written, it also records the error
     * message for that file through persistLatestFile, and the 10 second timeout covers both steps
     * together.
     */
    protected void persistSensorSignalOnError(String filename, String errorMessage) {
        String timestampedFilename = String.format("%s_%s",
                LocalDateTime.now().format(DateTimeFormatter.ofPattern("uuuuMMdd'T'HHmmss")),
                filename);
        String athleteId = getActiveAthleteId();
        if (Strings.isEmptyOrWhitespace(timestampedFilename)) {
            throw new IllegalArgumentException("Filename must not be null or empty");
        }

        if (Strings.isEmptyOrWhitespace(athleteId)) {
            throw new IllegalArgumentException("Athlete ID must not be null or empty");
        }
        mSensorSignalRepository.writeSensorSignalFile(filename, athleteId, getSensorDataList())
                .andThen(mSensorSignalRepository.persistLatestFile(filename, athleteId, errorMessage, null))
                .timeout(10, TimeUnit.SECONDS).subscribe(this::clearData, Timber::e);
    }

    /**
     * Creates a new filter rather than reconfiguring the old one, so no history from earlier
     * samples carries into the new cut-off.
     */
    protected void setUpLowPassFilter(int order, double cutOffFreq) {
        mButterworth = new Butterworth();
        mButterworth.lowPass(order, getSamplingRate(), cutOffFreq);
    }

    /**
     * Feeds the values through the shared filter in list order. The output therefore depends on
     * everything filtered since the filter was last replaced, and a second call continues from the
     * state the first call left.
     */
    protected List<Double> filterList(List<Double> list) {
        if (CollectionUtils.isEmpty(list)) {
            throw new IllegalArgumentException("List to be filtered can not be empty");
        }

        return list.stream().map(value -> mButterworth.filter(value)).collect(Collectors.toList());
    }

    /**
     * Saving stays off unless the preference has been set to true.
     */
    protected boolean isFileSaveEnabled() {
        return mSharedPreferencesUtil.getBooleanValue(R.string.key_file_store_enabled,
                false);
    }

    protected void clearData() {
        mButterworth = new Butterworth();
        mDataList = new ArrayList<>();
    }

    /**
     * Starts a new capture list, so subclasses must subscribe here before reading mDataList. A gap
     * of more than one second before any row becomes a SensorDisconnectedException, and other
     * errors pass through unchanged.
     */
    protected Observable<double[]> getDataRelay() {
        mDataList = new ArrayList<>();
        return mDataRelay.toObserverable()
                .doOnNext(mDataList::add)
                .timeout(1, TimeUnit.SECONDS)
                .onErrorResumeNext(throwable -> {
                    if (throwable instanceof TimeoutException) {
                        return Observable.error(new SensorDisconnectedException());
                    }
                    return Observable.error(throwable);
                });
    }

    private String getActiveAthleteId() {
        return mSharedPreferencesUtil.getStringValue(R.string.key_active_athlete_id, "");
    }

    /**
     * Copies columns 0 to 19 of each row into a SensorData, replacing NaN with 0.0 and passing 0
     * for the last three arguments. Every row must hold at least 20 values, or the indexing
     * throws.
     */
    protected List<SensorData> getSensorDataList() {
        return mDataList.stream().map(dataSet -> new SensorData(
                Double.isNaN(dataSet[0]) ? 0.0 : dataSet[0],
                Double.isNaN(dataSet[1]) ? 0.0 : dataSet[1],
                Double.isNaN(dataSet[2]) ? 0.0 : dataSet[2],
                Double.isNaN(dataSet[3]) ? 0.0 : dataSet[3],
                Double.isNaN(dataSet[4]) ? 0.0 : dataSet[4],
                Double.isNaN(dataSet[5]) ? 0.0 : dataSet[5],
                Double.isNaN(dataSet[6]) ? 0.0 : dataSet[6],
                Double.isNaN(dataSet[7]) ? 0.0 : dataSet[7],
                Double.isNaN(dataSet[8]) ? 0.0 : dataSet[8],
                Double.isNaN(dataSet[9]) ? 0.0 : dataSet[9],
                Double.isNaN(dataSet[10]) ? 0.0 : dataSet[10],
                Double.isNaN(dataSet[11]) ? 0.0 : dataSet[11],
                Double.isNaN(dataSet[12]) ? 0.0 : dataSet[12],
                Double.isNaN(dataSet[13]) ? 0.0 : dataSet[13],
                Double.isNaN(dataSet[14]) ? 0.0 : dataSet[14],
                Double.isNaN(dataSet[15]) ? 0.0 : dataSet[15],
                Double.isNaN(dataSet[16]) ? 0.0 : dataSet[16],
                Double.isNaN(dataSet[17]) ? 0.0 : dataSet[17],
                Double.isNaN(dataSet[18]) ? 0.0 : dataSet[18],
                Double.isNaN(dataSet[19]) ? 0.0 : dataSet[19],
                0,
                0,
                0)).collect(Collectors.toList());
    }

}
