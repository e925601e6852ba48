/*
 * Registers the uberbar fetch operation with the service registry during app init, so requests
 * carrying FETCH_UBERBAR_RESULT are routed to FetchUberbarResultQueue. The registry is held lazily
 * and is only resolved once init runs.
 */
package com.facebook.uberbar.module;

import com.facebook.common.init.INeedInit;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.uberbar.api.FetchUberbarResultQueue;
import com.facebook.uberbar.api.UberbarServiceHandler;

import javax.inject.Inject;

public class UberbarServicesInitializer implements INeedInit {

  private final Lazy<BlueServiceRegistry> blueServiceRegistry;

  private static UberbarServicesInitializer create(InjectorLike $ui) {
    return new UberbarServicesInitializer(BlueServiceRegistry.getLazy($ui));
  }

  @Inject
  public UberbarServicesInitializer(Lazy<BlueServiceRegistry> blueServiceRegistry) {
    this.blueServiceRegistry = blueServiceRegistry;
  }

  /**
   * Builds a new initializer on every call; no instance is cached here.
   */
  public static UberbarServicesInitializer getInstance(InjectorLike $ui) {
    return create($ui);
  }

  @Override
  public void init() {
    blueServiceRegistry.get().bindOperation(UberbarServiceHandler.FETCH_UBERBAR_RESULT, FetchUberbarResultQueue.class);
  }
}
