package com.facebook.common.init;

import com.facebook.base.broadcast.FbBroadcastManagerType;
import com.facebook.content.ActionReceiver;
import com.google.common.collect.ImmutableList;

import java.util.List;

public abstract class INeedInitForBroadcastReceiverRegistration<T> implements ActionReceiver {
  private FbBroadcastManagerType broadcastManager;
  private ImmutableList<String> actions;

  public FbBroadcastManagerType getBroadcastManager() {
    return this.broadcastManager;
  }

  /**
   * Returns the stored immutable list through the List interface, so callers cannot modify it.
   */
  public List<String> getActions() {
    return this.actions;
  }
}
