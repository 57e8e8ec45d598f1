/*
 * Dagger subcomponent whose single inject method fills the injectable members of a ShimmerService
 * from ServiceModule's bindings, under the ControllerScope annotation.
 */
package com.evrono.capture.dependencyinjection.service;

import com.evrono.capture.dependencyinjection.scope.ControllerScope;
import com.evrono.capture.sensor.ShimmerService;

import dagger.Subcomponent;

/**
 * Controller-scoped subcomponent that injects the sensor service.
 */
@ControllerScope
@Subcomponent(modules = ServiceModule.class)
public interface ServiceComponent {
    void inject(ShimmerService dagBasedSensor);
}
