/*
 * Serves the queue's one operation type: it fetches chat contexts from the server through the
 * single method runner, stores them in the dynamic contact data cache and returns the fetched
 * result as a success. Any other operation type is rejected with an IllegalArgumentException.
 */
package com.facebook.contacts.service;

import com.facebook.contacts.cache.DynamicContactDataCache;
import com.facebook.contacts.protocol.methods.FetchChatContextMethod;
import com.facebook.contacts.server.ContactsOperationTypes;
import com.facebook.contacts.server.FetchChatContextParams;
import com.facebook.contacts.server.FetchChatContextResult;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Optional;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Runs the dynamic contact data queue: fetching the friends' chat contexts
 * ("fetch_chat_contexts", no parameters), which go into the dynamic contact data cache and come
 * back as the result.
 */
public class DynamicContactDataServiceHandler implements BlueServiceHandler {
  private final SingleMethodRunner singleMethodRunner;
  private final Provider<FetchChatContextMethod> fetchChatContextMethodProvider;
  private final DynamicContactDataCache dynamicContactDataCache;

  /**
   * Builds a new handler on each call from the injector's runner, fetch method provider and cache.
   */
  public static DynamicContactDataServiceHandler getInstance(InjectorLike injector) {
    return new DynamicContactDataServiceHandler(
        SingleMethodRunnerImpl.getInstance(injector),
        injector.getProvider(FetchChatContextMethod.class),
        DynamicContactDataCache.getInstance(injector));
  }

  @Inject
  public DynamicContactDataServiceHandler(
      SingleMethodRunner singleMethodRunner,
      Provider<FetchChatContextMethod> fetchChatContextMethodProvider,
      DynamicContactDataCache dynamicContactDataCache) {
    this.singleMethodRunner = singleMethodRunner;
    this.fetchChatContextMethodProvider = fetchChatContextMethodProvider;
    this.dynamicContactDataCache = dynamicContactDataCache;
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    OperationType type = params.getType();
    // Only the type and the caller context are read from the params; the fetch itself takes no
    // options.
    if (ContactsOperationTypes.FETCH_CHAT_CONTEXTS.equals(type)) {
      // The method object is taken from the provider on each operation. If the run throws, the
      // cache is left as it was and the exception goes to the caller.
      FetchChatContextResult result = singleMethodRunner.run(
          fetchChatContextMethodProvider.get(),
          new FetchChatContextParams(Optional.absent()),
          params.getCallerContext());
      // The cache is updated before the success result goes back to the queue.
      dynamicContactDataCache.setContexts(result.getChatContexts());
      return OperationResult.forSuccess(result);
    }
    throw new IllegalArgumentException("Unknown operation type: " + type);
  }
}
