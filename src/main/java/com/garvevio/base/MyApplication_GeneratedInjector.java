/*
 * Interface the singleton component implements to inject MyApplication's fields.
 */
package com.garvevio.base;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
