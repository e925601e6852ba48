/*
 * Supplies FeedUnitCollectionModificationLogger to the injector: get delegates to createLogger,
 * which resolves AndroidThreadUtil through getInstance and passes it to a newly constructed
 * logger.
 */
package com.facebook.api.feed.logging;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.inject.AbstractProvider;

public final class FeedUnitCollectionModificationLoggerAutoProvider
    extends AbstractProvider<FeedUnitCollectionModificationLogger> {

  @Override
  public FeedUnitCollectionModificationLogger get() {
    return createLogger();
  }

  public FeedUnitCollectionModificationLogger createLogger() {
    return new FeedUnitCollectionModificationLogger(
        getInstance(AndroidThreadUtil.class));
  }
}
