/*
 * Supplies the module's Gson to Dagger. get() forwards to the static provideGsonBuilder, which
 * calls the module on every request and fails on a null result instead of returning it.
 */
package com.garvevio.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideGsonBuilderFactory implements Factory<Gson> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGsonBuilderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGsonBuilder(module);
  }

  public static ApplicationModule_ProvideGsonBuilderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideGsonBuilderFactory(module);
  }

  public static Gson provideGsonBuilder(ApplicationModule instance) {
    // A null from the module method fails here rather than being handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideGsonBuilder());
  }
}
