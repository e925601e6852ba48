/*
 * Drives the feed pill's look from a spring owned by FeedPillUIController, reading and writing
 * that controller's package-private fields directly. It scales and fades the pill while the spring
 * moves, and sets the controller's animation state when the spring comes to rest.
 */
package com.facebook.feed.pill;

import android.view.View;

import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringUtil;

/**
 * Updates the view animator and updates the current animation state.
 */
class AnimationSpringListener extends SimpleSpringListener {

  final FeedPillUIController controller;

  AnimationSpringListener(FeedPillUIController controller) {
    this.controller = controller;
  }

  @Override
  public final void onSpringStart() {
    controller.pillView.setVisibility(View.VISIBLE);
    controller.scrollAwayController.setScrollAwayEnabled(false);
  }

  @Override
  public final void onSpringUpdate(Spring spring) {
    float value = (float) spring.getCurrentValue();
    // Spring values 0 to 1 map linearly to scale 0.5 to 1, so a press target of 0.95 gives 0.975,
    // and a fully hidden pill sits at half size.
    float animationHeight = (float) SpringUtil.mapValueFromRangeToRange(value, 0, 1, 0.5, 1);
    controller.viewAnimator.setScaleX(animationHeight);
    controller.viewAnimator.setScaleY(animationHeight);
    // Alpha follows only reveal and hide, so press feedback while SHOWN changes scale alone.
    if (controller.isRevealing() || controller.isHiding()) {
      controller.viewAnimator.setAlpha(value);
    }
  }

  @Override
  public final void onSpringAtRest(Spring spring) {
    if (controller.isHiding()) {
      controller.scrollAwayController.setScrollAwayEnabled(false);
      controller.scrollAwayController.hide();
      controller.animationState = FeedPillUIController$AnimationState.HIDDEN;
    } else {
      if (controller.isRevealing()) {
        controller.animationState = FeedPillUIController$AnimationState.SHOWN;
      }
      controller.scrollAwayController.setScrollAwayEnabled(controller.scrollAwayEnabled);
    }
  }
}
