/*
 * Carries out person card actions on friendship and following: block, send or cancel a friend
 * request, follow, unfollow, unfriend, and respond to a request. Except for block, each action
 * reports the expected new state to the listener before the request's result is known. That
 * happens either at once or after the user confirms a dialog, and the request is sent through
 * FriendingClient. If the request fails, watchFriending gives the listener back the state captured
 * before the action. pendingFuture is shared across calls and makes handleAction ignore new
 * actions until the previous one is done.
 */
package com.facebook.entitycardsplugins.person.widget.actionbar;

import android.content.Context;

import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.common.executors.ForUiThread;
import com.facebook.entitycardsplugins.person.protocol.PersonCardGraphQLModels$PersonCardModel;
import com.facebook.friends.FriendingClient;
import com.facebook.friends.constants.FriendRequestCancelRef;
import com.facebook.friends.constants.FriendRequestHowFound;
import com.facebook.friends.constants.FriendRequestMakeRef;
import com.facebook.friends.constants.FriendRequestResponse;
import com.facebook.friends.constants.FriendRequestResponseRef;
import com.facebook.friends.constants.FriendingLocation;
import com.facebook.friends.constants.RemoveFriendRef;
import com.facebook.graphql.calls.ActorSubscribeInputData;
import com.facebook.graphql.calls.ActorUnsubscribeInputData;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.inject.Assisted;
import com.facebook.timeline.cache.TimelineUserDataCleaner;
import com.facebook.timeline.widget.actionbar.PersonActionBarItems;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Sets up friending informational dialogs and network requests to client.
 */
public class PersonCardFriendingController {

  private final FriendingLocation location;
  private final FriendRequestMakeRef makeRef;
  private final PersonCardFriendingDialogs dialogs;
  final FriendingClient friendingClient;
  final ExecutorService uiExecutor;
  final Provider<String> loggedInUserIdProvider;
  final TimelineUserDataCleaner userDataCleaner;

  /**
   * Null until the first action. For dialog actions it holds the future chained on the dialog, so
   * it is not done until both the dialog future and the request it starts complete.
   */
  @Nullable
  ListenableFuture<Void> pendingFuture = null;

  @Inject
  public PersonCardFriendingController (
      @Assisted FriendingLocation location,
      @Assisted FriendRequestMakeRef makeRef,
      FriendingClient friendingClient,
      PersonCardFriendingDialogs dialogs,
      @ForUiThread ExecutorService executorService,
      @LoggedInUserId Provider<String> loggedInUserIdProvider,
      TimelineUserDataCleaner userDataCleaner) {
    this.location = location;
    this.makeRef = makeRef;
    this.friendingClient = friendingClient;
    this.dialogs = dialogs;
    this.uiExecutor = executorService;
    this.loggedInUserIdProvider = loggedInUserIdProvider;
    this.userDataCleaner = userDataCleaner;
  }

