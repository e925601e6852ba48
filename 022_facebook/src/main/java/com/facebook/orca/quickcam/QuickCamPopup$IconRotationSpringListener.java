/*
 * Applies the spring's current value as the rotation, in degrees, of every view in the popup's
 * rotatingIcons, so all the icons turn together on each spring update.
 */
package com.facebook.orca.quickcam;

import android.view.View;

import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.nineoldandroids.view.ViewHelper;

import java.util.Iterator;

class QuickCamPopup$IconRotationSpringListener extends SimpleSpringListener {
   final QuickCamPopup popup;

   QuickCamPopup$IconRotationSpringListener(QuickCamPopup popup) {
      this.popup = popup;
   }

   @Override
   public void onSpringUpdate(Spring spring) {
      float rotation = (float)spring.getCurrentValue();
      // Elements are cast without any check, so every entry must be a View.
      Iterator iterator = this.popup.rotatingIcons.iterator();

      while(iterator.hasNext()) {
         View icon = (View)iterator.next();
         ViewHelper.setRotation(icon, rotation);
      }

   }
}
