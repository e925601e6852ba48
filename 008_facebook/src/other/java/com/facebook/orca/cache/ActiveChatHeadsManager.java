/*
 * Thread-safe registry of threads that currently have a chat head, kept as keys of a concurrent
 * map whose values are always true. Marking a thread active or inactive also pushes that state to
 * the notification peer manager when the data cache knows the thread, and listeners hear about
 * changes in the active count. The listener list is guarded by this object's monitor, while
 * callbacks run on a copy outside it.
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
 * Tracks the threads that have a chat head associated with them
 */
@Singleton
@ThreadSafe
public class ActiveChatHeadsManager {
  private final ConcurrentMap<ThreadKey, Boolean> activeThreads;
  private final ArrayList<ActiveChatHeadsManager$OnCountChangeListener> listeners;
  private final StatefulPeerManager peerManager;
  private final Provider<DataCache> dataCacheProvider;

  @Inject
  public ActiveChatHeadsManager(
      @MessageNotificationPeer StatefulPeerManager peerManager,
      Provider<DataCache> dataCacheProvider) {
    this.peerManager = peerManager;
    this.dataCacheProvider = dataCacheProvider;
    activeThreads = Maps.newConcurrentMap();
    listeners = Lists.newArrayList();
  }

  public final void markActive(ThreadKey threadKey) {
    if (threadKey == null) {
      return;
    }

    // put returns the old value, so only a newly added key triggers a count notification, while
    // repeated marks still refresh the peer state.
    Boolean prev = activeThreads.put(threadKey, true);
    ThreadSummary thread = dataCacheProvider.get().getThreadSummary(threadKey);
    if (thread != null) {
      peerManager.setState(MessageNotificationPeerContract.forThread(thread.getThreadKey()), true);
    }

    if (prev == null) {
      notifyCountChanged();
    }
  }

  public final void markInactive(ThreadKey threadKey) {
    if (threadKey == null) {
      return;
    }

    // Removing an absent key returns null and notifies no one.
    Boolean prev = activeThreads.remove(threadKey);
    ThreadSummary thread = dataCacheProvider.get().getThreadSummary(threadKey);
    if (thread != null) {
      peerManager.setState(MessageNotificationPeerContract.forThread(thread.getThreadKey()), false);
    }

    if (prev != null) {
      notifyCountChanged();
    }
  }

  public final void clearActive() {
    boolean wasEmpty = activeThreads.isEmpty();
    activeThreads.clear();
    // Peer state for all threads is reset to null rather than false.
    peerManager.setState(MessageNotificationPeerContract.ALL_THREADS, null);
    if (!wasEmpty) {
      notifyCountChanged();
    }
  }

  public final int getActiveCount() {
    return activeThreads.size();
  }

  public final synchronized void addOnCountChangeListener(ActiveChatHeadsManager$OnCountChangeListener listener) {
    // Duplicates are ignored, so a listener is called at most once per change.
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public final synchronized void removeOnCountChangeListener(ActiveChatHeadsManager$OnCountChangeListener listener) {
    listeners.remove(listener);
  }

  private void notifyCountChanged() {
    ArrayList<ActiveChatHeadsManager$OnCountChangeListener> snapshot;
    synchronized (this) {
      // Copying under the lock lets listeners add or remove themselves during onCountChanged
      // without disturbing the loop, and keeps callbacks outside the monitor.
      snapshot = Lists.newArrayList(listeners);
    }
    for (ActiveChatHeadsManager$OnCountChangeListener listener : snapshot) {
      listener.onCountChanged();
    }
  }
}
