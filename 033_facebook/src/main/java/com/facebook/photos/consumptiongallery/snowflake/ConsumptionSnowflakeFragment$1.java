/*
 * Drawer interceptor that the fragment registers with the drawer controller in showGallery() and
 * removes in onDismissed(); both hooks return false on every call, whatever the animate flag.
 */
package com.facebook.photos.consumptiongallery.snowflake;

import com.facebook.ui.drawers.DrawerInterceptor;

class ConsumptionSnowflakeFragment$1 implements DrawerInterceptor {
  final ConsumptionSnowflakeFragment fragment;

  ConsumptionSnowflakeFragment$1(ConsumptionSnowflakeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean interceptOpen(boolean animate) {
    return false;
  }

  @Override
  public boolean interceptClose(boolean animate) {
    return false;
  }
}
