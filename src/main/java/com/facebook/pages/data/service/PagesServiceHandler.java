/*
 * Serves the pages service queue by dispatching each operation on its type. A fetch_new_likes
 * operation runs FetchPageNewLikesMethod through the ApiMethodRunner, with the operation's bundle
 * as the method's parameters, and wraps whatever the runner returns in a successful
 * OperationResult. Any other type ends in an IllegalArgumentException. The runner and the method
 * come in through the constructor, either injected or built by getInstance from an injector, and
 * are held for the handler's life.
 */
package com.facebook.pages.data.service;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.ApiMethodRunner;
import com.facebook.http.protocol.ApiMethodRunnerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.pages.data.protocol.methods.FetchPageNewLikesMethod;

import javax.inject.Inject;

/**
 * Runs the operations of the pages queue: fetch_new_likes fetches the recent likers of an admined
 * page (the bundle holds FetchPageNewLikesMethod's params).
 */
public class PagesServiceHandler implements BlueServiceHandler {
  public static final OperationType FETCH_NEW_LIKES = new OperationType("fetch_new_likes");

  private final ApiMethodRunner apiMethodRunner;
  private final FetchPageNewLikesMethod fetchPageNewLikesMethod;

  @Inject
  public PagesServiceHandler(
      ApiMethodRunner apiMethodRunner, FetchPageNewLikesMethod fetchPageNewLikesMethod) {
    this.apiMethodRunner = apiMethodRunner;
    this.fetchPageNewLikesMethod = fetchPageNewLikesMethod;
  }

  /**
   * Builds the handler by hand, casting ApiMethodRunnerImpl's instance to the runner interface.
   */
  public static PagesServiceHandler getInstance(InjectorLike injector) {
    return new PagesServiceHandler(
        (ApiMethodRunner) ApiMethodRunnerImpl.getInstance(injector),
        FetchPageNewLikesMethod.getInstance(injector));
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    OperationType type = params.getType();
    if (FETCH_NEW_LIKES.equals(type)) {
      // Exceptions the runner throws leave handleOperation as they are; only a normal return
      // becomes a success result.
      return OperationResult.forSuccess(
          apiMethodRunner.run(fetchPageNewLikesMethod, params.getBundle()));
    }
    throw new IllegalArgumentException("Unknown operation type: " + type);
  }
}
