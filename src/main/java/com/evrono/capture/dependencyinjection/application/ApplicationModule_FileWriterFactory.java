/*
 * Builds a FileManager by fetching the Application from applicationProvider on each get() and
 * passing it to ApplicationModule.fileWriter. Nothing is cached here. create and the constructor
 * are equivalent, and the static fileWriter method lets callers skip the factory object.
 */
package com.evrono.capture.dependencyinjection.application;

import android.app.Application;

import com.evrono.capture.signalprocessing.FileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_FileWriterFactory implements Factory<FileManager> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_FileWriterFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FileManager get() {
    return fileWriter(module, applicationProvider.get());
  }

  public static ApplicationModule_FileWriterFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_FileWriterFactory(module, applicationProvider);
  }

  public static FileManager fileWriter(ApplicationModule instance, Application application) {
    // A null result from the module method becomes a NullPointerException here instead of reaching
    // the consumer.
    return Preconditions.checkNotNullFromProvides(instance.fileWriter(application));
  }
}
