/*
 * Supplies MobilityCaptureViewModel instances to Dagger from four providers, one per constructor
 * dependency. get() pulls a value from every provider on each call and hands them to newInstance,
 * so each get() builds a new view model while the providers decide whether the dependencies
 * themselves are shared. create wraps a set of providers in a factory, and newInstance builds a
 * view model from ready values.
 */
package com.evrono.capture.ui.home.exercisecapture.mobility;

import com.evrono.capture.data.repository.MeasurementRepository;
import com.evrono.capture.signalprocessing.processor.MobilityProcessor;
import com.evrono.capture.util.SchedulersFacade;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobilityCaptureViewModel_Factory implements Factory<MobilityCaptureViewModel> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  private final Provider<MobilityProcessor> processorProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public MobilityCaptureViewModel_Factory(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<MobilityProcessor> processorProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.measurementRepositoryProvider = measurementRepositoryProvider;
    this.processorProvider = processorProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  @Override
  public MobilityCaptureViewModel get() {
    // The providers are read in constructor order: schedulers, repository, processor, preferences;
    // changing the view model's constructor means changing this call, create and newInstance
    // together.
    return newInstance(schedulersFacadeProvider.get(), measurementRepositoryProvider.get(), processorProvider.get(), sharedPreferencesUtilProvider.get());
  }

  public static MobilityCaptureViewModel_Factory create(
      Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<MobilityProcessor> processorProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new MobilityCaptureViewModel_Factory(schedulersFacadeProvider, measurementRepositoryProvider, processorProvider, sharedPreferencesUtilProvider);
  }

  public static MobilityCaptureViewModel newInstance(SchedulersFacade schedulersFacade,
      MeasurementRepository measurementRepository, MobilityProcessor processor,
      SharedPreferencesUtil sharedPreferencesUtil) {
    // The view model's constructor is package-private, so this call only compiles from within the
    // same package.
    return new MobilityCaptureViewModel(schedulersFacade, measurementRepository, processor, sharedPreferencesUtil);
  }
}
