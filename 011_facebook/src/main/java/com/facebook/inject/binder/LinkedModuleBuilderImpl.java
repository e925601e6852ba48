/*
 * Builder that switches a module's dependency visibility on or off by writing to the shared
 * visibility object passed in at construction. Each method returns this builder, so calls can be
 * chained.
 */
package com.facebook.inject.binder;

import com.facebook.inject.DependencyVisibilityImpl;

public class LinkedModuleBuilderImpl implements LinkedModuleBuilder {
  private final DependencyVisibilityImpl dependencyVisibility;

  public LinkedModuleBuilderImpl(DependencyVisibilityImpl dependencyVisibility) {
    this.dependencyVisibility = dependencyVisibility;
  }

  /**
   * Turns visibility on for this module.
   *
   * @return this builder
   */
  @Override
  public LinkedModuleBuilder enable() {
    // Delegates to enableVisibility so both entry points set the same flag.
    return enableVisibility();
  }

  public LinkedModuleBuilderImpl enableVisibility() {
    dependencyVisibility.setVisibility(true);

    return this;
  }

  /**
   * No interface method routes here; callers need the concrete type to turn visibility off.
   */
  public LinkedModuleBuilderImpl disableVisibility() {
    dependencyVisibility.setVisibility(false);

    return this;
  }
}
