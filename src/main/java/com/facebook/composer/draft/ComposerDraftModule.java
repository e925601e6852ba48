package com.facebook.composer.draft;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.common.init.INeedInit;
import com.facebook.common.init.NeedsLowPriorityInitOnBackgroundThread;
import com.facebook.inject.AbstractLibraryModule;

/**
 * The composer's saved draft: the store is cleared with the user's data, and its initializer
 * loads a saved draft at the start.
 */
public class ComposerDraftModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bindMultiWithAnnotation(INeedInit.class, NeedsLowPriorityInitOnBackgroundThread.class)
        .add(ComposerDraftStore$ComposerDraftStoreInitializer.class);
    bindMulti(IHaveUserData.class).add(ComposerDraftStore.class);
  }
}
