/*
 * Declares the application-level dependency graph built from ApplicationModule and the modules it
 * includes, under ApplicationScope. It injects the App and has factory methods that build a
 * ServiceComponent or ControllerComponent from the module passed in.
 */
package com.evrono.capture.dependencyinjection.application;

import com.evrono.capture.App;
import com.evrono.capture.dependencyinjection.controller.ControllerComponent;
import com.evrono.capture.dependencyinjection.controller.ControllerModule;
import com.evrono.capture.dependencyinjection.scope.ApplicationScope;
import com.evrono.capture.dependencyinjection.service.ServiceComponent;
import com.evrono.capture.dependencyinjection.service.ServiceModule;

import dagger.Component;

@ApplicationScope
@Component(
        modules={ApplicationModule.class})
public interface ApplicationComponent {
    void inject(App app);
    ServiceComponent serviceComponent(ServiceModule module);
    ControllerComponent controllerComponent(ControllerModule controllerModule);
}
