/*
 * Builds ComposerPublishServiceHandler over a SingleMethodRunner proxy that records each API
 * request and answers it. It registers the edit, delete and photo operation types to the news feed
 * posting queue, so operations started through DefaultBlueServiceOperationFactory reach that
 * handler. Each test reads the field holding the last request to see what would go to the server,
 * and serverTakesIt decides whether the answer accepts the call. The registry and factory must be
 * in place before any helper starts an operation, and setUp builds them before every test.
 */
package com.facebook.composer.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Bundle;

import com.facebook.api.feed.DeleteStoryMethod;
import com.facebook.api.feed.service.GraphPostService;
import com.facebook.composer.publish.common.ComposerPublishOperationTypes;
import com.facebook.composer.publish.optimistic.ComposerActivityBroadcaster;
import com.facebook.composer.publish.protocol.EditPostMethod;
import com.facebook.composer.publish.protocol.PublishPostMethod;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.fbservice.service.BlueServiceServiceModule;
import com.facebook.fbservice.service.ErrorCode;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.feed.protocol.NewsFeedPostingQueue;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseChecker;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.ipc.composer.protocol.EditPostParams;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;
import java.lang.reflect.Proxy;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The composer's edit of a post goes from ComposerPublishServiceHelper to the feed's posting
 * queue, where ComposerPublishServiceHandler sends the new text to the post on the server; an edit
 * the server refuses fails with an API error; a deletion removes the post on the server; other
 * operations go on to the handlers behind.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ComposerPublishServiceHandlerTest {
  /**
   * Last request built by the proxy; tests reset it to null to prove that no API call happened.
   */
  private ApiRequest sent;
  /**
   * When false, every answer body becomes "false", which the edit path turns into a failure with
   * ErrorCode.API_ERROR.
   */
  private boolean serverTakesIt = true;
  private DefaultBlueServiceOperationFactory operations;

  @Before
  public void setUp() {
    SingleMethodRunner server = (SingleMethodRunner) Proxy.newProxyInstance(
        SingleMethodRunner.class.getClassLoader(), new Class<?>[] {SingleMethodRunner.class},
        (proxy, method, args) -> {
          ApiMethod<Object, ?> apiMethod = (ApiMethod<Object, ?>) args[0];
          // The request is recorded before the response is parsed, so it is kept even when parsing
          // fails.
          sent = apiMethod.getRequest(args[1]);
          // Answered as the stand-in server answers: an edit with the edited post.
          String body = !serverTakesIt ? "false" : args[0] instanceof EditPostMethod
              ? "{\"id\":\"10_20\",\"message\":\"new text\"}" : "true";
          ObjectMapper mapper = new ObjectMapper();
          // Status is 200 in every case; whether the call is accepted rests only on the body.
          return apiMethod.getResponse(args[1],
              new ApiResponse(sent, 200, body, mapper, new ApiResponseChecker(mapper)));
        });
    ComposerPublishServiceHandler handler = new ComposerPublishServiceHandler(
        () -> server, new EditPostMethod(), new DeleteStoryMethod(), new PublishPostMethod(),
        new ComposerActivityBroadcaster(null), null, null);
    // Anything the handler does not take goes to a next handler that returns "passed on " and the
    // type, which the photo check relies on.
    BlueServiceHandler postingQueue = params -> handler.handleOperation(params,
        next -> OperationResult.forSuccess("passed on " + next.getType()));
    // The registrations NewsFeedModule makes for the composer's post changes.
    BlueServiceRegistry registry = BlueServiceRegistry.getInstance(FbInjectorImpl.create(
        RuntimeEnvironment.getApplication(),
        ImmutableList.<Class<? extends Module>>of(BlueServiceServiceModule.class)));
    registry.register(ComposerPublishOperationTypes.EDIT_POST, NewsFeedPostingQueue.class);
    registry.register(ComposerPublishOperationTypes.DELETE_POST, NewsFeedPostingQueue.class);
    registry.register(ComposerPublishOperationTypes.PUBLISH_PHOTO, NewsFeedPostingQueue.class);
    // Only the posting queue class resolves to a handler; any other queue gets null.
    operations = new DefaultBlueServiceOperationFactory(registry,
        queue -> queue == NewsFeedPostingQueue.class ? postingQueue : null);
  }

  @Test
  public void editReachesThePostAndARefusedEditFails() throws Exception {
    ComposerPublishServiceHelper composer = new ComposerPublishServiceHelper(operations);
    // Waits up to ten seconds for the edit to pass through the helper, the factory and the queue.
    composer.editPost(new EditPostParams("10_20", "new text")).get(10, TimeUnit.SECONDS);
    assertEquals("POST", sent.getMethod());
    assertEquals("10_20", sent.getRelativeUri());
    // The new text travels as the single message parameter of a POST to the post id.
    assertEquals("[message=new text]", sent.getParameters().toString());

    serverTakesIt = false;
    try {
      composer.editPost(new EditPostParams("10_20", "again")).get(10, TimeUnit.SECONDS);
      fail("a refused edit succeeded");
    } catch (ExecutionException e) {
      // The future wraps the handler's ServiceException, so its code is read from the cause.
      assertEquals(ErrorCode.API_ERROR, ((ServiceException) e.getCause()).getErrorCode());
    }
  }

  @Test
  public void deletionRemovesThePostAndOtherOperationsPassOn() throws Exception {
    Bundle delete = new Bundle();
    // The delete parameters go under GraphPostService's key, and the post id here becomes the
    // request's relative URI below.
    delete.putParcelable(GraphPostService.DELETE_STORY_PARAMS, new DeleteStoryMethod.Params(
        "10_21", ImmutableList.of("s21"), null,
        DeleteStoryMethod.Params.DeleteMode.LOCAL_AND_SERVER));
    operations.newInstance(ComposerPublishOperationTypes.DELETE_POST, delete).start()
        .get(10, TimeUnit.SECONDS);
    assertEquals("DELETE", sent.getMethod());
    assertEquals("10_21", sent.getRelativeUri());

    // Cleared so the null check below shows the photo operation made no API call.
    sent = null;
    assertEquals("passed on publish_photo", operations.newInstance(
        ComposerPublishOperationTypes.PUBLISH_PHOTO, new Bundle()).start().get(10, TimeUnit.SECONDS)
        .getResultDataString());
    assertEquals(null, sent);
  }
}
