/*
 * Handles a tap on a tile's friend button by applying the next friendship status at once and then
 * sending the matching request through FriendingClient. onClick reads the tile node's status,
 * looks up the next status and failure message, updates ProtileModel and posts an optimistic event
 * before any network call. It then attaches OnAddFriendClickListener$1 on the UI-thread executor
 * to confirm or roll back the change. protileModel, lazyToaster and notifyStatusChanged are
 * package-visible so that callback can reach them.
 */
package com.facebook.timeline.protiles.rows;

import android.view.View;

import com.facebook.R;
import com.facebook.common.executors.ForUiThread;
import com.facebook.friends.FriendingClient;
import com.facebook.friends.constants.FriendRequestCancelRef;
import com.facebook.friends.constants.FriendRequestHowFound;
import com.facebook.friends.constants.FriendRequestMakeRef;
import com.facebook.friends.constants.FriendRequestResponse;
import com.facebook.friends.constants.FriendRequestResponseRef;
import com.facebook.friends.events.FriendingEventBus;
import com.facebook.friends.events.FriendingEvents;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.inject.Assisted;
import com.facebook.inject.Lazy;
import com.facebook.timeline.protiles.model.ProtileModel;
import com.facebook.timeline.protiles.protocol.FetchProtilesGraphQLInterfaces$ProtileItemFields;
import com.facebook.ui.toaster.Toaster;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class OnAddFriendClickListener implements View.OnClickListener {
    /**
     * Transitions: INCOMING_REQUEST becomes ARE_FRIENDS, CAN_REQUEST becomes OUTGOING_REQUEST, and
     * OUTGOING_REQUEST goes back to CAN_REQUEST.
     */
    private static final Map<GraphQLFriendshipStatus, GraphQLFriendshipStatus> NEXT_STATUS = ImmutableMap.of(GraphQLFriendshipStatus.INCOMING_REQUEST, GraphQLFriendshipStatus.ARE_FRIENDS, GraphQLFriendshipStatus.CAN_REQUEST, GraphQLFriendshipStatus.OUTGOING_REQUEST, GraphQLFriendshipStatus.OUTGOING_REQUEST, GraphQLFriendshipStatus.CAN_REQUEST);
    /**
     * Keyed by the status before the click, with the same three keys as NEXT_STATUS.
     */
    private static final Map<GraphQLFriendshipStatus, Integer> FAILURE_MESSAGE_IDS = ImmutableMap.of(GraphQLFriendshipStatus.INCOMING_REQUEST, Integer.valueOf(R.string.protiles_respond_to_friend_request_failed), GraphQLFriendshipStatus.CAN_REQUEST, Integer.valueOf(R.string.protiles_friend_request_failed), GraphQLFriendshipStatus.OUTGOING_REQUEST, Integer.valueOf(R.string.protiles_cancel_friend_request_failed));
    ProtileModel protileModel;
    final Lazy<Toaster> lazyToaster;
    private final Lazy<FriendingClient> lazyFriendingClient;
    private final FriendingEventBus eventBus;
    private final Executor executor;
    private FetchProtilesGraphQLInterfaces$ProtileItemFields tile;

    @Inject
    public OnAddFriendClickListener(@Assisted ProtileModel protileModel, @Assisted FetchProtilesGraphQLInterfaces$ProtileItemFields tile, Lazy<FriendingClient> lazyFriendingClient, FriendingEventBus eventBus, @ForUiThread Executor executor, Lazy<Toaster> lazyToaster) {
        this.protileModel = Preconditions.checkNotNull(protileModel);
        this.tile = Preconditions.checkNotNull(tile);
        this.lazyFriendingClient = lazyFriendingClient;
        this.eventBus = eventBus;
        this.executor = executor;
        this.lazyToaster = lazyToaster;
    }

    @Override
    public void onClick(View v) {
        GraphQLFriendshipStatus beforeStatus = this.tile.getNode().getFriendshipStatus();
        String id = this.tile.getNode().getId();
        GraphQLFriendshipStatus afterStatus = NEXT_STATUS.get(beforeStatus);
        // For a status outside the three keys the lookup returns null and intValue() throws, so
        // nothing below runs.
        int toastMessageId = FAILURE_MESSAGE_IDS.get(beforeStatus).intValue();
        // The node id must parse as a decimal long, e.g. "4" gives 4L; otherwise
        // NumberFormatException is thrown before any state changes.
        long profileId = Long.parseLong(id);
        // Model and listeners are updated before the request so the UI changes at once; the true
        // flag marks the event as provisional until the callback posts a final one.
        this.protileModel.updateFriendshipStatus(id, afterStatus);
        notifyStatusChanged(profileId, afterStatus, true);
        ListenableFuture future;
        // Each case sends the request whose success yields the NEXT_STATUS entry for that status,
        // e.g. CAN_REQUEST sends a friend request.
        switch (beforeStatus) {
            case INCOMING_REQUEST:
                future = this.lazyFriendingClient.get().respondToFriendRequest(profileId, FriendRequestResponse.CONFIRM, FriendRequestResponseRef.FRIEND_LIST_PROFILE);
                break;
            case CAN_REQUEST:
                future = this.lazyFriendingClient.get().sendFriendRequest(profileId, FriendRequestHowFound.PROFILE_FRIENDS_BOX, null, FriendRequestMakeRef.TIMELINE_FRIENDS_BOX);
                break;
            case OUTGOING_REQUEST:
                future = this.lazyFriendingClient.get().cancelFriendRequest(profileId, FriendRequestCancelRef.FRIEND_LIST_PROFILE);
                break;
            default:
                return;
        }
        // The callback runs on the injected executor, annotated for the UI thread, and gets the
        // values captured above rather than rereading the tile, which the optimistic update has
        // already changed.
        Futures.addCallback(future, new OnAddFriendClickListener$1(this, profileId, afterStatus, id, beforeStatus, toastMessageId), this.executor);
    }

    /**
     * Shared by the click, which posts with true, and the callback, which posts with false.
     */
    final void notifyStatusChanged(long userId, GraphQLFriendshipStatus newFriendshipStatus, boolean isOptimistic) {
        this.eventBus.post(new FriendingEvents.FriendshipStatusChangedEvent(userId, newFriendshipStatus, isOptimistic));
    }
}
