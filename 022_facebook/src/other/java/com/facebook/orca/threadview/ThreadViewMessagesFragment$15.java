/*
 * Presence listener that forwards each PresenceState change it receives to the fragment's static
 * updatePresence helper, so the thread view can reflect the new state.
 */
package com.facebook.orca.threadview;

import com.facebook.orca.users.CanonicalThreadPresenceHelper$Listener;
import com.facebook.presence.PresenceState;

class ThreadViewMessagesFragment$15 extends CanonicalThreadPresenceHelper$Listener {
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$15(ThreadViewMessagesFragment threadViewMessagesFragment) {
        this.fragment = threadViewMessagesFragment;
    }

    @Override
    public void onPresenceChanged(PresenceState presenceState) {
        ThreadViewMessagesFragment.updatePresence(this.fragment, presenceState);
    }
}
