/*
 * Gives the injector a Context by calling ControllerModule.context on every get(). That call
 * returns the module's activity, and a null result throws instead of being injected.
 */
package com.evrono.capture.dependencyinjection.controller;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerModule_ContextFactory implements Factory<Context> {
  private final ControllerModule module;

  public ControllerModule_ContextFactory(ControllerModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return context(module);
  }

  public static ControllerModule_ContextFactory create(ControllerModule module) {
    return new ControllerModule_ContextFactory(module);
  }

  public static Context context(ControllerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.context());
  }
}
