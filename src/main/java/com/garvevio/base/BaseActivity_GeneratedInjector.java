/*
 * Interface the activity component implements to inject BaseActivity's fields.
 */
package com.garvevio.base;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
