/*
 * Runs the friending operations against the server. handleOperation picks the branch for the
 * operation type, builds that operation's params from the bundle and has the SingleMethodRunner
 * execute the matching ApiMethod. Five operation names come from FriendingClient and the other
 * eight are declared here. Bundle keys come from FriendingClient, apart from the three declared
 * below. For operations that change the viewer's friendship with a user, friendshipChanged records
 * the new status and clears the user's tagged GraphQL entries, but only on success. Every outcome
 * becomes a success or an API_ERROR result through result.
 */
package com.facebook.friends.service;

import android.os.Bundle;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.ErrorCode;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.friends.FriendingClient;
import com.facebook.friends.cache.FriendshipStatusCache;
import com.facebook.friends.constants.FriendRequestCancelRef;
import com.facebook.friends.constants.FriendRequestHowFound;
import com.facebook.friends.constants.FriendRequestMakeRef;
import com.facebook.friends.constants.FriendRequestResponse;
import com.facebook.friends.constants.FriendRequestResponseRef;
import com.facebook.friends.constants.RemoveFriendRef;
import com.facebook.friends.protocol.AddFriendListMemberMethod;
import com.facebook.friends.protocol.BlacklistPeopleYouMayKnowItemMethod;
import com.facebook.friends.protocol.BlockUserMethod;
import com.facebook.friends.protocol.BlockUserParams;
import com.facebook.friends.protocol.CancelFriendRequestMethod;
import com.facebook.friends.protocol.CancelFriendRequestParams;
import com.facebook.friends.protocol.FriendListMemberParams;
import com.facebook.friends.protocol.IgnoreFriendSuggestionMethod;
import com.facebook.friends.protocol.MarkFriendRequestsSeenMethod;
import com.facebook.friends.protocol.PeopleYouMayKnowItemParams;
import com.facebook.friends.protocol.PokeUserMethod;
import com.facebook.friends.protocol.RemoveFriendListMemberMethod;
import com.facebook.friends.protocol.RemoveFriendMethod;
import com.facebook.friends.protocol.RemoveFriendParams;
import com.facebook.friends.protocol.RespondToFriendRequestMethod;
import com.facebook.friends.protocol.RespondToFriendRequestParams;
import com.facebook.friends.protocol.SendFriendRequestMethod;
import com.facebook.friends.protocol.SendFriendRequestParams;
import com.facebook.friends.protocol.SetNotificationPreferenceMethod;
import com.facebook.friends.protocol.SetNotificationPreferenceParams;
import com.facebook.friends.protocol.UpdatePeopleYouMayKnowHistoryMethod;
import com.facebook.friends.protocol.UpdatePeopleYouMayKnowHistoryParams;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.executor.cache.GraphQLCacheManager;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.primitives.Longs;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Runs the friending operations of the friending queue against the server. Operations sent by
 * FriendingClient read their params under its keys. A change of the viewer's friendship with a
 * user is kept in the friendship status cache, and the GraphQL answers tagged with the user's id
 * are dropped so they are fetched again.
 */
public class FriendingServiceHandler implements BlueServiceHandler {
  /**
   * Built from FriendingClient's constants, so client and handler use one name for each of these
   * operations.
   */
  public static final OperationType SEND_FRIEND_REQUEST =
      new OperationType(FriendingClient.SEND_FRIEND_REQUEST);
  public static final OperationType CANCEL_FRIEND_REQUEST =
      new OperationType(FriendingClient.CANCEL_FRIEND_REQUEST);
  public static final OperationType RESPOND_TO_FRIEND_REQUEST =
      new OperationType(FriendingClient.RESPOND_TO_FRIEND_REQUEST);
  public static final OperationType REMOVE_FRIEND =
      new OperationType(FriendingClient.REMOVE_FRIEND);
  public static final OperationType BLOCK_USER = new OperationType(FriendingClient.BLOCK_USER);
  /**
   * These eight names exist only here; a caller must use these constants or the same strings.
   */
  public static final OperationType UPDATE_PEOPLE_YOU_MAY_KNOW_HISTORY =
      new OperationType("friending_update_people_you_may_know_history");
  public static final OperationType SET_NOTIFICATION_PREFERENCE =
      new OperationType("friending_set_notification_preference");
  public static final OperationType IGNORE_FRIEND_SUGGESTION =
      new OperationType("friending_ignore_friend_suggestion");
  public static final OperationType POKE_USER = new OperationType("friending_poke_user");
  public static final OperationType ADD_FRIEND_LIST_MEMBER =
      new OperationType("friending_add_friend_list_member");
  public static final OperationType REMOVE_FRIEND_LIST_MEMBER =
      new OperationType("friending_remove_friend_list_member");
  public static final OperationType MARK_FRIEND_REQUESTS_SEEN =
      new OperationType("friending_mark_friend_requests_seen");
  public static final OperationType BLACKLIST_PEOPLE_YOU_MAY_KNOW =
      new OperationType("friending_blacklist_people_you_may_know");

