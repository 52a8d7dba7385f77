/*
 * Creates an OnBoardingRepository from a NetworkService. get() asks the stored provider for a
 * NetworkService and hands it to newInstance, which constructs a new repository on every call.
 */
package com.garvevio.onboarding.repository;

import com.garvevio.network.NetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingRepository_Factory implements Factory<OnBoardingRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  public OnBoardingRepository_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public OnBoardingRepository get() {
    // The provider is queried on each get(), so the repository gets whatever instance that binding
    // yields at the time.
    return newInstance(networkServiceProvider.get());
  }

  public static OnBoardingRepository_Factory create(
      Provider<NetworkService> networkServiceProvider) {
    return new OnBoardingRepository_Factory(networkServiceProvider);
  }

  public static OnBoardingRepository newInstance(NetworkService networkService) {
    return new OnBoardingRepository(networkService);
  }
}
