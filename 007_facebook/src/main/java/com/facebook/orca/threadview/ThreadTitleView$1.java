/*
 * Presence listener holding a ThreadTitleView. Every state change reported by the canonical thread
 * presence helper is handed on to that view's onPresenceChanged.
 */
package com.facebook.orca.threadview;

import com.facebook.orca.users.CanonicalThreadPresenceHelper$Listener;
import com.facebook.presence.PresenceState;

class ThreadTitleView$1
  extends CanonicalThreadPresenceHelper$Listener
{
  final ThreadTitleView view;
  
  ThreadTitleView$1(ThreadTitleView view)
  {
    this.view = view;
  }
  
  @Override
  public final void onPresenceStateChanged(PresenceState state)
  {
    this.view.onPresenceChanged(state);
  }
}
