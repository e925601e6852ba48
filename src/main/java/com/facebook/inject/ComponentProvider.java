package com.facebook.inject;

/**
 * Injects the members of an object that the platform creates (activity, fragment, view,
 * service): FbInjector.inject(type, instance) hands the instance to the component binding of
 * its type.
 */
public interface ComponentProvider<T> {
  void injectComponent(T instance);
}