  public void handleAction(
      Context context,
      final PersonCardGraphQLModels$PersonCardModel model,
      PersonActionBarItems action,
      final PersonCardFriendingController$Listener listener) {
    // Ignore actions while a previous one is still pending
    if (pendingFuture != null && !pendingFuture.isDone()) {
      return;
    }

    // Long.parseLong throws NumberFormatException for an id that is not numeric, before
    // pendingFuture is changed.
    final long targetUserId = Long.parseLong(model.getId());
    final GraphQLFriendshipStatus friendshipStatus = model.getFriendshipStatus();
    final GraphQLSubscribeStatus subscribeStatus = model.getSubscribeStatus();
    final boolean canViewerMessage = model.canViewerMessage();
    final boolean canViewerPoke = model.canViewerPoke();
    // Actions not listed in the switch do nothing and leave pendingFuture unchanged.
    switch (action) {
      case BLOCK:
        // The block request is sent only once the dialog future succeeds; if that future fails,
        // apply is skipped and pendingFuture fails with it.
        pendingFuture = Futures.transformAsync(dialogs.showBlockDialog(context, model.getName()),
            new AsyncFunction<Void, Void>() {
              @Override
              public ListenableFuture<Void> apply(@Nullable Void ignored) {
                // The logged-in user id is read at confirmation time, not when the controller is
                // built.
                long currentUserId = Long.parseLong(loggedInUserIdProvider.get());
                ListenableFuture<Void> future = friendingClient.blockUser(currentUserId, targetUserId);
                Futures.addCallback(future, new FutureCallback<Void>() {
                  @Override
                  public void onSuccess(Void v) {
                    listener.onUserBlocked();
                  }

                  @Override
                  public void onFailure(Throwable throwable) {
                    // Do nothing
                  }
                }, uiExecutor);
                return future;
              }
            }, uiExecutor);

        // Fires only when the dialog and the block request both succeed, and then clears cached
        // user data.
        Futures.addCallback(pendingFuture, new FutureCallback<Void>() {
          @Override
          public void onSuccess(@Nullable Void ignored) {
            userDataCleaner.clearUserData("BlockFromPersonCardOnSuccess");
          }

          @Override
          public void onFailure(Throwable throwable) {
            // Do nothing
          }
        }, uiExecutor);
        break;
      case ADD_FRIEND:
        // The request is sent first, and the listener is then moved to OUTGOING_REQUEST without
        // waiting; watchFriending reverts to the captured status if the send fails.
        pendingFuture = friendingClient.sendFriendRequest(
            targetUserId,
            getHowFoundRef(),
            null,
            makeRef);
        listener.onFriendingStateChanged(
            GraphQLFriendshipStatus.OUTGOING_REQUEST,
            subscribeStatus,
            canViewerMessage,
            canViewerPoke);
        watchFriending(pendingFuture,
            friendshipStatus,
            subscribeStatus,
            canViewerMessage,
            canViewerPoke,
            listener);
        break;
      case CANCEL_REQUEST:
        // Same pattern as ADD_FRIEND, showing CAN_REQUEST until the cancel either succeeds or
        // fails and is reverted.
        pendingFuture = friendingClient.cancelFriendRequest(
            targetUserId,
            getFriendRequestCancelRef());
        listener.onFriendingStateChanged(
            GraphQLFriendshipStatus.CAN_REQUEST,
            subscribeStatus,
            canViewerMessage,
            canViewerPoke);
        watchFriending(pendingFuture,
            friendshipStatus,
            subscribeStatus,
            canViewerMessage,
            canViewerPoke,
            listener);
        break;
      case FOLLOW:
        // Here the listener is updated before the subscribe call is made, and only the subscribe
        // status changes.
        listener.onFriendingStateChanged(
            friendshipStatus,
            GraphQLSubscribeStatus.IS_SUBSCRIBED,
            canViewerMessage,
            canViewerPoke);
        pendingFuture = friendingClient.subscribe(
            model.getId(),
            ActorSubscribeInputData.SubscribeLocation.ENTITY_CARDS);
        watchFriending(pendingFuture,
            friendshipStatus,
            subscribeStatus,
            canViewerMessage,
            canViewerPoke,
            listener);
        break;
      case FOLLOWED:
        pendingFuture = Futures.transformAsync(dialogs.showUnfollowDialog(context, model.getName()),
            new AsyncFunction<Void, Void>() {
              @Override
              public ListenableFuture<Void> apply(@Nullable Void ignored) {
                // Runs after the user confirms the unfollow dialog; the listener is told
                // CAN_SUBSCRIBE before the unsubscribe request is sent.
                listener.onFriendingStateChanged(
                    friendshipStatus,
                    GraphQLSubscribeStatus.CAN_SUBSCRIBE,
                    canViewerMessage,
                    canViewerPoke);
                ListenableFuture<Void> future = friendingClient.unsubscribe(
                    model.getId(),
                    ActorUnsubscribeInputData.SubscribeLocation.ENTITY_CARDS);
                // Watches the pendingFuture field as read when apply runs, not the local future;
                // the chained future held there fails when the unsubscribe future fails, and the
                // captured statuses are then restored.
                watchFriending(pendingFuture,
                    friendshipStatus,
                    subscribeStatus,
                    canViewerMessage,
                    canViewerPoke,
                    listener);
                return future;
              }
            }, uiExecutor);
        break;
      case FRIENDS:
        pendingFuture = Futures.transformAsync(dialogs.showUnfriendDialog(context, model.getName()),
            new AsyncFunction<Void, Void>() {
              @Override
              public ListenableFuture<Void> apply(@Nullable Void ignored) {
                // After confirmation, the card shows CAN_REQUEST optimistically while the friend
                // is being removed.
                listener.onFriendingStateChanged(
                    GraphQLFriendshipStatus.CAN_REQUEST,
                    subscribeStatus,
                    canViewerMessage,
                    canViewerPoke);
                ListenableFuture<Void> future = friendingClient.removeFriend(
                    targetUserId,
                    getRemoveFriendRef());
                watchFriending(pendingFuture,
                    friendshipStatus,
                    subscribeStatus,
                    canViewerMessage,
                    canViewerPoke,
                    listener);
                return future;
              }
            }, uiExecutor);
        break;
      case RESPOND:
        pendingFuture = Futures.transformAsync(dialogs.showRespondDialog(context),
            new AsyncFunction<FriendRequestResponse, Void>() {
              @Override
              public ListenableFuture<Void> apply(@Nullable FriendRequestResponse response) {
                // Only CONFIRM maps to ARE_FRIENDS; any other value, null included, maps to
                // CAN_REQUEST.
                GraphQLFriendshipStatus state =
                    response == FriendRequestResponse.CONFIRM
                        ? GraphQLFriendshipStatus.ARE_FRIENDS
                        : GraphQLFriendshipStatus.CAN_REQUEST;
                listener.onFriendingStateChanged(
                    state,
                    subscribeStatus,
                    canViewerMessage,
                    canViewerPoke);
                ListenableFuture<Void> future = friendingClient.respondToFriendRequest(
                    targetUserId,
                    response,
                    getFriendRequestResponseRef());
                watchFriending(pendingFuture,
                    friendshipStatus,
                    subscribeStatus,
                    canViewerMessage,
                    canViewerPoke,
                    listener);
                return future;
              }
            }, uiExecutor);
        break;
    }
  }

