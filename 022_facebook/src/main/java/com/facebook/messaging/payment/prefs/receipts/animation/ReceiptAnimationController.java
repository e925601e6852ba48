/*
 * Provides two view animations for the receipt body. The first is a fade that applies the target
 * visibility at once and plays an alpha change over it. The second is a vertical slide that
 * offsets a view onto a recorded screen position and then animates that offset back to zero.
 */
package com.facebook.messaging.payment.prefs.receipts.animation;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.facebook.inject.InjectorLike;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import javax.inject.Inject;

/**
 * Handles animations for the body of the payment receipt.
 */
public class ReceiptAnimationController {

  private static ReceiptAnimationController createInstance(InjectorLike injector) {
    return new ReceiptAnimationController();
  }

  public static ReceiptAnimationController getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public ReceiptAnimationController() {
  }

  public void fadeView(View v, int destinationVisibility) {
    Animation animation;

    // Only View.VISIBLE fades in; INVISIBLE and GONE both fade out. A fade-in lasts 2000 ms and a
    // fade-out 200 ms.
    if (destinationVisibility == View.VISIBLE) {
      animation = new AlphaAnimation(0.0f, 1.0f);
    } else {
      animation = new AlphaAnimation(1.0f, 0.0f);
    }

    animation.setDuration(destinationVisibility == View.VISIBLE ? 2000 : 200);
    // The visibility is applied immediately, before the animation starts, not when it ends.
    v.setVisibility(destinationVisibility);
    v.startAnimation(animation);
  }

  public void slideToPosition(View view, int[] desiredLocation) {
    int[] currentLocation = new int[2];
    view.getLocationOnScreen(currentLocation);

    // Only the y coordinate is used. For example, a desired y of 300 and a current y of 420 give
    // -120, so the view first appears at 300 and then glides down to its own spot.
    float translationY = desiredLocation[1] - currentLocation[1];
    ViewHelper.setTranslationY(view, translationY);

    // Animate back from the offset to the view's own position over 500ms
    ViewPropertyAnimator.animate(view)
        .setDuration(500L)
        .translationY(0.0f);
  }
}
