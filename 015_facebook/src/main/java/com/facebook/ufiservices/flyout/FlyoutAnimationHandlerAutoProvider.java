/*
 * Builds a FlyoutAnimationHandler for the injector. It looks up the flyout helper, the popover
 * animation state and the experiment controller, and passes them in the order the constructor
 * declares.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.inject.AbstractProvider;
import com.facebook.ufiservices.qe.UfiFlyoutQuickExperimentController;
import com.facebook.ui.flyout.FlyoutHelper;
import com.facebook.widget.popover.PopoverAnimationState;

/**
 * Provider for FlyoutAnimationHandler.
 *
 * @see FlyoutAnimationHandler
 */
public final class FlyoutAnimationHandlerAutoProvider extends AbstractProvider<FlyoutAnimationHandler> {
  @Override
  public Object provide() {
    return createFlyoutAnimationHandler();
  }

  public FlyoutAnimationHandler createFlyoutAnimationHandler() {
    // Arguments must stay in the constructor's parameter order.
    return new FlyoutAnimationHandler(
      getInstance(FlyoutHelper.class),
      getInstance(PopoverAnimationState.class),
      getInstance(UfiFlyoutQuickExperimentController.class));
  }
}
