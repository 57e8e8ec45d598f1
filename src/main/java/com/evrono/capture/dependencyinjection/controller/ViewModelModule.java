/*
 * Registers view models for lookup by class. Each @IntoMap @Binds method adds one entry to a map
 * keyed by the class named in its ViewModelKey, and Dagger can inject that map, including as a map
 * of providers. ViewModelProvider.Factory is bound to ViewModelFactory. In all nineteen entries
 * the key class matches the bound type, so a lookup for a class yields an object of that class.
 * Every binding here carries ControllerScope, so within one controller component each view model
 * and the factory are built once and reused.
 */
package com.evrono.capture.dependencyinjection.controller;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evrono.capture.dependencyinjection.ViewModelKey;
import com.evrono.capture.dependencyinjection.scope.ControllerScope;
import com.evrono.capture.presentation.AthleteProgressViewModel;
import com.evrono.capture.presentation.AthleteViewModel;
import com.evrono.capture.presentation.ExerciseDetailsViewModel;
import com.evrono.capture.presentation.ExerciseSummaryViewModel;
import com.evrono.capture.presentation.ExerciseViewModel;
import com.evrono.capture.presentation.LeaderboardViewModel;
import com.evrono.capture.presentation.MeasurementQueryViewModel;
import com.evrono.capture.presentation.MeasurementViewModel;
import com.evrono.capture.presentation.PersonalBestViewModel;
import com.evrono.capture.presentation.SensorStatusViewModel;
import com.evrono.capture.presentation.UserViewModel;
import com.evrono.capture.presentation.ViewModelFactory;
import com.evrono.capture.presentation.WellnessViewModel;
import com.evrono.capture.ui.home.exercisecapture.avbt.AvbtCaptureViewModel;
import com.evrono.capture.ui.home.exercisecapture.mobility.MobilityCaptureViewModel;
import com.evrono.capture.ui.home.exercisecapture.nordics.NordicsCaptureViewModel;
import com.evrono.capture.ui.home.exercisecapture.repbased.RepBasedCaptureViewModel;
import com.evrono.capture.ui.home.exercisecapture.sst.SstCaptureViewModel;
import com.evrono.capture.ui.home.exercisecapture.timing.TimingCaptureViewModel;
import com.evrono.capture.ui.home.exercisecapture.userinput.UserInputCaptureViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

/**
 * ServiceModule is also included by PresenterModule; Dagger installs a module only once however
 * many times it is included, so its bindings are not duplicated.
 */
@Module(includes = { ServiceModule.class })
public abstract class ViewModelModule {

    // Scoped, so every fragment injected by the same component receives the same factory object.
    @ControllerScope
    @Binds
    abstract ViewModelProvider.Factory viewModelFactory(ViewModelFactory viewModelFactory);

    // The ViewModelKey class must match the bound type; a mismatched key would pair one class with
    // another class's instance. Two methods with the same key make Dagger reject the map.
    @ViewModelKey(AthleteProgressViewModel.class)
    @ControllerScope
    @Binds
    @IntoMap
    abstract ViewModel athleteProgressViewModel(AthleteProgressViewModel athleteProgressViewModel);

    @ViewModelKey(AthleteViewModel.class)
    @ControllerScope
    @Binds
    @IntoMap
    abstract ViewModel athleteViewModel(AthleteViewModel athleteViewModel);

    // The method is named for instructions, but the key and type are ExerciseDetailsViewModel, and
    // only the key decides the lookup.
    @ViewModelKey(ExerciseDetailsViewModel.class)
    @ControllerScope
    @Binds
    @IntoMap
    abstract ViewModel exerciseInstructionViewModel(ExerciseDetailsViewModel exerciseInstructionViewModel);

    @ViewModelKey(ExerciseSummaryViewModel.class)
    @ControllerScope
    @Binds
    @IntoMap
    abstract ViewModel exerciseSummaryViewModel(ExerciseSummaryViewModel exerciseSummaryViewModel);

    @ViewModelKey(ExerciseViewModel.class)
    @ControllerScope
    @Binds
    @IntoMap
    abstract ViewModel exerciseViewModel(ExerciseViewModel exerciseViewModel);

    @ViewModelKey(LeaderboardViewModel.class)
    @ControllerScope
    @Binds
    @IntoMap
    abstract ViewModel leaderboardViewModel(LeaderboardViewModel leaderboardViewModel);

    // As above, the method name differs from the bound class; lookups use MeasurementViewModel as
    // the key.
    @ViewModelKey(MeasurementViewModel.class)
    @ControllerScope
    @Binds
    @IntoMap
    abstract ViewModel measurementOperationsViewModel(MeasurementViewModel measurementOperationsViewModel);

    @ViewModelKey(PersonalBestViewModel.class)
    @ControllerScope
    @Binds
    @IntoMap
    abstract ViewModel personalBestViewModel(PersonalBestViewModel personalBestViewModel);

    @ViewModelKey(SensorStatusViewModel.class)
    @ControllerScope
    @Binds
    @IntoMap
    abstract ViewModel sensorStatusViewModel(SensorStatusViewModel sensorStatusViewModel);

    @ViewModelKey(UserViewModel.class)
    @ControllerScope
    @Binds
    @IntoMap
    abstract ViewModel userViewModel(UserViewModel userViewModel);

    @ViewModelKey(WellnessViewModel.class)
    @ControllerScope
    @Binds
    @IntoMap
    abstract ViewModel wellnessViewModel(WellnessViewModel wellnessViewModel);

    // The seven capture view models from here on cover the capture types that have no presenter
    // binding in PresenterModule; balance, standard and velocity are bound there instead.
    @ViewModelKey(AvbtCaptureViewModel.class)
    @ControllerScope
    @Binds
    @IntoMap
    abstract ViewModel avbtCaptureViewModel(AvbtCaptureViewModel avbtCaptureViewModel);

    @ViewModelKey(RepBasedCaptureViewModel.class)
    @ControllerScope
    @Binds
    @IntoMap
    abstract ViewModel repBasedCaptureViewModel(RepBasedCaptureViewModel repBasedCaptureViewModel);

    @ViewModelKey(MobilityCaptureViewModel.class)
    @ControllerScope
    @Binds
    @IntoMap
    abstract ViewModel mobilityCaptureViewModel(MobilityCaptureViewModel mobilityCaptureViewModel);

    @ViewModelKey(TimingCaptureViewModel.class)
    @ControllerScope
    @Binds
    @IntoMap
    abstract ViewModel timingCaptureViewModel(TimingCaptureViewModel timingCaptureViewModel);

    @ViewModelKey(NordicsCaptureViewModel.class)
    @ControllerScope
    @Binds
    @IntoMap
    abstract ViewModel nordicsCaptureViewModel(NordicsCaptureViewModel nordicsCaptureViewModel);

    @ViewModelKey(SstCaptureViewModel.class)
    @ControllerScope
    @Binds
    @IntoMap
    abstract ViewModel sstCaptureViewModel(SstCaptureViewModel sstCaptureViewModel);

    @ViewModelKey(UserInputCaptureViewModel.class)
    @ControllerScope
    @Binds
    @IntoMap
    abstract ViewModel userInputCaptureViewModel(UserInputCaptureViewModel userInputCaptureViewModel);

    // MeasurementQueryViewModel has its own key, separate from MeasurementViewModel, so each can
    // be looked up on its own; the order of methods in this class has no effect on lookups.
    @ViewModelKey(MeasurementQueryViewModel.class)
    @ControllerScope
    @Binds
    @IntoMap
    abstract ViewModel measurementQueryViewModel(MeasurementQueryViewModel measurementQueryViewModel);
}
