package com.facebook.common.pagesprotocol;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;

/**
 * The module that the app's module list names for com.facebook.common.pagesprotocol: the page
 * review operations run on the page reviews queue.
 */
public class PagesProtocolModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(BlueServiceHandler.class).annotatedWith(PagesReviewMethodsQueue.class)
        .toProvider(new PagesReviewServiceHandlerAutoProvider());
  }

  @Override
  public void onInjectorReady(FbInjector injector) {
    super.onInjectorReady(injector);
    injector.getInstance(BlueServiceRegistry.class)
        .register(PagesReviewServiceHandler.DELETE_PAGE_REVIEW, PagesReviewMethodsQueue.class);
  }
}
