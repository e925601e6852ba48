package com.facebook.inject;

/**
 * Whether the bindings of an installed module are visible to the module that installed it.
 */
public interface DependencyVisibility {
  boolean isVisible();
}
