/*
 * Creates an AmplitudeClient by taking the Application from its provider and calling
 * ApplicationModule.amplitudeClient with it. The factory keeps no instance, so each get() runs the
 * initialization chain again. The static amplitudeClient method performs the same call without a
 * factory object.
 */
package com.evrono.capture.dependencyinjection.application;

import android.app.Application;

import com.amplitude.api.AmplitudeClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_AmplitudeClientFactory implements Factory<AmplitudeClient> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_AmplitudeClientFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AmplitudeClient get() {
    return amplitudeClient(module, applicationProvider.get());
  }

  public static ApplicationModule_AmplitudeClientFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_AmplitudeClientFactory(module, applicationProvider);
  }

  public static AmplitudeClient amplitudeClient(ApplicationModule instance,
      Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module method returned null, so
    // consumers never receive a null client.
    return Preconditions.checkNotNullFromProvides(instance.amplitudeClient(application));
  }
}
