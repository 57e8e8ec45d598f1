/*
 * Sets the one injected field of a BaseDialogFragment, its ViewModelFactory, from a provider.
 */
package com.evrono.capture.ui.base;

import com.evrono.capture.presentation.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  public BaseDialogFragment_MembersInjector(Provider<ViewModelFactory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<BaseDialogFragment> create(
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    return new BaseDialogFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    // Queries the provider on every injection; subclass injectors can also call the public static
    // helper below to set the inherited field.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(BaseDialogFragment instance,
      ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
