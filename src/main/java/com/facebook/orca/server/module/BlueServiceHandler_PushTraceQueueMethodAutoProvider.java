package com.facebook.orca.server.module;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.push.fbpushdata.PushTraceServiceHandler;

/**
 * Provides the push trace queue handler. Unlike the other queues of MessagesServiceModule it is
 * unscoped: nothing is cached here, and every call builds the handler again.
 */
public final class BlueServiceHandler_PushTraceQueueMethodAutoProvider
    extends AbstractProvider<BlueServiceHandler> {
  @Override
  public final BlueServiceHandler get() {
    return MessagesServiceModule.providePushTraceQueueHandler(
        PushTraceServiceHandler.getInstance(this));
  }

  public static BlueServiceHandler getInstance(InjectorLike injector) {
    return MessagesServiceModule.providePushTraceQueueHandler(
        PushTraceServiceHandler.getInstance(injector));
  }
}
