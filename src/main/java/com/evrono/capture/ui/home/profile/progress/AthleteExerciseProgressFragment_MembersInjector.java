/*
 * Fills the injectable fields of an AthleteExerciseProgressFragment from four Dagger providers.
 * injectMembers first sets the two fields declared on the base fragment through
 * BaseFragment_MembersInjector and then the fragment's own two page-fragment fields. It takes one
 * value from each provider per call. The static inject helpers let each field be set on its own.
 */
package com.evrono.capture.ui.home.profile.progress;

import com.evrono.capture.presentation.ViewModelFactory;
import com.evrono.capture.ui.base.BaseFragment_MembersInjector;
import com.evrono.capture.util.SchedulersFacade;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AthleteExerciseProgressFragment_MembersInjector implements MembersInjector<AthleteExerciseProgressFragment> {
  // Providers are held instead of instances so each injection requests a value at that moment, and
  // the binding's scope decides whether that value is new or shared.
  private final Provider<SchedulersFacade> mSchedulersFacadeProvider;

  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  private final Provider<ProgressDataFragment> progressDataFragmentProvider;

  private final Provider<ProgressChartFragment> progressChartFragmentProvider;

  public AthleteExerciseProgressFragment_MembersInjector(
      Provider<SchedulersFacade> mSchedulersFacadeProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider,
      Provider<ProgressDataFragment> progressDataFragmentProvider,
      Provider<ProgressChartFragment> progressChartFragmentProvider) {
    this.mSchedulersFacadeProvider = mSchedulersFacadeProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.progressDataFragmentProvider = progressDataFragmentProvider;
    this.progressChartFragmentProvider = progressChartFragmentProvider;
  }

  // This static factory is equivalent to the constructor and keeps the same argument order.
  public static MembersInjector<AthleteExerciseProgressFragment> create(
      Provider<SchedulersFacade> mSchedulersFacadeProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider,
      Provider<ProgressDataFragment> progressDataFragmentProvider,
      Provider<ProgressChartFragment> progressChartFragmentProvider) {
    return new AthleteExerciseProgressFragment_MembersInjector(mSchedulersFacadeProvider, mViewModelFactoryProvider, progressDataFragmentProvider, progressChartFragmentProvider);
  }

  @Override
  public void injectMembers(AthleteExerciseProgressFragment instance) {
    // Base-class fields are set before this class's own fields, matching the order in which Dagger
    // injects superclass members before subclass members.
    BaseFragment_MembersInjector.injectMSchedulersFacade(instance, mSchedulersFacadeProvider.get());
    BaseFragment_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectProgressDataFragment(instance, progressDataFragmentProvider.get());
    injectProgressChartFragment(instance, progressChartFragmentProvider.get());
  }

  public static void injectProgressDataFragment(AthleteExerciseProgressFragment instance,
      ProgressDataFragment progressDataFragment) {
    // The field is written directly, which works because it is package-private and this class sits
    // in the fragment's package.
    instance.progressDataFragment = progressDataFragment;
  }

  public static void injectProgressChartFragment(AthleteExerciseProgressFragment instance,
      ProgressChartFragment progressChartFragment) {
    instance.progressChartFragment = progressChartFragment;
  }
}
