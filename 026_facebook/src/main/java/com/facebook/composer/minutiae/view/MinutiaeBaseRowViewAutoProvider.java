/*
 * Injects a provider of DrawableHierarchyControllerBuilder into an already built
 * MinutiaeBaseRowView. Any two instances of this provider class compare equal.
 */
package com.facebook.composer.minutiae.view;

import com.facebook.drawablehierarchy.controller.DrawableHierarchyControllerBuilder;
import com.facebook.inject.AbstractComponentProvider;

public final class MinutiaeBaseRowViewAutoProvider extends AbstractComponentProvider<MinutiaeBaseRowView> {
  @Override
  public void injectComponent(MinutiaeBaseRowView instance) {
    // A provider is passed rather than a builder, so the view can fetch builders itself when it
    // needs them.
    instance.setControllerBuilderProvider(
        getProvider(DrawableHierarchyControllerBuilder.class));
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof MinutiaeBaseRowViewAutoProvider;
  }
}
