/*
 * Delegates get() to ApplicationModule.schedulersFacade and holds only the module. With no other
 * dependencies and no caching, each get() builds a new facade.
 */
package com.evrono.capture.dependencyinjection.application;

import com.evrono.capture.util.SchedulersFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_SchedulersFacadeFactory implements Factory<SchedulersFacade> {
  private final ApplicationModule module;

  public ApplicationModule_SchedulersFacadeFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SchedulersFacade get() {
    return schedulersFacade(module);
  }

  public static ApplicationModule_SchedulersFacadeFactory create(ApplicationModule module) {
    return new ApplicationModule_SchedulersFacadeFactory(module);
  }

  public static SchedulersFacade schedulersFacade(ApplicationModule instance) {
    // Rejects a null from the module with NullPointerException before it reaches any consumer.
    return Preconditions.checkNotNullFromProvides(instance.schedulersFacade());
  }
}
