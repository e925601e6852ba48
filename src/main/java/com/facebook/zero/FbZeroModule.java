package com.facebook.zero;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.zero.upsell.annotations.UpsellPromoQueue;
import com.facebook.zero.upsell.service.UpsellPromoServiceHandler;

/**
 * The module that the app's module list names for com.facebook.zero: the upsell promo operations
 * (fetching the recommended promo, buying one) run on the upsell promo queue.
 */
public class FbZeroModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(BlueServiceHandler.class).annotatedWith(UpsellPromoQueue.class)
        .to(UpsellPromoServiceHandler.class);
  }

  @Override
  public void onInjectorReady(FbInjector injector) {
    super.onInjectorReady(injector);
    BlueServiceRegistry registry = injector.getInstance(BlueServiceRegistry.class);
    registry.register(UpsellPromoServiceHandler.FETCH_RECOMMENDED_PROMO, UpsellPromoQueue.class);
    registry.register(UpsellPromoServiceHandler.BUY_PROMO, UpsellPromoQueue.class);
  }
}
