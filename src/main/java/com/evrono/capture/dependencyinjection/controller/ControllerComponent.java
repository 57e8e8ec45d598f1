/*
 * Declares the controller-level injector: a subcomponent built from ControllerModule, which in
 * turn brings in the presenter, view-model and service modules. Each inject method fills the
 * @Inject members of one activity or fragment type that is passed in; the object must already
 * exist, since inject only assigns its fields and calls its @Inject methods. Bindings marked
 * ControllerScope are created once per component instance and shared by every object injected
 * through it. So fragments injected by the same component see the same services, presenters, view
 * models and view-model factory. Because it is a subcomponent, it can also resolve bindings from
 * whichever parent component creates it.
 */
package com.evrono.capture.dependencyinjection.controller;

import com.evrono.capture.dependencyinjection.scope.ControllerScope;
import com.evrono.capture.ui.activity.HomeActivity;
import com.evrono.capture.ui.authentication.AuthenticationFragment;
import com.evrono.capture.ui.home.athleteform.AthleteFormFragment;
import com.evrono.capture.ui.home.athletemenu.AthleteMenuFragment;
import com.evrono.capture.ui.home.categorymenu.CategoryMenuFragment;
import com.evrono.capture.ui.home.exercisecapture.avbt.AvbtCaptureFragment;
import com.evrono.capture.ui.home.exercisecapture.balance.BalanceCaptureFragment;
import com.evrono.capture.ui.home.exercisecapture.mobility.MobilityCaptureFragment;
import com.evrono.capture.ui.home.exercisecapture.nordics.NordicsCaptureFragment;
import com.evrono.capture.ui.home.exercisecapture.repbased.RepBasedCaptureFragment;
import com.evrono.capture.ui.home.exercisecapture.sst.SstCaptureFragment;
import com.evrono.capture.ui.home.exercisecapture.standard.StandardCaptureFragment;
import com.evrono.capture.ui.home.exercisecapture.timing.TimingCaptureFragment;
import com.evrono.capture.ui.home.exercisecapture.userinput.UserInputCaptureFragment;
import com.evrono.capture.ui.home.exercisecapture.velocity.VelocityCaptureFragment;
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
import com.evrono.capture.ui.home.profile.progress.ProgressChartFragment;
import com.evrono.capture.ui.home.profile.progress.ProgressDataFragment;
import com.evrono.capture.ui.home.settings.SettingsFragment;
import com.evrono.capture.ui.home.wellness.WellnessFragment;

import dagger.Subcomponent;

/**
 * Bindings in the included modules carry ControllerScope, so this interface must carry the same
 * scope; Dagger rejects a graph in which a component holds bindings of a scope it does not
 * declare.
 */
@ControllerScope
@Subcomponent(modules = { ControllerModule.class })
public interface ControllerComponent {

    // Activities
    void inject(HomeActivity homeActivity);

    // Fragments
    void inject(AuthenticationFragment authenticationFragment);

    // Members injection follows the declared parameter type: passing a subclass here fills only
    // the fields declared on AthleteFormFragment and its supertypes, not those added by the
    // subclass.
    void inject(AthleteFormFragment athleteFormFragment);

    void inject(AthleteMenuFragment athleteMenuFragment);

    void inject(CategoryMenuFragment categoryMenuFragment);

    // The capture fragments each get their own method, one per exercise type, so a new capture
    // screen needs its own inject method before its fields can be filled.
    void inject(AvbtCaptureFragment avbtCaptureFragment);

    void inject(BalanceCaptureFragment balanceCaptureFragment);

    void inject(MobilityCaptureFragment mobilityCaptureFragment);

    void inject(NordicsCaptureFragment nordicsCaptureFragment);

    void inject(RepBasedCaptureFragment repBasedCaptureFragment);

    void inject(SstCaptureFragment sstCaptureFragment);

    void inject(StandardCaptureFragment standardCaptureFragment);

    void inject(TimingCaptureFragment timingCaptureFragment);

    void inject(UserInputCaptureFragment userInputCaptureFragment);

    void inject(VelocityCaptureFragment velocityCaptureFragment);

    void inject(ExerciseInstructionFragment exerciseInstructionFragment);

    void inject(ExerciseMenuFragment exerciseMenuFragment);

    // Any ControllerScope binding this fragment asks for is the same instance that other fragments
    // injected by the same component receive.
    void inject(ReviewFragment reviewFragment);

    void inject(HomeFragment homeFragment);

    void inject(LeaderboardFragment leaderboardFragment);

    void inject(MeasurementReviewFragment measurementReviewFragment);

    void inject(UpdateMeasurementFragment updateMeasurementFragment);

    void inject(AthleteCategoryFragment athleteCategoryFragment);

    void inject(AthleteOverviewFragment athleteOverviewFragment);

    // The three progress fragments are injected separately but share the scoped
    // ViewModelProvider.Factory and services when they go through one component.
    void inject(AthleteExerciseProgressFragment athleteExerciseProgressFragment);

    void inject(ProgressChartFragment progressChartFragment);

    void inject(ProgressDataFragment progressDataFragment);

    void inject(SettingsFragment settingsFragment);

    // Calling inject more than once on the same fragment assigns its fields again; scoped bindings
    // return the same instances, while unscoped ones are created anew.
    void inject(WellnessFragment wellnessFragment);
}
