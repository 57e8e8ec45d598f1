/*
 * Dagger factory for AmplitudeService. create wraps two providers. Each get() pulls a client and a
 * config service from them and constructs a new AmplitudeService through newInstance, which can
 * also be called directly with ready instances.
 */
package com.evrono.capture.data.service.analytics;

import com.amplitude.api.AmplitudeClient;
import com.evrono.capture.data.service.remoteconfig.RemoteConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmplitudeService_Factory implements Factory<AmplitudeService> {
  private final Provider<AmplitudeClient> amplitudeClientProvider;

  private final Provider<RemoteConfigService> remoteConfigServiceProvider;

  public AmplitudeService_Factory(Provider<AmplitudeClient> amplitudeClientProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider) {
    this.amplitudeClientProvider = amplitudeClientProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
  }

  @Override
  public AmplitudeService get() {
    // Both providers are queried on every call, so any scoping is up to the providers themselves.
    return newInstance(amplitudeClientProvider.get(), remoteConfigServiceProvider.get());
  }

  public static AmplitudeService_Factory create(
      Provider<AmplitudeClient> amplitudeClientProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider) {
    return new AmplitudeService_Factory(amplitudeClientProvider, remoteConfigServiceProvider);
  }

  /**
   * Skips the providers; for use when both dependencies are already at hand.
   */
  public static AmplitudeService newInstance(AmplitudeClient amplitudeClient,
      RemoteConfigService remoteConfigService) {
    return new AmplitudeService(amplitudeClient, remoteConfigService);
  }
}
