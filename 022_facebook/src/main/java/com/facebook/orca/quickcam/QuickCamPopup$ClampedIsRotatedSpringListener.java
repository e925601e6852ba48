/*
 * Fades both control views as the spring moves. Alpha is 1 minus the spring value, so 0 shows the
 * controls fully, 1 hides them and 0.25 gives 0.75. The value is passed on without clamping.
 */
package com.facebook.orca.quickcam;

import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.nineoldandroids.view.ViewHelper;

class QuickCamPopup$ClampedIsRotatedSpringListener extends SimpleSpringListener {
   final QuickCamPopup popup;

   QuickCamPopup$ClampedIsRotatedSpringListener(QuickCamPopup popup) {
      this.popup = popup;
   }

   @Override
   public void onSpringUpdate(Spring spring) {
      float alpha = 1.0F - (float)spring.getCurrentValue();
      ViewHelper.setAlpha(this.popup.controlsView, alpha);
      ViewHelper.setAlpha(this.popup.secondaryControlsView, alpha);
   }
}
