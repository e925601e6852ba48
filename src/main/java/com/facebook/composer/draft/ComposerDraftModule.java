package com.facebook.composer.draft;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.common.init.INeedInit;
import com.facebook.common.init.NeedsLowPriorityInitOnBackgroundThread;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.FbInjector;

/**
 * The composer's saved draft: the store is cleared with the user's data, and its initializer
 * loads a saved draft at the start. The draft operations run on the draft queue.
 */
public class ComposerDraftModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bindMultiWithAnnotation(INeedInit.class, NeedsLowPriorityInitOnBackgroundThread.class)
        .add(ComposerDraftStore$ComposerDraftStoreInitializer.class);
    bindMulti(IHaveUserData.class).add(ComposerDraftStore.class);
    bind(BlueServiceHandler.class).annotatedWith(ComposerDraftQueue.class)
        .toProvider(new AbstractProvider<BlueServiceHandler>() {
          @Override
          public BlueServiceHandler get() {
            return ComposerDraftServiceHandler.getInstance(this);
          }
        });
  }

  @Override
  public void onInjectorReady(FbInjector injector) {
    super.onInjectorReady(injector);
    BlueServiceRegistry registry = injector.getInstance(BlueServiceRegistry.class);
    registry.register(ComposerDraftServiceHandler.SAVE_DRAFT, ComposerDraftQueue.class);
    registry.register(ComposerDraftServiceHandler.DELETE_DRAFT, ComposerDraftQueue.class);
  }
}
