package com.facebook.tagging.conversion;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name. The friend suggestions it caches are
 * the user's data, cleared at sign-out.
 */
public class ConversionModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bindMulti(IHaveUserData.class).add(FriendSuggestionsCache.class);
  }
}
