/*
 * Supplies the send queue's handler by handing the cache, database and web service handlers to
 * SendMessageModule.provideSendQueueHandler. Each of the three is looked up with this provider
 * acting as the injector.
 */
package com.facebook.orca.send;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.inject.AbstractProvider;
import com.facebook.orca.cache.CacheServiceHandler;
import com.facebook.orca.database.DbServiceHandler;
import com.facebook.orca.protocol.WebServiceHandler;

/**
 * Provides the send queue's handler chain (SendMessageModule.provideSendQueueHandler); the
 * binding keeps one per user scope.
 */
public final class BlueServiceHandler_SendQueueMethodAutoProvider
    extends AbstractProvider<BlueServiceHandler> {
  @Override
  public final BlueServiceHandler get() {
    // The arguments must stay in the order of provideSendQueueHandler's parameters.
    return SendMessageModule.provideSendQueueHandler(
        CacheServiceHandler.getInstance(this),
        DbServiceHandler.getInstance(this),
        WebServiceHandler.getInstance(this));
  }
}
