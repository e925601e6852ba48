package com.facebook.orca.send;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.inject.AbstractProvider;
import com.facebook.orca.cache.CacheServiceHandler;
import com.facebook.orca.database.DbServiceHandler;

/**
 * Provides the pending send queue's handler chain
 * (SendMessageModule.providePendingSendQueueHandler); the binding keeps one per user scope.
 */
public final class BlueServiceHandler_PendingSendQueueMethodAutoProvider
    extends AbstractProvider<BlueServiceHandler> {
  @Override
  public final BlueServiceHandler get() {
    return SendMessageModule.providePendingSendQueueHandler(
        CacheServiceHandler.getInstance(this),
        DbServiceHandler.getInstance(this));
  }
}
