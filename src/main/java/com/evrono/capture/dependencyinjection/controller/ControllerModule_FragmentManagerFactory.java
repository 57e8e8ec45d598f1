/*
 * Gives the injector a FragmentManager by calling ControllerModule.fragmentManager on each get().
 * That call reads the activity's support fragment manager at that moment.
 */
package com.evrono.capture.dependencyinjection.controller;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerModule_FragmentManagerFactory implements Factory<FragmentManager> {
  private final ControllerModule module;

  public ControllerModule_FragmentManagerFactory(ControllerModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return fragmentManager(module);
  }

  public static ControllerModule_FragmentManagerFactory create(ControllerModule module) {
    return new ControllerModule_FragmentManagerFactory(module);
  }

  public static FragmentManager fragmentManager(ControllerModule instance) {
    // A null manager from the module throws here rather than reaching the injected field.
    return Preconditions.checkNotNullFromProvides(instance.fragmentManager());
  }
}
