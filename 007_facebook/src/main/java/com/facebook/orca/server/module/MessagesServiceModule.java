package com.facebook.orca.server.module;

import com.facebook.auth.userscope.UserScoped;
import com.facebook.common.executors.ThreadPriority;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.FilterChainLink;
import com.facebook.fbservice.service.TerminatingHandler;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.orca.cache.CacheServiceHandler;
import com.facebook.orca.database.DbServiceHandler;
import com.facebook.orca.protocol.WebServiceHandler;
import com.facebook.orca.push.fbpushdata.PushTraceServiceHandler;

public class MessagesServiceModule extends AbstractLibraryModule {
  @Override
  protected final void configure() {
    installAutoBindings();
  }

  @UserScoped
  @ThreadsQueue
  static BlueServiceHandler provideThreadsQueueHandler(
      CacheServiceHandler cacheServiceHandler,
      DbServiceHandler dbServiceHandler,
      WebServiceHandler webServiceHandler) {
    // Requests enter the chain at the cache handler, then the database handler, then the web
    // handler, and TerminatingHandler ends it. Reordering the links changes which handler sees a
    // request first.
    return new FilterChainLink(
            cacheServiceHandler,
            new FilterChainLink(
                dbServiceHandler,
                new FilterChainLink(
                    webServiceHandler,
                    new TerminatingHandler()
                )
            )
        );
  }

  @UserScoped
  @PushQueue
  static BlueServiceHandler providePushQueueHandler(
      CacheServiceHandler cacheServiceHandler,
      DbServiceHandler dbServiceHandler,
      WebServiceHandler webServiceHandler) {
    // This is the same cache, database and web chain as the threads queue, but it is built as a
    // separate instance.
    return new FilterChainLink(
            cacheServiceHandler,
            new FilterChainLink(
                dbServiceHandler,
                new FilterChainLink(
                    webServiceHandler,
                    new TerminatingHandler()
                )
            )
        );
  }

  @UserScoped
  @WebrtcQueue
  static BlueServiceHandler provideWebrtcQueueHandler(
      WebServiceHandler webServiceHandler) {
    // The WebRTC queue skips the cache and database handlers. Only the web handler sits before the
    // terminator.
    return new FilterChainLink(
            webServiceHandler,
            new TerminatingHandler()
        );
  }
  
  /**
   * Unlike the other queues, this handler is not user scoped, and it is returned directly without
   * a chain.
   */
  @PushTraceQueue
  static BlueServiceHandler providePushTraceQueueHandler(PushTraceServiceHandler pushTraceServiceHandler) {
    return pushTraceServiceHandler;
  }

  /**
   * Threads queue work runs at foreground priority.
   */
  @ThreadsQueue
  static ThreadPriority provideForegroundThreadPriority() {
    return ThreadPriority.FOREGROUND;
  }
}