  /** Every operation this handler runs, for the registry. */
  public static final ImmutableList<OperationType> OPERATION_TYPES = ImmutableList.of(
      SEND_FRIEND_REQUEST,
      CANCEL_FRIEND_REQUEST,
      RESPOND_TO_FRIEND_REQUEST,
      REMOVE_FRIEND,
      BLOCK_USER,
      UPDATE_PEOPLE_YOU_MAY_KNOW_HISTORY,
      SET_NOTIFICATION_PREFERENCE,
      IGNORE_FRIEND_SUGGESTION,
      POKE_USER,
      ADD_FRIEND_LIST_MEMBER,
      REMOVE_FRIEND_LIST_MEMBER,
      MARK_FRIEND_REQUESTS_SEEN,
      BLACKLIST_PEOPLE_YOU_MAY_KNOW);

  /** Bundle keys of the operations that FriendingClient does not send. */
  public static final String PARAM_FRIEND_LIST_ID = "friendListId";
  /**
   * Key for a long array of ids, read only by UPDATE_PEOPLE_YOU_MAY_KNOW_HISTORY.
   */
  public static final String PARAM_USER_IDS = "userIds";
  /**
   * Key for the notification flag of SET_NOTIFICATION_PREFERENCE; a missing key reads as false.
   */
  public static final String PARAM_ENABLED = "enabled";

  /**
   * Written only by friendshipChanged, after a successful friendship change.
   */
  private final FriendshipStatusCache friendshipStatusCache;
  /**
   * Runs each ApiMethod; its boolean result is what every branch reports.
   */
  private final SingleMethodRunner singleMethodRunner;
  private final RespondToFriendRequestMethod respondToFriendRequestMethod;
  private final SendFriendRequestMethod sendFriendRequestMethod;
  private final CancelFriendRequestMethod cancelFriendRequestMethod;
  private final RemoveFriendMethod removeFriendMethod;
  private final UpdatePeopleYouMayKnowHistoryMethod updatePeopleYouMayKnowHistoryMethod;
  private final SetNotificationPreferenceMethod setNotificationPreferenceMethod;
  private final BlockUserMethod blockUserMethod;
  private final IgnoreFriendSuggestionMethod ignoreFriendSuggestionMethod;
  private final PokeUserMethod pokeUserMethod;
  private final AddFriendListMemberMethod addFriendListMemberMethod;
  private final RemoveFriendListMemberMethod removeFriendListMemberMethod;
  private final MarkFriendRequestsSeenMethod markFriendRequestsSeenMethod;
  private final BlacklistPeopleYouMayKnowItemMethod blacklistPeopleYouMayKnowItemMethod;
  /**
   * Cleared by the user's id as tag after each successful friendship change.
   */
  private final GraphQLCacheManager graphQLCacheManager;

