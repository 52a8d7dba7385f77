/*
 * Creates a ResourcesProvider from a Context. get() takes a Context from the stored provider and
 * passes it to newInstance, so every call builds a new ResourcesProvider.
 */
package com.garvevio.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesProvider_Factory implements Factory<ResourcesProvider> {
  private final Provider<Context> contextProvider;

  public ResourcesProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourcesProvider get() {
    return newInstance(contextProvider.get());
  }

  public static ResourcesProvider_Factory create(Provider<Context> contextProvider) {
    return new ResourcesProvider_Factory(contextProvider);
  }

  public static ResourcesProvider newInstance(Context context) {
    // No null check happens on the context here; whatever the provider returns goes straight to
    // the constructor.
    return new ResourcesProvider(context);
  }
}
