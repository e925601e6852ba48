/*
 * Rotates a pooled image buffer by the angle its JPEG orientation tag calls for, and passes any
 * other input through. execute checks that the reference is valid and asks getExifRotationAngle
 * for an angle. When the angle is 0 it completes at once with a clone of the input. Otherwise it
 * hands the input and angle to the shared RotateOperation and returns that operation's future. A
 * failure to detect the format or read the orientation is logged and treated as angle 0, so the
 * caller gets the unrotated bytes instead of an error.
 */
package com.facebook.imagepipeline.operations;

import com.facebook.bitmaps.ImageFormat;
import com.facebook.bitmaps.ImageFormatChecker;
import com.facebook.common.util.ResultWithExtra;
import com.facebook.common.util.injectable.JfifUtil;
import com.facebook.debug.log.BLog;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.Operation;
import com.facebook.imagepipeline.common.PooledByteBuffer;
import com.facebook.imagepipeline.prioritization.Priority;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.proguard.annotations.DoNotStrip;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Operation that rotates a JPEG by the angle given in its EXIF orientation.
 */
@Singleton
@DoNotStrip
public class AutoRotateOperation implements Operation<CloseableReference<PooledByteBuffer>, Void, CloseableReference<PooledByteBuffer>> {
  /**
   * Lazily built shared instance, written only under the class lock in getInstance.
   */
  private static AutoRotateOperation sInstance;
  private final ImageFormatChecker imageFormatChecker;
  private final RotateOperation rotateOperation;
  private final JfifUtil jfifUtil;

  private static AutoRotateOperation createInstance(InjectorLike injector) {
    return new AutoRotateOperation(ImageFormatChecker.getInstance(injector), RotateOperation.getInstance(injector), JfifUtil.getInstance(injector));
  }

  /**
   * Returns null if no instance exists yet and injector is null. Once the instance is built, later
   * calls return it whatever injector they pass.
   */
  public static AutoRotateOperation getInstance(@Nullable InjectorLike injector) {
    synchronized (AutoRotateOperation.class) {
      if (sInstance == null && injector != null) {
        // Build the singleton inside the singleton scope, then restore the previous scope state.
        ScopeSet scopeSet = ScopeSet.get();
        // Saved before entering the singleton scope so that the outer finally can put the thread's
        // scope state back even if construction throws.
        byte enteredScopes = scopeSet.getScope();
        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            sInstance = createInstance(injector.getApplicationInjector());
          } finally {
            scope.exitScope(stack);
          }
        } finally {
          scopeSet.enterScope(enteredScopes);
        }
      }
    }
    return sInstance;
  }

  @Inject
  public AutoRotateOperation(ImageFormatChecker imageFormatChecker, RotateOperation rotateOperation, JfifUtil jfifUtil) {
    this.imageFormatChecker = imageFormatChecker;
    this.rotateOperation = rotateOperation;
    this.jfifUtil = jfifUtil;
  }

  @Override
  public ListenableFuture<ResultWithExtra<CloseableReference<PooledByteBuffer>>> execute(CloseableReference<PooledByteBuffer> inputRef, Void parameter, Priority priority) {
    Preconditions.checkNotNull(inputRef);
    Preconditions.checkArgument(CloseableReference.isValidReference(inputRef));
    int angleToRotate = getExifRotationAngle(inputRef);
    // Zero covers an upright JPEG and every fallback case, such as non-JPEG input or a read error.
    // For example, a PNG skips rotation and gets a clone here.
    if (angleToRotate == 0) {
      return Futures.immediateFuture(ResultWithExtra.of(inputRef.cloneReference()));
    }
    return this.rotateOperation.execute(inputRef, Integer.valueOf(angleToRotate), priority);
  }

  private int getExifRotationAngle(CloseableReference<PooledByteBuffer> inputRef) {
    try {
      // Only JPEG input is inspected; for any other format the method falls through to return 0.
      if (this.imageFormatChecker.getImageFormat(inputRef.get().getStream()) == ImageFormat.JPEG) {
        int orientation = this.jfifUtil.getOrientation(inputRef.get().getStream());
        return this.jfifUtil.getRotationAngle(orientation);
      }
    } catch (Exception e) {
      BLog.error("AutoRotateOperation", "Didn't successfully get the orientation, return angle as 0", e);
    }
    return 0;
  }
}
