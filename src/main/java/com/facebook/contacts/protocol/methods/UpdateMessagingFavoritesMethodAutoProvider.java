/*
 * Each call to get builds a new UpdateMessagingFavoritesMethod, whose constructor takes no
 * dependencies from the injector.
 */
package com.facebook.contacts.protocol.methods;

import com.facebook.inject.AbstractProvider;

/**
 * Provider for {@link UpdateMessagingFavoritesMethod}.
 */
public final class UpdateMessagingFavoritesMethodAutoProvider extends AbstractProvider<UpdateMessagingFavoritesMethod> {
  @Override
  public UpdateMessagingFavoritesMethod get() {
    return new UpdateMessagingFavoritesMethod();
  }
}