  /**
   * Takes one ApiMethod per operation type and stores them; nothing is called here.
   */
  @Inject
  public FriendingServiceHandler(
      FriendshipStatusCache friendshipStatusCache,
      SingleMethodRunner singleMethodRunner,
      RespondToFriendRequestMethod respondToFriendRequestMethod,
      SendFriendRequestMethod sendFriendRequestMethod,
      CancelFriendRequestMethod cancelFriendRequestMethod,
      RemoveFriendMethod removeFriendMethod,
      UpdatePeopleYouMayKnowHistoryMethod updatePeopleYouMayKnowHistoryMethod,
      SetNotificationPreferenceMethod setNotificationPreferenceMethod,
      BlockUserMethod blockUserMethod,
      IgnoreFriendSuggestionMethod ignoreFriendSuggestionMethod,
      PokeUserMethod pokeUserMethod,
      AddFriendListMemberMethod addFriendListMemberMethod,
      RemoveFriendListMemberMethod removeFriendListMemberMethod,
      MarkFriendRequestsSeenMethod markFriendRequestsSeenMethod,
      BlacklistPeopleYouMayKnowItemMethod blacklistPeopleYouMayKnowItemMethod,
      GraphQLCacheManager graphQLCacheManager) {
    this.friendshipStatusCache = friendshipStatusCache;
    this.singleMethodRunner = singleMethodRunner;
    this.respondToFriendRequestMethod = respondToFriendRequestMethod;
    this.sendFriendRequestMethod = sendFriendRequestMethod;
    this.cancelFriendRequestMethod = cancelFriendRequestMethod;
    this.removeFriendMethod = removeFriendMethod;
    this.updatePeopleYouMayKnowHistoryMethod = updatePeopleYouMayKnowHistoryMethod;
    this.setNotificationPreferenceMethod = setNotificationPreferenceMethod;
    this.blockUserMethod = blockUserMethod;
    this.ignoreFriendSuggestionMethod = ignoreFriendSuggestionMethod;
    this.pokeUserMethod = pokeUserMethod;
    this.addFriendListMemberMethod = addFriendListMemberMethod;
    this.removeFriendListMemberMethod = removeFriendListMemberMethod;
    this.markFriendRequestsSeenMethod = markFriendRequestsSeenMethod;
    this.blacklistPeopleYouMayKnowItemMethod = blacklistPeopleYouMayKnowItemMethod;
    this.graphQLCacheManager = graphQLCacheManager;
  }

  /**
   * Matches the type against the constants in turn. The first match builds that operation's params
   * and returns its result, and a type that matches none throws.
   */
  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    OperationType type = params.getType();
    Bundle bundle = params.getBundle();
    // Read for every type, even those that ignore it; Bundle.getLong gives 0 when the key is
    // absent.
    long userId = bundle.getLong(FriendingClient.PARAM_USER_ID);
    // Null when absent; the send and history requests then leave the location out.
    @Nullable String pymkLocation =
        bundle.getString(FriendingClient.PARAM_PEOPLE_YOU_MAY_KNOW_LOCATION);

