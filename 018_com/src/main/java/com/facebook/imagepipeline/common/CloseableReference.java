/*
 * Gives each holder its own closeable handle onto a shared, reference-counted value. Cloning adds
 * a count to the same SharedReference, and each handle's close removes its count at most once.
 * Values are read through get, which throws on a closed handle. A handle finalized while still
 * open logs a warning and closes itself.
 */
package com.facebook.imagepipeline.common;

import com.facebook.debug.log.BLog;
import com.google.common.base.Preconditions;

import java.io.Closeable;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/** A reference to a closeable object */
public final class CloseableReference<T> implements Closeable, Cloneable {

  private static Class<CloseableReference> logClass = CloseableReference.class;
  /**
   * Shared by every of(Closeable) call, so those values are closed with Closeable.close and
   * IOExceptions are swallowed.
   */
  private static final ResourceReleaser<Closeable> closeableReleaser = new CloseableReference$1();

  @GuardedBy("this")
  private boolean isClosed = false;

  final SharedReference<T> sharedReference;

  @Override
  public Object clone() {
    return cloneReference();
  }

  /** Creates another reference to the given shared reference. */
  CloseableReference(SharedReference<T> sharedReference) {
    this.sharedReference = Preconditions.checkNotNull(sharedReference);
    // Each handle made from an existing SharedReference adds one count, which its own close later
    // removes.
    sharedReference.addReference();
  }

  /** Creates a reference owning a new shared reference to the value. */
  private CloseableReference(T t, ResourceReleaser<T> resourceReleaser) {
    // Creates the SharedReference directly, without the addReference call the other constructor
    // makes.
    this.sharedReference = new SharedReference<T>(t, resourceReleaser);
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public static <T extends Closeable> CloseableReference<T> of(@Nullable T t) {
    if (t == null) {
      return null;
    }

    // The cast is unchecked but holds at runtime, since T extends Closeable.
    return new CloseableReference<T>(t, (ResourceReleaser<T>) closeableReleaser);
  }

  @Nullable
  public static <T> CloseableReference<T> of(@Nullable T t, ResourceReleaser<T> resourceReleaser) {
    if (t == null) {
      return null;
    }

    return new CloseableReference<T>(t, resourceReleaser);
  }

  @Override
  public void close() {
    synchronized (this) {
      // The flag turns repeated closes into no-ops, so deleteReference runs at most once per
      // handle and outside the lock.
      if (this.isClosed) {
        return;
      }
      this.isClosed = true;
    }
    this.sharedReference.deleteReference();
  }

  public synchronized T get() {
    if (this.isClosed) {
      // The message carries the identity hash of the shared value, so logs can link closed handles
      // to one value.
      throw new IllegalStateException("Closed reference to " + this.getValueIdentityHash());
    }
    return this.sharedReference.get();
  }

  public synchronized CloseableReference<T> cloneReference() {
    // Cloning a closed handle fails, since its count has already been removed.
    Preconditions.checkState(!this.isClosed);
    return new CloseableReference<T>(this.sharedReference);
  }

  public synchronized boolean isValid() {
    return !this.isClosed;
  }

  public static boolean isValidReference(
      @Nullable CloseableReference<?> ref) {
    return ref != null && ref.isValid();
  }

  public static boolean isSameUnderlying(
      @Nullable CloseableReference<?> first,
      @Nullable CloseableReference<?> second) {
    if (first == null && second == null) {
      return true;
    }
    // Compares the SharedReference objects by identity, so two separate wrappers of the same raw
    // value count as different.
    return first != null
        && second != null
        && first.sharedReference == second.sharedReference;
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      synchronized (this) {
        // Handles closed normally skip the warning and do not close again.
        if (this.isClosed) {
          return;
        }
      }

      BLog.warn(
          CloseableReference.logClass,
          "Finalized without closing: %x %x (type = %s)",
          new Object[]{
              Integer.valueOf(System.identityHashCode(this)),
              Integer.valueOf(System.identityHashCode(this.sharedReference)),
              this.sharedReference.get().getClass().getSimpleName()});

      // Releases the count that the unclosed handle still holds.
      this.close();
    } finally {
      super.finalize();
    }
  }

  public synchronized int getValueIdentityHash() {
    return System.identityHashCode(this.sharedReference.get());
  }

  public static void closeSafely(@Nullable CloseableReference<?> ref) {
    if (ref != null) {
      ref.close();
    }
  }
}
