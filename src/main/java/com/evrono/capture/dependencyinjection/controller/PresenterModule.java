/*
 * Maps three presenter contracts to their concrete presenters, so code that asks for a
 * Contract.Presenter gets the matching presenter class. It includes ServiceModule so the service
 * bindings are in the same graph.
 */
package com.evrono.capture.dependencyinjection.controller;

import com.evrono.capture.dependencyinjection.scope.ControllerScope;
import com.evrono.capture.ui.home.exercisecapture.balance.BalanceCaptureContract;
import com.evrono.capture.ui.home.exercisecapture.balance.BalanceCapturePresenter;
import com.evrono.capture.ui.home.exercisecapture.standard.StandardCaptureContract;
import com.evrono.capture.ui.home.exercisecapture.standard.StandardCapturePresenter;
import com.evrono.capture.ui.home.exercisecapture.velocity.VelocityCaptureContract;
import com.evrono.capture.ui.home.exercisecapture.velocity.VelocityCapturePresenter;

import dagger.Binds;
import dagger.Module;

@Module(includes = { ServiceModule.class })
public abstract class PresenterModule {

    // With ControllerScope, every request for this contract within one controller component
    // returns the same presenter, so all holders share its state.
    @ControllerScope
    @Binds
    abstract BalanceCaptureContract.Presenter balanceCapturePresenter(BalanceCapturePresenter balancePresenter);

    // The method name says vbt, but only the return and parameter types matter to Dagger; the name
    // can change freely.
    @ControllerScope
    @Binds
    abstract VelocityCaptureContract.Presenter vbtCapturePresenter(VelocityCapturePresenter velocityPresenter);

    @ControllerScope
    @Binds
    abstract StandardCaptureContract.Presenter standardCapturePresenter(StandardCapturePresenter standardPresenter);
}
