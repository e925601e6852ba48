/*
 * A component provider that FbInjectorImpl hands itself to while building.
 */
package com.facebook.inject;

public interface ComponentProviderWithInjector<T> extends ComponentProvider<T> {
  void setInjector(FbInjector injector);
}
