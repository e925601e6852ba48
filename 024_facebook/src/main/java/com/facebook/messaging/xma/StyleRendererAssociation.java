/*
 * Pairs a style name with a lazily created renderer. StyleRendererManager keys its renderer map by
 * this name.
 */
package com.facebook.messaging.xma;

import com.facebook.inject.Lazy;

public class StyleRendererAssociation<SR extends StyleRenderer> {
  public final String name;
  public final Lazy<SR> lazyRenderer;

  public StyleRendererAssociation(String rendererName, Lazy<SR> lazyRenderer) {
    this.name = rendererName;
    this.lazyRenderer = lazyRenderer;
  }
}
