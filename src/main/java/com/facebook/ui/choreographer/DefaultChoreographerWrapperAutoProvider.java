/*
 * Gives the injector the lazily made shared DefaultChoreographerWrapper, so every injection gets
 * that same instance.
 */
package com.facebook.ui.choreographer;

import com.facebook.inject.AbstractProvider;

/**
 * Provides the one {@link DefaultChoreographerWrapper}.
 */
public final class DefaultChoreographerWrapperAutoProvider
    extends AbstractProvider<DefaultChoreographerWrapper> {
  @Override
  public DefaultChoreographerWrapper get() {
    return DefaultChoreographerWrapper.getInstance(this);
  }
}
