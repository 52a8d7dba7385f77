/*
 * Injector type that Hilt_OTPVerificationActivity casts its component to before injecting itself.
 */
package com.garvevio.onboarding.ui.activities;

public interface OTPVerificationActivity_GeneratedInjector {
  void injectOTPVerificationActivity(OTPVerificationActivity oTPVerificationActivity);
}
