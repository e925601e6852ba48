/*
 * Presence listener bound to one ThreadTitleHeader. Each state change from the canonical thread
 * presence helper is passed straight to that header's onPresenceChanged.
 */
package com.facebook.orca.threadview;

import com.facebook.orca.users.CanonicalThreadPresenceHelper$Listener;
import com.facebook.presence.PresenceState;

class ThreadTitleHeader$1
  extends CanonicalThreadPresenceHelper$Listener
{
  final ThreadTitleHeader header;
  
  ThreadTitleHeader$1(ThreadTitleHeader header)
  {
    this.header = header;
  }
  
  @Override
  public final void onPresenceStateChanged(PresenceState state)
  {
    this.header.onPresenceChanged(state);
  }
}
