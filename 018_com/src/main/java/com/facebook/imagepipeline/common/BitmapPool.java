/*
 * Supplies ARGB_8888 bitmaps to the generic BasePool, which tracks pooled values by width and
 * height. Each BasePool hook delegates to a helper method here: allocation creates a bitmap,
 * freeing recycles it, and a bitmap's key is read back from its own width and height. The size of
 * a key is its byte count at four bytes per pixel. A bitmap is reusable only if it is unrecycled,
 * mutable and ARGB_8888. A single shared instance is built lazily through the injector under a
 * class-wide lock.
 */
package com.facebook.imagepipeline.common;

import android.graphics.Bitmap;

import com.facebook.common.memory.MemoryManager;
import com.facebook.imagepipeline.module.PoolParams_BitmapPoolParamsMethodAutoProvider;
import com.facebook.imagepipeline.module.PoolStatsTracker_BitmapPoolStatsTrackerMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@ThreadSafe
@Singleton
public class BitmapPool extends BasePool<BitmapPool$Dimensions, Bitmap> {
  /**
   * Lazily created shared instance, written only while holding the BitmapPool.class lock.
   */
  private static BitmapPool sInstance;
  /**
   * Every bitmap this pool allocates uses this config, and isBitmapReusable accepts only bitmaps
   * with it.
   */
  public static final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

  private static BitmapPool create(InjectorLike injector) {
    return new BitmapPool(MemoryManager.getInstance(injector),
        PoolParams_BitmapPoolParamsMethodAutoProvider.getProvider(injector),
        PoolStatsTracker_BitmapPoolStatsTrackerMethodAutoProvider.getProvider(injector));
  }

  @Inject
  public BitmapPool(
      MemoryManager memoryManager,
      @BitmapPoolParams Provider<PoolParams> poolParamsProvider,
      @BitmapPoolStatsTracker Provider<PoolStatsTracker> poolStatsTrackerProvider) {
    super(memoryManager, poolParamsProvider, poolStatsTrackerProvider);
    // Runs after the superclass constructor has stored the memory manager and the providers.
    initialize();
  }

  @Override
  protected Bitmap allocate(BitmapPool$Dimensions dimensions) {
    return allocateBitmap(dimensions);
  }

  @Override
  protected void free(Bitmap bitmap) {
    recycleBitmap(bitmap);
  }

  @Override
  protected BitmapPool$Dimensions normalizeKey(BitmapPool$Dimensions dimensions) {
    return normalizeDimensions(dimensions);
  }

  @Override
  protected BitmapPool$Dimensions getKey(Bitmap bitmap) {
    return getKeyFromBitmap(bitmap);
  }

  @Override
  protected int getSize(BitmapPool$Dimensions dimensions) {
    return computeSize(dimensions);
  }

  @Override
  protected boolean isReusable(Bitmap bitmap) {
    return isBitmapReusable(bitmap);
  }

  /**
   * Returns null if no instance exists yet and the injector is null; after the first creation, the
   * injector argument is ignored.
   */
  public static BitmapPool getInstance(@Nullable InjectorLike injector) {
    synchronized (BitmapPool.class) {
      if (sInstance == null && injector != null) {
        // the instance is created inside the singleton scope, restoring the scope state afterwards
        ScopeSet scopeSet = ScopeSet.get();
        // The current scope byte is saved so the outer finally can restore it even if creation
        // throws.
        byte savedScope = scopeSet.getScope();
        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack $threadStack = scope.enterScope();
          try {
            sInstance = create(injector.getScopeAwareInjector());
          } finally {
            // Leaves the singleton scope with the stack returned by enterScope, before the outer
            // scope is restored.
            scope.exitScope($threadStack);
          }
        } finally {
          scopeSet.exitScope(savedScope);
        }
      }
    }
    return sInstance;
  }

  protected Bitmap allocateBitmap(BitmapPool$Dimensions dimensions) {
    Preconditions.checkNotNull(dimensions);
    // Width and height come straight from the key, so the new bitmap matches what getKeyFromBitmap
    // later reports for it.
    return Bitmap.createBitmap(dimensions.width, dimensions.height, bitmapConfig);
  }

  public void recycleBitmap(Bitmap bitmap) {
    Preconditions.checkNotNull(bitmap);
    // After recycle, isRecycled is true, so isBitmapReusable rejects this bitmap.
    bitmap.recycle();
  }

  protected BitmapPool$Dimensions normalizeDimensions(BitmapPool$Dimensions dimensions) {
    return Preconditions.checkNotNull(dimensions);
  }

  protected BitmapPool$Dimensions getKeyFromBitmap(Bitmap bitmap) {
    Preconditions.checkNotNull(bitmap);
    // A fresh key is built for each call, so lookups depend on the key's equality and not on
    // identity.
    return new BitmapPool$Dimensions(bitmap.getWidth(), bitmap.getHeight());
  }

  /**
   * For example, a 100 by 50 key gives 100 * 50 * 4 = 20000 bytes; large dimensions can overflow
   * the int product.
   */
  protected int computeSize(BitmapPool$Dimensions dimensions) {
    Preconditions.checkNotNull(dimensions);
    // four bytes per pixel for ARGB_8888
    return dimensions.width * dimensions.height * 4;
  }

  public boolean isBitmapReusable(Bitmap bitmap) {
    Preconditions.checkNotNull(bitmap);
    // A bitmap with any other config, or one that is immutable, cannot be handed out again and is
    // rejected.
    return !bitmap.isRecycled()
        && bitmap.isMutable()
        && bitmapConfig.equals(bitmap.getConfig());
  }
}
