package com.facebook.graphql.executor;

import com.facebook.graphql.executor.iface.CacheVisitor;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Preconditions;

import java.util.concurrent.Semaphore;

import javax.inject.Singleton;

/**
 * Orders the writes to cached GraphQL data: a write takes the scheduler's write lock around its
 * server call and its cache update, so two writes never interleave and each visitor is applied
 * to the data the previous write left.
 */
@Singleton
public class GraphQLQueryScheduler {
  private static final GraphQLQueryScheduler INSTANCE = new GraphQLQueryScheduler();

  /** Held by at most one write; a lock may be released on another thread than took it. */
  private final Semaphore writePermit = new Semaphore(1, true);
  private volatile boolean writeInProgress;

  public static GraphQLQueryScheduler getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /** Whether a write holds the lock, so kept answers may be about to change. */
  public boolean isWriteInProgress() {
    return writeInProgress;
  }

  /**
   * A lock for a write whose cache change is made by the given visitor; it is taken with
   * {@link GraphQLWriteLock#acquire()}.
   */
  public GraphQLWriteLock createWriteLock(CacheVisitor visitor) {
    return new GraphQLWriteLock(Preconditions.checkNotNull(visitor));
  }

  /**
   * One write: its visitor, whether the server took it, and whether it holds the write permit.
   */
  public class GraphQLWriteLock {
    private final CacheVisitor visitor;
    private boolean held;
    private boolean successful;
    private boolean updatingCache;

    GraphQLWriteLock(CacheVisitor visitor) {
      this.visitor = visitor;
    }

    public CacheVisitor getVisitor() {
      return visitor;
    }

    /** Waits until no other write holds the lock, then holds it. */
    public void acquire() throws InterruptedException {
      synchronized (this) {
        Preconditions.checkState(!held, "Write lock already acquired");
      }
      writePermit.acquire();
      synchronized (this) {
        held = true;
        writeInProgress = true;
      }
    }

    /** Lets the next write go; does nothing when the lock is not held. */
    public void release() {
      synchronized (this) {
        if (!held) {
          return;
        }
        held = false;
        updatingCache = false;
        writeInProgress = false;
      }
      writePermit.release();
    }

    public synchronized void setSuccessful(boolean successful) {
      this.successful = successful;
    }

    public synchronized boolean isSuccessful() {
      return successful;
    }

    /**
     * Marks the start of the cache update of a write that the server took; the lock must be held.
     */
    public synchronized void beginCacheUpdate() {
      Preconditions.checkState(held, "Cache update outside the write lock");
      Preconditions.checkState(successful, "Cache update of a failed write");
      updatingCache = true;
    }

    public synchronized boolean isUpdatingCache() {
      return updatingCache;
    }

    public synchronized boolean isHeld() {
      return held;
    }
  }
}
