/*
 * Builds a NetworkService for Dagger from the module, an Application and an OkHttpClientFactory.
 * create and the constructor only store the module and both providers, so nothing is resolved
 * until get() runs. Each get() pulls one value from each provider and passes them to the static
 * method. That method calls the module and rejects a null result.
 */
package com.garvevio.di;

import android.app.Application;

import com.garvevio.network.NetworkService;
import com.garvevio.network.OkHttpClientFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNetworkService$app_releaseFactory implements Factory<NetworkService> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClientFactory> httpClientFactoryProvider;

  public ApplicationModule_ProvideNetworkService$app_releaseFactory(ApplicationModule module,
      Provider<Application> applicationProvider,
      Provider<OkHttpClientFactory> httpClientFactoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.httpClientFactoryProvider = httpClientFactoryProvider;
  }

  @Override
  public NetworkService get() {
    // Providers are read in the module method's parameter order, application first and then the
    // client factory, and are read again on every call.
    return provideNetworkService$app_release(module, applicationProvider.get(), httpClientFactoryProvider.get());
  }

  public static ApplicationModule_ProvideNetworkService$app_releaseFactory create(
      ApplicationModule module, Provider<Application> applicationProvider,
      Provider<OkHttpClientFactory> httpClientFactoryProvider) {
    return new ApplicationModule_ProvideNetworkService$app_releaseFactory(module, applicationProvider, httpClientFactoryProvider);
  }

  public static NetworkService provideNetworkService$app_release(ApplicationModule instance,
      Application application, OkHttpClientFactory httpClientFactory) {
    // Throws on a null NetworkService so callers can rely on a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkService$app_release(application, httpClientFactory));
  }
}
