/*
 * Supplies the module's OkHttpClientFactory to Dagger. get() delegates to the static httpClient,
 * which calls the module method on every request and rejects a null result, so nothing is cached
 * here.
 */
package com.garvevio.di;

import com.garvevio.network.OkHttpClientFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_HttpClientFactory implements Factory<OkHttpClientFactory> {
  private final ApplicationModule module;

  public ApplicationModule_HttpClientFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClientFactory get() {
    return httpClient(module);
  }

  public static ApplicationModule_HttpClientFactory create(ApplicationModule module) {
    return new ApplicationModule_HttpClientFactory(module);
  }

  public static OkHttpClientFactory httpClient(ApplicationModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so a null never reaches
    // dependents.
    return Preconditions.checkNotNullFromProvides(instance.httpClient());
  }
}