    if (SEND_FRIEND_REQUEST.equals(type)) {
      // The ref is optional here. A missing ref stays null and is left out of the request, while
      // any text given must be a FriendRequestMakeRef constant name or valueOf throws
      // IllegalArgumentException.
      String ref = bundle.getString(FriendingClient.PARAM_REF);
      // The how-found key is required: Enum.valueOf throws NullPointerException on a missing name.
      boolean done = singleMethodRunner.run(sendFriendRequestMethod, new SendFriendRequestParams(
          userId,
          FriendRequestHowFound.valueOf(bundle.getString(FriendingClient.PARAM_HOW_FOUND)),
          pymkLocation,
          ref == null ? null : FriendRequestMakeRef.valueOf(ref)));
      // After a sent request, the viewer's status toward the user becomes OUTGOING_REQUEST.
      return friendshipChanged(done, userId, GraphQLFriendshipStatus.OUTGOING_REQUEST);
    } else if (CANCEL_FRIEND_REQUEST.equals(type)) {
      // Unlike sending, cancelling requires a ref: a missing one makes valueOf throw before any
      // request goes out.
      boolean done = singleMethodRunner.run(
          cancelFriendRequestMethod,
          new CancelFriendRequestParams(
              userId, FriendRequestCancelRef.valueOf(bundle.getString(FriendingClient.PARAM_REF))));
      // A cancelled request leaves the viewer able to ask again, so the status returns to
      // CAN_REQUEST.
      return friendshipChanged(done, userId, GraphQLFriendshipStatus.CAN_REQUEST);
    } else if (RESPOND_TO_FRIEND_REQUEST.equals(type)) {
      // Parsed before the call because it is used twice: in the request and in picking the new
      // status below.
      FriendRequestResponse response =
          FriendRequestResponse.valueOf(bundle.getString(FriendingClient.PARAM_RESPONSE));
      boolean done = singleMethodRunner.run(
          respondToFriendRequestMethod,
          new RespondToFriendRequestParams(
              userId,
              response,
              FriendRequestResponseRef.valueOf(bundle.getString(FriendingClient.PARAM_REF))));
      // A confirmed request makes the two friends; a rejected one leaves the viewer free to ask.
      return friendshipChanged(
          done,
          userId,
          response == FriendRequestResponse.CONFIRM
              ? GraphQLFriendshipStatus.ARE_FRIENDS
              : GraphQLFriendshipStatus.CAN_REQUEST);
    } else if (REMOVE_FRIEND.equals(type)) {
      // The ref is required here too; afterwards the pair are no longer friends and the status
      // becomes CAN_REQUEST.
      boolean done = singleMethodRunner.run(removeFriendMethod, new RemoveFriendParams(
          userId, RemoveFriendRef.valueOf(bundle.getString(FriendingClient.PARAM_REF))));
      return friendshipChanged(done, userId, GraphQLFriendshipStatus.CAN_REQUEST);
    } else if (BLOCK_USER.equals(type)) {
      // Blocking also needs the current user's id, read from a separate key; it too reads as 0
      // when absent.
      boolean done = singleMethodRunner.run(blockUserMethod, new BlockUserParams(
          bundle.getLong(FriendingClient.PARAM_CURRENT_USER_ID), userId));
      // After a block, the cached status becomes CANNOT_REQUEST.
      return friendshipChanged(done, userId, GraphQLFriendshipStatus.CANNOT_REQUEST);
    } else if (UPDATE_PEOPLE_YOU_MAY_KNOW_HISTORY.equals(type)) {
      // A missing array gives an empty list. Otherwise Longs.asList wraps the primitives and
      // copyOf makes them an immutable list, so {5, 9} becomes [5, 9].
      long[] userIds = bundle.getLongArray(PARAM_USER_IDS);
      // From here on, no branch changes a cached status; each only maps the server's answer to a
      // result.
      return result(singleMethodRunner.run(
          updatePeopleYouMayKnowHistoryMethod,
          new UpdatePeopleYouMayKnowHistoryParams(
              userIds == null
                  ? ImmutableList.<Long>of()
                  : ImmutableList.copyOf(Longs.asList(userIds)),
              pymkLocation)));
    } else if (SET_NOTIFICATION_PREFERENCE.equals(type)) {
      // A missing enabled key reads as false and so asks to turn notifications off.
      return result(singleMethodRunner.run(
          setNotificationPreferenceMethod,
          new SetNotificationPreferenceParams(userId, bundle.getBoolean(PARAM_ENABLED))));
    } else if (IGNORE_FRIEND_SUGGESTION.equals(type)) {
      // This operation and the poke pass the bare user id as the method's input.
      return result(singleMethodRunner.run(ignoreFriendSuggestionMethod, userId));
    } else if (POKE_USER.equals(type)) {
      return result(singleMethodRunner.run(pokeUserMethod, userId));
    } else if (ADD_FRIEND_LIST_MEMBER.equals(type)) {
      // Adding and removing share FriendListMemberParams; a missing list id reads as null.
      return result(singleMethodRunner.run(
          addFriendListMemberMethod,
          new FriendListMemberParams(bundle.getString(PARAM_FRIEND_LIST_ID), userId)));
    } else if (REMOVE_FRIEND_LIST_MEMBER.equals(type)) {
      return result(singleMethodRunner.run(
          removeFriendListMemberMethod,
          new FriendListMemberParams(bundle.getString(PARAM_FRIEND_LIST_ID), userId)));
    } else if (MARK_FRIEND_REQUESTS_SEEN.equals(type)) {
      // The cast picks the Void input of this method; null is the only Void value there is.
      return result(singleMethodRunner.run(markFriendRequestsSeenMethod, (Void) null));
    } else if (BLACKLIST_PEOPLE_YOU_MAY_KNOW.equals(type)) {
      // Uses the same location key as the friend-request and history operations.
      return result(singleMethodRunner.run(
          blacklistPeopleYouMayKnowItemMethod,
          new PeopleYouMayKnowItemParams(userId, pymkLocation)));
    }
    // Each of the thirteen types in OPERATION_TYPES has a branch above, so only a type from
    // outside that list gets here.
    throw new IllegalArgumentException("Unknown operation type: " + type);
  }

  /**
   * On success, keeps the new status and drops the cached answers about the user; a refused
   * action changes nothing.
   */
  private OperationResult friendshipChanged(
      boolean done, long userId, GraphQLFriendshipStatus newStatus) {
    if (done) {
      // One decimal string serves as both the status cache key and the GraphQL tag; user 42 gives
      // 42 for each.
      String id = String.valueOf(userId);
      friendshipStatusCache.update(id, newStatus);
      // The tag set holds only this user's id.
      graphQLCacheManager.clearByTags(ImmutableSet.of(id));
    }
    return result(done);
  }

  /**
   * Maps the runner's boolean to the service result: true is plain success, false an API_ERROR
   * with a fixed message.
   */
  private static OperationResult result(boolean done) {
    return done
        ? OperationResult.forSuccess()
        : OperationResult.forError(ErrorCode.API_ERROR, "The server did not take the action");
  }
}
