package com.evrono.capture.sensor;

import static com.evrono.capture.AppLauncher.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.widget.TextView;

import com.evrono.capture.AppLauncher;
import com.evrono.capture.R;
import com.evrono.capture.ui.activity.HomeActivity;
import com.evrono.capture.util.ExerciseHelper;
import com.evrono.capture.util.exception.ShimmerException;
import com.google.android.material.navigation.NavigationView;
import com.shimmerresearch.android.manager.ShimmerBluetoothManagerAndroid;
import com.shimmerresearch.driver.ShimmerDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/**
 * The sensor service the app binds at its start connects to the paired (simulated) sensor,
 * configures it for an exercise, streams its samples through ShimmerMessageHandler and reports its
 * battery; then the rules it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class ShimmerServiceTest {

    private static final String ADDRESS = ShimmerBluetoothManagerAndroid.SIMULATED_DEVICE_ADDRESS;
    private static final String SILENT_ADDRESS = "00:06:66:00:00:99";

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @Test
    public void boundServiceConnectsConfiguresAndStreamsThePairedSensor() throws Exception {
        // A first run signs in and pairs; the next start finds the user signed in and the sensor paired.
        ActivityController<HomeActivity> first = AppLauncher.startSignedIn("athlete@example.com", "password1");
        waitUntil("the user's data", () -> prefs().contains("key_user_role"));
        prefs().edit().putString("key_sensor_bt_address", ADDRESS).commit();
        // Not destroyed: Robolectric's unbindService calls onServiceDisconnected, which Android never
        // does on an unbind, and HomeActivity would then stop a service it has already let go.
        first.pause().stop();
        HomeActivity activity = AppLauncher.start().get();
        ShimmerService service = boundService();
        waitUntil("the sensor ready", () -> "Connected".equals(header(activity, R.id.tv_sensor_status)));
        assertEquals(ADDRESS, header(activity, R.id.tv_sensor_id));
        waitUntil("the battery", () -> "100%".equals(header(activity, R.id.tv_battery_value)));

        activity.configureSensor(ExerciseHelper.getSensorConfiguration("BARBELL_BACK_SQUAT"))
                .andThen(activity.isShimmerConfigured()).test().awaitDone(10, TimeUnit.SECONDS).assertValue(true);
        TestObserver<double[]> samples = service.mDataRelay.toObserverable().take(251).test();
        activity.startStreaming();
        samples.awaitDone(10, TimeUnit.SECONDS).assertValueCount(251);

        // 202.4 Hz as the sensor's clock gives it, a sensor at rest, the Madgwick filter's orientation.
        double[] sample = samples.values().get(250);
        assertEquals(20, sample.length);
        assertEquals(1000 / 202.27, sample[SensorHelper.TIMESTAMP_INDEX] - samples.values().get(249)[SensorHelper.TIMESTAMP_INDEX], 0.01);
        assertEquals(9.81, sample[SensorHelper.ACCEL_LN_Z_INDEX], 0.01);
        assertEquals(9.81, sample[SensorHelper.ACCEL_WR_MAG_INDEX], 0.01);
        assertTrue(Double.isNaN(sample[SensorHelper.MAG_X_INDEX]));
        assertEquals(1.0, Math.abs(sample[SensorHelper.QUATERNION_0_INDEX]), 0.01);

        // Home is no capture screen: it stops the stream once the status reaches it.
        waitUntil("streaming stopped", () -> !device(service).isStreaming()
                && service.mStatusRelay.toObservable().blockingFirst() == SensorHelper.State.CONNECTED);
    }

    @Test
    public void batteryIsRoundedToFivePercent() throws Exception {
        ShimmerService service = connectedService();
        assertEquals(60, battery(service, 62.4));
        assertEquals(65, battery(service, 62.6));
        assertEquals(0, battery(service, 2.4));

        service.checkBatteryStatus(SILENT_ADDRESS).test().assertError(ShimmerException.class);
        assertEquals(-1, (int) service.mBatteryRelay.toFlowable().blockingFirst());
    }

    @Test
    public void connectionIsTriedFourTimesThenReportsDisconnected() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        ShimmerService service = Robolectric.buildService(ShimmerService.class).create().get();
        List<SensorHelper.State> states = new CopyOnWriteArrayList<>();
        service.mStatusRelay.toObservable().subscribe(states::add);

        service.startShimmerConnectionProcess(SILENT_ADDRESS, true);
        for (int attempt = 1; attempt <= 4; attempt++) {
            int tries = attempt;
            // No answer: the drop during the search reads as still searching, then 5 s pass.
            waitUntil("attempt " + attempt, () -> states.stream().filter(SensorHelper.State.CONNECTING::equals).count() == tries
                    && states.get(states.size() - 1) == SensorHelper.State.SEARCHING);
            clock.advanceTimeBy(5, TimeUnit.SECONDS);
        }
        waitUntil("giving up", () -> states.get(states.size() - 1) == SensorHelper.State.DISCONNECTED);
        assertEquals(4, states.stream().filter(SensorHelper.State.CONNECTING::equals).count());
    }

    @Test
    public void configurationDecidesChannelsRateAndOrientation() throws Exception {
        ShimmerService service = connectedService();
        service.isShimmerConfigured(ADDRESS).test().assertValue(false);

        // A vertical jump: wide-range accelerometer only at 1024 Hz, no orientation.
        SensorConfiguration jump = ExerciseHelper.getSensorConfiguration("SQUAT_JUMP");
        service.configureShimmer(ADDRESS, jump).test().awaitDone(10, TimeUnit.SECONDS).assertComplete();
        service.isShimmerConfigured(ADDRESS).test().assertValue(true);
        // The same configuration again is not written twice.
        service.configureShimmer(ADDRESS, jump).test().assertComplete();

        List<double[]> samples = new CopyOnWriteArrayList<>();
        service.mDataRelay.toObserverable().subscribe(samples::add);
        service.startStreaming(ADDRESS);
        waitUntil("samples", () -> samples.size() > 2);
        assertEquals(SensorHelper.State.STREAMING, service.mStatusRelay.toObservable().blockingFirst());
        double[] sample = samples.get(2);
        assertEquals(1000 / 1024.0, sample[SensorHelper.TIMESTAMP_INDEX] - samples.get(1)[SensorHelper.TIMESTAMP_INDEX], 0.001);
        assertEquals(9.81, sample[SensorHelper.ACCEL_WR_Z_INDEX], 0.01);
        assertTrue(Double.isNaN(sample[SensorHelper.ACCEL_LN_Z_INDEX]));
        assertTrue(Double.isNaN(sample[SensorHelper.GYRO_X_INDEX]));
        assertEquals(0.0, sample[SensorHelper.QUATERNION_0_INDEX], 0.0);
        service.stopStreaming(ADDRESS);
        assertFalse(device(service).isStreaming());
    }

    /** The battery level the service reports for the given charge of the sensor. */
    private static int battery(ShimmerService service, double charge) throws Exception {
        Field field = ShimmerDevice.class.getDeclaredField("mChargeAtConnect");
        field.setAccessible(true);
        field.set(device(service), charge);
        service.checkBatteryStatus(ADDRESS).test().assertComplete();
        return service.mBatteryRelay.toFlowable().blockingFirst();
    }

    /** The connected sensor, as the service's manager holds it. */
    private static ShimmerDevice device(ShimmerService service) {
        try {
            Field field = ShimmerService.class.getDeclaredField("mBluetoothManager");
            field.setAccessible(true);
            return ((ShimmerBluetoothManagerAndroid) field.get(service)).getShimmer(ADDRESS);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A service as the app creates it, connected to the simulated sensor. */
    private static ShimmerService connectedService() {
        ShimmerService service = Robolectric.buildService(ShimmerService.class).create().get();
        service.startShimmerConnectionProcess(ADDRESS, true);
        waitUntil("the sensor ready", () -> service.mStatusRelay.toObservable().blockingFirst() == SensorHelper.State.READY);
        return service;
    }

    /** Binds to the sensor service as HomeActivity does, getting the instance the app uses. */
    private static ShimmerService boundService() {
        Application app = RuntimeEnvironment.getApplication();
        ShimmerService[] bound = new ShimmerService[1];
        app.bindService(new Intent(app, ShimmerService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                bound[0] = ((ShimmerService.LocalBinder) binder).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        AppLauncher.idle();
        return bound[0];
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("OutputSharedPreferences", Context.MODE_PRIVATE);
    }

    private static String header(HomeActivity activity, int id) {
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        return ((TextView) drawer.getHeaderView(0).findViewById(id)).getText().toString();
    }
}
