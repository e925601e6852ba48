/*
 * Supplies JewelCountHelper. Each get() builds one around the injector's JewelCounters.
 */
package com.facebook.notifications.util;

import com.facebook.inject.AbstractProvider;

public final class JewelCountHelperAutoProvider extends AbstractProvider<JewelCountHelper> {
  @Override
  public JewelCountHelper get() {
    return new JewelCountHelper(getInstance(JewelCounters.class));
  }
}
