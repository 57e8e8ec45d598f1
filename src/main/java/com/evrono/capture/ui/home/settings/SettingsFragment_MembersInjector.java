/*
 * Fills SettingsFragment's view-model factory field from a provider. The field must be set before
 * SettingsFragment builds its view models in onCreatePreferences, and a new provider value is
 * fetched on each injection.
 */
package com.evrono.capture.ui.home.settings;

import com.evrono.capture.presentation.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  public SettingsFragment_MembersInjector(Provider<ViewModelFactory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    return new SettingsFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(SettingsFragment instance,
      ViewModelFactory mViewModelFactory) {
    // This direct write only compiles while mViewModelFactory stays visible within the package, so
    // the field cannot be made private.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
