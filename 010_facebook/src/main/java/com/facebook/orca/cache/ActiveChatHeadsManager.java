/*
 * Keeps an in-process set of thread keys whose chat heads are active, mirrors changes to a
 * cross-process property store, and alerts listeners when the active count changes. Activation and
 * deactivation update the concurrent map first, publish a per-thread flag only when the data cache
 * has a summary for the key, then notify only if membership actually changed. Listeners sit in a
 * plain list guarded by the instance lock, and notification runs them outside that lock.
 */
package com.facebook.orca.cache;

import com.facebook.messages.ipc.peer.MessageNotificationPeer;
import com.facebook.messages.ipc.peer.MessageNotificationPeerContract;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.multiprocess.peer.state.StatefulPeerManager;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentMap;

import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Tracks the active chat heads and publishes their state to other processes
 * through the message notification StatefulPeerManager.
 */
@Singleton
@ThreadSafe
public class ActiveChatHeadsManager {
  /**
   * Used as a set: values are always true, so only the keys and their count matter.
   */
  private final ConcurrentMap<ThreadKey, Boolean> activeThreads;
  private final ArrayList<OnCountChangeListener> countChangeListeners;
  private final StatefulPeerManager peerManager;
  private final Provider<DataCache> dataCacheProvider;

  @Inject
  public ActiveChatHeadsManager(
      @MessageNotificationPeer StatefulPeerManager peerManager,
      Provider<DataCache> dataCacheProvider) {
    this.peerManager = peerManager;
    this.dataCacheProvider = dataCacheProvider;
    this.activeThreads = Maps.newConcurrentMap();
    this.countChangeListeners = Lists.newArrayList();
  }

  public final void setChatHeadActive(ThreadKey threadKey) {
    if (threadKey != null) {
      // put returns null only when the key was absent, so re-activating an active head skips
      // notification.
      Boolean result = activeThreads.put(threadKey, true);

      ThreadSummary thread = dataCacheProvider.get().getThreadSummary(threadKey);
      if (thread != null) {
        peerManager.setProperty(
            MessageNotificationPeerContract.getChatHeadActiveKey(thread.threadKey),
            true);
      }

      if (result == null) {
        notifyCountChangeListeners();
      }
    }
  }

  public final void setChatHeadInactive(ThreadKey threadKey) {
    if (threadKey != null) {
      // remove returns null when the key was not active, so deactivating twice notifies once.
      Boolean result = activeThreads.remove(threadKey);

      ThreadSummary thread = dataCacheProvider.get().getThreadSummary(threadKey);
      if (thread != null) {
        peerManager.setProperty(
            MessageNotificationPeerContract.getChatHeadActiveKey(thread.threadKey),
            false);
      }

      if (result != null) {
        notifyCountChangeListeners();
      }
    }
  }

  public final void clearActiveChatHeads() {
    // Checked before clearing, so an empty map triggers no notification, though the null property
    // is still published.
    boolean needsNotification = !activeThreads.isEmpty();
    activeThreads.clear();
    peerManager.setProperty(MessageNotificationPeerContract.ALL_CHAT_HEADS_KEY, null);

    if (needsNotification) {
      notifyCountChangeListeners();
    }
  }

  public final int getActiveChatHeadCount() {
    int retVal;
    retVal = activeThreads.size();
    return retVal;
  }

  public final synchronized void addOnCountChangeListener(OnCountChangeListener listener) {
    // The contains check prevents duplicates, so each listener is called once per change.
    if (!countChangeListeners.contains(listener)) {
      countChangeListeners.add(listener);
    }
  }

  public final synchronized void removeOnCountChangeListener(OnCountChangeListener listener) {
    countChangeListeners.remove(listener);
  }

  private void notifyCountChangeListeners() {
    ArrayList<OnCountChangeListener> snapshot;
    synchronized (this) {
      // Copying under the lock lets callbacks add or remove listeners without
      // ConcurrentModificationException and keeps the lock free while they run.
      snapshot = Lists.newArrayList(countChangeListeners);
    }
    for (OnCountChangeListener listener : snapshot) {
      listener.onCountChanged();
    }
  }
}
