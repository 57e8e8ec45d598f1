/*
 * Dagger factory for WellnessMeasurementMapper. create always returns the one factory instance
 * held in InstanceHolder, and get delegates to newInstance, so each call yields a new mapper.
 */
package com.evrono.capture.domain.mapper;

import dagger.internal.Factory;

public final class WellnessMeasurementMapper_Factory implements Factory<WellnessMeasurementMapper> {
  @Override
  public WellnessMeasurementMapper get() {
    return newInstance();
  }

  public static WellnessMeasurementMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WellnessMeasurementMapper newInstance() {
    return new WellnessMeasurementMapper();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is only initialised when create is first called, so the shared factory is
     * built lazily once.
     */
    private static final WellnessMeasurementMapper_Factory INSTANCE = new WellnessMeasurementMapper_Factory();
  }
}
