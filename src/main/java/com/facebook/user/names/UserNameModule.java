package com.facebook.user.names;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The normalizing of names for matching.
 */
public class UserNameModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(Normalizer.class).to(NameNormalizer.class);
  }
}
