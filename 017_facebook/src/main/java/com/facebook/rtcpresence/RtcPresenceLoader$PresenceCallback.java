/*
 * Receives the outcome of one loader request for a fixed set of keys and hands it to every waiting
 * listener. Single-key listeners get one state per key, and batch listeners get the whole result
 * map. Before notifying anyone, it removes its keys from the loader's static in-flight, per-key
 * and batch bookkeeping.
 */
package com.facebook.rtcpresence;

import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.FutureCallback;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public class RtcPresenceLoader$PresenceCallback implements FutureCallback<RtcPresenceResult> {
  final RtcPresenceLoader loader;
  private final ImmutableSet<UserKey> keys;

  @Override
  public void onSuccess(@Nullable RtcPresenceResult result) {
    this.deliverResult(result);
  }

  public RtcPresenceLoader$PresenceCallback(RtcPresenceLoader loader, Set keys) {
    this.loader = loader;
    this.keys = ImmutableSet.copyOf(keys);
  }

  private synchronized void deliverResult(@Nullable RtcPresenceResult result) {
    Map resultMap = null;
    if (result != null) {
      resultMap = result.getStates();
    }
    // The bookkeeping is cleared before any listener runs, so a listener that fetches again starts
    // a new request instead of joining this finished one.
    RtcPresenceLoader.keysInFlight.removeAll(this.keys);
    Map listenerMap = RtcPresenceLoader.takeListenersFor(this.keys);
    Iterator keyIterator = this.keys.iterator();
    while (keyIterator.hasNext()) {
      UserKey key = (UserKey) keyIterator.next();
      if (listenerMap.containsKey(key)) {
        List keyListeners = (List) listenerMap.get(key);
        Iterator listenerIterator = keyListeners.iterator();
        while (listenerIterator.hasNext()) {
          RtcPresenceFetcherListener listener = (RtcPresenceFetcherListener) listenerIterator.next();
          RtcPresenceState presenceState = null;
          // When the result is null or lacks this key, the listener still gets a call, with a null
          // state.
          if (resultMap != null && resultMap.containsKey(key)) {
            presenceState = (RtcPresenceState) resultMap.get(key);
            listener.onPresenceFetched(key, presenceState);
            continue;
          } 
          listener.onPresenceFetched(key, presenceState);
        }
      }
    }

    Set batchedListeners = RtcPresenceLoader.takePendingBatchesFor(this.keys);
    Iterator batchIterator = batchedListeners.iterator();

    // Batch listeners get an immutable copy of the whole map, which may hold keys outside their
    // batch, or an empty map when the result was null.
    while (batchIterator.hasNext()) {
      ((RtcPresenceFetcherListener) batchIterator.next()).onPresencesFetched(resultMap == null ? ImmutableMap.<UserKey, RtcPresenceState>of() : ImmutableMap.<UserKey, RtcPresenceState>copyOf(resultMap));
    }
  }

  @Override
  public synchronized void onFailure(Throwable throwable) {
    RtcPresenceLoader.keysInFlight.removeAll(this.keys);
    Map listenerMap = RtcPresenceLoader.takeListenersFor(this.keys);
    Set batchedListeners = RtcPresenceLoader.takePendingBatchesFor(this.keys);
    // Per-key listeners are merged into the batch set, so a listener registered in both ways is
    // told of the failure only once.
    Collection keyCallbacks = listenerMap.values();
    Iterator itr = keyCallbacks.iterator();
    while (itr.hasNext()) {
      List keyListeners = (List) itr.next();
      batchedListeners.addAll(keyListeners);
    }
    itr = batchedListeners.iterator();
    while (itr.hasNext()) {
      RtcPresenceFetcherListener listener = (RtcPresenceFetcherListener) itr.next();
      ImmutableSet<UserKey> keysToRemove = this.keys;
      listener.onFetchFailed();
    }
  }
}
