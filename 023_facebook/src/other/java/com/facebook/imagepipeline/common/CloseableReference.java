package com.facebook.imagepipeline.common;

import com.facebook.debug.log.BLog;
import com.google.common.base.Preconditions;

import java.io.Closeable;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * A reference to a closeable object that keeps the underlying object alive up until all references
 * are explicitly closed.
 *
 * <ul>
 * <li> When cloneReference is called a new reference to the same shared object is created.
 * <li> When a CloseableReference is closed, it releases its hold on the shared object and is marked
 * as closed.
 * <li> Calling extra close()s on a CloseableReference is noop.
 * <li> Calling get() on a closed reference will throw an unchecked exception.
 * </ul>
 */
public final class CloseableReference<T extends Closeable> implements Closeable, Cloneable {

  // Reference to the SharedReference instance
  final SharedReference<T> sharedReference;

  /**
   * Guards only this handle. Other references to the same SharedReference stay usable after this
   * one closes.
   */
  @GuardedBy("this")
  private boolean closed = false;

  private CloseableReference(T t) {
    this.sharedReference = new SharedReference<T>(t);
  }

  private CloseableReference(T t, ResourceReleaser<T> resourceReleaser) {
    this.sharedReference = new SharedReference<T>(t, resourceReleaser);
  }

  /**
   * Each reference built on a shared one registers itself; close() undoes this exactly once.
   */
  CloseableReference(SharedReference<T> sharedReference) {
    this.sharedReference = Preconditions.checkNotNull(sharedReference);
    sharedReference.addReference();
  }

  @Nullable
  public static <T extends Closeable> CloseableReference<T> of(@Nullable T t) {
    // Null in gives null out, so callers must check the result.
    if (t == null) {
      return null;
    }
    return new CloseableReference<T>(t);
  }

  @Nullable
  public static <T extends Closeable> CloseableReference<T> of(
      @Nullable T t, ResourceReleaser<T> resourceReleaser) {
    if (t == null) {
      return null;
    }
    return new CloseableReference<T>(t, resourceReleaser);
  }

  /**
   * Constructs a new Closeable reference which references the same underlying object as the current
   * one.
   *
   * @return a new Closeable reference referencing the same object as the current one.
   */
  public CloseableReference<T> cloneReference() {
    synchronized (this) {
      // Cloning a closed reference throws IllegalStateException, because it has already given up
      // its hold.
      Preconditions.checkState(!closed);
      return new CloseableReference<T>(this.sharedReference);
    }
  }

  @Override
  public void close() {
    // The flag flips under the lock, so only the first close() reaches deleteReference. That call
    // runs outside the lock.
    synchronized (this) {
      if (closed) {
        return;
      }
      closed = true;
    }
    this.sharedReference.deleteReference();
  }

  /**
   * Returns the underlying {@link Closeable} object. This method should only be called if the
   * reference is not yet closed.
   *
   * @return The underlying closeable object
   */
  public synchronized T get() {
    // Throws even when other references still hold the object.
    if (closed) {
      throw new IllegalStateException("Closed reference to " + getValueIdentityHash());
    }
    return this.sharedReference.get();
  }

  public synchronized boolean isValid() {
    return !closed;
  }

  /**
   * Safe version of {@link #isValid}.
   */
  public static boolean isValid(@Nullable CloseableReference<?> ref) {
    return ref != null && ref.isValid();
  }

  /**
   * Determines if two references refer to the same underlying object
   *
   * @param ref1 the first reference
   * @param ref2 the second reference
   *
   * @return true if both references are null, or if they reference the same object
   */
  public static boolean isSameUnderlying(
      @Nullable CloseableReference<?> ref1,
      @Nullable CloseableReference<?> ref2) {
    // Compares the shared reference by identity, not the values by equals. Two nulls count as the
    // same.
    return ref1 == ref2 || (ref1 != null && ref2 != null && ref1.sharedReference == ref2.sharedReference);
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      synchronized (this) {
        // Closed references need nothing. Open ones are logged and closed so their hold is still
        // dropped.
        if (closed) {
          return;
        }
      }
      BLog.w(
        TAG,
        "Finalized without closing: %x %x (type = %s)",
        new Object[] {
            System.identityHashCode(this),
            System.identityHashCode(sharedReference),
            this.sharedReference.get().getClass().getSimpleName()});
      close();
    } finally {
      super.finalize();
    }
  }

  /**
   * Returns the identity hashcode of the underlying closeable object
   */
  public synchronized int getValueIdentityHash() {
    return System.identityHashCode(this.sharedReference.get());
  }

  @Override
  public Object clone() {
    // Returns a new counted reference, which must be closed separately.
    return cloneReference();
  }

  private static Class<CloseableReference> TAG = CloseableReference.class;
}
