/*
 * Interface with a single no-argument init method for components that need initialization.
 */
package com.facebook.common.init;

public interface INeedInit {
  void init();
}
