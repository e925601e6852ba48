package com.facebook.inject.binder;

public interface LinkedModuleBuilder {
  /**
   * Makes the installed module's bindings visible to the module that installed it.
   */
  LinkedModuleBuilder enable();
}
