/*
 * Supplies a Boolean read from the app's is_tablet boolean resource through the injected Context;
 * provide() delegates to isTablet(), which reads the resource on each call.
 */
package com.facebook.tablet;

import android.annotation.SuppressLint;
import android.content.Context;

import com.facebook.R;
import com.facebook.inject.AbstractProvider;

@SuppressLint(value={"ExplicitComplexProvider"})
public class IsTabletProvider extends AbstractProvider<Boolean> {

   public IsTabletProvider() {}

   @Override
   public Object provide() {
      return isTablet();
   }

   public Boolean isTablet() {
      return Boolean.valueOf(this.getInstance(Context.class).getResources().getBoolean(R.bool.is_tablet));
   }
}
