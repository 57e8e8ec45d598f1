/*
 * Runs as a bound Android service that owns the Bluetooth link to Shimmer sensors through
 * ShimmerBluetoothManagerAndroid and pushes status, data and battery readings out through injected
 * relays. onCreate injects the relays and starts a HandlerThread. It then builds a
 * ShimmerMessageHandler that receives the manager's callbacks and feeds the relays, and finally
 * builds the manager around that handler. Connect and configure calls are Rx chains that trigger a
 * manager action and then wait on the status relay for READY, so the handler's status messages are
 * what complete them. mCurrentConfiguration holds the last configuration sent and is shared by the
 * configure, check and cancel calls.
 */
package com.evrono.capture.sensor;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Binder;
import android.os.HandlerThread;
import android.os.IBinder;

import com.google.android.gms.common.util.Strings;
import com.evrono.capture.App;
import com.evrono.capture.dependencyinjection.service.ServiceComponent;
import com.evrono.capture.dependencyinjection.service.ServiceModule;
import com.evrono.capture.sensor.relay.SensorBatteryRelay;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.sensor.relay.SensorStatusRelay;
import com.evrono.capture.util.RxUtil;
import com.evrono.capture.util.SchedulersFacade;
import com.evrono.capture.util.exception.ShimmerException;
import com.shimmerresearch.android.Shimmer;
import com.shimmerresearch.android.manager.ShimmerBluetoothManagerAndroid;
import com.shimmerresearch.bluetooth.ShimmerBluetooth;
import com.shimmerresearch.driver.Configuration;
import com.shimmerresearch.driver.ShimmerDevice;
import com.shimmerresearch.driver.calibration.CalibDetails;
import com.shimmerresearch.driver.calibration.CalibDetailsKinematic;
import com.shimmerresearch.driverUtilities.AssembleShimmerConfig;
import com.shimmerresearch.driverUtilities.ConfigOptionDetailsSensor;
import com.shimmerresearch.sensors.AbstractSensor;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import timber.log.Timber;

public class ShimmerService extends Service {

    /**
     * Passed to retry, so a revised connection subscribes up to four times in all: the first
     * attempt plus three retries.
     */
    private static final int MAX_CONNECTION_ATTEMPTS = 3;

    /**
     * Internal marker handed from the Single to flatMapCompletable in configureShimmer; the switch
     * picks how long to wait based on it.
     */
    private static final String STATUS_CONFIGURING = "STATUS_CONFIGURING";

    /**
     * Returned when the handler is already configuring, so the caller waits for READY from that
     * earlier run instead of sending another configuration.
     */
    private static final String STATUS_DIFFERENT_CONFIGURATION = "STATUS_DIFFERENT_CONFIGURATION";

    /**
     * Returned when the same configuration object was already sent, so no waiting is needed.
     */
    private static final String STATUS_ALREADY_CONFIGURED = "STATUS_ALREADY_CONFIGURED";
    /**
     * Handed to clients from onBind; getService returns this service instance directly, which only
     * works for clients in the same process.
     */
    public class LocalBinder extends Binder {
        public ShimmerService getService() {
            return ShimmerService.this;
        }
    }
    private final IBinder mBinder = new LocalBinder();

    @Inject
    SchedulersFacade mSchedulers;
    @Inject
    SensorStatusRelay mStatusRelay;
    @Inject
    SensorDataRelay mDataRelay;
    @Inject
    SensorBatteryRelay mBatteryRelay;
    private ShimmerBluetoothManagerAndroid mBluetoothManager;
    private ShimmerMessageHandler mHandler;
    private HandlerThread mHandlerThread;
    private Disposable mConnectionDisposable;
    /**
     * Null means nothing is configured. Cleared when the sampling-rate check fails, when
     * configuring fails, and in cancelSensorConfiguration.
     */
    private SensorConfiguration mCurrentConfiguration = null;
    /**
     * Holds the connection subscription so that onDestroy disposes it together with the service.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();


    /**
     * Injection must come first because the handler constructor takes the relays. If the manager
     * constructor throws, mBluetoothManager stays null, and the Bluetooth methods below check for
     * that and log instead of calling it.
     */
    @Override
    public void onCreate() {
        Timber.i("Creating a new Shimmer Service");

        // set up dependency injection
        getServiceComponent().inject(this);

        // getDefaultAdapter returns null on devices without Bluetooth, hence the null check;
        // enable() only asks the system to switch Bluetooth on and returns before the adapter is
        // ready.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // If the bluetooth of the device is disabled, enable it.
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.enable();
        }

