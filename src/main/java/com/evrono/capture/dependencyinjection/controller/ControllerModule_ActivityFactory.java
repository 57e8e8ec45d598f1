/*
 * Gives the injector the Activity held by a ControllerModule. Both get() and the static activity
 * helper call the module's activity method and throw if it returns null.
 */
package com.evrono.capture.dependencyinjection.controller;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerModule_ActivityFactory implements Factory<Activity> {
  private final ControllerModule module;

  public ControllerModule_ActivityFactory(ControllerModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    // No instance is kept here; the module already returns the same activity every time.
    return activity(module);
  }

  public static ControllerModule_ActivityFactory create(ControllerModule module) {
    return new ControllerModule_ActivityFactory(module);
  }

  public static Activity activity(ControllerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.activity());
  }
}
