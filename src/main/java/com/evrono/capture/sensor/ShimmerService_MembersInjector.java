/*
 * Dagger members injector that fills the four @Inject fields of ShimmerService from providers.
 * injectMembers takes one value from each provider on every call and passes it to the matching
 * static setter. Each setter writes the field directly, so those fields cannot be private.
 */
package com.evrono.capture.sensor;

import com.evrono.capture.sensor.relay.SensorBatteryRelay;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.sensor.relay.SensorStatusRelay;
import com.evrono.capture.util.SchedulersFacade;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShimmerService_MembersInjector implements MembersInjector<ShimmerService> {
  private final Provider<SensorStatusRelay> mStatusRelayProvider;

  private final Provider<SensorDataRelay> mDataRelayProvider;

  private final Provider<SensorBatteryRelay> mBatteryRelayProvider;

  private final Provider<SchedulersFacade> mSchedulersProvider;

  public ShimmerService_MembersInjector(Provider<SensorStatusRelay> mStatusRelayProvider,
      Provider<SensorDataRelay> mDataRelayProvider,
      Provider<SensorBatteryRelay> mBatteryRelayProvider,
      Provider<SchedulersFacade> mSchedulersProvider) {
    this.mStatusRelayProvider = mStatusRelayProvider;
    this.mDataRelayProvider = mDataRelayProvider;
    this.mBatteryRelayProvider = mBatteryRelayProvider;
    this.mSchedulersProvider = mSchedulersProvider;
  }

  /**
   * Static factory with the same effect as the constructor; the providers are stored here and not
   * called until injectMembers runs.
   */
  public static MembersInjector<ShimmerService> create(
      Provider<SensorStatusRelay> mStatusRelayProvider,
      Provider<SensorDataRelay> mDataRelayProvider,
      Provider<SensorBatteryRelay> mBatteryRelayProvider,
      Provider<SchedulersFacade> mSchedulersProvider) {
    return new ShimmerService_MembersInjector(mStatusRelayProvider, mDataRelayProvider, mBatteryRelayProvider, mSchedulersProvider);
  }

  /**
   * Sets the status, data, battery and scheduler fields in that order. Each provider's get() runs
   * once per call, so whether the service shares an instance with other objects depends on how
   * each provider is scoped.
   */
  @Override
  public void injectMembers(ShimmerService instance) {
    injectMStatusRelay(instance, mStatusRelayProvider.get());
    injectMDataRelay(instance, mDataRelayProvider.get());
    injectMBatteryRelay(instance, mBatteryRelayProvider.get());
    injectMSchedulers(instance, mSchedulersProvider.get());
  }

  /**
   * Per-field setters let a caller fill one field without touching the other providers.
   */
  public static void injectMStatusRelay(ShimmerService instance, SensorStatusRelay mStatusRelay) {
    instance.mStatusRelay = mStatusRelay;
  }

  public static void injectMDataRelay(ShimmerService instance, SensorDataRelay mDataRelay) {
    instance.mDataRelay = mDataRelay;
  }

  public static void injectMBatteryRelay(ShimmerService instance,
      SensorBatteryRelay mBatteryRelay) {
    instance.mBatteryRelay = mBatteryRelay;
  }

  public static void injectMSchedulers(ShimmerService instance, SchedulersFacade mSchedulers) {
    instance.mSchedulers = mSchedulers;
  }
}
