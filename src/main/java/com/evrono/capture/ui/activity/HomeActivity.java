/*
 * Hosts the app shell: toolbar, side drawer and navigation graph, plus the sensor, audio, dialog
 * and overlay features that screens reach through the interfaces it implements. A bound sensor
 * service is held for the activity's life, and each sensor call reads the paired address from
 * SensorStatusViewModel and forwards it to the service, returning early when the service is
 * absent. Two view models feed LiveData into the drawer header (battery, sensor status, user
 * email) and drive navigation on sign-in and sign-out. A SoundPool and a TextToSpeech engine are
 * created in onCreate and released in onDestroy, while Rx work goes into a CompositeDisposable
 * that is set up on resume and disposed on pause.
 */
package com.evrono.capture.ui.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.common.util.Strings;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.evrono.capture.App;
import com.evrono.capture.R;
import com.evrono.capture.databinding.ActivityHomeBinding;
import com.evrono.capture.dependencyinjection.controller.ControllerComponent;
import com.evrono.capture.dependencyinjection.controller.ControllerModule;
import com.evrono.capture.presentation.SensorStatusViewModel;
import com.evrono.capture.presentation.UserViewModel;
import com.evrono.capture.presentation.ViewModelFactory;
import com.evrono.capture.sensor.SensorConfiguration;
import com.evrono.capture.sensor.SensorHelper;
import com.evrono.capture.sensor.ShimmerService;
import com.evrono.capture.util.AndroidUtil;
import com.evrono.capture.util.AuthState;
import com.evrono.capture.util.DialogUtils;
import com.evrono.capture.util.RxUtil;
import com.evrono.capture.util.SchedulersFacade;
import com.evrono.capture.util.exception.ShimmerException;

