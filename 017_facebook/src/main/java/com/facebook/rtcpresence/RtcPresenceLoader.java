/*
 * Fetches presence over the network, merging overlapping requests. Single-key callers register in
 * listenersByKey, batch callers register in pendingBatches, and keysInFlight records which keys a
 * running batch request covers. Each request starts on the idle executor, and its PresenceCallback
 * runs on the UI thread, where it drains these three static structures for its keys. The state is
 * static, so it is shared by every loader instance.
 */
package com.facebook.rtcpresence;

import android.util.Pair;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.idleexecutor.DefaultIdleExecutor;
import com.facebook.common.idleexecutor.IdleExecutor_DefaultIdleExecutorMethodAutoProvider;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This contains the logic to batch presence calls made by
 * various client classes. We use a map of UserKeys to listeners for that case,
 * and if multiple clients call in for UserKeys already being fetched, this
 * map is used to provide access to those listeners, which are invoked after
 * the results get populated (or a failure case).
 */
@Singleton
public class RtcPresenceLoader {
  /**
   * Filled only by fetchPresences; fetchPresence reads it to avoid a second request for a key that
   * a batch is already fetching.
   */
  static final Set<UserKey> keysInFlight;
  /**
   * A key is present from its first single-key request until a callback for that key drains it;
   * later callers for the same key only append here.
   */
  private static final Map<UserKey, List<RtcPresenceFetcherListener>> listenersByKey;
  /**
   * Each pair holds the batch's still-unanswered keys and its listener; the set shrinks as
   * callbacks answer keys, and the pair is dropped when it empties.
   */
  private static final List<Pair<Set<UserKey>, RtcPresenceFetcherListener>> pendingBatches;

  final RtcPresenceMethod method;
  final SingleMethodRunner runner;
  private final ListeningExecutorService executor;
  private final AndroidThreadUtil threadUtil;

  private static volatile RtcPresenceLoader instance;
  private static RtcPresenceLoader createInstance(InjectorLike injector) {
    return new RtcPresenceLoader(
        IdleExecutor_DefaultIdleExecutorMethodAutoProvider.getInstance(injector),
        SingleMethodRunnerImpl.getInstance(injector),
        RtcPresenceMethod.getInstance(injector),
        DefaultAndroidThreadUtil.getInstance(injector)
    );
  }

  /**
   * This uses double-checked locking on a volatile field. If nothing was created yet and the
   * injector is null, it returns null. The two scopes are exited in reverse order of entry, even
   * when creation throws.
   */
  public static RtcPresenceLoader getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (RtcPresenceLoader.class) {
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte enterScopeResult = scopeSet.enterSingletonScope();
          SingletonScope scope;
          InjectorThreadStack injectorThreadStack;
          try {
            scope = injector.getInstance(SingletonScope.class);
            injectorThreadStack = scope.enterScope();
            try {
              instance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            scopeSet.exitScope(enterScopeResult);
          }
        }
      }
    }
    return instance;
  }

  @Inject
  public RtcPresenceLoader(@DefaultIdleExecutor ListeningExecutorService executor, SingleMethodRunner runner, RtcPresenceMethod method, AndroidThreadUtil threadUtil) {
    this.executor = executor;
    this.runner = runner;
    this.method = method;
    this.threadUtil = threadUtil;
  }

  /** Fetch the presence for this key, delivering result (through its map) to listener when complete. */
  public final synchronized void fetchPresence(UserKey requestedKey, RtcPresenceFetcherListener listener) {
    // An existing entry means a request for this key is already pending, so the listener is
    // appended and no new fetch starts.
    if (listenersByKey.containsKey(requestedKey)) {
      listenersByKey.get(requestedKey).add(listener);
    } else {
      List listeners = new ArrayList();
      listeners.add(listener);
      listenersByKey.put(requestedKey, listeners);
      // If a batch already covers the key, that batch's callback also takes this listener, through
      // takeListenersFor.
      if (!keysInFlight.contains(requestedKey)) {
        Set<UserKey> requestedKeys = new HashSet();
        requestedKeys.add(requestedKey);
        ListenableFuture<RtcPresenceResult> future = startFetch(requestedKeys);
        threadUtil.addUiThreadCallback(future, new RtcPresenceLoader$PresenceCallback(this, requestedKeys));
      }
    }
  }

  /**
   * Fetch the presence for this set of keys, delivering the result (through its map) to
   * the set of listeners when complete.
   */
  public final synchronized void fetchPresences(ImmutableSet<UserKey> requestedKeys, RtcPresenceFetcherListener listener) {
    // Keys already in flight are left out of this request but stay in this batch's pending set,
    // so the running request's callback serves them.
    Set dedupedKeys = new HashSet<>(requestedKeys);
    dedupedKeys.removeAll(keysInFlight);
    keysInFlight.addAll(dedupedKeys);
    // The batch keeps its own copy of all requested keys, in-flight ones included, so the
    // callbacks' removals never touch the caller's set.
    pendingBatches.add(new Pair(new HashSet<>(requestedKeys), listener));
    if (dedupedKeys.isEmpty()) {
      return;
    }
    ListenableFuture<RtcPresenceResult> future = startFetch(dedupedKeys);
    threadUtil.addUiThreadCallback(future, new RtcPresenceLoader$PresenceCallback(this, dedupedKeys));
  }

  /**
   * The network call runs on the executor, and the future it returns completes with the parsed
   * result.
   */
  private ListenableFuture<RtcPresenceResult> startFetch(Set<UserKey> dedupedKeys) {
    final RtcPresenceParams params = new RtcPresenceParams(dedupedKeys);
    return this.executor.submit(new Callable() {
      public Object call() throws Exception {
        return this.fetch();
      }

      private RtcPresenceResult fetch() throws Exception {
        return runner.run(method, params, new CallerContext(RtcPresenceLoader.class));
      }
    });
  }

  /**
   * Entries are removed as they are taken, so each listener is delivered once. A key with no
   * listeners is simply skipped.
   */
  static Map<UserKey, List<RtcPresenceFetcherListener>> takeListenersFor(ImmutableSet<UserKey> requestedKeys) {
    Map<UserKey, List<RtcPresenceFetcherListener>> takenMap = new HashMap<>();
    for (UserKey key : requestedKeys) {
      List<RtcPresenceFetcherListener> listeners = listenersByKey.get(key);
      if (listeners != null) {
        takenMap.put(key, listeners);
      }
      listenersByKey.remove(key);
    }
    return takenMap;
  }

  static Set<RtcPresenceFetcherListener> takePendingBatchesFor(ImmutableSet<UserKey> requestedKeys) {
    Set batchedListeners = new HashSet();
    // It iterates over a copy because emptied pairs are removed from pendingBatches inside the
    // loop.
    Iterator<Pair<Set<UserKey>, RtcPresenceFetcherListener>> itr = new ArrayList<>(pendingBatches).iterator();
    while (itr.hasNext()) {
      Pair pair = (Pair) itr.next();
      // removeAll returns true only if the batch shared a key with this request. For a batch {A,
      // B} answered for {A}, the listener is collected and {B} stays pending.
      if (((Set) pair.first).removeAll(new HashSet<>(requestedKeys))) {
        batchedListeners.add(pair.second);
        if (((Set) pair.first).isEmpty()) {
          pendingBatches.remove(pair);
        }
      }
    }
    return batchedListeners;
  }

  static {
    keysInFlight = new HashSet<>();
    listenersByKey = new HashMap<>();
    pendingBatches = new ArrayList<>();
  }
}
