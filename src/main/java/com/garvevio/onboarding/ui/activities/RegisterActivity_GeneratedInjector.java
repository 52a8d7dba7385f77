/*
 * Injector type that Hilt_RegisterActivity casts its component to before injecting itself.
 */
package com.garvevio.onboarding.ui.activities;

public interface RegisterActivity_GeneratedInjector {
  void injectRegisterActivity(RegisterActivity registerActivity);
}
