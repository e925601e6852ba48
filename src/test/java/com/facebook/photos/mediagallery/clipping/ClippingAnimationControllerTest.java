/*
 * Checks that once the clipping animation is ended at once, the controller reports the end rule it
 * was given as its current rule, for both the outer and the inner rectangle.
 */
package com.facebook.photos.mediagallery.clipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The clipping animation's current rule, asked for once the animation has ended, is the rule it
 * animated to.
 */
@RunWith(RobolectricTestRunner.class)
public class ClippingAnimationControllerTest {

  @Test
  public void theCurrentRuleAfterTheAnimationEndedIsItsEndRule() {
    ClippingImageView view = new ClippingImageView(RuntimeEnvironment.getApplication());
    ClippingAnimationController controller = view.getAnimationController();

    // Start (0,0,100,100) and end (20,40,220,340) differ in every edge, so a rule left at the
    // start would fail the asserts.
    controller.startAnimation(null, rule(0, 0, 100, 100), rule(20, 40, 220, 340), null);
    // end() jumps the animator to its final value and stops it.
    controller.animator.end();
    assertFalse(controller.isAnimating());

    DrawingRule current = controller.getCurrentRule();
    assertEquals(new Rect(20, 40, 220, 340), current.outerRect);
    assertEquals(new Rect(20, 40, 220, 340), current.innerRect);
  }

  /**
   * Outer and inner rectangles get the same bounds.
   */
  private static DrawingRule rule(int left, int top, int right, int bottom) {
    DrawingRule rule = new DrawingRule();
    rule.outerRect.set(left, top, right, bottom);
    rule.innerRect.set(left, top, right, bottom);
    return rule;
  }
}
