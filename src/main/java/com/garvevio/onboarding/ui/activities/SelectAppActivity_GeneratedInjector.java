/*
 * Injector type that Hilt_SelectAppActivity casts its component to before injecting itself.
 */
package com.garvevio.onboarding.ui.activities;

public interface SelectAppActivity_GeneratedInjector {
  void injectSelectAppActivity(SelectAppActivity selectAppActivity);
}
