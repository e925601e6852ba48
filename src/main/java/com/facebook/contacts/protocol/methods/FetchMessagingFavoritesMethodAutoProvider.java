/*
 * Each call to get builds a new FetchMessagingFavoritesMethod, whose constructor takes no
 * dependencies from the injector.
 */
package com.facebook.contacts.protocol.methods;

import com.facebook.inject.AbstractProvider;

/**
 * Provider for {@link FetchMessagingFavoritesMethod}.
 */
public final class FetchMessagingFavoritesMethodAutoProvider extends AbstractProvider<FetchMessagingFavoritesMethod> {
  @Override
  public FetchMessagingFavoritesMethod get() {
    return new FetchMessagingFavoritesMethod();
  }
}
