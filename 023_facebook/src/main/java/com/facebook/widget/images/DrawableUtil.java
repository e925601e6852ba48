/*
 * Turns image-pipeline bitmap references into Android drawables and offers small drawable helpers.
 * loadDrawable chains a bitmap future through drawableFunction on the completing thread.
 * drawableFunction wraps each non-null reference in a CloseableBitmapDrawable built with the
 * shared Resources. A second callback on the same bitmap future releases the reference if the
 * drawable step fails. getInstance keeps one instance per application injector, and the bounds and
 * animation helpers use no shared state.
 */
package com.facebook.widget.images;

import com.facebook.inject.InjectorLike;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.facebook.imagepipeline.common.CloseableBitmap;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.ui.images.webp.BitmapAnimationDrawable;
import com.google.common.base.Function;
import com.google.common.io.Closeables;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import com.google.common.util.concurrent.AsyncFunction;
/** Provides helper methods for working with Drawables */
@Deprecated
@Singleton
public class DrawableUtil {
  final Resources resources;
  /**
   * Runs on whatever thread completes the bitmap future. A null reference yields a successful
   * future holding null, not a failure. Otherwise the finally block closes the incoming reference
   * after the drawable is built, even when the constructor throws.
   */
  private AsyncFunction<CloseableReference<CloseableBitmap>, Drawable>
      drawableFunction =
          new AsyncFunction<CloseableReference<CloseableBitmap>, Drawable>() {
            @Override
            public ListenableFuture<Drawable> apply(CloseableReference<CloseableBitmap> ref) {
              if (ref != null) {
                try {
                  return Futures.immediateFuture(
                      (Drawable) new CloseableBitmapDrawable(resources, ref));
                } finally {
                  ref.close();
                }
              } else {
                return Futures.immediateFuture(null);
              }
            }
          };

  private static DrawableUtil sInstance;
  private static InjectorLike sInstanceInjector;

  /**
   * The one instance of the application injector (a singleton).
   */
  public static DrawableUtil getInstance(InjectorLike injector) {
    // Resolved before taking the lock, so the cache below is keyed by the application injector
    // even when a child injector is passed in.
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (DrawableUtil.class) {
      // Rebuilt when the application injector differs from the one that built the cached instance,
      // so its Resources come from the injector passed most recently.
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new DrawableUtil(
          applicationInjector.getInstance(Resources.class));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  @Inject
  public DrawableUtil(Resources resources) {
    this.resources = resources;
  }

  public ListenableFuture<Drawable> loadDrawable(
      ListenableFuture<CloseableReference<CloseableBitmap>> bitmapFuture) {
    final ListenableFuture<Drawable> drawableFuture =
        Futures.transformAsync(bitmapFuture, drawableFunction, MoreExecutors.directExecutor());
    // Listens on the bitmap future itself. On success it waits on the drawable future, and if that
    // throws, the reference is closed quietly with any IOException swallowed. A failed bitmap
    // future carries no reference, so onFailure has nothing to release.
    Futures.addCallback(
        bitmapFuture,
        new FutureCallback<CloseableReference<CloseableBitmap>>() {
          @Override
          public void onSuccess(CloseableReference<CloseableBitmap> ref) {
            try {
              drawableFuture.get();
            } catch (Throwable e) {
              // The drawable future failed, so release the bitmap reference here.
              try { Closeables.close(ref, true); } catch (java.io.IOException ignored) { }
            }
          }

          @Override
          public void onFailure(Throwable t) {
            // do nothing
          }
        },
        MoreExecutors.directExecutor());

    return drawableFuture;
  }

  /**
   * Sets the drawable's bounds to its intrinsic size (from 0,0) and returns it, for spans and
   * views that draw from the bounds.
   */
  public Drawable setBoundsToIntrinsicSize(Drawable drawable) {
    // For example, a drawable with an intrinsic size of 48 by 32 gets bounds (0, 0, 48, 32).
    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    return drawable;
  }

  /**
   * The animation an animated image comes as: the drawable itself, or the current drawable of an
   * ANIMATED CloseableBitmapDrawable; null for a static image.
   */
  @Nullable
  public static BitmapAnimationDrawable getBitmapAnimationDrawable(@Nullable Drawable drawable) {
    // A null drawable fails both instanceof checks and falls through to null. So does an ANIMATED
    // CloseableBitmapDrawable whose current drawable is some other type.
    if (drawable instanceof BitmapAnimationDrawable) {
      return (BitmapAnimationDrawable) drawable;
    }
    if (drawable instanceof CloseableBitmapDrawable
        && ((CloseableBitmapDrawable) drawable).getBitmapType()
            == CloseableBitmapDrawable.BitmapType.ANIMATED
        && drawable.getCurrent() instanceof BitmapAnimationDrawable) {
      return (BitmapAnimationDrawable) drawable.getCurrent();
    }
    return null;
  }
}
