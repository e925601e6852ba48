/*
 * Wires the messaging service's operation queues. configure installs the auto bindings. Once the
 * injector is ready, each operation type is registered with the BlueServiceRegistry against a
 * queue annotation. The static provider methods supply the handler behind each annotation: the
 * threads and push queues get identical cache, database and web chains, the webrtc queue a
 * web-only chain, and the push trace and media download queues their single handlers unwrapped.
 * The threads queue also gets a foreground thread priority.
 */
package com.facebook.orca.server.module;

import com.facebook.auth.userscope.UserScoped;
import com.facebook.common.executors.ThreadPriority;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.fbservice.service.FilterChainLink;
import com.facebook.fbservice.service.TerminatingHandler;
import com.facebook.messaging.media.download.MediaDownloadQueue;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.FbInjector;
import com.facebook.orca.cache.CacheServiceHandler;
import com.facebook.orca.database.DbServiceHandler;
import com.facebook.orca.media.download.MediaDownloadServiceHandler;
import com.facebook.orca.protocol.WebServiceHandler;
import com.facebook.orca.push.fbpushdata.PushTraceServiceHandler;
import com.facebook.orca.server.OperationTypes;

public class MessagesServiceModule extends AbstractLibraryModule {
  @Override
  protected final void configure() {
    installAutoBindings();
  }

  /**
   * The messaging operations that the threads and push queues' handler chains serve (the queue
   * the app's operation table names for each).
   */
  @Override
  public void onInjectorReady(FbInjector injector) {
    // Registration needs the built injector to look up the registry, which configure does not
    // receive, so it happens here.
    BlueServiceRegistry registry = BlueServiceRegistry.getInstance(injector);
    // These twelve thread operations all map to ThreadsQueue, the same annotation that marks
    // provideThreadsQueueHandler.
    registry.register(OperationTypes.FETCH_THREAD_LIST, ThreadsQueue.class);
    registry.register(OperationTypes.FETCH_THREAD, ThreadsQueue.class);
    registry.register(OperationTypes.FETCH_RANKED_THREADS, ThreadsQueue.class);
    registry.register(OperationTypes.FETCH_PINNED_THREADS, ThreadsQueue.class);
    registry.register(OperationTypes.MARK_THREAD, ThreadsQueue.class);
    registry.register(OperationTypes.DELETE_THREAD, ThreadsQueue.class);
    registry.register(OperationTypes.DELETE_MESSAGES, ThreadsQueue.class);
    registry.register(OperationTypes.UPDATE_FAILED_MESSAGE, ThreadsQueue.class);
    registry.register(OperationTypes.MODIFY_THREAD, ThreadsQueue.class);
    registry.register(OperationTypes.ADD_MEMBERS, ThreadsQueue.class);
    registry.register(OperationTypes.REMOVE_MEMBER, ThreadsQueue.class);
    registry.register(OperationTypes.FETCH_BOOTSTRAPPING_DELIVERY_RECEIPTS, ThreadsQueue.class);
    // A thread's draft goes through the push queue's chain (the same cache and database filters).
    registry.register(OperationTypes.SAVE_DRAFT, PushQueue.class);
    // The push trace operation is keyed by the handler's own constant, and its queue's provider
    // returns that handler with no chain around it.
    registry.register(PushTraceServiceHandler.PUSH_TRACE_CONFIRMATION, PushTraceQueue.class);
    // Photo and video downloads share one queue and so one handler.
    registry.register(MediaDownloadServiceHandler.PHOTO_DOWNLOAD, MediaDownloadQueue.class);
    registry.register(MediaDownloadServiceHandler.VIDEO_DOWNLOAD, MediaDownloadQueue.class);
  }

  /**
   * The links are nested so the cache handler wraps the database handler, which wraps the web
   * handler, with a TerminatingHandler innermost.
   */
  @UserScoped
  @ThreadsQueue
  static BlueServiceHandler provideThreadsQueueHandler(
      CacheServiceHandler cacheServiceHandler,
      DbServiceHandler dbServiceHandler,
      WebServiceHandler webServiceHandler) {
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

  /**
   * Built the same way as the threads chain, but as separate FilterChainLink objects bound under
   * PushQueue.
   */
  @UserScoped
  @PushQueue
  static BlueServiceHandler providePushQueueHandler(
      CacheServiceHandler cacheServiceHandler,
      DbServiceHandler dbServiceHandler,
      WebServiceHandler webServiceHandler) {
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

  /**
   * Only the web handler and a terminator, with no cache or database link.
   */
  @UserScoped
  @WebrtcQueue
  static BlueServiceHandler provideWebrtcQueueHandler(
      WebServiceHandler webServiceHandler) {
    return new FilterChainLink(
            webServiceHandler,
            new TerminatingHandler()
        );
  }
  
  /**
   * Carries no scope annotation, unlike the other handlers here.
   */
  @PushTraceQueue
  static BlueServiceHandler providePushTraceQueueHandler(PushTraceServiceHandler pushTraceServiceHandler) {
    return pushTraceServiceHandler;
  }

  /**
   * Context scoped rather than user scoped, and returned without any chain.
   */
  @ContextScoped
  @MediaDownloadQueue
  static BlueServiceHandler provideMediaDownloadQueueHandler(
      MediaDownloadServiceHandler mediaDownloadServiceHandler) {
    return mediaDownloadServiceHandler;
  }

  /**
   * Bound under ThreadsQueue; ThreadPriority_ThreadsQueueMethodAutoProvider delegates here.
   */
  @ThreadsQueue
  static ThreadPriority provideForegroundThreadPriority() {
    return ThreadPriority.FOREGROUND;
  }
}
