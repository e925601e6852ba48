/*
 * Host for the thread messages fragment: supplies a VoIP info snapshot and toggles progress
 * visibility.
 */
package com.facebook.orca.threadview;

import com.facebook.rtc.fbwebrtc.VoipInfoLoader$Snapshot;

public abstract interface ThreadMessagesFragmentHost
{
  public abstract VoipInfoLoader$Snapshot getVoipInfoSnapshot();

  public abstract void setProgressVisible(boolean visible);
}
