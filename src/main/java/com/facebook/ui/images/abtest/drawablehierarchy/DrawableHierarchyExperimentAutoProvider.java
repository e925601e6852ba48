/*
 * Supplies DrawableHierarchyExperiment to the injector via its static getInstance.
 */
package com.facebook.ui.images.abtest.drawablehierarchy;

import com.facebook.inject.AbstractProvider;

public final class DrawableHierarchyExperimentAutoProvider
    extends AbstractProvider<DrawableHierarchyExperiment> {
  @Override
  public DrawableHierarchyExperiment get() {
    // This provider serves as the InjectorLike argument.
    return DrawableHierarchyExperiment.getInstance(this);
  }
}
