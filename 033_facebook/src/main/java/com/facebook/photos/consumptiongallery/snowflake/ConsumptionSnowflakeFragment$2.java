/*
 * Dismiss listener on the fragment's root layout. When a dismiss drag starts, the window
 * background turns black. When the drag completes, onDismissed() tears down the gallery and
 * restores the window's original background.
 */
package com.facebook.photos.consumptiongallery.snowflake;

import com.facebook.fbui.draggable.widget.DismissibleFrameLayout;

class ConsumptionSnowflakeFragment$2 implements DismissibleFrameLayout.OnDismissListener {
  final ConsumptionSnowflakeFragment fragment;

  ConsumptionSnowflakeFragment$2(ConsumptionSnowflakeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismissStart(DismissibleFrameLayout dismissibleFrameLayout) {
    fragment.setWindowBackgroundBlack();
  }

  @Override
  public void onDismissEnd(DismissibleFrameLayout dismissibleFrameLayout) {
    fragment.onDismissed();
  }
}