import eo.view.batterymeter.BatteryMeterView;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class HomeActivity extends AppCompatActivity implements AudioInteractor, SensorInteractor,
        ActivityViewController, DialogInteractor {

    /**
     * Sent with the permission request; the result handler matches on permission names, not on
     * this code.
     */
    private static final int PERMISSION_REQUEST_CODE = 2;
    /**
     * Disposed in onPause and passed through RxUtil.setupCompositeDisposable in onResume, because
     * a disposed CompositeDisposable immediately disposes anything added to it.
     */
    private CompositeDisposable mSubscriptions = new CompositeDisposable();
    /**
     * The delayed battery check; while it is non-null and not disposed, checkShimmerBatteryStatus
     * starts no new check.
     */
    private Disposable batteryTask;
    private AppBarConfiguration mAppBarConfiguration;
    private ActivityHomeBinding mBinding;
    private UserViewModel mUserViewModel;
    private SensorStatusViewModel mSensorStatusViewModel;
    @Inject
    SchedulersFacade mSchedulersFacade;
    @Inject
    ViewModelFactory mViewModelFactory;
    private TextToSpeech textToSpeech;
    private SoundPool soundPool;
    /**
     * Sample IDs from SoundPool.load, null until loadSounds runs; the play methods treat null as a
     * reason to rebuild the pool and skip that sound.
     */
    private Integer repSound = null;
    private Integer failedRepSound = null;
    private Integer completeSound = null;
    private Integer tickSound = null;
    /**
     * True until the first READY status after each resume, so setSensorStatus runs one battery
     * check per resume.
     */
    private boolean isFirstConnect = true;

    /**
     * Requested on every start; only a denied storage permission produces a message to the user.
     */
    private final String[] REQUIRED_PERMISSIONS =
            {
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };

    /**
     * Set when binding completes and cleared by stopService; sensor methods check it for null
     * because calls can arrive before the service connects or after it drops.
     */
    private ShimmerService mShimmerService;
    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(
                ComponentName componentName,
                IBinder iBinder) {
            // The binder is the service's in-process LocalBinder, which hands back the service
            // object itself.
            mShimmerService = ((ShimmerService.LocalBinder) iBinder).getService();
            // Connects at once with configuration setup requested; connectToSensor does nothing
            // when no address is paired.
            connectToSensor(true);
            Timber.i("Shimmer Service Bound");
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // An unexpected disconnect drops the service reference, so later sensor calls treat
            // the service as absent.
            stopService();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so the window is created with it.
        setTheme(R.style.Output_NoActionBar);
        // Injection runs before super.onCreate, so mViewModelFactory is set before any view model
        // is requested below.
        getControllerComponent().inject(this);
        super.onCreate(savedInstanceState);
        mBinding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        prepareToolbar();
        prepareNavigation();
        prepareSoundPool();
        prepareTextToSpeech();
        mUserViewModel = new ViewModelProvider(this, mViewModelFactory).get(UserViewModel.class);
        mSensorStatusViewModel = new ViewModelProvider(this, mViewModelFactory).get(SensorStatusViewModel.class);
        // Observers are tied to this activity's lifecycle, so header updates arrive only while it
        // is at least started.
        mSensorStatusViewModel.getBatteryLevel().observe(this, this::showBatteryLevel);
        mSensorStatusViewModel.getStatus().observe(this, this::setSensorStatus);
        mUserViewModel.getAuthState().observe(this, this::handleAuthState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = new Intent(getApplicationContext(), ShimmerService.class);
        // Bound through the application context with BIND_AUTO_CREATE, which creates the service
        // if needed; onDestroy unbinds it.
        getApplicationContext().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        checkPermissions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        enableBluetooth();
        // The logout item gets its own listener that asks for confirmation before signing out;
        // returning true consumes the click so navigation does not handle it.
        mBinding.navView.getMenu().findItem(R.id.logout_dest).setOnMenuItemClickListener(item -> {
            DialogUtils.showLogoutConfirmationDialog(HomeActivity.this, (dialog, which) -> mUserViewModel.signOutUser());
            return true;
        });
        mSubscriptions = RxUtil.setupCompositeDisposable(mSubscriptions);
        // Reset so the first READY status after resuming triggers a battery check again.
        isFirstConnect = true;
        setCurrentUserEmail();
    }

    @Override
    protected void onPause() {
        // Streaming stops when the activity leaves the foreground; the battery task is disposed on
        // its own as well as through the composite.
        if (isSensorConnected()) stopStreaming();
        RxUtil.dispose(mSubscriptions);
        RxUtil.dispose(batteryTask);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Dropping the binding releases the view hierarchy; nothing may use mBinding after this
        // point.
        mAppBarConfiguration = null;
        mBinding = null;
        mUserViewModel.stopAuthListener();
        // Unbinding is skipped when the service reference is already gone, since stopService
        // clears it.
        if (mShimmerService != null) {
            stopService();
            getApplicationContext().unbindService(mConnection);
        }
        disposeSoundPool();
        disposeTextToSpeech();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // if sidebar is open close it, otherwise do normal back navigation
        if (mBinding.drawerLayout.isDrawerOpen(GravityCompat.START))
            mBinding.drawerLayout.closeDrawer(GravityCompat.START);
        else
            super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        return NavigationUI.navigateUp(getNavController(), mAppBarConfiguration) || super.onSupportNavigateUp();
    }

    protected ControllerComponent getControllerComponent() {
        // Builds a new controller component on every call, with a module that receives this
        // activity.
        return ((App) getApplication())
                .getApplicationComponent()
                .controllerComponent(new ControllerModule(this));
    }

    @Override
    public void showMessageDialog(String message) {
        // Empty or whitespace-only messages are dropped without showing anything.
        if(Strings.isEmptyOrWhitespace(message)) return;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setMessage(message).setPositiveButton("Dismiss", (dialog, id) ->
                dialog.dismiss()
        );
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void startStreaming() {
        // Without a connected sensor the call is ignored without any error.
        if (!isSensorConnected()) return;
        mShimmerService.startStreaming(getSensorBTAddress());
    }

    @Override
    public void recomputeOrientation() {
        if (mShimmerService == null) {
            Timber.e("Shimmer service is null");
            return;
        }
        mShimmerService.recomputeOrientation();
    }

    @Override
    public void stopStreaming() {
        if (!isSensorConnected()) return;
        mShimmerService.stopStreaming(getSensorBTAddress());
    }

    @Override
    public void disconnectSensor() {
        if (mShimmerService == null) {
            Timber.e("Shimmer service is null");
            return;
        }
        // The status is set to DISCONNECTED locally before the service disconnects, so the header
        // clears its battery display at once.
        setSensorStatus(SensorHelper.State.DISCONNECTED);
        mShimmerService.disconnectAllShimmers();
    }

    /**
     * True only when the service is bound, an address is stored and the service reports that
     * address connected; each failing check logs a warning.
     */
    @Override
    public boolean isSensorConnected() {
        if (mShimmerService == null) {
            Timber.w("Shimmer service is null");
            return false;
        }

        if (Strings.isEmptyOrWhitespace(getSensorBTAddress())) {
            Timber.w("No Shimmer paired");
            return false;
        }

        return mShimmerService.isShimmerConnected(getSensorBTAddress());
    }

    @Override
    public boolean isSensorPaired() {
        if (mShimmerService == null) {
            Timber.w("Shimmer service is null");
            return false;
        }

        // Paired here means an address is stored; the connection itself is not checked.
        return !Strings.isEmptyOrWhitespace(getSensorBTAddress());
    }

    @Override
    public void connectToSensor(boolean shouldSetupSensorForConfiguration) {
        if (mShimmerService == null) return;
        // Without a service or a stored address the request is dropped; the header's sensor ID is
        // updated only after a connection attempt starts.
        if (Strings.isEmptyOrWhitespace(getSensorBTAddress())) return;
        mShimmerService.startShimmerConnectionProcess(getSensorBTAddress(), shouldSetupSensorForConfiguration);
        setSensorId(getSensorBTAddress());
    }

    @Override
    public Completable configureSensor(SensorConfiguration configuration) {
        // A missing connection is reported as an Rx error, so subscribers get it in onError rather
        // than as a thrown exception.
        if (!isSensorConnected())
            return Completable.error(new ShimmerException("No Shimmer paired"));
        return mShimmerService.configureShimmer(getSensorBTAddress(), configuration);
    }

    @Override
    public Single<Boolean> isShimmerConfigured() {
        if (!isSensorConnected())
            return Single.error(new ShimmerException("No Shimmer paired"));
        return mShimmerService.isShimmerConfigured(getSensorBTAddress());
    }

    @Override
    public void cancelSensorConfiguration() {
        if (mShimmerService != null)
            mShimmerService.cancelSensorConfiguration();
    }

    @Override
    public void checkShimmerBatteryStatus() {
        if (mShimmerService == null) {
            Timber.e("Shimmer service is null");
            return;
        }
        // Example: two READY events within two seconds start one timer; the second finds
        // batteryTask still active and does nothing.
        if (isSensorConnected()) {
            // skip while a battery check is pending; each check runs after a 2 second delay
            if (batteryTask == null || batteryTask.isDisposed()) {
                if (batteryTask != null)
                    mSubscriptions.remove(batteryTask);
                // The Completable from checkBatteryStatus is subscribed only after the two-second
                // timer completes; errors are logged and otherwise ignored.
                batteryTask = Completable.timer(2, TimeUnit.SECONDS)
                        .andThen(mShimmerService.checkBatteryStatus(getSensorBTAddress()))
                        .subscribe(() -> { }, Timber::e);
                mSubscriptions.add(batteryTask);
            }
        }
    }

    @Override
    public void showLoadingOverlay() {
        // Fades the overlay in to full opacity.
        AndroidUtil.animateView(mBinding.progressOverlay.progressOverlay, View.VISIBLE, 1.0f);
    }

    @Override
    public void hideLoadingOverlay() {
        AndroidUtil.animateView(mBinding.progressOverlay.progressOverlay, View.GONE, 0f);
        // Visibility is also set to GONE at once, without waiting for the animation.
        mBinding.progressOverlay.progressOverlay.setVisibility(View.GONE);
    }

    private void prepareToolbar() {
        setSupportActionBar(mBinding.toolbar);
        // The title is hidden, while the toolbar still carries the up or drawer button set up by
        // NavigationUI.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void prepareNavigation() {
        // nav bar top level destinations
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.home,
                R.id.dest_menu_category,
                R.id.leaderboard,
                R.id.profile_overview
        ).setOpenableLayout(mBinding.drawerLayout).build();
        NavigationUI.setupActionBarWithNavController(this, getNavController(), mAppBarConfiguration);
        NavigationUI.setupWithNavController(mBinding.navView, getNavController());

        // display or hide navbar / sidebar depending on destination
        getNavController().addOnDestinationChangedListener((controller, destination, arguments) -> {
            // The authentication screen hides the toolbar and locks the drawer closed, so the menu
            // cannot be opened there.
            if (destination.getId() == R.id.frag_authentication) {
                mBinding.toolbar.setVisibility(View.GONE);
                mBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            } else {
                mBinding.toolbar.setVisibility(View.VISIBLE);
                mBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
        });
    }

    private void handleAuthState(AuthState state) {
        // The current destination can be null before the graph has one, and then the auth state is
        // ignored.
        NavDestination dest = getNavController().getCurrentDestination();
        if (dest == null) {
            Timber.e("Navigation destination is null");
            return; // cannot handle auth state navigation
        }

        // only navigate to authentication if the user is not already there
        if (state.equals(AuthState.UNAUTHENTICATED) && dest.getId() != R.id.frag_authentication) {
            // auth state is unauthenticated, clean up view model, set start destination to sign up,
            // clear all fragments from backstack and navigate to sign up
            mUserViewModel.clearActiveSubscriptions();
            mUserViewModel.clearUserProperties();
            // Connected sensors are dropped on sign-out.
            if (mShimmerService != null)
                mShimmerService.disconnectAllShimmers();
            NavGraph graph = getNavController().getGraph();
            // Authentication becomes the graph's start destination before every screen is popped
            // and authentication opened.
            graph.setStartDestination(R.id.frag_authentication);
            // Popping the graph's own ID inclusively clears every entry from the back stack.
            getNavController().popBackStack(graph.getId(), true);
            getNavController().navigate(R.id.frag_authentication);
        } else if (state.equals(AuthState.AUTHENTICATED)) {
            // user is authenticated, create listeners for user data
            setCurrentUserEmail();
            mUserViewModel.startUserListener();
            // Only successful user results are stored in the view model; failed ones are ignored
            // here.
            mUserViewModel.getUser().observe(this, userResource -> {
                if (userResource.isSuccess())
                    mUserViewModel.setUserProperties(userResource.getData());
            });
            // Role changes show or hide the leaderboard entry through handleUserRole.
            mUserViewModel.getUserRole().observe(this, this::handleUserRole);
        }
    }

    private void stopService() {
        // Callers must make sure mShimmerService is non-null; this disconnects sensors, stops the
        // service and drops the reference so the null checks elsewhere treat it as gone.
        mShimmerService.disconnectAllShimmers();
        mShimmerService.stopSelf();
        mShimmerService = null;
        Timber.i("Shimmer Service Disconnected");
    }

    private void enableBluetooth() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null adapter means the device has no Bluetooth, and nothing is done.
        if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled())
            mBluetoothAdapter.enable();
    }

    private String getSensorBTAddress() {
        // Sensor calls read the address from the view model each time, so a newly paired sensor is
        // used without rebinding the service.
        return mSensorStatusViewModel.getSensorAddress();
    }

    public void checkPermissions() {
        ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both array lengths are bounded, since a cancelled request can return empty arrays; one
        // dialog is shown for each denied storage entry.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i])
                    && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                showMessageDialog("Storage access is required to save files. Denying this permission " +
                        "will stop Output from storing all files."
                );
            }
        }
    }

    private void setSensorId(String id) {
        // Header 0 may be absent, so the lookup is guarded before setting the ID.
        if (mBinding.navView.getHeaderView(0) != null) {
            TextView tvSensorID = mBinding.navView.getHeaderView(0).findViewById(R.id.tv_sensor_id);
            if (tvSensorID != null) tvSensorID.setText(id);
        }
    }

    private NavController getNavController() {
        return Navigation.findNavController(this, R.id.nav_fragment);
    }

    private void handleUserRole(String role) {
        // display the leaderboard only for organisation owners
        boolean isOwner = !Strings.isEmptyOrWhitespace(role) && role.equals("ROLE_ORGANISATION_OWNER");
        mBinding.navView.getMenu().findItem(R.id.leaderboard).setVisible(isOwner);
    }

    private void setCurrentUserEmail() {
        // Runs on resume and on authentication; the email is written only for a signed-in user.
        if (mUserViewModel.isUserSignedIn()) {
            TextView header = mBinding.navView.getHeaderView(0).findViewById(R.id.tv_current_user);
            if (header != null) header.setText(mUserViewModel.getUserEmail());
        }
    }

    private void showBatteryLevel(Integer level) {
        TextView headerBatteryValue = mBinding.navView.getHeaderView(0).findViewById(R.id.tv_battery_value);
        BatteryMeterView HeaderBatteryIcon = mBinding.navView.getHeaderView(0).findViewById(R.id.batteryMeterView);

        if (headerBatteryValue == null || HeaderBatteryIcon == null)
            return;
        // -1 means unknown and clears both the text and the meter; otherwise, for example, 87
        // shows as "87%" and sets the meter to 87.
        if (level == -1) {
            headerBatteryValue.setText(null);
            HeaderBatteryIcon.setChargeLevel(null);
        } else {
            headerBatteryValue.setText(String.format("%s%%", level));
            HeaderBatteryIcon.setChargeLevel(level);
        }
    }

    private void setSensorStatus(SensorHelper.State state) {
        TextView headerStatus = mBinding.navView.getHeaderView(0).findViewById(R.id.tv_sensor_status);

        switch (state) {
            case DISCONNECTED:
                // DISCONNECTED clears the battery display through the -1 value.
                showBatteryLevel(-1);
                break;
            case READY:
                // 'READY' is shown as 'CONNECTED'; the battery level is only refreshed on the first
                // 'READY' since the activity was resumed.
                if (isFirstConnect) {
                    checkShimmerBatteryStatus();
                    isFirstConnect = false;
                }
                state = SensorHelper.State.CONNECTED;
                break;
            // Any other state is shown by its name unchanged.
            default:
        }

        if (headerStatus != null) {
            headerStatus.setText(state.toString());
        }
    }

    @Override
    public void playCompleteSound() {
        // When the pool or sample is missing, the pool is rebuilt and this sound is skipped; later
        // calls can play once loading finishes.
        if (soundPool == null || completeSound == null) {
            prepareSoundPool();
            return;
        }

        // Full volume on both channels, priority 0, no loop, normal rate.
        soundPool.play(completeSound, 1f, 1f, 0, 0, 1f);
    }

    @Override
    public void playRepSound() {
        if (soundPool == null || repSound == null) {
            prepareSoundPool();
            return;
        }

        // Rep sounds use priority 1, above the completion sound's 0, so when all streams are busy
        // SoundPool stops a lower-priority one first.
        soundPool.play(repSound, 1f, 1f, 1, 0, 1f);
    }

    @Override
    public void playFailedRepSound() {
        if (soundPool == null || failedRepSound == null) {
            prepareSoundPool();
            return;
        }

        soundPool.play(failedRepSound, 1f, 1f, 1, 0, 1f);
    }

    @Override
    public void speakText(String text) {
        // QUEUE_FLUSH drops any speech still queued; the text also serves as the utterance ID.
        if (textToSpeech != null) textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
    }

    private void disposeSoundPool() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    private void prepareSoundPool() {
        // The old pool is released first so only one pool holds loaded samples.
        disposeSoundPool();

        // Set up audio attributes
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // Initialize SoundPool with audio attributes
        soundPool = new SoundPool.Builder()
                .setMaxStreams(5)
                .setAudioAttributes(audioAttributes)
                .build();
        loadSounds();
    }

    private void loadSounds() {
        if (soundPool == null) return;
        // Load sounds
        repSound = soundPool.load(this, R.raw.sound_rep, 1);
        failedRepSound = soundPool.load(this, R.raw.sound_failed_rep, 1);
        completeSound = soundPool.load(this, R.raw.sound_complete, 1);
        tickSound = soundPool.load(this, R.raw.sound_tick, 1);

        // Set up an OnLoadCompleteListener
        soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            // A status of 0 means the sample loaded.
            if (status != 0)
                Timber.e("Failed to load sound with ID %d. Status: %d", sampleId, status);
            else
                Timber.i("Sound with ID %d loaded", sampleId);
        });
    }

    private void disposeTextToSpeech() {
        if (textToSpeech != null) {
            // Current speech is stopped before the engine is shut down and released.
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
    }

    private void prepareTextToSpeech() {
        try {
            // Once the engine calls back, its language is set to the first locale of the device
            // configuration.
            textToSpeech = new TextToSpeech(this, status -> textToSpeech.setLanguage(getResources().getConfiguration().getLocales().get(0)));
        } catch (Exception e) {
            // A failed construction is logged and leaves textToSpeech null, so speakText stays
            // silent.
            Timber.e(e);
        }
    }
}
