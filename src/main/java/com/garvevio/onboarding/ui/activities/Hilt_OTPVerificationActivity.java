/*
 * Base for OTPVerificationActivity that injects its members once. The constructor registers a
 * listener that calls inject() when the context becomes available. inject() fetches this
 * activity's component, casts it to the OTPVerificationActivity injector and injects into this
 * object.
 */
package com.garvevio.onboarding.ui.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.garvevio.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OTPVerificationActivity extends BaseActivity {
  /**
   * Guards against injecting twice if inject() is called again after the listener has run.
   */
  private boolean injected = false;

  Hilt_OTPVerificationActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((OTPVerificationActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectOTPVerificationActivity((OTPVerificationActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
