/*
 * Builds the draft-store initializer for the injector, passing a lazy handle so the store is only
 * created if the initializer's flag check calls for it.
 */
package com.facebook.composer.draft;

import com.facebook.inject.AbstractProvider;
import com.facebook.prefs.shared.FbSharedPreferences;

public final class ComposerDraftStore_ComposerDraftStoreInitializerAutoProvider
    extends AbstractProvider<ComposerDraftStore$ComposerDraftStoreInitializer> {

  @Override
  public ComposerDraftStore$ComposerDraftStoreInitializer get() {
    return new ComposerDraftStore$ComposerDraftStoreInitializer(ComposerDraftStore.getLazy(this),
      getInstance(com.facebook.prefs.shared.FbSharedPreferences.class));
  }
}
