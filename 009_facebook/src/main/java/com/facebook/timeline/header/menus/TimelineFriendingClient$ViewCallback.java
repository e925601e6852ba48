package com.facebook.timeline.header.menus;

/**
 * Called by TimelineFriendingClient after it changes header friending or follow state.
 */
public interface TimelineFriendingClient$ViewCallback {
    public void onFriendingStateChanged();
}
