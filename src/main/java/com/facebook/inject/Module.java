package com.facebook.inject;

/**
 * A unit of bindings. The injector creates each module once, calls configure with the module's
 * own Binder, and calls onInjectorReady once every module is configured.
 */
public interface Module {
  void configure(Binder binder);

  void onInjectorReady(FbInjector injector);
}
