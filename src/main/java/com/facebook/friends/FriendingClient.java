/*
 * Turns each friending action into a Bundle of parameters and starts a service operation of the
 * matching type through the operation factory. The action methods fill the Bundle with the PARAM_
 * keys, either through userParams for numeric ids or directly for string actor ids. Each then
 * hands it to run, which starts the operation at once. run maps the OperationResult to null, so
 * callers only learn that the operation succeeded or failed.
 */
package com.facebook.friends;

import android.os.Bundle;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.friends.constants.FriendRequestCancelRef;
import com.facebook.friends.constants.FriendRequestHowFound;
import com.facebook.friends.constants.FriendRequestMakeRef;
import com.facebook.friends.constants.FriendRequestResponse;
import com.facebook.friends.constants.FriendRequestResponseRef;
import com.facebook.friends.constants.RemoveFriendRef;
import com.facebook.graphql.calls.ActorSubscribeInputData;
import com.facebook.graphql.calls.ActorUnsubscribeInputData;
import com.facebook.graphql.calls.ProfileUpdateSecondarySubscribeStatusInputData;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Sends the viewer's friending actions (friend requests and the answers to them, unfriending,
 * blocking, following and how) to the friending service queue. Each future completes when the server has
 * taken the action and fails with the operation's error.
 */
public class FriendingClient {
  /**
   * The operation types given to the operation factory; each public action method starts exactly
   * one of them, and no two share one.
   */
  public static final String SEND_FRIEND_REQUEST = "friending_send_request";
  public static final String CANCEL_FRIEND_REQUEST = "friending_cancel_request";
  public static final String RESPOND_TO_FRIEND_REQUEST = "friending_respond_to_request";
  public static final String REMOVE_FRIEND = "friending_remove_friend";
  public static final String BLOCK_USER = "friending_block_user";
  public static final String SUBSCRIBE = "friending_subscribe";
  public static final String UNSUBSCRIBE = "friending_unsubscribe";
  public static final String CHANGE_SECONDARY_SUBSCRIBE_STATUS =
      "friending_change_secondary_subscribe_status";

  /**
   * Keys of the operation Bundle. PARAM_USER_ID holds a long for friend requests, unfriending and
   * blocking, but a String actor id for subscribe, unsubscribe and the secondary status, so a
   * reader must use the getter that matches the operation.
   */
  public static final String PARAM_USER_ID = "userId";
  public static final String PARAM_CURRENT_USER_ID = "currentUserId";
  public static final String PARAM_HOW_FOUND = "howFound";
  public static final String PARAM_PEOPLE_YOU_MAY_KNOW_LOCATION = "peopleYouMayKnowLocation";
  public static final String PARAM_REF = "ref";
  public static final String PARAM_RESPONSE = "response";
  public static final String PARAM_LOCATION = "location";
  public static final String PARAM_STATUS = "status";

  /**
   * The only state a client holds, so one instance can be shared by all callers.
   */
  private final BlueServiceOperationFactory operationFactory;

  @Inject
  public FriendingClient(BlueServiceOperationFactory operationFactory) {
    this.operationFactory = operationFactory;
  }

  /**
   * Builds a new client on every call; only the lazy wrapper below keeps one.
   */
  public static FriendingClient getInstance(InjectorLike injector) {
    return new FriendingClient(DefaultBlueServiceOperationFactory.getInstance(injector));
  }

  /**
   * The client is built on the first get and kept; get is synchronized so concurrent first calls
   * build only one instance.
   */
  public static Lazy<FriendingClient> getLazy(final InjectorLike injector) {
    return new Lazy<FriendingClient>() {
      private FriendingClient instance;

      @Override
      public synchronized FriendingClient get() {
        if (instance == null) {
          instance = getInstance(injector);
        }
        return instance;
      }
    };
  }

