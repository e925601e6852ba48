/*
 * Forwards dismiss-drag progress to the source view's background animator and logs each value as
 * applied or ignored. onCreateView() attaches it only when AnimatorProxy.NEEDS_PROXY is false.
 */
package com.facebook.photos.consumptiongallery.snowflake;

import com.facebook.debug.log.BLog;
import com.facebook.fbui.draggable.widget.DismissibleFrameLayout;

class ConsumptionSnowflakeFragment$4 implements DismissibleFrameLayout.AnimationListener {
  final ConsumptionSnowflakeFragment fragment;

  ConsumptionSnowflakeFragment$4(ConsumptionSnowflakeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAnimationUpdate(
      int horizontalDirectionApplied,
      float percentX,
      int verticalDirectionApplied,
      float percentY) {
    // Uses the magnitude of the horizontal progress when it is non-zero, otherwise the vertical
    // one; for example percentX -0.3 gives 0.3, and percentX 0 with percentY 0.6 gives 0.6.
    float newValue = percentX != 0 ? Math.abs(percentX) : Math.abs(percentY);
    // Skipped while the layout is hidden, or when setSourceView() left no background animator.
    if (fragment.isShowing() && fragment.backgroundAnimator != null) {
      fragment.backgroundAnimator.animateTo(
          newValue,
          0.5f);
      BLog.debug("ConsumptionSnowflakeFragment", "Set background animator value: %f ", newValue);
    } else {
      BLog.debug("ConsumptionSnowflakeFragment", "Ignoring background animator value: %f" , newValue);
    }
  }
}
