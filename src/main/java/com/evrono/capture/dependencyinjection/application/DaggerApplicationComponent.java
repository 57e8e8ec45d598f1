/*
 * Builds the app's object graph with Dagger. The Builder collects four modules, and the private
 * constructor runs initialize to create the app-wide providers: schedulers, shared preferences,
 * Firebase clients, analytics client, sensor relays, file manager and network monitor. Each of
 * these is wrapped in DoubleCheck, so one component holds a single instance of each.
 * controllerComponent returns a ControllerComponentImpl, which layers services, repositories,
 * signal processors, ViewModels and presenters on those providers and fills the fields of the
 * activity and fragments. serviceComponent returns a ServiceComponentImpl that hands the same
 * relay and scheduler instances to ShimmerService. Both inner classes read the outer provider
 * fields directly, so the outer initialize must finish before either is created; the constructor
 * guarantees this.
 */
package com.evrono.capture.dependencyinjection.application;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import androidx.lifecycle.ViewModel;

import com.amplitude.api.AmplitudeClient;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.storage.FirebaseStorage;
import com.evrono.capture.App;
import com.evrono.capture.data.repository.AthleteRepository;
import com.evrono.capture.data.repository.AthleteRepository_Factory;
import com.evrono.capture.data.repository.AuthenticationRepository;
import com.evrono.capture.data.repository.AuthenticationRepository_Factory;
import com.evrono.capture.data.repository.ExerciseRepository;
import com.evrono.capture.data.repository.ExerciseRepository_Factory;
import com.evrono.capture.data.repository.ExerciseSummaryRepository;
import com.evrono.capture.data.repository.ExerciseSummaryRepository_Factory;
import com.evrono.capture.data.repository.MeasurementRepository;
import com.evrono.capture.data.repository.MeasurementRepository_Factory;
import com.evrono.capture.data.repository.PersonalBestRepository;
import com.evrono.capture.data.repository.PersonalBestRepository_Factory;
import com.evrono.capture.data.repository.SensorSignalRepository;
import com.evrono.capture.data.repository.SensorSignalRepository_Factory;
import com.evrono.capture.data.repository.SensorStatusRepository;
import com.evrono.capture.data.repository.SensorStatusRepository_Factory;
import com.evrono.capture.data.repository.UserRepository;
import com.evrono.capture.data.repository.UserRepository_Factory;
import com.evrono.capture.data.repository.WellnessRepository;
import com.evrono.capture.data.repository.WellnessRepository_Factory;
import com.evrono.capture.data.service.analytics.AmplitudeService;
import com.evrono.capture.data.service.analytics.AmplitudeService_Factory;
import com.evrono.capture.data.service.analytics.AnalyticsService;
import com.evrono.capture.data.service.athlete.AthleteFirestoreService;
import com.evrono.capture.data.service.athlete.AthleteFirestoreService_Factory;
import com.evrono.capture.data.service.athlete.AthleteService;
import com.evrono.capture.data.service.athlete.wellness.AthleteWellnessFirestoreService;
import com.evrono.capture.data.service.athlete.wellness.AthleteWellnessFirestoreService_Factory;
import com.evrono.capture.data.service.athlete.wellness.AthleteWellnessService;
import com.evrono.capture.data.service.auth.AuthFirebaseService;
import com.evrono.capture.data.service.auth.AuthFirebaseService_Factory;
import com.evrono.capture.data.service.auth.AuthService;
import com.evrono.capture.data.service.exercise.ExerciseFirestoreService;
import com.evrono.capture.data.service.exercise.ExerciseFirestoreService_Factory;
import com.evrono.capture.data.service.exercise.ExerciseService;
import com.evrono.capture.data.service.exercisesummary.ExerciseSummaryFirestoreService;
import com.evrono.capture.data.service.exercisesummary.ExerciseSummaryFirestoreService_Factory;
import com.evrono.capture.data.service.exercisesummary.ExerciseSummaryService;
import com.evrono.capture.data.service.measurement.MeasurementFirestoreService;
import com.evrono.capture.data.service.measurement.MeasurementFirestoreService_Factory;
import com.evrono.capture.data.service.measurement.MeasurementService;
import com.evrono.capture.data.service.personalbest.PersonalBestFirestoreService;
import com.evrono.capture.data.service.personalbest.PersonalBestFirestoreService_Factory;
import com.evrono.capture.data.service.personalbest.PersonalBestService;
import com.evrono.capture.data.service.remoteconfig.FirebaseRemoteConfigService;
import com.evrono.capture.data.service.remoteconfig.FirebaseRemoteConfigService_Factory;
import com.evrono.capture.data.service.remoteconfig.RemoteConfigService;
import com.evrono.capture.data.service.storage.StorageFirebaseService;
import com.evrono.capture.data.service.storage.StorageFirebaseService_Factory;
import com.evrono.capture.data.service.storage.StorageService;
import com.evrono.capture.data.service.user.UserFirestoreService;
import com.evrono.capture.data.service.user.UserFirestoreService_Factory;
import com.evrono.capture.data.service.user.UserService;
import com.evrono.capture.dependencyinjection.controller.ControllerComponent;
import com.evrono.capture.dependencyinjection.controller.ControllerModule;
import com.evrono.capture.dependencyinjection.service.ServiceComponent;
import com.evrono.capture.dependencyinjection.service.ServiceModule;
import com.evrono.capture.domain.mapper.AthleteMapper_Factory;
import com.evrono.capture.domain.mapper.WellnessMeasurementMapper_Factory;
import com.evrono.capture.presentation.AthleteProgressViewModel;
import com.evrono.capture.presentation.AthleteProgressViewModel_Factory;
import com.evrono.capture.presentation.AthleteViewModel;
import com.evrono.capture.presentation.AthleteViewModel_Factory;
import com.evrono.capture.presentation.ExerciseDetailsViewModel;
import com.evrono.capture.presentation.ExerciseDetailsViewModel_Factory;
import com.evrono.capture.presentation.ExerciseSummaryViewModel;
import com.evrono.capture.presentation.ExerciseSummaryViewModel_Factory;
import com.evrono.capture.presentation.ExerciseViewModel;
import com.evrono.capture.presentation.ExerciseViewModel_Factory;
import com.evrono.capture.presentation.LeaderboardViewModel;
import com.evrono.capture.presentation.LeaderboardViewModel_Factory;
import com.evrono.capture.presentation.MeasurementQueryViewModel;
import com.evrono.capture.presentation.MeasurementQueryViewModel_Factory;
import com.evrono.capture.presentation.MeasurementViewModel;
import com.evrono.capture.presentation.MeasurementViewModel_Factory;
import com.evrono.capture.presentation.PersonalBestViewModel;
import com.evrono.capture.presentation.PersonalBestViewModel_Factory;
import com.evrono.capture.presentation.SensorStatusViewModel;
import com.evrono.capture.presentation.SensorStatusViewModel_Factory;
import com.evrono.capture.presentation.UserViewModel;
import com.evrono.capture.presentation.UserViewModel_Factory;
import com.evrono.capture.presentation.ViewModelFactory;
import com.evrono.capture.presentation.WellnessViewModel;
import com.evrono.capture.presentation.WellnessViewModel_Factory;
import com.evrono.capture.sensor.ShimmerService;
import com.evrono.capture.sensor.ShimmerService_MembersInjector;
import com.evrono.capture.sensor.relay.SensorBatteryRelay;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.sensor.relay.SensorStatusRelay;
import com.evrono.capture.signalprocessing.FileManager;
import com.evrono.capture.signalprocessing.ProcessorFactory;
import com.evrono.capture.signalprocessing.ProcessorFactory_Factory;
import com.evrono.capture.signalprocessing.processor.AvbtProcessor;
import com.evrono.capture.signalprocessing.processor.AvbtProcessor_Factory;
import com.evrono.capture.signalprocessing.processor.MobilityProcessor;
import com.evrono.capture.signalprocessing.processor.MobilityProcessor_Factory;
import com.evrono.capture.signalprocessing.processor.NordicsProcessor;
import com.evrono.capture.signalprocessing.processor.NordicsProcessor_Factory;
import com.evrono.capture.signalprocessing.processor.SstProcessor;
import com.evrono.capture.signalprocessing.processor.SstProcessor_Factory;
import com.evrono.capture.ui.activity.HomeActivity;
import com.evrono.capture.ui.activity.HomeActivity_MembersInjector;
import com.evrono.capture.ui.authentication.AuthenticationFragment;
import com.evrono.capture.ui.authentication.AuthenticationFragment_MembersInjector;
import com.evrono.capture.ui.base.BaseFragment_MembersInjector;
import com.evrono.capture.ui.home.athleteform.AthleteFormFragment;
import com.evrono.capture.ui.home.athletemenu.AthleteMenuFragment;
import com.evrono.capture.ui.home.categorymenu.CategoryMenuFragment;
import com.evrono.capture.ui.home.exercisecapture.avbt.AvbtCaptureFragment;
import com.evrono.capture.ui.home.exercisecapture.avbt.AvbtCaptureViewModel;
import com.evrono.capture.ui.home.exercisecapture.avbt.AvbtCaptureViewModel_Factory;
import com.evrono.capture.ui.home.exercisecapture.balance.BalanceCaptureContract;
import com.evrono.capture.ui.home.exercisecapture.balance.BalanceCaptureFragment;
import com.evrono.capture.ui.home.exercisecapture.balance.BalanceCaptureFragment_MembersInjector;
import com.evrono.capture.ui.home.exercisecapture.balance.BalanceCapturePresenter;
import com.evrono.capture.ui.home.exercisecapture.balance.BalanceCapturePresenter_Factory;
import com.evrono.capture.ui.home.exercisecapture.base.CaptureFragment_MembersInjector;
import com.evrono.capture.ui.home.exercisecapture.base.CaptureMvpFragment_MembersInjector;
import com.evrono.capture.ui.home.exercisecapture.mobility.MobilityCaptureFragment;
import com.evrono.capture.ui.home.exercisecapture.mobility.MobilityCaptureViewModel;
import com.evrono.capture.ui.home.exercisecapture.mobility.MobilityCaptureViewModel_Factory;
import com.evrono.capture.ui.home.exercisecapture.nordics.NordicsCaptureFragment;
import com.evrono.capture.ui.home.exercisecapture.nordics.NordicsCaptureViewModel;
import com.evrono.capture.ui.home.exercisecapture.nordics.NordicsCaptureViewModel_Factory;
import com.evrono.capture.ui.home.exercisecapture.repbased.RepBasedCaptureFragment;
import com.evrono.capture.ui.home.exercisecapture.repbased.RepBasedCaptureViewModel;
import com.evrono.capture.ui.home.exercisecapture.repbased.RepBasedCaptureViewModel_Factory;
import com.evrono.capture.ui.home.exercisecapture.sst.SstCaptureFragment;
import com.evrono.capture.ui.home.exercisecapture.sst.SstCaptureViewModel;
import com.evrono.capture.ui.home.exercisecapture.sst.SstCaptureViewModel_Factory;
import com.evrono.capture.ui.home.exercisecapture.standard.StandardCaptureContract;
import com.evrono.capture.ui.home.exercisecapture.standard.StandardCaptureFragment;
import com.evrono.capture.ui.home.exercisecapture.standard.StandardCaptureFragment_MembersInjector;
import com.evrono.capture.ui.home.exercisecapture.standard.StandardCapturePresenter;
import com.evrono.capture.ui.home.exercisecapture.standard.StandardCapturePresenter_Factory;
import com.evrono.capture.ui.home.exercisecapture.timing.TimingCaptureFragment;
import com.evrono.capture.ui.home.exercisecapture.timing.TimingCaptureViewModel;
import com.evrono.capture.ui.home.exercisecapture.timing.TimingCaptureViewModel_Factory;
import com.evrono.capture.ui.home.exercisecapture.userinput.UserInputCaptureFragment;
import com.evrono.capture.ui.home.exercisecapture.userinput.UserInputCaptureViewModel;
import com.evrono.capture.ui.home.exercisecapture.userinput.UserInputCaptureViewModel_Factory;
import com.evrono.capture.ui.home.exercisecapture.velocity.VelocityCaptureContract;
import com.evrono.capture.ui.home.exercisecapture.velocity.VelocityCaptureFragment;
import com.evrono.capture.ui.home.exercisecapture.velocity.VelocityCaptureFragment_MembersInjector;
import com.evrono.capture.ui.home.exercisecapture.velocity.VelocityCapturePresenter;
import com.evrono.capture.ui.home.exercisecapture.velocity.VelocityCapturePresenter_Factory;
import com.evrono.capture.ui.home.exerciseinstructions.ExerciseInstructionFragment;
import com.evrono.capture.ui.home.exercisemenu.ExerciseMenuFragment;
import com.evrono.capture.ui.home.exercisereview.ReviewFragment;
import com.evrono.capture.ui.home.home.HomeFragment;
import com.evrono.capture.ui.home.leaderboard.LeaderboardFragment;
import com.evrono.capture.ui.home.measurement.MeasurementReviewFragment;
import com.evrono.capture.ui.home.measurement.UpdateMeasurementFragment;
import com.evrono.capture.ui.home.profile.category.AthleteCategoryFragment;
import com.evrono.capture.ui.home.profile.overview.AthleteOverviewFragment;
import com.evrono.capture.ui.home.profile.progress.AthleteExerciseProgressFragment;
import com.evrono.capture.ui.home.profile.progress.AthleteExerciseProgressFragment_MembersInjector;
import com.evrono.capture.ui.home.profile.progress.ProgressChartFragment;
import com.evrono.capture.ui.home.profile.progress.ProgressChartFragment_Factory;
import com.evrono.capture.ui.home.profile.progress.ProgressDataFragment;
import com.evrono.capture.ui.home.profile.progress.ProgressDataFragment_Factory;
import com.evrono.capture.ui.home.settings.SettingsFragment;
import com.evrono.capture.ui.home.settings.SettingsFragment_MembersInjector;
import com.evrono.capture.ui.home.wellness.WellnessFragment;
import com.evrono.capture.util.NetworkStateMonitor;
import com.evrono.capture.util.SchedulersFacade;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Implements ApplicationComponent by holding one provider per app-wide dependency. Only
 * Builder.build can create it, because the constructor is private. Every provider field here is
 * DoubleCheck-wrapped, so the first get() on a field creates the object and each later get() on
 * that component returns the same object. Two components built from two builders therefore never
 * share instances, even when they are given the same module objects.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Built from ApplicationModule and passed into the shared-preferences, Amplitude, file-manager
     * and connectivity factories, so those objects are all created from the same Application
     * instance.
     */
    private Provider<Application> applicationProvider;

    /**
     * Depends on applicationProvider. It is passed only to the SharedPreferencesUtil factory;
     * nothing in this component hands raw SharedPreferences to other classes.
     */
    private Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Derived from the Application by NetworkModule. Its only consumer in this component is
     * networkStateMonitorProvider.
     */
    private Provider<ConnectivityManager> connectivityManagerProvider;

    /**
     * Built on connectivityManagerProvider. Only AuthenticationFragment receives it, in
     * injectAuthenticationFragment.
     */
    private Provider<NetworkStateMonitor> networkStateMonitorProvider;

    /**
     * Holds the single FirebaseAuth for this component. It is the sole input to
     * AuthFirebaseService, which every repository reaches through authServiceProvider.
     */
    private Provider<FirebaseAuth> firebaseAuthProvider;

    /**
     * Holds one FirebaseFirestore. It is shared by the seven Firestore-backed services set up in
     * ControllerComponentImpl.initialize: exercise, athlete, user, measurement, exercise summary,
     * personal best and athlete wellness.
     */
    private Provider<FirebaseFirestore> firebaseFirestoreProvider;

    /**
     * Feeds FirebaseRemoteConfigService, which in turn feeds AmplitudeService. Remote config
     * therefore reaches the analytics path, not the repositories.
     */
    private Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

    /**
     * Built from ApplicationModule with the Application. It is consumed only by AmplitudeService,
     * which is exposed as AnalyticsService.
     */
    private Provider<AmplitudeClient> amplitudeClientProvider;

    /**
     * Feeds StorageFirebaseService. That service, exposed as StorageService, is used by both
     * AthleteRepository and SensorSignalRepository.
     */
    private Provider<FirebaseStorage> firebaseStorageProvider;

    /**
     * The most widely shared dependency. It goes to every ViewModel and presenter factory, to
     * every injected fragment and activity, and to ShimmerService. Because it is cached, each of
     * these receives the same SchedulersFacade instance.
     */
    private Provider<SchedulersFacade> schedulersFacadeProvider;

    /**
     * Depends on both the Application and SharedPreferences providers. Nearly every repository,
     * processor and presenter takes it, so settings they store or read go through one cached
     * instance.
     */
    private Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

    /**
     * One relay instance per component. It is shared by ShimmerService and by every processor and
     * capture presenter factory that is given this provider.
     */
    private Provider<SensorDataRelay> sensorDataRelayProvider;

    /**
     * Goes to ShimmerService and to SensorStatusRepository, so both see the same battery relay
     * object.
     */
    private Provider<SensorBatteryRelay> sensorBatteryRelayProvider;

    /**
     * Goes to ShimmerService and to SensorStatusRepository, so both see the same status relay
     * object.
     */
    private Provider<SensorStatusRelay> sensorStatusRelayProvider;

    /**
     * Holds a FileManager built from the Application. Its only consumer is SensorSignalRepository.
     */
    private Provider<FileManager> fileWriterProvider;

    /**
     * Private, so Builder.build is the only way in; that is where defaults are filled in and the
     * required ApplicationModule is checked.
     */
    private DaggerApplicationComponent(ApplicationModule applicationModuleParam,
        SharedPreferencesModule sharedPreferencesModuleParam,
        NetworkModule networkModuleParam,
        FirebaseModule firebaseModuleParam) {

        // Every provider field must be assigned here, before any subcomponent is made. The inner
        // component initializers pass these fields into their own factories.
        initialize(applicationModuleParam, sharedPreferencesModuleParam, networkModuleParam, firebaseModuleParam);

    }

    /**
     * Returns a fresh Builder each time. State set on one builder never leaks into another.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of assignments matters. Each create call receives whatever the passed field holds
     * at that moment. For example, if sharedPreferencesProvider were assigned above
     * applicationProvider, its factory would receive null instead of the Application provider. Any
     * provider passed as an argument must therefore be assigned on an earlier line.
     */
    private void initialize(final ApplicationModule applicationModuleParam,
        final SharedPreferencesModule sharedPreferencesModuleParam,
        final NetworkModule networkModuleParam,
        final FirebaseModule firebaseModuleParam) {
        // Has no provider inputs, only the module, so it can come first. The same holds for the
        // Firebase providers below.
        this.schedulersFacadeProvider =
                DoubleCheck.provider(ApplicationModule_SchedulersFacadeFactory.create(applicationModuleParam));
        this.firebaseAuthProvider =
                DoubleCheck.provider(FirebaseModule_FirebaseAuthFactory.create(firebaseModuleParam));
        // Must come before the shared-preferences, Amplitude, file-manager and connectivity lines,
        // which all pass applicationProvider.
        this.applicationProvider =
                DoubleCheck.provider(ApplicationModule_ApplicationFactory.create(applicationModuleParam));
        // Needs applicationProvider to be set already. It must itself be set before
        // sharedPreferencesUtilProvider on the next line, which takes both providers.
        this.sharedPreferencesProvider =
                DoubleCheck.provider(SharedPreferencesModule_SharedPreferencesFactory.create(sharedPreferencesModuleParam, applicationProvider));
        // The last link of the Application → SharedPreferences → SharedPreferencesUtil chain.
        // Swapping this line with either earlier link would pass a null provider.
        this.sharedPreferencesUtilProvider =
                DoubleCheck.provider(SharedPreferencesModule_SharedPreferencesUtilFactory.create(sharedPreferencesModuleParam, applicationProvider, sharedPreferencesProvider));
        this.firebaseFirestoreProvider =
                DoubleCheck.provider(FirebaseModule_FirebaseFirestoreFactory.create(firebaseModuleParam));
        // Takes the already-assigned applicationProvider along with the module.
        this.amplitudeClientProvider =
                DoubleCheck.provider(ApplicationModule_AmplitudeClientFactory.create(applicationModuleParam, applicationProvider));
        this.firebaseRemoteConfigProvider =
                DoubleCheck.provider(FirebaseModule_FirebaseRemoteConfigFactory.create(firebaseModuleParam));
        this.firebaseStorageProvider =
                DoubleCheck.provider(FirebaseModule_FirebaseStorageFactory.create(firebaseModuleParam));
        // The factory is named FileWriter but yields a FileManager. The Application it receives
        // comes from the provider set above.
        this.fileWriterProvider =
                DoubleCheck.provider(ApplicationModule_FileWriterFactory.create(applicationModuleParam, applicationProvider));
        // This relay and the two below need only the module. DoubleCheck caching is what makes
        // ShimmerService and the processors share one relay, because each caller calls get()
        // separately.
        this.sensorDataRelayProvider =
                DoubleCheck.provider(ApplicationModule_SensorDataRelayFactory.create(applicationModuleParam));
        this.sensorBatteryRelayProvider =
                DoubleCheck.provider(ApplicationModule_SensorBatteryRelayFactory.create(applicationModuleParam));
        this.sensorStatusRelayProvider =
                DoubleCheck.provider(ApplicationModule_SensorStatusRelayFactory.create(applicationModuleParam));
        // Must come after applicationProvider and before networkStateMonitorProvider.
        this.connectivityManagerProvider =
                DoubleCheck.provider(NetworkModule_ConnectivityManagerFactory.create(networkModuleParam, applicationProvider));
        // Depends on the connectivity manager set on the line above, so these two lines cannot be
        // swapped.
        this.networkStateMonitorProvider =
                DoubleCheck.provider(NetworkModule_NetworkStateMonitorFactory.create(networkModuleParam, connectivityManagerProvider));
    }

    @Override
    public ControllerComponent controllerComponent(ControllerModule controllerModule) {
        // A null module fails here with a NullPointerException, before any subcomponent state
        // exists.
        Preconditions.checkNotNull(controllerModule);
        // Each call makes a new ControllerComponentImpl. It runs its own initialize, so its cached
        // services, repositories, ViewModels and presenters are separate from those of any other
        // ControllerComponentImpl. The app-wide outer providers stay shared.
        return new ControllerComponentImpl(controllerModule);
    }

    @Override
    public ServiceComponent serviceComponent(ServiceModule serviceModule) {
        // Rejects a null module up front, in the same way as controllerComponent.
        Preconditions.checkNotNull(serviceModule);
        // A new ServiceComponentImpl holds no providers of its own. Its injection reads the outer
        // component's cached relays and schedulers, so any number of these share the same
        // instances.
        return new ServiceComponentImpl(serviceModule);
    }

    /**
     * Leaves the App instance unchanged; no provider is read.
     */
    @Override
    public void inject(App app) {
    }

    /**
     * Wires the presentation layer. initialize builds services from the outer Firebase providers,
     * then repositories from those services, then processors, ViewModels and presenters. The
     * inject methods then set fields on the activity and fragments. Being an inner class, it reads
     * the outer component's provider fields directly.
     */
    private final class ControllerComponentImpl implements ControllerComponent {
        /**
         * The fields ending in EntryProvider are the DoubleCheck-wrapped, ViewModel-typed
         * providers that go into the ViewModelFactory map. The matching fields typed with the
         * concrete ViewModel class hold the unwrapped factories they wrap.
         */
        private Provider<ViewModel> avbtCaptureViewModelEntryProvider;

        private Provider<ViewModel> mobilityCaptureViewModelEntryProvider;

        /**
         * Despite lacking the EntryProvider suffix, this is the cached map entry for
         * ExerciseDetailsViewModel. exerciseDetailsViewModelProvider2 holds the raw factory it
         * wraps.
         */
        private Provider<ViewModel> exerciseDetailsViewModelProvider;

        private Provider<ViewModel> exerciseSummaryViewModelEntryProvider;

        private Provider<ViewModel> userViewModelEntryProvider;

        private Provider<ViewModel> wellnessViewModelEntryProvider;

        private Provider<ViewModel> sstCaptureViewModelEntryProvider;

        private Provider<ViewModel> timingCaptureViewModelEntryProvider;

        private Provider<ViewModel> nordicsCaptureViewModelEntryProvider;

        private Provider<ViewModel> repBasedCaptureViewModelEntryProvider;

        private Provider<ViewModel> sensorStatusViewModelEntryProvider;

        private Provider<ViewModel> athleteViewModelEntryProvider;

        private Provider<ViewModel> measurementQueryViewModelEntryProvider;

        private Provider<ViewModel> leaderboardViewModelEntryProvider;

        private Provider<ViewModel> userInputCaptureViewModelEntryProvider;

        private Provider<ViewModel> personalBestViewModelEntryProvider;

        private Provider<ViewModel> athleteProgressViewModelEntryProvider;

        /**
         * The cached map entry registered under MeasurementViewModel.class. It wraps
         * measurementViewModelProvider.
         */
        private Provider<ViewModel> measurementOperationsViewModelProvider;

        private Provider<ViewModel> exerciseViewModelEntryProvider;

        /**
         * Set from ExerciseRepository_Factory and not wrapped in DoubleCheck, so this component
         * does not cache repository instances. The same holds for the other repository fields.
         */
        private Provider<ExerciseRepository> exerciseRepositoryProvider;

        private Provider<ExerciseSummaryRepository> exerciseSummaryRepositoryProvider;

        /**
         * The cached AuthService seen by every repository here. It wraps
         * authFirebaseServiceProvider through a raw cast.
         */
        private Provider<AuthService> authServiceProvider;

        private Provider<AthleteRepository> athleteRepositoryProvider;

        private Provider<SensorSignalRepository> sensorSignalRepositoryProvider;

        private Provider<MeasurementRepository> measurementRepositoryProvider;

        private Provider<UserRepository> userRepositoryProvider;

        private Provider<AnalyticsService> analyticsServiceProvider;

        private Provider<AuthenticationRepository> authenticationRepositoryProvider;

        /**
         * The cached VelocityCaptureContract.Presenter injected into VelocityCaptureFragment. It
         * wraps velocityCapturePresenterProvider.
         */
        private Provider<VelocityCaptureContract.Presenter> vbtCapturePresenterProvider;

        private Provider<SensorStatusRepository> sensorStatusRepositoryProvider;

        private Provider<WellnessRepository> wellnessRepositoryProvider;

        private Provider<PersonalBestRepository> personalBestRepositoryProvider;

        /**
         * The unwrapped factory behind avbtCaptureViewModelEntryProvider. It is kept only as an
         * input to that DoubleCheck.
         */
        private Provider<AvbtCaptureViewModel> avbtCaptureViewModelProvider;

        private Provider<AvbtProcessor> avbtProcessorProvider;

        /**
         * Not cached. It is shared as a provider by RepBasedCaptureViewModel and the velocity,
         * standard and balance presenters.
         */
        private Provider<ProcessorFactory> processorFactoryProvider;

        private Provider<MobilityCaptureViewModel> mobilityCaptureViewModelProvider;

        private Provider<MobilityProcessor> mobilityProcessorProvider;

        private Provider<SstProcessor> sstProcessorProvider;

        private Provider<NordicsProcessor> nordicsProcessorProvider;

        /**
         * The raw presenter factory. The cached, contract-typed version injected into
         * StandardCaptureFragment is standardCapturePresenterProvider2.
         */
        private Provider<StandardCapturePresenter> standardCapturePresenterProvider;

        private Provider<ExerciseViewModel> exerciseViewModelProvider;

        private Provider<BalanceCapturePresenter> balanceCapturePresenterProvider;

        private Provider<AthleteProgressViewModel> athleteProgressViewModelProvider;

        private Provider<RemoteConfigService> remoteConfigServiceProvider;

        private Provider<AmplitudeService> amplitudeServiceProvider;

        private Provider<LeaderboardViewModel> leaderboardViewModelProvider;

        private Provider<MeasurementQueryViewModel> measurementQueryViewModelProvider;

        private Provider<UserViewModel> userViewModelProvider;

        private Provider<VelocityCapturePresenter> velocityCapturePresenterProvider;

        private Provider<ExerciseSummaryViewModel> exerciseSummaryViewModelProvider;

        private Provider<AuthFirebaseService> authFirebaseServiceProvider;

        private Provider<ExerciseFirestoreService> exerciseFirestoreServiceProvider;

        private Provider<AthleteFirestoreService> athleteFirestoreServiceProvider;

        private Provider<MeasurementFirestoreService> measurementFirestoreServiceProvider;

        private Provider<AthleteWellnessFirestoreService> athleteWellnessFirestoreServiceProvider;

        private Provider<PersonalBestFirestoreService> personalBestFirestoreServiceProvider;

        private Provider<PersonalBestViewModel> personalBestViewModelProvider;

        /**
         * The cached StandardCaptureContract.Presenter. It wraps standardCapturePresenterProvider,
         * so one presenter serves every StandardCaptureFragment injected by this component.
         */
        private Provider<StandardCaptureContract.Presenter> standardCapturePresenterProvider2;

        private Provider<TimingCaptureViewModel> timingCaptureViewModelProvider;

        private Provider<ExerciseSummaryFirestoreService> exerciseSummaryFirestoreServiceProvider;

        private Provider<AthleteViewModel> athleteViewModelProvider;

        private Provider<UserInputCaptureViewModel> userInputCaptureViewModelProvider;

        private Provider<SstCaptureViewModel> sstCaptureViewModelProvider;

        private Provider<WellnessViewModel> wellnessViewModelProvider;

        /**
         * The cached BalanceCaptureContract.Presenter. It wraps balanceCapturePresenterProvider
         * and is shared by all BalanceCaptureFragments injected here.
         */
        private Provider<BalanceCaptureContract.Presenter> balanceCapturePresenterProvider2;

        private Provider<FirebaseRemoteConfigService> firebaseRemoteConfigServiceProvider;

        private Provider<NordicsCaptureViewModel> nordicsCaptureViewModelProvider;

        private Provider<PersonalBestService> personalBestServiceProvider;

        private Provider<AthleteService> athleteServiceProvider;

        private Provider<StorageFirebaseService> storageFirebaseServiceProvider;

        private Provider<UserFirestoreService> userFirestoreServiceProvider;

        private Provider<ExerciseSummaryService> exerciseSummaryServiceProvider;

        private Provider<MeasurementService> measurementServiceProvider;

        private Provider<UserService> userServiceProvider;

        private Provider<MeasurementViewModel> measurementViewModelProvider;

        private Provider<RepBasedCaptureViewModel> repBasedCaptureViewModelProvider;

        private Provider<AthleteWellnessService> athleteWellnessServiceProvider;

        private Provider<ExerciseService> exerciseServiceProvider;

        private Provider<StorageService> storageServiceProvider;

        /**
         * The unwrapped ExerciseDetailsViewModel factory. The map uses
         * exerciseDetailsViewModelProvider, the DoubleCheck around this field, instead.
         */
        private Provider<ExerciseDetailsViewModel> exerciseDetailsViewModelProvider2;

        private Provider<SensorStatusViewModel> sensorStatusViewModelProvider;

        /**
         * Runs initialize at once, so every provider field is ready before any inject method can
         * be called.
         */
        private ControllerComponentImpl(ControllerModule controllerModuleParam) {

            initialize(controllerModuleParam);

        }

        /**
         * Builds a new ImmutableMap on each call. The providers it holds are the same cached
         * fields, so a get() through any map returns the instance cached by this
         * ControllerComponentImpl. For example, MeasurementViewModel.class asked for by two
         * fragments gives one object.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
                ) {
            // Holds 19 entries; the expected size is only a sizing hint for the builder. Adding an
            // entry whose class key is already present makes build() throw
            // IllegalArgumentException. A new ViewModel must also have its EntryProvider assigned
            // in initialize first, or the map would store null.
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(19).put(ExerciseViewModel.class, exerciseViewModelEntryProvider).put(AthleteViewModel.class, athleteViewModelEntryProvider).put(MeasurementViewModel.class, measurementOperationsViewModelProvider).put(MeasurementQueryViewModel.class, measurementQueryViewModelEntryProvider).put(ExerciseSummaryViewModel.class, exerciseSummaryViewModelEntryProvider).put(PersonalBestViewModel.class, personalBestViewModelEntryProvider).put(LeaderboardViewModel.class, leaderboardViewModelEntryProvider).put(AthleteProgressViewModel.class, athleteProgressViewModelEntryProvider).put(WellnessViewModel.class, wellnessViewModelEntryProvider).put(UserInputCaptureViewModel.class, userInputCaptureViewModelEntryProvider).put(AvbtCaptureViewModel.class, avbtCaptureViewModelEntryProvider).put(SstCaptureViewModel.class, sstCaptureViewModelEntryProvider).put(MobilityCaptureViewModel.class, mobilityCaptureViewModelEntryProvider).put(NordicsCaptureViewModel.class, nordicsCaptureViewModelEntryProvider).put(TimingCaptureViewModel.class, timingCaptureViewModelEntryProvider).put(RepBasedCaptureViewModel.class, repBasedCaptureViewModelEntryProvider).put(UserViewModel.class, userViewModelEntryProvider).put(SensorStatusViewModel.class, sensorStatusViewModelEntryProvider).put(ExerciseDetailsViewModel.class, exerciseDetailsViewModelProvider).build();
        }

        /**
         * Creates a fresh ViewModelFactory each time it is called. The activity and every fragment
         * get a factory of their own, all backed by the same cached providers.
         */
        private ViewModelFactory getViewModelFactory() {
            return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        /**
         * Makes a new ProgressDataFragment and fills its base fields. It is used only when an
         * AthleteExerciseProgressFragment is injected, so each injection makes its own child
         * fragment.
         */
        private ProgressDataFragment getProgressDataFragment() {
            return injectProgressDataFragment(ProgressDataFragment_Factory.newInstance());
        }

        private ProgressChartFragment getProgressChartFragment() {
            return injectProgressChartFragment(ProgressChartFragment_Factory.newInstance());
        }

        /**
         * Order follows the dependency graph. Each service is created and then wrapped;
         * repositories come after the services they take; each ViewModel comes before the
         * EntryProvider that wraps it. A provider passed to a factory before its own line would
         * arrive as null.
         */
        private void initialize(final ControllerModule controllerModuleParam) {
            // The raw factory is stored only so that the next line can wrap it.
            this.authFirebaseServiceProvider =
                    AuthFirebaseService_Factory.create(firebaseAuthProvider);
            // The raw cast widens Provider<AuthFirebaseService> to the interface type. Java
            // generics are invariant, so a typed assignment would not compile. DoubleCheck then
            // caches one AuthFirebaseService as the AuthService.
            this.authServiceProvider =
                    DoubleCheck.provider((Provider) authFirebaseServiceProvider);
            this.exerciseFirestoreServiceProvider =
                    ExerciseFirestoreService_Factory.create(firebaseFirestoreProvider);
            this.exerciseServiceProvider =
                    DoubleCheck.provider((Provider) exerciseFirestoreServiceProvider);
            // Needs authServiceProvider, the outer sharedPreferencesUtilProvider and the exercise
            // service. All three must already be assigned.
            this.exerciseRepositoryProvider =
                    ExerciseRepository_Factory.create(authServiceProvider, sharedPreferencesUtilProvider, exerciseServiceProvider);
            this.firebaseRemoteConfigServiceProvider =
                    FirebaseRemoteConfigService_Factory.create(firebaseRemoteConfigProvider);
            this.remoteConfigServiceProvider =
                    DoubleCheck.provider((Provider) firebaseRemoteConfigServiceProvider);
            // Depends on the cached remote config service set just above. The result is cached in
            // the next line as the AnalyticsService that the user, measurement and authentication
            // repositories receive.
            this.amplitudeServiceProvider =
                    AmplitudeService_Factory.create(amplitudeClientProvider, remoteConfigServiceProvider);
            this.analyticsServiceProvider =
                    DoubleCheck.provider((Provider) amplitudeServiceProvider);
            this.athleteFirestoreServiceProvider =
                    AthleteFirestoreService_Factory.create(firebaseFirestoreProvider);
            this.athleteServiceProvider =
                    DoubleCheck.provider((Provider) athleteFirestoreServiceProvider);
            this.userFirestoreServiceProvider =
                    UserFirestoreService_Factory.create(firebaseFirestoreProvider);
            this.userServiceProvider =
                    DoubleCheck.provider((Provider) userFirestoreServiceProvider);
            // Takes five providers. The athlete and user services are both set just above, which
            // is why this comes after them and before the ViewModels that use it.
            this.userRepositoryProvider =
                    UserRepository_Factory.create(authServiceProvider, sharedPreferencesUtilProvider, analyticsServiceProvider, athleteServiceProvider, userServiceProvider);
            // ExerciseViewModel reads both exercise and user repositories. Neither is cached, so
            // caching happens only at the ViewModel level on the next line.
            this.exerciseViewModelProvider =
                    ExerciseViewModel_Factory.create(schedulersFacadeProvider, exerciseRepositoryProvider, userRepositoryProvider);
            // With this wrapper, every ViewModelFactory from this component hands out the same
            // ExerciseViewModel until the component is dropped.
            this.exerciseViewModelEntryProvider =
                    DoubleCheck.provider((Provider) exerciseViewModelProvider);
            this.storageFirebaseServiceProvider =
                    StorageFirebaseService_Factory.create(firebaseStorageProvider);
            this.storageServiceProvider =
                    DoubleCheck.provider((Provider) storageFirebaseServiceProvider);
            // AthleteMapper_Factory.create() is passed inline, with no field, because nothing else
            // here needs the mapper.
            this.athleteRepositoryProvider =
                    AthleteRepository_Factory.create(authServiceProvider, sharedPreferencesUtilProvider, athleteServiceProvider, AthleteMapper_Factory.create(), storageServiceProvider);
            this.athleteViewModelProvider =
                    AthleteViewModel_Factory.create(schedulersFacadeProvider, athleteRepositoryProvider);
            this.athleteViewModelEntryProvider =
                    DoubleCheck.provider((Provider) athleteViewModelProvider);
            this.measurementFirestoreServiceProvider =
                    MeasurementFirestoreService_Factory.create(firebaseFirestoreProvider);
            this.measurementServiceProvider =
                    DoubleCheck.provider((Provider) measurementFirestoreServiceProvider);
            // Many ViewModels use this repository: the measurement, query, leaderboard, progress,
            // user-input and capture ViewModels, plus all three presenters. It must stay ahead of
            // all of them.
            this.measurementRepositoryProvider =
                    MeasurementRepository_Factory.create(authServiceProvider, sharedPreferencesUtilProvider, athleteServiceProvider, analyticsServiceProvider, measurementServiceProvider);
            // The only consumer of the outer FileManager provider, alongside the storage service.
            // All the processors created below take it.
            this.sensorSignalRepositoryProvider =
                    SensorSignalRepository_Factory.create(athleteServiceProvider, authServiceProvider, sharedPreferencesUtilProvider, fileWriterProvider, storageServiceProvider);
            this.measurementViewModelProvider =
                    MeasurementViewModel_Factory.create(schedulersFacadeProvider, measurementRepositoryProvider, sensorSignalRepositoryProvider);
            // Caches the MeasurementViewModel under the field name used in the map for
            // MeasurementViewModel.class.
            this.measurementOperationsViewModelProvider =
                    DoubleCheck.provider((Provider) measurementViewModelProvider);
            this.measurementQueryViewModelProvider =
                    MeasurementQueryViewModel_Factory.create(schedulersFacadeProvider, measurementRepositoryProvider);
            this.measurementQueryViewModelEntryProvider =
                    DoubleCheck.provider((Provider) measurementQueryViewModelProvider);
            this.exerciseSummaryFirestoreServiceProvider =
                    ExerciseSummaryFirestoreService_Factory.create(firebaseFirestoreProvider);
            this.exerciseSummaryServiceProvider =
                    DoubleCheck.provider((Provider) exerciseSummaryFirestoreServiceProvider);
            this.exerciseSummaryRepositoryProvider =
                    ExerciseSummaryRepository_Factory.create(authServiceProvider, sharedPreferencesUtilProvider, exerciseServiceProvider, exerciseSummaryServiceProvider);
            this.exerciseSummaryViewModelProvider =
                    ExerciseSummaryViewModel_Factory.create(schedulersFacadeProvider, exerciseSummaryRepositoryProvider, userRepositoryProvider);
            this.exerciseSummaryViewModelEntryProvider =
                    DoubleCheck.provider((Provider) exerciseSummaryViewModelProvider);
            this.personalBestFirestoreServiceProvider =
                    PersonalBestFirestoreService_Factory.create(firebaseFirestoreProvider);
            this.personalBestServiceProvider =
                    DoubleCheck.provider((Provider) personalBestFirestoreServiceProvider);
            // Unlike the exercise summary repository above, this one also takes the personal best
            // service, so both Firestore services must already be wrapped.
            this.personalBestRepositoryProvider =
                    PersonalBestRepository_Factory.create(authServiceProvider, sharedPreferencesUtilProvider, exerciseServiceProvider, exerciseSummaryServiceProvider, personalBestServiceProvider);
            this.personalBestViewModelProvider =
                    PersonalBestViewModel_Factory.create(schedulersFacadeProvider, personalBestRepositoryProvider, userRepositoryProvider);
            this.personalBestViewModelEntryProvider =
                    DoubleCheck.provider((Provider) personalBestViewModelProvider);
            // Draws on three repositories, athlete, exercise and measurement, so this line must
            // stay below all three.
            this.leaderboardViewModelProvider =
                    LeaderboardViewModel_Factory.create(schedulersFacadeProvider, athleteRepositoryProvider, exerciseRepositoryProvider, measurementRepositoryProvider);
            this.leaderboardViewModelEntryProvider =
                    DoubleCheck.provider((Provider) leaderboardViewModelProvider);
            this.athleteProgressViewModelProvider =
                    AthleteProgressViewModel_Factory.create(schedulersFacadeProvider, exerciseRepositoryProvider, measurementRepositoryProvider);
            this.athleteProgressViewModelEntryProvider =
                    DoubleCheck.provider((Provider) athleteProgressViewModelProvider);
            this.athleteWellnessFirestoreServiceProvider =
                    AthleteWellnessFirestoreService_Factory.create(firebaseFirestoreProvider);
            this.athleteWellnessServiceProvider =
                    DoubleCheck.provider((Provider) athleteWellnessFirestoreServiceProvider);
            this.wellnessRepositoryProvider =
                    WellnessRepository_Factory.create(authServiceProvider, sharedPreferencesUtilProvider, athleteWellnessServiceProvider, WellnessMeasurementMapper_Factory.create());
            this.wellnessViewModelProvider =
                    WellnessViewModel_Factory.create(schedulersFacadeProvider, wellnessRepositoryProvider);
            this.wellnessViewModelEntryProvider =
                    DoubleCheck.provider((Provider) wellnessViewModelProvider);
            this.userInputCaptureViewModelProvider =
                    UserInputCaptureViewModel_Factory.create(schedulersFacadeProvider, measurementRepositoryProvider);
            this.userInputCaptureViewModelEntryProvider =
                    DoubleCheck.provider((Provider) userInputCaptureViewModelProvider);
            // The AVBT, SST, mobility and nordics processors all receive the same three providers:
            // sensor data relay, shared-preferences util and sensor signal repository.
            this.avbtProcessorProvider =
                    AvbtProcessor_Factory.create(sensorDataRelayProvider, sharedPreferencesUtilProvider, sensorSignalRepositoryProvider);
            this.avbtCaptureViewModelProvider =
                    AvbtCaptureViewModel_Factory.create(schedulersFacadeProvider, measurementRepositoryProvider, avbtProcessorProvider);
            this.avbtCaptureViewModelEntryProvider =
                    DoubleCheck.provider((Provider) avbtCaptureViewModelProvider);
            this.sstProcessorProvider =
                    SstProcessor_Factory.create(sensorDataRelayProvider, sharedPreferencesUtilProvider, sensorSignalRepositoryProvider);
            this.sstCaptureViewModelProvider =
                    SstCaptureViewModel_Factory.create(schedulersFacadeProvider, measurementRepositoryProvider, sstProcessorProvider);
            this.sstCaptureViewModelEntryProvider =
                    DoubleCheck.provider((Provider) sstCaptureViewModelProvider);
            this.mobilityProcessorProvider =
                    MobilityProcessor_Factory.create(sensorDataRelayProvider, sharedPreferencesUtilProvider, sensorSignalRepositoryProvider);
            this.mobilityCaptureViewModelProvider =
                    MobilityCaptureViewModel_Factory.create(schedulersFacadeProvider, measurementRepositoryProvider, mobilityProcessorProvider, sharedPreferencesUtilProvider);
            this.mobilityCaptureViewModelEntryProvider =
                    DoubleCheck.provider((Provider) mobilityCaptureViewModelProvider);
            this.nordicsProcessorProvider =
                    NordicsProcessor_Factory.create(sensorDataRelayProvider, sharedPreferencesUtilProvider, sensorSignalRepositoryProvider);
            this.nordicsCaptureViewModelProvider =
                    NordicsCaptureViewModel_Factory.create(schedulersFacadeProvider, measurementRepositoryProvider, nordicsProcessorProvider);
            this.nordicsCaptureViewModelEntryProvider =
                    DoubleCheck.provider((Provider) nordicsCaptureViewModelProvider);
            this.timingCaptureViewModelProvider =
                    TimingCaptureViewModel_Factory.create(schedulersFacadeProvider, measurementRepositoryProvider);
            this.timingCaptureViewModelEntryProvider =
                    DoubleCheck.provider((Provider) timingCaptureViewModelProvider);
            // Receives the same three providers as the individual processors. It is shared by the
            // rep-based ViewModel and the three presenters.
            this.processorFactoryProvider =
                    ProcessorFactory_Factory.create(sensorDataRelayProvider, sharedPreferencesUtilProvider, sensorSignalRepositoryProvider);
            this.repBasedCaptureViewModelProvider =
                    RepBasedCaptureViewModel_Factory.create(schedulersFacadeProvider, measurementRepositoryProvider, processorFactoryProvider);
            this.repBasedCaptureViewModelEntryProvider =
                    DoubleCheck.provider((Provider) repBasedCaptureViewModelProvider);
            // The only consumer of this repository is UserViewModel, two lines below.
            this.authenticationRepositoryProvider =
                    AuthenticationRepository_Factory.create(authServiceProvider, sharedPreferencesUtilProvider, analyticsServiceProvider);
            this.userViewModelProvider =
                    UserViewModel_Factory.create(schedulersFacadeProvider, authenticationRepositoryProvider, userRepositoryProvider);
            this.userViewModelEntryProvider =
                    DoubleCheck.provider((Provider) userViewModelProvider);
            // Reads the outer battery and status relays, which are also injected into
            // ShimmerService.
            this.sensorStatusRepositoryProvider =
                    SensorStatusRepository_Factory.create(sharedPreferencesUtilProvider, sensorBatteryRelayProvider, sensorStatusRelayProvider);
            this.sensorStatusViewModelProvider =
                    SensorStatusViewModel_Factory.create(schedulersFacadeProvider, sensorStatusRepositoryProvider);
            this.sensorStatusViewModelEntryProvider =
                    DoubleCheck.provider((Provider) sensorStatusViewModelProvider);
            // Named with the 2 suffix because exerciseDetailsViewModelProvider is taken by its
            // cached wrapper on the next line.
            this.exerciseDetailsViewModelProvider2 =
                    ExerciseDetailsViewModel_Factory.create(schedulersFacadeProvider, exerciseRepositoryProvider);
            this.exerciseDetailsViewModelProvider =
                    DoubleCheck.provider((Provider) exerciseDetailsViewModelProvider2);
            // The velocity, standard and balance presenter factories all take the same five
            // providers in the same order.
            this.velocityCapturePresenterProvider =
                    VelocityCapturePresenter_Factory.create(sharedPreferencesUtilProvider, schedulersFacadeProvider, sensorDataRelayProvider, processorFactoryProvider, measurementRepositoryProvider);
            // Caches one velocity presenter for this component. Every VelocityCaptureFragment
            // injected here receives that same presenter object.
            this.vbtCapturePresenterProvider =
                    DoubleCheck.provider((Provider) velocityCapturePresenterProvider);
            // Stored as the raw factory. standardCapturePresenterProvider2 on the next line is the
            // cached, contract-typed wrapper that is actually injected.
            this.standardCapturePresenterProvider =
                    StandardCapturePresenter_Factory.create(sharedPreferencesUtilProvider, schedulersFacadeProvider, sensorDataRelayProvider, processorFactoryProvider, measurementRepositoryProvider);
            this.standardCapturePresenterProvider2 =
                    DoubleCheck.provider((Provider) standardCapturePresenterProvider);
            // Like the standard presenter, it is cached on the next line under the contract type
            // that BalanceCaptureFragment expects.
            this.balanceCapturePresenterProvider =
                    BalanceCapturePresenter_Factory.create(sharedPreferencesUtilProvider, schedulersFacadeProvider, sensorDataRelayProvider, processorFactoryProvider, measurementRepositoryProvider);
            this.balanceCapturePresenterProvider2 =
                    DoubleCheck.provider((Provider) balanceCapturePresenterProvider);
        }

        /**
         * Each public inject overload hands off to the matching private inject method, which sets
         * the fields and returns the same instance.
         */
        @Override
        public void inject(AuthenticationFragment authenticationFragment) {
            injectAuthenticationFragment(authenticationFragment);
        }

        @Override
        public void inject(HomeActivity homeActivity) {
            injectHomeActivity(homeActivity);
        }

        @Override
        public void inject(HomeFragment homeFragment) {
            injectHomeFragment(homeFragment);
        }

        @Override
        public void inject(AthleteMenuFragment athleteMenuFragment) {
            injectAthleteMenuFragment(athleteMenuFragment);
        }

        @Override
        public void inject(CategoryMenuFragment categoryMenuFragment) {
            injectCategoryMenuFragment(categoryMenuFragment);
        }

        @Override
        public void inject(ExerciseMenuFragment exerciseMenuFragment) {
            injectExerciseMenuFragment(exerciseMenuFragment);
        }

        @Override
        public void inject(LeaderboardFragment leaderboardFragment) {
            injectLeaderboardFragment(leaderboardFragment);
        }

        @Override
        public void inject(WellnessFragment wellnessFragment) {
            injectWellnessFragment(wellnessFragment);
        }

        @Override
        public void inject(UserInputCaptureFragment userInputCaptureFragment) {
            injectUserInputCaptureFragment(userInputCaptureFragment);
        }

        @Override
        public void inject(TimingCaptureFragment timingCaptureFragment) {
            injectTimingCaptureFragment(timingCaptureFragment);
        }

        @Override
        public void inject(VelocityCaptureFragment velocityCaptureFragment) {
            injectVelocityCaptureFragment(velocityCaptureFragment);
        }

        @Override
        public void inject(StandardCaptureFragment standardCaptureFragment) {
            injectStandardCaptureFragment(standardCaptureFragment);
        }

        @Override
        public void inject(MobilityCaptureFragment mobilityCaptureFragment) {
            injectMobilityCaptureFragment(mobilityCaptureFragment);
        }

        @Override
        public void inject(BalanceCaptureFragment balanceCaptureFragment) {
            injectBalanceCaptureFragment(balanceCaptureFragment);
        }

        @Override
        public void inject(AvbtCaptureFragment avbtCaptureFragment) {
            injectAvbtCaptureFragment(avbtCaptureFragment);
        }

        @Override
        public void inject(NordicsCaptureFragment nordicsCaptureFragment) {
            injectNordicsCaptureFragment(nordicsCaptureFragment);
        }

        @Override
        public void inject(RepBasedCaptureFragment repBasedCaptureFragment) {
            injectRepBasedCaptureFragment(repBasedCaptureFragment);
        }

        /**
         * Delegates to injectSstCaptureFragment. The parameter name sSTCaptureFragment is kept as
         * it stands.
         */
        @Override
        public void inject(SstCaptureFragment sSTCaptureFragment) {
            injectSstCaptureFragment(sSTCaptureFragment);
        }

        @Override
        public void inject(ReviewFragment reviewFragment) {
            injectReviewFragment(reviewFragment);
        }

        @Override
        public void inject(MeasurementReviewFragment measurementReviewFragment) {
            injectMeasurementReviewFragment(measurementReviewFragment);
        }

        @Override
        public void inject(AthleteOverviewFragment athleteOverviewFragment) {
            injectAthleteOverviewFragment(athleteOverviewFragment);
        }

        @Override
        public void inject(AthleteCategoryFragment athleteCategoryFragment) {
            injectAthleteCategoryFragment(athleteCategoryFragment);
        }

        @Override
        public void inject(AthleteExerciseProgressFragment athleteExerciseProgressFragment) {
            injectAthleteExerciseProgressFragment(athleteExerciseProgressFragment);
        }

        /**
         * Injects a ProgressDataFragment that was created elsewhere, such as by the system.
         * getProgressDataFragment covers the case where this component creates the child itself.
         */
        @Override
        public void inject(ProgressDataFragment progressDataFragment) {
            injectProgressDataFragment(progressDataFragment);
        }

        @Override
        public void inject(ProgressChartFragment progressChartFragment) {
            injectProgressChartFragment(progressChartFragment);
        }

        @Override
        public void inject(AthleteFormFragment athleteFormFragment) {
            injectAthleteFormFragment(athleteFormFragment);
        }

        @Override
        public void inject(UpdateMeasurementFragment updateMeasurementFragment) {
            injectUpdateMeasurementFragment(updateMeasurementFragment);
        }

        @Override
        public void inject(SettingsFragment settingsFragment) {
            injectSettingsFragment(settingsFragment);
        }

        @Override
        public void inject(ExerciseInstructionFragment exerciseInstructionFragment) {
            injectExerciseInstructionFragment(exerciseInstructionFragment);
        }

        /**
         * Sets the two base-fragment fields and then the network monitor. The monitor is cached at
         * app level, so every AuthenticationFragment shares one instance.
         */
        private AuthenticationFragment injectAuthenticationFragment(
                AuthenticationFragment authenticationFragment) {
            // The schedulers facade comes from the outer cached provider, so it is the same object
            // the ViewModels received.
            BaseFragment_MembersInjector.injectMSchedulersFacade(authenticationFragment, schedulersFacadeProvider.get());
            // Each injection gets its own ViewModelFactory from getViewModelFactory. ViewModel
            // instances are still shared through the cached providers.
            BaseFragment_MembersInjector.injectMViewModelFactory(authenticationFragment, getViewModelFactory());
            // Only AuthenticationFragment receives the network monitor; no other inject method
            // sets it.
            AuthenticationFragment_MembersInjector.injectNetworkStateMonitor(authenticationFragment, networkStateMonitorProvider.get());
            return authenticationFragment;
        }

        /**
         * HomeActivity uses its own members injector, not BaseFragment's, but receives the same
         * two fields: schedulers facade and ViewModel factory.
         */
        private HomeActivity injectHomeActivity(HomeActivity homeActivity) {
            HomeActivity_MembersInjector.injectMSchedulersFacade(homeActivity, schedulersFacadeProvider.get());
            HomeActivity_MembersInjector.injectMViewModelFactory(homeActivity, getViewModelFactory());
            return homeActivity;
        }

        /**
         * The plain pattern used by most fragments: the base-fragment schedulers facade plus a new
         * ViewModelFactory, and nothing else.
         */
        private HomeFragment injectHomeFragment(HomeFragment homeFragment) {
            BaseFragment_MembersInjector.injectMSchedulersFacade(homeFragment, schedulersFacadeProvider.get());
            BaseFragment_MembersInjector.injectMViewModelFactory(homeFragment, getViewModelFactory());
            return homeFragment;
        }

        private AthleteMenuFragment injectAthleteMenuFragment(AthleteMenuFragment athleteMenuFragment) {
            BaseFragment_MembersInjector.injectMSchedulersFacade(athleteMenuFragment, schedulersFacadeProvider.get());
            BaseFragment_MembersInjector.injectMViewModelFactory(athleteMenuFragment, getViewModelFactory());
            return athleteMenuFragment;
        }

        private CategoryMenuFragment injectCategoryMenuFragment(
                CategoryMenuFragment categoryMenuFragment) {
            BaseFragment_MembersInjector.injectMSchedulersFacade(categoryMenuFragment, schedulersFacadeProvider.get());
            BaseFragment_MembersInjector.injectMViewModelFactory(categoryMenuFragment, getViewModelFactory());
            return categoryMenuFragment;
        }

        private ExerciseMenuFragment injectExerciseMenuFragment(
                ExerciseMenuFragment exerciseMenuFragment) {
            BaseFragment_MembersInjector.injectMSchedulersFacade(exerciseMenuFragment, schedulersFacadeProvider.get());
            BaseFragment_MembersInjector.injectMViewModelFactory(exerciseMenuFragment, getViewModelFactory());
            return exerciseMenuFragment;
        }

        private LeaderboardFragment injectLeaderboardFragment(
                LeaderboardFragment leaderboardFragment) {
            BaseFragment_MembersInjector.injectMSchedulersFacade(leaderboardFragment, schedulersFacadeProvider.get());
            BaseFragment_MembersInjector.injectMViewModelFactory(leaderboardFragment, getViewModelFactory());
            return leaderboardFragment;
        }

        private WellnessFragment injectWellnessFragment(WellnessFragment wellnessFragment) {
            BaseFragment_MembersInjector.injectMSchedulersFacade(wellnessFragment, schedulersFacadeProvider.get());
            BaseFragment_MembersInjector.injectMViewModelFactory(wellnessFragment, getViewModelFactory());
            return wellnessFragment;
        }

        private UserInputCaptureFragment injectUserInputCaptureFragment(
                UserInputCaptureFragment userInputCaptureFragment) {
            BaseFragment_MembersInjector.injectMSchedulersFacade(userInputCaptureFragment, schedulersFacadeProvider.get());
            BaseFragment_MembersInjector.injectMViewModelFactory(userInputCaptureFragment, getViewModelFactory());
            return userInputCaptureFragment;
        }

        private TimingCaptureFragment injectTimingCaptureFragment(
                TimingCaptureFragment timingCaptureFragment) {
            BaseFragment_MembersInjector.injectMSchedulersFacade(timingCaptureFragment, schedulersFacadeProvider.get());
            BaseFragment_MembersInjector.injectMViewModelFactory(timingCaptureFragment, getViewModelFactory());
            return timingCaptureFragment;
        }

        /**
         * Presenter-based capture screen. It sets the base fields, then the CaptureMvpFragment
         * schedulers field, then the cached velocity presenter.
         */
        private VelocityCaptureFragment injectVelocityCaptureFragment(
                VelocityCaptureFragment velocityCaptureFragment) {
            BaseFragment_MembersInjector.injectMSchedulersFacade(velocityCaptureFragment, schedulersFacadeProvider.get());
            BaseFragment_MembersInjector.injectMViewModelFactory(velocityCaptureFragment, getViewModelFactory());
            // Sets a second schedulers field declared through CaptureMvpFragment. Both fields
            // receive the same cached SchedulersFacade.
            CaptureMvpFragment_MembersInjector.injectSchedulersFacade(velocityCaptureFragment, schedulersFacadeProvider.get());
            // vbtCapturePresenterProvider is cached, so a re-created VelocityCaptureFragment gets
            // back the same presenter object the previous one held.
            VelocityCaptureFragment_MembersInjector.injectMPresenter(velocityCaptureFragment, vbtCapturePresenterProvider.get());
            return velocityCaptureFragment;
        }

        private StandardCaptureFragment injectStandardCaptureFragment(
                StandardCaptureFragment standardCaptureFragment) {
            BaseFragment_MembersInjector.injectMSchedulersFacade(standardCaptureFragment, schedulersFacadeProvider.get());
            BaseFragment_MembersInjector.injectMViewModelFactory(standardCaptureFragment, getViewModelFactory());
            CaptureMvpFragment_MembersInjector.injectSchedulersFacade(standardCaptureFragment, schedulersFacadeProvider.get());
            StandardCaptureFragment_MembersInjector.injectMPresenter(standardCaptureFragment, standardCapturePresenterProvider2.get());
            return standardCaptureFragment;
        }

        /**
         * ViewModel-based capture screens, such as mobility, AVBT, nordics, rep-based and SST, use
         * CaptureFragment's injector and get no presenter. Their processor reaches them only
         * through their ViewModel from the factory.
         */
        private MobilityCaptureFragment injectMobilityCaptureFragment(
                MobilityCaptureFragment mobilityCaptureFragment) {
            BaseFragment_MembersInjector.injectMSchedulersFacade(mobilityCaptureFragment, schedulersFacadeProvider.get());
            BaseFragment_MembersInjector.injectMViewModelFactory(mobilityCaptureFragment, getViewModelFactory());
            // The CaptureFragment schedulers field receives the same instance as the base-fragment
            // field set two lines above.
            CaptureFragment_MembersInjector.injectSchedulersFacade(mobilityCaptureFragment, schedulersFacadeProvider.get());
            return mobilityCaptureFragment;
        }

        /**
         * The same three steps as the velocity and standard screens, ending with the cached
         * balance presenter.
         */
        private BalanceCaptureFragment injectBalanceCaptureFragment(
                BalanceCaptureFragment balanceCaptureFragment) {
            BaseFragment_MembersInjector.injectMSchedulersFacade(balanceCaptureFragment, schedulersFacadeProvider.get());
            BaseFragment_MembersInjector.injectMViewModelFactory(balanceCaptureFragment, getViewModelFactory());
            CaptureMvpFragment_MembersInjector.injectSchedulersFacade(balanceCaptureFragment, schedulersFacadeProvider.get());
            BalanceCaptureFragment_MembersInjector.injectMPresenter(balanceCaptureFragment, balanceCapturePresenterProvider2.get());
            return balanceCaptureFragment;
        }

        private AvbtCaptureFragment injectAvbtCaptureFragment(
                AvbtCaptureFragment avbtCaptureFragment) {
            BaseFragment_MembersInjector.injectMSchedulersFacade(avbtCaptureFragment, schedulersFacadeProvider.get());
            BaseFragment_MembersInjector.injectMViewModelFactory(avbtCaptureFragment, getViewModelFactory());
            CaptureFragment_MembersInjector.injectSchedulersFacade(avbtCaptureFragment, schedulersFacadeProvider.get());
            return avbtCaptureFragment;
        }

        private NordicsCaptureFragment injectNordicsCaptureFragment(
                NordicsCaptureFragment nordicsCaptureFragment) {
            BaseFragment_MembersInjector.injectMSchedulersFacade(nordicsCaptureFragment, schedulersFacadeProvider.get());
            BaseFragment_MembersInjector.injectMViewModelFactory(nordicsCaptureFragment, getViewModelFactory());
            CaptureFragment_MembersInjector.injectSchedulersFacade(nordicsCaptureFragment, schedulersFacadeProvider.get());
            return nordicsCaptureFragment;
        }

        private RepBasedCaptureFragment injectRepBasedCaptureFragment(
                RepBasedCaptureFragment repBasedCaptureFragment) {
            BaseFragment_MembersInjector.injectMSchedulersFacade(repBasedCaptureFragment, schedulersFacadeProvider.get());
            BaseFragment_MembersInjector.injectMViewModelFactory(repBasedCaptureFragment, getViewModelFactory());
            CaptureFragment_MembersInjector.injectSchedulersFacade(repBasedCaptureFragment, schedulersFacadeProvider.get());
            return repBasedCaptureFragment;
        }

        private SstCaptureFragment injectSstCaptureFragment(
                SstCaptureFragment sSTCaptureFragment) {
            BaseFragment_MembersInjector.injectMSchedulersFacade(sSTCaptureFragment, schedulersFacadeProvider.get());
            BaseFragment_MembersInjector.injectMViewModelFactory(sSTCaptureFragment, getViewModelFactory());
            CaptureFragment_MembersInjector.injectSchedulersFacade(sSTCaptureFragment, schedulersFacadeProvider.get());
            return sSTCaptureFragment;
        }

        /**
         * Review and measurement-review screens get only the two base fields, with no
         * capture-specific members.
         */
        private ReviewFragment injectReviewFragment(ReviewFragment reviewFragment) {
            BaseFragment_MembersInjector.injectMSchedulersFacade(reviewFragment, schedulersFacadeProvider.get());
            BaseFragment_MembersInjector.injectMViewModelFactory(reviewFragment, getViewModelFactory());
            return reviewFragment;
        }

        private MeasurementReviewFragment injectMeasurementReviewFragment(
                MeasurementReviewFragment measurementReviewFragment) {
            BaseFragment_MembersInjector.injectMSchedulersFacade(measurementReviewFragment, schedulersFacadeProvider.get());
            BaseFragment_MembersInjector.injectMViewModelFactory(measurementReviewFragment, getViewModelFactory());
            return measurementReviewFragment;
        }

        private AthleteOverviewFragment injectAthleteOverviewFragment(
                AthleteOverviewFragment athleteOverviewFragment) {
            BaseFragment_MembersInjector.injectMSchedulersFacade(athleteOverviewFragment, schedulersFacadeProvider.get());
            BaseFragment_MembersInjector.injectMViewModelFactory(athleteOverviewFragment, getViewModelFactory());
            return athleteOverviewFragment;
        }

        private AthleteCategoryFragment injectAthleteCategoryFragment(
                AthleteCategoryFragment athleteCategoryFragment) {
            BaseFragment_MembersInjector.injectMSchedulersFacade(athleteCategoryFragment, schedulersFacadeProvider.get());
            BaseFragment_MembersInjector.injectMViewModelFactory(athleteCategoryFragment, getViewModelFactory());
            return athleteCategoryFragment;
        }

        /**
         * Shared by the public inject(ProgressDataFragment) and by getProgressDataFragment, so
         * both paths set the same fields.
         */
        private ProgressDataFragment injectProgressDataFragment(
                ProgressDataFragment progressDataFragment) {
            BaseFragment_MembersInjector.injectMSchedulersFacade(progressDataFragment, schedulersFacadeProvider.get());
            BaseFragment_MembersInjector.injectMViewModelFactory(progressDataFragment, getViewModelFactory());
            return progressDataFragment;
        }

        private ProgressChartFragment injectProgressChartFragment(
                ProgressChartFragment progressChartFragment) {
            BaseFragment_MembersInjector.injectMSchedulersFacade(progressChartFragment, schedulersFacadeProvider.get());
            BaseFragment_MembersInjector.injectMViewModelFactory(progressChartFragment, getViewModelFactory());
            return progressChartFragment;
        }

        /**
         * Besides its base fields, this fragment receives two child fragments. Each is created and
         * injected fresh, so every injection builds a new pair.
         */
        private AthleteExerciseProgressFragment injectAthleteExerciseProgressFragment(
                AthleteExerciseProgressFragment athleteExerciseProgressFragment) {
            BaseFragment_MembersInjector.injectMSchedulersFacade(athleteExerciseProgressFragment, schedulersFacadeProvider.get());
            BaseFragment_MembersInjector.injectMViewModelFactory(athleteExerciseProgressFragment, getViewModelFactory());
            // getProgressDataFragment calls newInstance and then injects it. The child's base
            // fields are set before the parent receives it.
            AthleteExerciseProgressFragment_MembersInjector.injectProgressDataFragment(athleteExerciseProgressFragment, getProgressDataFragment());
            AthleteExerciseProgressFragment_MembersInjector.injectProgressChartFragment(athleteExerciseProgressFragment, getProgressChartFragment());
            return athleteExerciseProgressFragment;
        }

        private AthleteFormFragment injectAthleteFormFragment(
                AthleteFormFragment athleteFormFragment) {
            BaseFragment_MembersInjector.injectMSchedulersFacade(athleteFormFragment, schedulersFacadeProvider.get());
            BaseFragment_MembersInjector.injectMViewModelFactory(athleteFormFragment, getViewModelFactory());
            return athleteFormFragment;
        }

        private UpdateMeasurementFragment injectUpdateMeasurementFragment(
                UpdateMeasurementFragment updateMeasurementFragment) {
            BaseFragment_MembersInjector.injectMSchedulersFacade(updateMeasurementFragment, schedulersFacadeProvider.get());
            BaseFragment_MembersInjector.injectMViewModelFactory(updateMeasurementFragment, getViewModelFactory());
            return updateMeasurementFragment;
        }

        /**
         * The only fragment here injected without a schedulers facade. It receives only the
         * ViewModel factory, through its own members injector.
         */
        private SettingsFragment injectSettingsFragment(SettingsFragment settingsFragment) {
            SettingsFragment_MembersInjector.injectMViewModelFactory(settingsFragment, getViewModelFactory());
            return settingsFragment;
        }

        /**
         * Follows the same two-field base pattern as the other plain fragments.
         */
        private ExerciseInstructionFragment injectExerciseInstructionFragment(
                ExerciseInstructionFragment exerciseInstructionFragment) {
            BaseFragment_MembersInjector.injectMSchedulersFacade(exerciseInstructionFragment, schedulersFacadeProvider.get());
            BaseFragment_MembersInjector.injectMViewModelFactory(exerciseInstructionFragment, getViewModelFactory());
            return exerciseInstructionFragment;
        }
    }

    /**
     * Covers the background service side. It injects ShimmerService with the outer component's
     * cached relays and schedulers, and has no providers of its own.
     */
    private final class ServiceComponentImpl implements ServiceComponent {
        /**
         * Stores nothing from the module. All it injects comes from the enclosing
         * DaggerApplicationComponent.
         */
        private ServiceComponentImpl(ServiceModule serviceModuleParam) {
        }

        @Override
        public void inject(ShimmerService shimmerService) {
            injectShimmerService(shimmerService);
        }

        /**
         * All four values come from outer cached providers. ShimmerService therefore shares its
         * relay instances with the sensor status repository and every signal processor built in
         * any ControllerComponentImpl of the same component.
         */
        private ShimmerService injectShimmerService(ShimmerService shimmerService) {
            // The status relay handed over here is the same object SensorStatusRepository gets
            // from sensorStatusRelayProvider.
            ShimmerService_MembersInjector.injectMStatusRelay(shimmerService, sensorStatusRelayProvider.get());
            ShimmerService_MembersInjector.injectMDataRelay(shimmerService, sensorDataRelayProvider.get());
            ShimmerService_MembersInjector.injectMBatteryRelay(shimmerService, sensorBatteryRelayProvider.get());
            // The same SchedulersFacade instance that the UI side receives.
            ShimmerService_MembersInjector.injectMSchedulers(shimmerService, schedulersFacadeProvider.get());
            return shimmerService;
        }
    }

    /**
     * Collects the four modules. Only ApplicationModule must be supplied; build creates the other
     * three when they are absent.
     */
    public static final class Builder {
        private ApplicationModule applicationModule;

        private SharedPreferencesModule sharedPreferencesModule;

        private NetworkModule networkModule;

        private FirebaseModule firebaseModule;

        /**
         * Private, so instances come only from DaggerApplicationComponent.builder().
         */
        private Builder() {
        }

        /**
         * A null argument throws NullPointerException here instead of failing later in build. Each
         * setter returns this so that calls can be chained.
         */
        public Builder applicationModule(ApplicationModule applicationModuleParam) {
            this.applicationModule = Preconditions.checkNotNull(applicationModuleParam);
            return this;
        }

        public Builder sharedPreferencesModule(SharedPreferencesModule sharedPreferencesModuleParam
                ) {
            this.sharedPreferencesModule = Preconditions.checkNotNull(sharedPreferencesModuleParam);
            return this;
        }

        public Builder networkModule(NetworkModule networkModuleParam) {
            this.networkModule = Preconditions.checkNotNull(networkModuleParam);
            return this;
        }

        public Builder firebaseModule(FirebaseModule firebaseModuleParam) {
            this.firebaseModule = Preconditions.checkNotNull(firebaseModuleParam);
            return this;
        }

        /**
         * Validates, fills in defaults, and constructs the component, which then runs initialize
         * at once. Calling build twice on one builder yields two components with separate caches
         * that share the same module objects.
         */
        public ApplicationComponent build() {
            // Throws IllegalStateException naming ApplicationModule when it was never set. This
            // module has no default, unlike the other three.
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            // A missing shared-preferences module is replaced with a new one and stored back in
            // the builder, so a second build reuses it. The network and Firebase modules below
            // follow the same rule.
            if (sharedPreferencesModule == null) {
                this.sharedPreferencesModule = new SharedPreferencesModule();
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (firebaseModule == null) {
                this.firebaseModule = new FirebaseModule();
            }
            // Modules are passed in constructor parameter order: application, shared preferences,
            // network, Firebase. initialize reads them in that same order.
            return new DaggerApplicationComponent(applicationModule, sharedPreferencesModule, networkModule, firebaseModule);
        }
    }
}
