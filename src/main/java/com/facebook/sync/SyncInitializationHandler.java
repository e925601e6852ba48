package com.facebook.sync;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.sync.model.IrisQueueTypes;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Starts one sync queue when the app starts, and keeps its connection fresh: the queue's kind,
 * whether it is on, the preferences whose change may turn it on or off, and the broadcast action
 * (if any) that asks for its connection to be refreshed.
 */
public interface SyncInitializationHandler {
  boolean isSyncEnabled();

  IrisQueueTypes getQueueType();

  ImmutableList<PrefKey> getPrefKeys();

  @Nullable
  String getActionName();

  void startSync();

  void requestConnectionRefresh();
}
