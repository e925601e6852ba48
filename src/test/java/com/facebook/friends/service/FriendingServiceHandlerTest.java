/*
 * Builds FriendingServiceHandler around three recorders: a dynamic-proxy SingleMethodRunner that
 * keeps the ApiRequest each method builds and answers with serverTakesIt, a FriendshipStatusCache
 * that writes updates into statuses, and a GraphQLCacheManager that keeps the tags it is asked to
 * clear. Search actions go through KeywordSearchFriendingFuture, FriendingClient and a
 * DefaultBlueServiceOperationFactory whose queue lookup hands FriendingQueue to this handler, so
 * the whole path from search event to server call runs in the test. One case instead calls
 * handleOperation directly with a hand-built bundle. Each test then reads back what was sent, what
 * was cached and what was dropped.
 */
package com.facebook.friends.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Bundle;

import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.fbservice.service.BlueServiceServiceModule;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.friends.FriendingClient;
import com.facebook.friends.FriendingServiceModule;
import com.facebook.friends.cache.FriendshipStatusCache;
import com.facebook.friends.constants.FriendRequestResponse;
import com.facebook.friends.constants.FriendRequestResponseRef;
import com.facebook.friends.protocol.*;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.executor.cache.GraphQLCacheManager;
import com.facebook.graphql.model.GraphQLUser$Builder;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.search.keyword.events.KeywordSearchUserFriendshipEvent;
import com.facebook.search.keyword.futures.KeywordSearchFriendingFuture;
import com.facebook.search.keyword.model.KeywordSearchCentralEntityUserModule;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A friending action taken from search reaches the server on the friending queue; what the server
 * takes is kept in the friendship cache and drops the GraphQL answers about the user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FriendingServiceHandlerTest {
  /**
   * The last request built; null until a method runs.
   */
  private ApiRequest sent;
  /**
   * What the proxy answers to every call; a test sets it to false before acting so the server
   * refuses.
   */
  private boolean serverTakesIt = true;
  /**
   * Maps user id to status as written through the cache's update; a later update for the same id
   * replaces the earlier one.
   */
  private final Map<String, GraphQLFriendshipStatus> statuses = new HashMap<>();
  /**
   * Null until clearByTags is called.
   */
  private Set<String> droppedTags;
  private FriendingServiceHandler handler;
  private KeywordSearchFriendingFuture search;

  @Before
  public void setUp() {
    // The proxy answers every SingleMethodRunner call the same way: args[0] is taken as the
    // ApiMethod and args[1] as its parameters, and the request built from them is kept.
    SingleMethodRunner server = (SingleMethodRunner) Proxy.newProxyInstance(
        SingleMethodRunner.class.getClassLoader(), new Class<?>[] {SingleMethodRunner.class},
        (proxy, method, args) -> {
          sent = ((ApiMethod<Object, ?>) args[0]).getRequest(args[1]);
          return serverTakesIt;
        });
    FriendshipStatusCache cache = new FriendshipStatusCache() {
      @Override public synchronized void update(String userId, GraphQLFriendshipStatus status) {
        statuses.put(userId, status);
      }
    };
    // Built with null collaborators. Its clearByTags returns null instead of a future.
    GraphQLCacheManager graphQl = new GraphQLCacheManager(null, null, null) {
      @Override public ListenableFuture<Void> clearByTags(Set<String> tags) {
        droppedTags = tags;
        return null;
      }
    };
    // Real request method objects are passed in, so sent holds the relative URI and parameters
    // that those methods build.
    handler = new FriendingServiceHandler(cache, server, new RespondToFriendRequestMethod(),
        new SendFriendRequestMethod(), new CancelFriendRequestMethod(), new RemoveFriendMethod(),
        new UpdatePeopleYouMayKnowHistoryMethod(), new SetNotificationPreferenceMethod(),
        new BlockUserMethod(), new IgnoreFriendSuggestionMethod(), new PokeUserMethod(),
        new AddFriendListMemberMethod(), new RemoveFriendListMemberMethod(),
        new MarkFriendRequestsSeenMethod(), new BlacklistPeopleYouMayKnowItemMethod(), graphQl);
    // An injector with only the blue service module backs the registry that the operation factory
    // reads.
    FbInjector injector = FbInjectorImpl.create(RuntimeEnvironment.getApplication(),
        ImmutableList.<Class<? extends Module>>of(BlueServiceServiceModule.class));
    // Lets the friending module register with the injector before the operation factory is built
    // from its registry.
    new FriendingServiceModule().onInjectorReady(injector);
    // The queue lookup returns the handler for FriendingQueue and null for any other queue.
    search = new KeywordSearchFriendingFuture(new FriendingClient(new DefaultBlueServiceOperationFactory(
        BlueServiceRegistry.getInstance(injector),
        queue -> queue == FriendingQueue.class ? handler : null)));
  }

  /**
   * Sends a friendship change from search for user 42, where status is the user's current status,
   * and waits at most 10 seconds. A failed operation surfaces from get as ExecutionException.
   */
  private Object changeFromSearch(GraphQLFriendshipStatus status) throws Exception {
    return search.changeFriendship(new KeywordSearchUserFriendshipEvent(
        new KeywordSearchCentralEntityUserModule(new GraphQLUser$Builder().setId("42").build(), status)))
        .get(10, TimeUnit.SECONDS);
  }

  @Test
  public void friendRequestSentFromSearchReachesTheServerAndIsKept() throws Exception {
    // With CAN_REQUEST as the current status, the action taken is sending a request.
    changeFromSearch(GraphQLFriendshipStatus.CAN_REQUEST);

    assertEquals("POST", sent.getMethod());
    assertEquals("42/friendrequests", sent.getRelativeUri());
    assertEquals("how_found=SEARCH", sent.getParameters().get(0).toString());
    assertEquals(GraphQLFriendshipStatus.OUTGOING_REQUEST, statuses.get("42"));
    assertEquals(Set.of("42"), droppedTags);
  }

  @Test
  public void confirmingARequestMakesFriendsAndRejectingLetsTheViewerAskAgain() throws Exception {
    // With INCOMING_REQUEST, there is a request to answer, and search confirms it.
    changeFromSearch(GraphQLFriendshipStatus.INCOMING_REQUEST);
    assertEquals(GraphQLFriendshipStatus.ARE_FRIENDS, statuses.get("42"));

    // The rejection is sent straight to the handler, not through search. The user id goes into the
    // bundle as the long 7, while the cache keys it as the string "7".
    Bundle reject = new Bundle();
    reject.putLong(FriendingClient.PARAM_USER_ID, 7L);
    reject.putString(FriendingClient.PARAM_RESPONSE, FriendRequestResponse.REJECT.name());
    reject.putString(FriendingClient.PARAM_REF, FriendRequestResponseRef.SEARCH.name());
    handler.handleOperation(
        new OperationParams(FriendingServiceHandler.RESPOND_TO_FRIEND_REQUEST, reject));
    // After a rejection, the viewer may send a request again.
    assertEquals(GraphQLFriendshipStatus.CAN_REQUEST, statuses.get("7"));
  }

  @Test
  public void actionTheServerRefusesFailsAndChangesNothing() throws Exception {
    // From here on, the proxy answers false.
    serverTakesIt = false;
    try {
      // With OUTGOING_REQUEST, search cancels the pending request.
      changeFromSearch(GraphQLFriendshipStatus.OUTGOING_REQUEST);
      fail("the cancel succeeded");
    } catch (ExecutionException expected) {
      // The queue fails the operation with the handler's API error.
    }
    // The request was still built and sent; only its outcome failed.
    assertEquals("42/friendrequests", sent.getRelativeUri());
    assertTrue(statuses.isEmpty());
    assertEquals(null, droppedTags);
  }
}
