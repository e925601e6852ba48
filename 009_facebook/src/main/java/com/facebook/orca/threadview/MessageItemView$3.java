/*
 * Presence listener for the item view. Any contact's presence change triggers updatePresence, and
 * the user key and new state are ignored, so updatePresence must work out the current presence on
 * its own.
 */
package com.facebook.orca.threadview;

import com.facebook.presence.PresenceManager;
import com.facebook.presence.PresenceState;
import com.facebook.user.model.UserKey;

class MessageItemView$3 extends PresenceManager.OnContactPresenceStateChangedListener {
    final MessageItemView itemView;

    MessageItemView$3(MessageItemView messageItemView) {
        this.itemView = messageItemView;
    }

    public final void onContactPresenceStateChanged(UserKey userKey, PresenceState presenceState) {
        this.itemView.updatePresence();
    }
}
