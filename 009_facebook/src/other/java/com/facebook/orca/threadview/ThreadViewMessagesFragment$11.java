/*
 * Presence listener; each new PresenceState is passed together with the fragment to the static
 * updatePresence method, and no presence state is kept here between calls.
 */
package com.facebook.orca.threadview;

import com.facebook.orca.users.CanonicalThreadPresenceHelper$Listener;
import com.facebook.presence.PresenceState;

class ThreadViewMessagesFragment$11 extends CanonicalThreadPresenceHelper$Listener
{
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$11(ThreadViewMessagesFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onPresenceChanged(PresenceState state)
    {
        ThreadViewMessagesFragment.updatePresence(this.fragment, state);
    }
}