  /**
   * howFound must be non-null, since its name() is read unconditionally.
   */
  public ListenableFuture<Void> sendFriendRequest(
      long userId,
      FriendRequestHowFound howFound,
      @Nullable String peopleYouMayKnowLocation,
      @Nullable FriendRequestMakeRef ref) {
    Bundle params = userParams(userId);
    params.putString(PARAM_HOW_FOUND, howFound.name());
    // Stored even when null, so the key is always present; ref, by contrast, is left out of the
    // Bundle entirely when null.
    params.putString(PARAM_PEOPLE_YOU_MAY_KNOW_LOCATION, peopleYouMayKnowLocation);
    if (ref != null) {
      params.putString(PARAM_REF, ref.name());
    }
    return run(SEND_FRIEND_REQUEST, params);
  }

  /**
   * ref is required here: a null ref throws on name() before any operation starts.
   */
  public ListenableFuture<Void> cancelFriendRequest(long userId, FriendRequestCancelRef ref) {
    Bundle params = userParams(userId);
    params.putString(PARAM_REF, ref.name());
    return run(CANCEL_FRIEND_REQUEST, params);
  }

  public ListenableFuture<Void> respondToFriendRequest(
      long userId, FriendRequestResponse response, FriendRequestResponseRef ref) {
    Bundle params = userParams(userId);
    params.putString(PARAM_RESPONSE, response.name());
    params.putString(PARAM_REF, ref.name());
    return run(RESPOND_TO_FRIEND_REQUEST, params);
  }

  public ListenableFuture<Void> removeFriend(long userId, RemoveFriendRef ref) {
    Bundle params = userParams(userId);
    params.putString(PARAM_REF, ref.name());
    return run(REMOVE_FRIEND, params);
  }

  /** The viewer (currentUserId) blocks the target. */
  public ListenableFuture<Void> blockUser(long currentUserId, long targetUserId) {
    // The target goes under the same key every other user action uses, and the viewer gets its own
    // key.
    Bundle params = userParams(targetUserId);
    params.putLong(PARAM_CURRENT_USER_ID, currentUserId);
    return run(BLOCK_USER, params);
  }

  /** The viewer follows the actor with this id. */
  public ListenableFuture<Void> subscribe(
      String actorId, ActorSubscribeInputData.SubscribeLocation location) {
    // Built directly rather than through userParams because the actor id is a String, not a long.
    Bundle params = new Bundle();
    params.putString(PARAM_USER_ID, actorId);
    params.putString(PARAM_LOCATION, location.name());
    return run(SUBSCRIBE, params);
  }

  public ListenableFuture<Void> unsubscribe(
      String actorId, ActorUnsubscribeInputData.SubscribeLocation location) {
    Bundle params = new Bundle();
    params.putString(PARAM_USER_ID, actorId);
    params.putString(PARAM_LOCATION, location.name());
    return run(UNSUBSCRIBE, params);
  }

  /** Whether the viewer sees the actor's posts first in feed or as a regular follow. */
  public ListenableFuture<Void> changeSecondarySubscribeStatus(
      String actorId,
      ProfileUpdateSecondarySubscribeStatusInputData.NewStatus status,
      ProfileUpdateSecondarySubscribeStatusInputData.Location location) {
    // Status and location are both required and sent by their enum names.
    Bundle params = new Bundle();
    params.putString(PARAM_USER_ID, actorId);
    params.putString(PARAM_STATUS, status.name());
    params.putString(PARAM_LOCATION, location.name());
    return run(CHANGE_SECONDARY_SUBSCRIBE_STATUS, params);
  }

  /**
   * Starts the Bundle for actions that address a user by numeric id.
   */
  private static Bundle userParams(long userId) {
    Bundle params = new Bundle();
    params.putLong(PARAM_USER_ID, userId);
    return params;
  }

  /**
   * The operation starts immediately. The transform runs on whichever thread completes the
   * operation's future, which is why it does nothing but drop the result. A failed operation fails
   * the returned future with the same error.
   */
  private ListenableFuture<Void> run(String operationType, Bundle params) {
    return Futures.transform(
        operationFactory.newInstance(operationType, params).start(),
        new Function<OperationResult, Void>() {
          @Override
          public Void apply(OperationResult result) {
            return null;
          }
        },
        MoreExecutors.directExecutor());
  }
}
