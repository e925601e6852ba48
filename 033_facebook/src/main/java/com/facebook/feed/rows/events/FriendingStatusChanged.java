/*
 * Event that reports a user's new friendship status, keyed by that user's id; both values are
 * public, final fields set by the constructor.
 */
package com.facebook.feed.rows.events;

import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;

public class FriendingStatusChanged implements KeyedEvent<Long> {

    public final GraphQLFriendshipStatus friendshipStatus;

    public final long userId;

    public FriendingStatusChanged(long userId, GraphQLFriendshipStatus status) {
        this.userId = userId;
        friendshipStatus = status;
    }

    @Override
    public Long getKey() {
        // The primitive id is autoboxed, so two keys for the same user may be different Long
        // objects; compare them with equals, not ==.
        return userId;
    }
}
