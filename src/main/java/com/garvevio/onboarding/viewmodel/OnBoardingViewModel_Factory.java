/*
 * Creates OnBoardingViewModel instances from a ResourcesProvider and an OnBoardingRepository. The
 * constructor and create only keep the two providers. Each get() resolves both of them and passes
 * the values to newInstance, which builds a new view model on every call.
 */
package com.garvevio.onboarding.viewmodel;

import com.garvevio.di.ResourcesProvider;
import com.garvevio.onboarding.repository.OnBoardingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingViewModel_Factory implements Factory<OnBoardingViewModel> {
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<OnBoardingRepository> onBoardingRepositoryProvider;

  public OnBoardingViewModel_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
  }

  @Override
  public OnBoardingViewModel get() {
    // Arguments are resolved in constructor order, resources first and then the repository. A
    // repository provider that builds a new object each time gives each view model its own
    // repository.
    return newInstance(resourcesProvider.get(), onBoardingRepositoryProvider.get());
  }

  public static OnBoardingViewModel_Factory create(
      Provider<ResourcesProvider> resourcesProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider) {
    return new OnBoardingViewModel_Factory(resourcesProvider, onBoardingRepositoryProvider);
  }

  public static OnBoardingViewModel newInstance(ResourcesProvider resourcesProvider,
      OnBoardingRepository onBoardingRepository) {
    // A plain constructor call with no null checks, usable from code outside Dagger that already
    // holds both dependencies.
    return new OnBoardingViewModel(resourcesProvider, onBoardingRepository);
  }
}
