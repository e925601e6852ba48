/*
 * Chooses the next friendship status and the matching client call from the current status, then
 * posts an optimistic event right after the request has started. A second, non-optimistic event is
 * posted when the request settles. On success it carries the new status; on failure it carries the
 * old status, and the exception handler shows a toast. The unfriend dialog's positive button goes
 * through the same updateFriendship step.
 */
package com.facebook.friends.controllers;

import android.content.Context;
import android.content.DialogInterface;

import com.facebook.R;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.friends.FriendingClient;
import com.facebook.friends.constants.FriendRequestCancelRef;
import com.facebook.friends.constants.FriendRequestHowFound;
import com.facebook.friends.constants.FriendRequestResponse;
import com.facebook.friends.constants.FriendRequestResponseRef;
import com.facebook.friends.constants.FriendingLocation;
import com.facebook.friends.constants.RemoveFriendRef;
import com.facebook.friends.events.FriendingEventBus;
import com.facebook.friends.events.FriendingEvents;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runs the friending action a friending button stands for: add, cancel a sent request, confirm a
 * received one, or unfriend. The new state is posted on the friending event bus at once
 * (optimistic); a failed request posts the old state again and tells the user.
 */
public class FriendingButtonController {
  /**
   * Collaborators passed in by the caller; the controller keeps no friendship state of its own.
   */
  private final Context context;
  private final FriendingClient friendingClient;
  private final FriendingEventBus friendingEventBus;
  private final AndroidThreadUtil androidThreadUtil;
  private final FriendingExceptionHandler friendingExceptionHandler;

  public FriendingButtonController(
      Context context,
      FriendingClient friendingClient,
      FriendingEventBus friendingEventBus,
      AndroidThreadUtil androidThreadUtil,
      FriendingExceptionHandler friendingExceptionHandler) {
    this.context = context;
    this.friendingClient = friendingClient;
    this.friendingEventBus = friendingEventBus;
    this.androidThreadUtil = androidThreadUtil;
    this.friendingExceptionHandler = friendingExceptionHandler;
  }

  /**
   * Moves the friendship with the user one step from its current status; a status no action
   * leaves from (CANNOT_REQUEST) does nothing. The location's refs are reported with the request.
   */
  protected void updateFriendship(
      final long userId,
      String userName,
      FriendingLocation location,
      final GraphQLFriendshipStatus currentStatus) {
    // Final so the callback below can post it after the request completes.
    final GraphQLFriendshipStatus newStatus;
    ListenableFuture<Void> future;
    // Switching on a null status throws before any request or event.
    switch (currentStatus) {
      case CAN_REQUEST:
        newStatus = GraphQLFriendshipStatus.OUTGOING_REQUEST;
        // Friend requests always report PROFILE_BUTTON, with no people-you-may-know location and
        // no ref, whatever the location.
        future = friendingClient.sendFriendRequest(
            userId, FriendRequestHowFound.PROFILE_BUTTON, null, null);
        break;
      case OUTGOING_REQUEST:
        newStatus = GraphQLFriendshipStatus.CAN_REQUEST;
        // The location's ref wins, else PROFILE; from PROFILE_BROWSER this sends
        // FRIEND_LIST_PROFILE.
        future = friendingClient.cancelFriendRequest(
            userId,
            location.friendRequestCancelRef != null
                ? location.friendRequestCancelRef
                : FriendRequestCancelRef.PROFILE);
        break;
      case INCOMING_REQUEST:
        newStatus = GraphQLFriendshipStatus.ARE_FRIENDS;
        // Confirm only; from PROFILE_BROWSER the ref is FRIEND_LIST_PROFILE, and a location with a
        // null ref would send FRIEND_LIST_PROFILE as well.
        future = friendingClient.respondToFriendRequest(
            userId,
            FriendRequestResponse.CONFIRM,
            location.friendRequestResponseRef != null
                ? location.friendRequestResponseRef
                : FriendRequestResponseRef.FRIEND_LIST_PROFILE);
        break;
      case ARE_FRIENDS:
        newStatus = GraphQLFriendshipStatus.CAN_REQUEST;
        // PROFILE_BROWSER has no remove ref, so unfriending from it reports PROFILE_BUTTON and the
        // status becomes CAN_REQUEST.
        future = friendingClient.removeFriend(
            userId,
            location.removeFriendRef != null ? location.removeFriendRef : RemoveFriendRef.PROFILE_BUTTON);
        break;
      // Any other status starts no request and posts no event.
      default:
        return;
    }
    // Posted after the client call, so the request is already running when subscribers see the new
    // status.
    friendingEventBus.post(
        new FriendingEvents.FriendshipStatusChangedEvent(userId, newStatus, true));
    androidThreadUtil.addUiThreadCallback(future, new FutureCallback<Void>() {
      @Override
      public void onSuccess(Void result) {
        friendingEventBus.post(
            new FriendingEvents.FriendshipStatusChangedEvent(userId, newStatus, false));
      }

      @Override
      public void onFailure(Throwable throwable) {
        // Restores the status the user saw before acting, for example ARE_FRIENDS after a failed
        // unfriend.
        friendingEventBus.post(
            new FriendingEvents.FriendshipStatusChangedEvent(userId, currentStatus, false));
        // A server message takes precedence over this string inside the handler.
        friendingExceptionHandler.handleException(throwable, R.string.friending_request_failed);
      }
    });
  }

  /** A dialog that unfriends the user when its positive button is pressed. */
  protected AlertDialog.Builder buildUnfriendDialog(
      final long userId,
      final String userName,
      final FriendingLocation location,
      final GraphQLFriendshipStatus status) {
    // Returns the builder unshown. The status passed in decides the action on confirm, so it must
    // be ARE_FRIENDS for the dialog to unfriend.
    return new AlertDialog.Builder(context)
        .setTitle(R.string.friending_unfriend_dialog_title)
        .setPositiveButton(R.string.friending_unfriend_button, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            updateFriendship(userId, userName, location, status);
          }
        })
        .setNegativeButton(android.R.string.cancel, null);
  }

  /**
   * Fills the user's name into the unfriend message string.
   */
  protected String getUnfriendConfirmMessage(String userName) {
    return context.getString(R.string.friending_unfriend_dialog_message, userName);
  }
}
