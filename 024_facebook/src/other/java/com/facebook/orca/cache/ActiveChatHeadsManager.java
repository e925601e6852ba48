/*
 * Tracks which threads have an active chat head, mirrors each change into peer state keyed per
 * thread, and tells registered listeners when the set of active threads grows, shrinks or is
 * cleared. The set lives in a concurrent map. The listener list is guarded by this object's
 * monitor and copied before callbacks run, so callbacks run outside the lock.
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

@ThreadSafe
@Singleton
public class ActiveChatHeadsManager {
  /**
   * Used as a set: each stored value is true.
   */
  private final ConcurrentMap<ThreadKey, Boolean> activeThreads;
  private final StatefulPeerManager statefulPeerManager;
  private final Provider<DataCache> dataCacheProvider;
  private final ArrayList<OnCountChangeListener> listeners;

  @Inject
  public ActiveChatHeadsManager(
      @MessageNotificationPeer StatefulPeerManager statefulPeerManager,
      Provider<DataCache> dataCacheProvider) {
    this.statefulPeerManager = statefulPeerManager;
    this.dataCacheProvider = dataCacheProvider;
    activeThreads = Maps.newConcurrentMap();
    listeners = Lists.newArrayList();
  }

  public final void markActive(ThreadKey threadKey) {
    if (threadKey != null) {
      // put returns null only for a newly added key, so marking an already active thread does not
      // notify listeners.
      Boolean previousValue = activeThreads.put(threadKey, true);
      // Peer state is updated only if DataCache knows the thread, while the local map is updated
      // regardless.
      ThreadSummary threadSummary = dataCacheProvider.get().getThreadSummary(threadKey);
      if (threadSummary != null) {
        statefulPeerManager.setState(
            MessageNotificationPeerContract.getChatHeadActiveKey(threadSummary.threadKey), true);
      }
      if (previousValue == null) {
        notifyListeners();
      }
    }
  }

  public final void markInactive(ThreadKey threadKey) {
    if (threadKey != null) {
      // Only an actual removal notifies, so marking an inactive thread again is silent.
      boolean previouslyActive = activeThreads.remove(threadKey) != null;
      ThreadSummary threadSummary = dataCacheProvider.get().getThreadSummary(threadKey);
      if (threadSummary != null) {
        statefulPeerManager.setState(
            MessageNotificationPeerContract.getChatHeadActiveKey(threadSummary.threadKey), false);
      }
      if (previouslyActive) {
        notifyListeners();
      }
    }
  }

  public final void clear() {
    boolean hadActiveThread = !activeThreads.isEmpty();
    activeThreads.clear();
    // Clears the shared all-chat-heads key rather than each per-thread key.
    statefulPeerManager.setState(
        MessageNotificationPeerContract.ALL_CHAT_HEADS_ACTIVE_KEY, (Object) null);
    if (hadActiveThread) {
      notifyListeners();
    }
  }

  public final int size() {
    return activeThreads.size();
  }

  public final synchronized void addOnCountChangeListener(OnCountChangeListener listener) {
    // The same listener is never registered twice.
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public final synchronized void removeOnCountChangeListener(OnCountChangeListener listener) {
    listeners.remove(listener);
  }

  private void notifyListeners() {
    ArrayList<OnCountChangeListener> snapshot;
    synchronized (this) {
      snapshot = Lists.newArrayList(listeners);
    }
    for (OnCountChangeListener listener : snapshot) {
      listener.onCountChanged();
    }
  }
}
