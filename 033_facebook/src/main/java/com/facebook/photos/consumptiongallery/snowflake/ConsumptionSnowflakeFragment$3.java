/*
 * Reset listener on the root layout. When a drag ends in a reset instead of a dismiss, the window
 * decor background is set back to null, undoing the black that the dismiss listener applied when
 * the drag began.
 */
package com.facebook.photos.consumptiongallery.snowflake;

import com.facebook.fbui.draggable.widget.DismissibleFrameLayout;

class ConsumptionSnowflakeFragment$3 implements DismissibleFrameLayout.OnResetListener {
  final ConsumptionSnowflakeFragment fragment;

  ConsumptionSnowflakeFragment$3(ConsumptionSnowflakeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onReset(DismissibleFrameLayout dismissibleFrameLayout) {
    fragment.clearWindowBackground();
  }
}
