/*
 * Supplies JewelCounters. Each get() builds a new, empty instance.
 */
package com.facebook.notifications.util;

import com.facebook.inject.AbstractProvider;

public final class JewelCountersAutoProvider extends AbstractProvider<JewelCounters> {
  @Override
  public JewelCounters get() {
    return new JewelCounters();
  }
}
