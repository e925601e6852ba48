package com.facebook.pages.data.service;

import com.facebook.common.init.INeedInit;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * At the app's start (high priority, on a background thread): routes the operations of the pages
 * queue to {@link PagesQueue}, whose handler is {@link PagesServiceHandler}.
 */
public class PagesServicesInitializer implements INeedInit {
  private final BlueServiceRegistry blueServiceRegistry;

  @Inject
  public PagesServicesInitializer(BlueServiceRegistry blueServiceRegistry) {
    this.blueServiceRegistry = blueServiceRegistry;
  }

  public static PagesServicesInitializer getInstance(InjectorLike injector) {
    return new PagesServicesInitializer(BlueServiceRegistry.getInstance(injector));
  }

  @Override
  public void init() {
    blueServiceRegistry.register(PagesServiceHandler.FETCH_NEW_LIKES, PagesQueue.class);
  }
}
