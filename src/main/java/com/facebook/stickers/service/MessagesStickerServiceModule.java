package com.facebook.stickers.service;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;

/**
 * The module that the app's module list names for com.facebook.stickers.service: the stickers
 * queue (fetching stickers by id) runs on StickersServiceHandler.
 */
public class MessagesStickerServiceModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(BlueServiceHandler.class).annotatedWith(StickersQueue.class)
        .to(StickersServiceHandler.class);
  }

  @Override
  public void onInjectorReady(FbInjector injector) {
    super.onInjectorReady(injector);
    BlueServiceRegistry registry = injector.getInstance(BlueServiceRegistry.class);
    registry.register(StickersServiceHandler.FETCH_STICKERS, StickersQueue.class);
  }
}