  private FriendRequestHowFound getHowFoundRef() {
    return FriendRequestHowFound.ENTITY_CARDS;
  }

  final RemoveFriendRef getRemoveFriendRef() {
    // Uses the location's ref when it is set and falls back to ENTITY_CARDS otherwise; a null
    // location is allowed, and the two getters below follow the same rule.
    return (location == null || location.removeFriendRef == null)
        ? RemoveFriendRef.ENTITY_CARDS
        : location.removeFriendRef;
  }

  final FriendRequestResponseRef getFriendRequestResponseRef() {
    return (location == null || location.friendRequestResponseRef == null)
        ? FriendRequestResponseRef.ENTITY_CARDS
        : location.friendRequestResponseRef;
  }

  private FriendRequestCancelRef getFriendRequestCancelRef() {
    return (location == null || location.friendRequestCancelRef == null)
        ? FriendRequestCancelRef.ENTITY_CARDS
        : location.friendRequestCancelRef;
  }

  /**
   * Acts only on failure: the listener gets the statuses and flags captured before the action,
   * which undoes the optimistic update. A success leaves the optimistic state in place.
   */
  final void watchFriending(ListenableFuture<Void> future,
      final GraphQLFriendshipStatus friendshipStatus,
      final GraphQLSubscribeStatus subscribeStatus,
      final boolean canViewerMessage,
      final boolean canViewerPoke,
      final PersonCardFriendingController$Listener listener) {

    Futures.addCallback(future, new FutureCallback() {
      @Override
      public void onSuccess(Object result) {
      }

      @Override
      public void onFailure(Throwable t) {
        // Restore the previous state
        listener.onFriendingStateChanged(
            friendshipStatus,
            subscribeStatus,
            canViewerMessage,
            canViewerPoke);
      }
    }, uiExecutor);
  }
}
