/*
 * Supplies JewelCountFetcher. Each get() constructs a new one from the injector's operation
 * factory and JewelCountHelper, passed in constructor order.
 */
package com.facebook.notifications.util;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.inject.AbstractProvider;

public final class JewelCountFetcherAutoProvider extends AbstractProvider<JewelCountFetcher> {
  @Override
  public JewelCountFetcher get() {
    return new JewelCountFetcher(
        getInstance(BlueServiceOperationFactory.class),
        getInstance(JewelCountHelper.class));
  }
}
