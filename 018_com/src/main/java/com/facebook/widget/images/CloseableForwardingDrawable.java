package com.facebook.widget.images;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.facebook.debug.log.BLog;
import com.facebook.drawablehierarchy.drawable.ForwardingDrawable;
import com.google.common.annotations.VisibleForTesting;

import java.io.Closeable;

import javax.annotation.concurrent.GuardedBy;

/**
 * Abstract class that defines a closeable forwarding drawable.
 *
 * <p> Any subclass of CloseableForwardingDrawable is expected to be closed <b> after it is no
 * longer in use. </b> After being closed, it will no longer draw.</p>
 */
@Deprecated
public abstract class CloseableForwardingDrawable extends ForwardingDrawable implements Closeable {

  private static final Class<?> logTag = CloseableForwardingDrawable.class;

  /**
   * Read and written only through the synchronized isClosed and setClosedIfOpen.
   */
  @GuardedBy("this")
  private boolean mClosed = false;

  public CloseableForwardingDrawable(Drawable drawable){
    super(drawable);
  }

  /**
   * Whether this CloseableForwardingDrawable is closed.
   *
   * @return if the drawable is closed
   */
  public synchronized final boolean isClosed() {
    return mClosed;
  }
  /**
   * Tries to close the drawable, if not already closed.
   *
   * @return whether this call caused the drawable to be closed
   */
  @VisibleForTesting
  final synchronized boolean setClosedIfOpen() {
    // The check and the set run under one lock, so among concurrent closers exactly one gets true.
    if (mClosed) {
      return false;
    } else {
      mClosed = true;
      return true;
    }
  }

  /**
   * Attempts to close this drawable, verifying that it is currently closeable. Closes the drawable
   * if it is not already closed, returns true if the drawable was closed.
   *
   * <p> This drawable will not free the references to the underlying drawable. Instead, it will
   * only track its closed state.</p>
   *
   * @return whether this call caused the drawable to be closed
   */
  @VisibleForTesting
  final boolean tryClose() {
    // Verification comes first, so closing an attached drawable throws and leaves it open.
    verifyNotAttached();
    return setClosedIfOpen();
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  @VisibleForTesting
  void verifyNotAttached() {
    // A drawable that still has a callback is still attached to the view tree and must not be
    // closed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && getCallback() != null) {
      throw new IllegalStateException(
        "Trying to close drawable while it's still being attached to the view tree: " +
          getCallback());
    }
  }

  @Override
  public void draw(Canvas canvas) {
    // After closing, draw calls only log, so a closed drawable left in a view paints nothing.
    if (!isClosed()) {
      super.draw(canvas);
    } else {
      BLog.debug(logTag, "CloseableForwardingDrawable: draw while closed: %x",
        new Object[]{System.identityHashCode(this)});
    }
  }
}
