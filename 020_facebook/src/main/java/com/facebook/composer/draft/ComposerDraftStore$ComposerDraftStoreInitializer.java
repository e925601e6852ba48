/*
 * At app startup, reads the saved-draft flag and, only when it is true, has the draft store load
 * its draft from storage.
 */
package com.facebook.composer.draft;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.Lazy;
import com.facebook.prefs.shared.FbSharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ComposerDraftStore$ComposerDraftStoreInitializer implements INeedInit {

  /**
   * Lazy, so the draft store and its dependencies are not built when the draft flag is unset.
   */
  private final Lazy<ComposerDraftStore> storeLazy;
  private final FbSharedPreferences sharedPreferences;

  @Inject
  public ComposerDraftStore$ComposerDraftStoreInitializer(
      Lazy<ComposerDraftStore> storeLazy,
      FbSharedPreferences sharedPreferences) {
    this.storeLazy = storeLazy;
    this.sharedPreferences = sharedPreferences;
  }

  @Override
  public void init() {
    // Load draft if there is one
    if (sharedPreferences.getBoolean(ComposerDraftStore.draftPrefKey, false)) {
      storeLazy.get().loadDraft();
    }
  }
}
