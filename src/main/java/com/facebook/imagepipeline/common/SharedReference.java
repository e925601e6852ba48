package com.facebook.imagepipeline.common;

import com.google.common.base.Preconditions;

import java.io.Closeable;
import java.io.IOException;

import javax.annotation.concurrent.GuardedBy;

/**
 * The value shared by every {@link CloseableReference} to it, with a count of those references.
 * It starts with one reference; when the count drops to zero the value goes to its releaser, and
 * the shared reference can not be used again.
 */
public class SharedReference<T> {

  @GuardedBy("this")
  private T value;
  @GuardedBy("this")
  private int refCount;
  private final ResourceReleaser<T> resourceReleaser;

  /** For Closeable values: the value's own close() releases it. */
  public SharedReference(T value) {
    this(value, new ResourceReleaser<T>() {
      @Override
      public void release(T v) {
        try {
          ((Closeable) v).close();
        } catch (IOException ignore) {
          // A failing close leaves nothing to release.
        }
      }
    });
  }

  public SharedReference(T value, ResourceReleaser<T> resourceReleaser) {
    this.value = Preconditions.checkNotNull(value);
    this.resourceReleaser = Preconditions.checkNotNull(resourceReleaser);
    this.refCount = 1;
  }

  /** Returns the value, or null once it has been released. */
  public synchronized T get() {
    return value;
  }

  public synchronized boolean isValid() {
    return refCount > 0;
  }

  public synchronized int getRefCountTestOnly() {
    return refCount;
  }

  /** Adds a reference. Throws IllegalStateException if the value was already released. */
  public synchronized void addReference() {
    ensureValid();
    refCount++;
  }

  /**
   * Gives one reference back; the last one releases the value. Releasing more references than
   * were taken throws IllegalStateException.
   */
  public void deleteReference() {
    T toRelease = null;
    synchronized (this) {
      ensureValid();
      refCount--;
      if (refCount == 0) {
        toRelease = value;
        value = null;
      }
    }
    if (toRelease != null) {
      resourceReleaser.release(toRelease);
    }
  }

  private void ensureValid() {
    if (refCount <= 0) {
      throw new IllegalStateException("Shared reference already released");
    }
  }
}
