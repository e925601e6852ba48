/*
 * Injection provider that returns a new GraphicSizerFactory on each get; get is typed Object
 * because the provider is raw.
 */
package com.facebook.ui.images.sizing;

import com.facebook.inject.AbstractProvider;

public final class GraphicSizerFactoryAutoProvider extends AbstractProvider {
  @Override
  public Object get() {
    return create();
  }

  public GraphicSizerFactory create() {
    return new GraphicSizerFactory();
  }

}
