/*
 * Lets the injector supply the cleaser by calling its getInstance with this provider.
 */
package com.facebook.pages.data.db;

import com.facebook.inject.AbstractProvider;

public final class PagesComposerDatabaseCleaserAutoProvider extends AbstractProvider<PagesComposerDatabaseCleaser> {
  @Override
  public PagesComposerDatabaseCleaser get() {
    return PagesComposerDatabaseCleaser.getInstance(this);
  }
}
