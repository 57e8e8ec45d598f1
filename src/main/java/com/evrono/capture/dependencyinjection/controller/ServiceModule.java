/*
 * Binds eleven service interfaces, each to exactly one implementation class, so code that depends
 * on an interface gets that class without naming it. Every binding carries ControllerScope: inside
 * one controller component each interface resolves to a single shared instance, and separate
 * components get separate instances. Swapping an implementation means changing only the parameter
 * type of its method here, as long as the new class can itself be obtained from the graph.
 */
package com.evrono.capture.dependencyinjection.controller;

import com.evrono.capture.data.service.analytics.AmplitudeService;
import com.evrono.capture.data.service.analytics.AnalyticsService;
import com.evrono.capture.data.service.athlete.AthleteFirestoreService;
import com.evrono.capture.data.service.athlete.AthleteService;
import com.evrono.capture.data.service.athlete.wellness.AthleteWellnessFirestoreService;
import com.evrono.capture.data.service.athlete.wellness.AthleteWellnessService;
import com.evrono.capture.data.service.auth.AuthFirebaseService;
import com.evrono.capture.data.service.auth.AuthService;
import com.evrono.capture.data.service.exercise.ExerciseFirestoreService;
import com.evrono.capture.data.service.exercise.ExerciseService;
import com.evrono.capture.data.service.exercisesummary.ExerciseSummaryFirestoreService;
import com.evrono.capture.data.service.exercisesummary.ExerciseSummaryService;
import com.evrono.capture.data.service.measurement.MeasurementFirestoreService;
import com.evrono.capture.data.service.measurement.MeasurementService;
import com.evrono.capture.data.service.personalbest.PersonalBestFirestoreService;
import com.evrono.capture.data.service.personalbest.PersonalBestService;
import com.evrono.capture.data.service.remoteconfig.FirebaseRemoteConfigService;
import com.evrono.capture.data.service.remoteconfig.RemoteConfigService;
import com.evrono.capture.data.service.storage.StorageFirebaseService;
import com.evrono.capture.data.service.storage.StorageService;
import com.evrono.capture.data.service.user.UserFirestoreService;
import com.evrono.capture.data.service.user.UserService;
import com.evrono.capture.dependencyinjection.scope.ControllerScope;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ServiceModule {

    @ControllerScope
    @Binds
    abstract AnalyticsService analyticsService(AmplitudeService amplitudeService);

    @ControllerScope
    @Binds
    abstract AthleteService athleteService(AthleteFirestoreService athleteService);

    @ControllerScope
    @Binds
    abstract AthleteWellnessService athleteWellnessService(AthleteWellnessFirestoreService athleteWellnessService);

    /**
     * Because the scope is per controller component, two activities with their own components hold
     * two separate AuthService objects; state that must span activities cannot live only in this
     * instance.
     */
    @ControllerScope
    @Binds
    abstract AuthService authService(AuthFirebaseService authService);

    @ControllerScope
    @Binds
    abstract ExerciseService exerciseService(ExerciseFirestoreService exerciseService);

    @ControllerScope
    @Binds
    abstract ExerciseSummaryService exerciseSummaryService(ExerciseSummaryFirestoreService exerciseSummaryService);

    @ControllerScope
    @Binds
    abstract MeasurementService measurementService(MeasurementFirestoreService measurementService);

    @ControllerScope
    @Binds
    abstract PersonalBestService personalBestService(PersonalBestFirestoreService personalBestService);

    /**
     * Declaring a second binding for RemoteConfigService anywhere in the same graph would make
     * Dagger reject it as a duplicate binding.
     */
    @ControllerScope
    @Binds
    abstract RemoteConfigService remoteConfigService(FirebaseRemoteConfigService remoteConfigService);

    @ControllerScope
    @Binds
    abstract StorageService storageService(StorageFirebaseService storageService);

    /**
     * The scope is applied to the interface binding, so UserService and UserFirestoreService
     * requested separately may not be the same object unless the implementation class is scoped
     * too.
     */
    @ControllerScope
    @Binds
    abstract UserService userService(UserFirestoreService userService);
}
