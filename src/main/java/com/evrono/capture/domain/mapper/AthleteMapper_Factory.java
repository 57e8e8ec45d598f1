/*
 * Dagger factory for AthleteMapper. create always hands out the same factory, held in
 * InstanceHolder and built on first use, while get and newInstance build a fresh mapper on every
 * call.
 */
package com.evrono.capture.domain.mapper;

import dagger.internal.Factory;

public final class AthleteMapper_Factory implements Factory<AthleteMapper> {
  @Override
  public AthleteMapper get() {
    return newInstance();
  }

  public static AthleteMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AthleteMapper newInstance() {
    return new AthleteMapper();
  }

  private static final class InstanceHolder {
    private static final AthleteMapper_Factory INSTANCE = new AthleteMapper_Factory();
  }
}
