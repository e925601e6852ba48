/*
 * Supplies a Boolean read from the app's is_tablet_landscape boolean resource through the injected
 * Context; provide() delegates to isTabletLandscape(), which reads the resource on each call.
 */
package com.facebook.tablet;

import android.annotation.SuppressLint;
import android.content.Context;

import com.facebook.R;
import com.facebook.inject.AbstractProvider;

@SuppressLint(value={"ExplicitComplexProvider"})
public class IsTabletLandscapeProvider extends AbstractProvider<Boolean> {

   public IsTabletLandscapeProvider() {}

   @Override
   public Object provide() {
      return isTabletLandscape();
   }

   public Boolean isTabletLandscape() {
      return Boolean.valueOf(this.getInstance(Context.class).getResources().getBoolean(R.bool.is_tablet_landscape));
   }
}
