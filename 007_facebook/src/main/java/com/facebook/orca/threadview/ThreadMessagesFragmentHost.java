/*
 * Host contract that supplies a VoIP info snapshot, takes a loading flag and accepts refresh
 * requests.
 */
package com.facebook.orca.threadview;

import com.facebook.rtc.fbwebrtc.VoipInfoLoader;

public abstract interface ThreadMessagesFragmentHost
{
  public abstract VoipInfoLoader.Snapshot getVoipInfoSnapshot();
  
  public abstract void setLoading(boolean loading);
  
  public abstract void refresh();
}
