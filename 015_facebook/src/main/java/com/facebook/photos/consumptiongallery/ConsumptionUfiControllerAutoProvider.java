package com.facebook.photos.consumptiongallery;

import android.content.Context;

import com.facebook.api.feedcache.memory.FeedbackGraphQLGenerator;
import com.facebook.analytics.InteractionLogger;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.inject.AbstractProvider;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ufiservices.flyout.animation.IFlyoutAnimationHandler;
import com.facebook.ufiservices.futures.UFIFuturesGenerator;
import com.facebook.ui.flyout.FlyoutHelper;

/**
 * Builds a new ConsumptionUfiController on every get(). The ten arguments are plain lookups
 * passed by position, so this call has to follow any change to the ConsumptionUfiController
 * constructor's parameter order.
 */
public final class ConsumptionUfiControllerAutoProvider extends AbstractProvider<ConsumptionUfiController> {
  @Override
  public ConsumptionUfiController get() {
    return createUfiController();
  }

  public ConsumptionUfiController createUfiController()
  {
    return new ConsumptionUfiController(     getInstance(Context.class), getInstance(ConsumptionPhotoCache.class), getInstance(FlyoutEventBus.class), getInstance(InteractionLogger.class), getInstance(AndroidThreadUtil.class), getInstance(UFIFuturesGenerator.class), getInstance(FeedbackGraphQLGenerator.class), getInstance(FbErrorReporter.class), getInstance(IFlyoutAnimationHandler.class), getInstance(FlyoutHelper.class) );
  }
}