        // initialize the handler for the shimmer
        mHandlerThread = new HandlerThread("Handler");
        // The thread must be started before getLooper, which returns null for a thread that was
        // never started.
        mHandlerThread.start();
        mHandler = new ShimmerMessageHandler(mHandlerThread.getLooper(), mDataRelay, mStatusRelay, mBatteryRelay);

        // create bluetooth manager to manage the connection with shimmer devices
        try {
            mBluetoothManager = new ShimmerBluetoothManagerAndroid(ShimmerService.this, mHandler);
        } catch(Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Disposing the composite also cancels any connection attempt in progress. The handler thread
     * quits after messages already queued are handled, and then every device is disconnected.
     */
    @Override
    public void onDestroy() {
        Timber.d("Shimmer Service destroyed");
        RxUtil.dispose(mCompositeDisposable);
        mHandlerThread.quitSafely();
        if (mBluetoothManager != null) {
            mBluetoothManager.disconnectAllDevices();
        }

    }

    /**
     * Looks the ID up among the manager's connected devices; the answer is false whenever the
     * manager could not be created.
     */
    public boolean isShimmerConnected(String id) {
        if (mBluetoothManager == null) {
            Timber.e("The bluetooth manage is null");
            return false;
        }
        Timber.i("Checking if Shimmer with ID %s is connected.", id);
        return mBluetoothManager.DevicesConnected(id);
    }

    /**
     * Starts a connection without returning anything. An empty or blank ID reports DISCONNECTED at
     * once, and a call made while an earlier attempt is still live is ignored, so attempts never
     * overlap.
     */
    public void startShimmerConnectionProcess(String shimmerId, boolean revise) {
        if (mBluetoothManager == null) {
            Timber.e("The bluetooth manage is null");
            RxUtil.dispose(mConnectionDisposable);
            return;
        }

        if (Strings.isEmptyOrWhitespace(shimmerId)) {
            Timber.w("No Shimmer paired.");
            mStatusRelay.send(SensorHelper.State.DISCONNECTED);
            return;
        }

        // if already trying to connect to shimmer, do nothing
        if (mConnectionDisposable != null && !mConnectionDisposable.isDisposed()) {
            Timber.i("Already trying to connect to shimmer.");
            return;
        }

        // Both the success path and the error path below reset this flag when the attempt ends.
        mHandler.setIsSearching(true);

        // make sure we are all disconnected from all shimmers
        mBluetoothManager.disconnectAllDevices();

        // tryConnectToShimmer runs only once here, so SEARCHING is sent once; each retry just
        // resubscribes, which repeats the connect action and the five-second wait. With revise
        // false, a single failure ends the attempt and reports DISCONNECTED.
        mConnectionDisposable = tryConnectToShimmer(shimmerId)
                .subscribeOn(mSchedulers.io())
                .retry(revise ? MAX_CONNECTION_ATTEMPTS : 0)
                .subscribe(
                        () -> mHandler.setIsSearching(false),
                        error -> {
                            mHandler.setIsSearching(false);
                            mStatusRelay.send(SensorHelper.State.DISCONNECTED);
                            // A timeout means no READY arrived in time and is logged as a warning;
                            // any other error is logged as an error.
                            if (error instanceof  TimeoutException) {
                                Timber.w("Unable to connect to shimmer.");
                            } else {
                                Timber.e(error);
                            }
                        }
                );
        mCompositeDisposable.add(mConnectionDisposable);
    }

    /**
     * Completes once the status relay reports READY after the connect call. Because timeout sits
     * before filter, the five-second timer restarts on any status, not only READY, and fails with
     * TimeoutException only after five seconds without any status. A null manager completes at
     * once, so callers see success.
     */
    public Completable tryConnectToShimmer(String shimmerId) {
        if (mBluetoothManager == null) {
            Timber.e("The bluetooth manage is null");
            return Completable.complete();
        }

        if (Strings.isEmptyOrWhitespace(shimmerId)) {
            mStatusRelay.send(SensorHelper.State.DISCONNECTED);
            return Completable.error(new ShimmerException("No Shimmer paired"));
        }

        mStatusRelay.send(SensorHelper.State.SEARCHING);
        return Completable.fromAction(() -> mBluetoothManager.connectShimmerThroughBTAddress(shimmerId))
                .andThen(mStatusRelay.toObservable())
                .timeout(5, TimeUnit.SECONDS)
                .filter(state -> state.equals(SensorHelper.State.READY))
                .firstElement()
                .ignoreElement();
    }

    /**
     * Also clears the battery reading and cancels any pending connection attempt.
     */
    public void disconnectAllShimmers() {
        Timber.i("Disconnecting all Shimmers.");
        if (mBluetoothManager != null) {
            mBluetoothManager.disconnectAllDevices();
        }
        mBatteryRelay.clear();
        RxUtil.dispose(mConnectionDisposable);
    }

    /**
     * Does nothing unless the manager exists and the ID is connected. The alive-check timer starts
     * before streaming begins, and the handler then recomputes orientation for the new stream.
     */
    public void startStreaming(String id) {
        if (mBluetoothManager == null) {
            Timber.e("The bluetooth manage is null.");
            return;
        }

        Timber.i("Starting streaming for connected Shimmer with ID %s", id);
        if (!isShimmerConnected(id)) {
            Timber.w("Shimmer is not connected.");
            return;
        }

        ShimmerBluetooth shimmer = (ShimmerBluetooth) mBluetoothManager.getShimmer(id);
        shimmer.startTimerCheckIfAlive();
        mBluetoothManager.startStreaming(id);

        mHandler.recomputeOrientation();
    }

    public void recomputeOrientation() {
        mHandler.recomputeOrientation();
    }

    /**
     * Asks the manager to stop only while the device reports that it is streaming, so a second
     * call does nothing.
     */
    public void stopStreaming(String id) {
        if (mBluetoothManager == null) {
            Timber.e("The bluetooth manage is null.");
            return;
        }

        Timber.i("Stopping streaming for connected Shimmer with ID %s", id);
        if (!isShimmerConnected(id)) {
            Timber.w("Shimmer is not connected.");
            return;
        }

        ShimmerDevice shimmer = mBluetoothManager.getShimmer(id);
        if (shimmer.isStreaming()) {
            mBluetoothManager.stopStreaming(id);
        }
    }

    /**
     * Lazy: the device is read only when the Completable is subscribed. A missing device clears
     * the battery relay and fails with ShimmerException; otherwise the rounded percent is sent and
     * the Completable completes.
     */
    public Completable checkBatteryStatus(String shimmerId) {
        if (mBluetoothManager == null) {
            Timber.e("The bluetooth manage is null.");
            return Completable.complete();
        }

        return Completable.create(emitter -> {
            Timber.i("Getting Shimmer battery percentage.");
            ShimmerDevice shimmerDevice = mBluetoothManager.getShimmer(shimmerId);
            if (shimmerDevice == null) {
                mBatteryRelay.clear();
                emitter.onError(new ShimmerException("No Shimmer connected."));
            } else {
                Timber.i("Reading Shimmer battery status.");
                double percent = shimmerDevice.getBattStatusDetails().getEstimatedChargePercentage();
                // round to the nearest multiple of 5
                int roundPercent = ((int) Math.round(Math.abs(percent / 5))) * 5;
                // A negative estimate counts as no reading, so the relay is cleared and the
                // rounded value is dropped.
                if (percent < 0) {
                    mBatteryRelay.clear();
                } else {
                    mBatteryRelay.send(roundPercent);
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Emits false without touching the device when no configuration has been sent, and fails only
     * when a configuration exists but the device is missing. Otherwise the device's sampling rate
     * must be within 10 of the stored one: stored 51.2 against device 50.0 differs by 1.2 and
     * passes. A device rate of 100 fails and clears mCurrentConfiguration, so the next check also
     * returns false.
     */
    public Single<Boolean> isShimmerConfigured(String shimmerId) {
        if (mBluetoothManager == null) {
            Timber.e("The bluetooth manage is null.");
            return Single.just(false);
        }

        return Single.create(emitter -> {
            Timber.i("Checking if shimmer is configured.");
            ShimmerDevice shimmerDevice = mBluetoothManager.getShimmer(shimmerId);
            boolean isConfigured = mCurrentConfiguration != null;
            if (!isConfigured) {
                emitter.onSuccess(false);
            } else if (shimmerDevice == null) {
                emitter.onError(new ShimmerException("Shimmer not connected."));
            } else {
                Timber.i("Reading Shimmer sampling rate.");
                double samplingRate = shimmerDevice.getSamplingRateShimmer();
                isConfigured = Math.abs(mCurrentConfiguration.getSamplingRate() - samplingRate) < 10;
                if (!isConfigured) {
                    Timber.w("Expected sampling rate %s but found %s", mCurrentConfiguration.getSamplingRate(), samplingRate);
                    mCurrentConfiguration = null;
                } else {
                    Timber.i("Expected sampling rate %s and found %s", mCurrentConfiguration.getSamplingRate(), samplingRate);
                }

                emitter.onSuccess(isConfigured);
            }
        });
    }

    /**
     * Sends a configuration and completes when the device reports READY again. The Single chooses
     * one of three cases, and flatMapCompletable turns each into a wait. An error from either
     * stage clears mCurrentConfiguration.
     */
    public Completable configureShimmer(String shimmerId, SensorConfiguration configuration) {
        if (mBluetoothManager == null) {
            Timber.e("The bluetooth manage is null.");
            return Completable.complete();
        }

        return Single.<String>create(emitter -> {
            Timber.i("Configuring shimmer to configuration %s", configuration);
            if (!isShimmerConnected(shimmerId)) {
                Timber.w("Shimmer is not connected.");
                emitter.onError(new ShimmerException("Shimmer is not connected"));
                return;
            }

            if (mHandler.isConfiguring()) {
                Timber.i("Shimmer is already configuring. Retry configuration once configuring is completed.");
                emitter.onSuccess(STATUS_DIFFERENT_CONFIGURATION);
                return;
            }

            // Compared by reference, so only the very same object counts as already configured; an
            // equal but separate object is sent again.
            if (mCurrentConfiguration == configuration) {
                Timber.i("Shimmer is already configured");
                emitter.onSuccess(STATUS_ALREADY_CONFIGURED);
                return;
            }

            // Recorded before the device confirms; the outer doOnError clears it again if sending
            // or waiting fails.
            mCurrentConfiguration = configuration;
            mStatusRelay.send(SensorHelper.State.CONFIGURING);

            // mark the handler as configuring
            mHandler.setIsConfiguring(true);

            Shimmer shimmer = (Shimmer) mBluetoothManager.getShimmer(shimmerId);
            // The settings are applied to a deep copy, and the manager receives that copy; the
            // object the manager holds for this ID is not changed here.
            Shimmer shimmerToSend = (Shimmer) shimmer.deepClone();

            configureShimmer(shimmerToSend, configuration);

            // test wide range accel calibration
            boolean resetWrAccel = false;
            // Default calibration is written only when some kinematic calibration on the copy is
            // invalid and the wide range accel calibration for the chosen range is itself invalid;
            // the flag tells the manager to send it.
            if (!isCalibrationValid(shimmerToSend)) {
                resetWrAccel = resetWrAccel(configuration.getAccelRange(), shimmerToSend);
            }

            // send the new configuration to the shimmer
            mBluetoothManager.configureShimmer(shimmerToSend, resetWrAccel);
            emitter.onSuccess(STATUS_CONFIGURING);
        }).flatMapCompletable(status -> {
            if (status instanceof String) {
                switch (status) {
                    // Statuses sent during the first two seconds are not seen, because
                    // subscription starts late. The ten-second timeout sits before the filter, so
                    // it restarts on any status. Clearing the configuring flag on timeout lets a
                    // later call configure again instead of getting
                    // STATUS_DIFFERENT_CONFIGURATION.
                    case STATUS_CONFIGURING:
                        Timber.i("Waiting for sensor to configure.");
                        // wait 2 seconds before looking at the status, then wait
                        // up to 10 seconds for the sensor to become ready
                        return mStatusRelay.toObservable()
                                .delaySubscription(2, TimeUnit.SECONDS)
                                .timeout(10, TimeUnit.SECONDS)
                                .filter(state -> state.equals(SensorHelper.State.READY))
                                .firstElement()
                                .ignoreElement()
                                .doOnError(error -> {
                                    if (error instanceof TimeoutException) {
                                        mHandler.setIsConfiguring(false);
                                    }
                                });

                    // Here the timeout follows the filter, so only READY stops the clock, and the
                    // earlier run has ten seconds in total to finish.
                    case STATUS_DIFFERENT_CONFIGURATION:
                        return mStatusRelay.toObservable()
                                .filter(state -> state.equals(SensorHelper.State.READY))
                                .timeout(10, TimeUnit.SECONDS)
                                .firstElement()
                                .ignoreElement()
                                .doOnError(error -> {
                                    if (error instanceof TimeoutException) {
                                        mHandler.setIsConfiguring(false);
                                    }
                                });

                    case STATUS_ALREADY_CONFIGURED:
                        return Completable.complete();
                }
            }

            return Completable.complete();
        }).doOnError(error -> {
            Timber.e(error);
            mCurrentConfiguration = null;
        });
    }

    /**
     * Forgets the stored configuration and reports CONNECTED, so the next configureShimmer call
     * sends its configuration even if it is the same object.
     */
    public void cancelSensorConfiguration() {
        mCurrentConfiguration = null;
        mStatusRelay.send(SensorHelper.State.CONNECTED);
    }


    /**
     * Builds a service-scoped component from the application component; the cast requires the
     * Application to be App.
     */
    private ServiceComponent getServiceComponent() {
        return ((App) getApplication()).getApplicationComponent().serviceComponent(new ServiceModule(this));
    }

    /**
     * Walks every sensor's calibrations for each range and returns false if any of them is not
     * fully valid. A null inner map ends the walk early with the result so far. A null shimmer or
     * any exception gives false.
     */
    private boolean isCalibrationValid(Shimmer shimmer) {
        if (shimmer == null) {
            return false;
        }

        try {
            TreeMap<Integer, TreeMap<Integer, CalibDetailsKinematic>> allCalibs
                    = shimmer.getMapOfSensorCalibrationAllKinematic();
            boolean allValid = true;
            for (int sensor : allCalibs.keySet()) {
                TreeMap<Integer, CalibDetailsKinematic> calibs = allCalibs.get(sensor);
                if (calibs == null) {
                    Timber.e("No calibration found for sensor with ID %s", sensor);
                    return allValid;
                }

                for (CalibDetailsKinematic calib : calibs.values()) {
                    if (!calib.isAllCalibrationValid()) {
                        Timber.e("Invalid calibration for sensor %s and range %s",
                                getSensorName(sensor), calib.mRangeString);
                        allValid = false;
                    }
                }
            }
            return allValid;
        } catch (Exception e) {
            Timber.e(e);
        }

        return false;
    }

    /**
     * Order matters: all sensors are disabled before the chosen ones are enabled, ranges are set
     * after the sampling rate, and generateSingleShimmerConfig runs last so it builds the config
     * from every setting above. Orientation is computed on the handler only when an AHRS type is
     * given.
     */
    private void configureShimmer(Shimmer shimmer, SensorConfiguration configuration) {
        shimmer.disableAllSensors();
        shimmer.enablePCTimeStamps(false);
        shimmer.enableArraysDataStructure(true);
        for (int sensorId : configuration.getEnabledSensors()) {
            shimmer.setSensorEnabledState(sensorId, true);
        }

        // set up custom configurations
        shimmer.setShimmerAndSensorsSamplingRate(configuration.getSamplingRate());
        if (configuration.getAccelRange() != null) {
            int range = getWrAccelRange(configuration.getAccelRange(), shimmer);
            shimmer.setAccelRange(range);
        }
        if (configuration.getGyroRange() != null) {
            shimmer.setGyroRange(configuration.getGyroRange());
        }
        if (configuration.getMagRange() != null) {
            shimmer.setLSM303MagRange(configuration.getMagRange());
        }

        if (!Strings.isEmptyOrWhitespace(configuration.getAhrsType())) {
            mHandler.computeOrientation(configuration.getAhrsType(), configuration.getSamplingRate());
        } else {
            mHandler.disableOrientation();
        }

        AssembleShimmerConfig.generateSingleShimmerConfig(shimmer, Configuration.COMMUNICATION_TYPE.BLUETOOTH);
    }

    /**
     * Used only for log messages; any unlisted ID prints as its number.
     */
    private String getSensorName(int id) {
        switch (id) {
            case 30:
                return "Gyroscope";
            case 2:
                return "Low Noise Accel";
            case 31:
                return "Wide Range Accel";
            default:
                return String.valueOf(id);
        }
    }

    /**
     * Compares the requested text, ignoring case, against each label of the wide range accel range
     * option as a substring, and returns the config value at the matching index. The loop does not
     * stop at a match, so when several labels contain the text the last one wins. With no match,
     * no option or an exception, the result stays 3.
     */
    private int getWrAccelRange(String range, Shimmer shimmer) {
        int accelRange = 3;
        if (shimmer != null && !Strings.isEmptyOrWhitespace(range)) {
            try {
                ConfigOptionDetailsSensor details =
                        (ConfigOptionDetailsSensor) shimmer.getConfigOptionsMap().get("Wide Range Accel Range");

                if (details != null) {
                    String[] guiValues = details.mGuiValues;
                    for (int i = 0; i < guiValues.length; i++) {
                        if (guiValues[i].toLowerCase().contains(range.toLowerCase())) {
                            accelRange = details.mConfigValues[i];
                        }
                    }
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        return accelRange;
    }

    /**
     * Returns true only after it has reset an invalid kinematic calibration for the chosen range
     * on the given shimmer. A missing sensor class, a non-kinematic calibration, an already valid
     * one or an exception all give false.
     */
    private boolean resetWrAccel(String range, Shimmer shimmer) {
        if (shimmer == null || Strings.isEmptyOrWhitespace(range)) {
            return false;
        }

        try {
            int accelRange = getWrAccelRange(range, shimmer);
            AbstractSensor wrAccelSensor = shimmer.getSensorClass(AbstractSensor.SENSORS.LSM303);
            if (wrAccelSensor == null) {
                return false;
            }

            // If accel isn't calibrated for specific range, write the default parameters
            CalibDetails wrAccelCalib = wrAccelSensor.getCalibForSensor(31, accelRange);
            if (wrAccelCalib instanceof CalibDetailsKinematic) {
                CalibDetailsKinematic calib = (CalibDetailsKinematic) wrAccelCalib;
                if (!calib.isAllCalibrationValid()) {
                    calib.resetToDefaultParameters();
                    return true;
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }

        return false;
    }

}
