/*
 * Lets callers wait for a per-key leader: follow returns a future that is filled at once if a
 * leader is already set, later by setLeader, or fails with FollowerTimeoutException when its
 * scheduled timeout fires first. Pending follower futures and their timeout tasks are kept in two
 * multimaps under the same key. Each path that resolves a follower removes its entries from both.
 * State changes happen under the instance lock, and the failure callback re-enters that lock
 * through the synchronized cleanup methods. A leader stays until removeLeader is called, so a
 * second setLeader for a key needs a removeLeader in between.
 */
package com.facebook.imagepipeline.concurrent;

import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ScheduledExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Followers wait, with a timeout, for a leader to be set for a key.
 */
@Singleton
public class LeaderFollowerManager<KEY, LEADER> {

  private static final String TAG = LeaderFollowerManager.class.getSimpleName();

  /**
   * Follower futures waiting per key; being a HashMultimap, each future is held once and can be
   * dropped alone with remove(key, future).
   */
  @VisibleForTesting final Multimap<KEY, SettableFuture<LEADER>> followers;
  @VisibleForTesting final Map<KEY, LEADER> leaders = Maps.newHashMap();
  @VisibleForTesting final Multimap<KEY, ScheduledFuture<?>> timeouts;

  private final ScheduledExecutorService scheduler;

  @Inject
  public LeaderFollowerManager(@DefaultExecutorService ScheduledExecutorService scheduler) {
    this.scheduler = scheduler;
    this.followers = HashMultimap.create();
    this.timeouts = HashMultimap.create();
  }

  public synchronized ListenableFuture<LEADER> follow(
      final KEY key, long timeoutMs, TimeUnit timeUnit) {
    // Rejects a zero or negative timeout with IllegalStateException before anything is scheduled.
    Preconditions.checkState(timeoutMs > 0);
    // A follower arriving after the leader is set gets an already-completed future, with no
    // timeout task or map entries.
    if (leaders.containsKey(key)) {
      return Futures.immediateFuture(leaders.get(key));
    }
    final SettableFuture<LEADER> future = SettableFuture.create();
    final ScheduledFuture<?> timeoutFuture = scheduler.schedule(new Runnable() {
      @Override
      public void run() {
        future.setException(new FollowerTimeoutException());
      }
    }, timeoutMs, timeUnit);
    followers.put(key, future);
    timeouts.put(key, timeoutFuture);
    // Cleanup runs on the thread that completes the future. Success needs none because setLeader
    // clears both maps itself. A caller's cancel and a fired timeout both reach onFailure and are
    // told apart by isCancelled.
    Futures.addCallback(future, new FutureCallback<LEADER>() {
      @Override
      public void onSuccess(LEADER result) {
        // nop
      }

      @Override
      public void onFailure(Throwable t) {
        if (future.isCancelled()) {
          onFollowerCancelled(key, future, timeoutFuture);
        } else {
          onFollowerTimedOut(key, future, timeoutFuture);
        }
      }
    }, MoreExecutors.directExecutor());
    return future;
  }

  public synchronized Optional<LEADER> getLeader(KEY key) {
    return Optional.fromNullable(leaders.get(key));
  }

  public synchronized void setLeader(KEY key, LEADER leader) {
    // Throws IllegalStateException while a leader is still registered for the key; removeLeader
    // must come first.
    Preconditions.checkState(!leaders.containsKey(key), "Leader for that key is already active");
    leaders.put(key, leader);
    for (SettableFuture<LEADER> future : followers.get(key)) {
      future.set(leader);
    }
    // The timeout tasks are cancelled without interrupting, so a timeout can no longer fail a
    // follower that was just given the leader.
    for (ScheduledFuture<?> future : timeouts.get(key)) {
      future.cancel(false);
    }
    followers.removeAll(key);
    timeouts.removeAll(key);
  }

  public synchronized void removeLeader(KEY key) {
    // Throws NullPointerException when no leader was registered for the key.
    Preconditions.checkNotNull(leaders.remove(key));
  }

  private synchronized void onFollowerCancelled(
      KEY key,
      SettableFuture<LEADER> future,
      ScheduledFuture<?> timeoutFuture) {
    BLog.debug(TAG, "Follower cancelled for key: %s", key.toString());
    // Cancelling the timeout keeps it from firing later on the already-cancelled future.
    timeoutFuture.cancel(false);
    this.followers.remove(key, future);
    this.timeouts.remove(key, timeoutFuture);
  }

  final synchronized void onFollowerTimedOut(
      KEY key,
      SettableFuture<LEADER> future,
      ScheduledFuture<?> timeoutFuture) {
    BLog.debug(TAG, "Follower timed-out for key: %s", key.toString());
    this.followers.remove(key, future);
    this.timeouts.remove(key, timeoutFuture);
  }

  private static LeaderFollowerManager instance;

  private static LeaderFollowerManager createInstance(InjectorLike injector) {
    return new LeaderFollowerManager(
        ScheduledExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector));
  }

  /**
   * Returns null when no instance exists yet and no injector is given. Otherwise the first caller
   * builds the shared instance inside the singleton scope. The nested finally blocks leave both
   * scopes in reverse order even if creation throws.
   */
  public static LeaderFollowerManager getInstance(@Nullable InjectorLike injector) {
    synchronized (LeaderFollowerManager.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            instance = createInstance(injector.getInjector());
          } finally {
            scope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  /**
   * Set on a follower's future when no leader arrives before its timeout.
   */
  static class FollowerTimeoutException extends Exception {
  }
}
