/*
 * Fetches one image per tile through the image pipeline and passes each result to the
 * ThreadTileDrawable that initFromAttributes creates, which must run before the drawable or any
 * setter that touches it is used. setViewData and setTileSize run updateTiles, which sets the
 * drawable's badge and count, then loads the slots below that count and clears the rest; pause
 * clears every slot and resume reloads them. Each slot's ThreadUserTile holds its fetch params,
 * pending future and image reference. The ThreadTileDrawableController$1 callback fills these in
 * when a fetch completes, and notifyIfAllLoaded tells the listener once no slot with params is
 * still loading.
 */
package com.facebook.widget.tiles;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadImmediateMethodAutoProvider;
import com.facebook.common.executors.ForUiThreadImmediate;
import com.facebook.common.util.SizeUtil;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.request.ImageRequestBuilderFactory;
import com.facebook.imagepipeline.request.Request;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Loads the user images for up to three tiles and pushes them into a ThreadTileDrawable.
 */
public class ThreadTileDrawableController {

  /**
   * Fetch size used when the attribute is missing, given in dp and converted to pixels.
   */
  private static final int DEFAULT_TILE_SIZE_DP = 50;

  /**
   * One slot per drawable tile; it is package-visible because the completion callback reads and
   * updates it.
   */
  final ThreadTileDrawableController$ThreadUserTile[] tiles;
  private final Resources resources;
  private final Orchestrator orchestrator;
  private final ImageRequestBuilderFactory requestBuilderFactory;
  /**
   * Fetch callbacks are delivered on this injected executor.
   */
  private final Executor executor;

  private ThreadTileViewData viewData;
  /**
   * Null until initFromAttributes runs; the callback writes bitmaps into it.
   */
  ThreadTileDrawable tileDrawable;
  private int tileSize;
  private boolean paused;

  private ThreadTileDrawableController$OnFinishedLoadingListener finishedListener;
  private AnalyticsTagContext analyticsTagContext;
  private CallerContext callerContext;

  private static ThreadTileDrawableController createInstance(InjectorLike injector) {
    return new ThreadTileDrawableController(
        ResourcesMethodAutoProvider.getInstance(injector),
        Orchestrator.getInstance(injector),
        ImageRequestBuilderFactory.getInstance(injector),
        (Executor) FbListeningScheduledExecutorService_ForUiThreadImmediateMethodAutoProvider
            .getInstance(injector));
  }

  /**
   * Builds a new controller on every call; nothing is cached.
   */
  public static ThreadTileDrawableController getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  public static Provider<ThreadTileDrawableController> getProvider(InjectorLike injector) {
    return new Provider_ThreadTileDrawableController__com_facebook_widget_tiles_ThreadTileDrawableController__INJECTED_BY_TemplateInjector(
        injector, false);
  }

  @Inject
  public ThreadTileDrawableController(
      Resources resources,
      Orchestrator orchestrator,
      ImageRequestBuilderFactory requestBuilderFactory,
      @ForUiThreadImmediate Executor executor) {
    this.resources = resources;
    this.orchestrator = orchestrator;
    this.requestBuilderFactory = requestBuilderFactory;
    this.executor = executor;
    this.tiles = new ThreadTileDrawableController$ThreadUserTile[3];
    for (int i = 0; i < tiles.length; i++) {
      tiles[i] = new ThreadTileDrawableController$ThreadUserTile();
    }
  }

  public void initFromAttributes(Context context, AttributeSet attrs,
      int defStyleAttr) {
    TypedArray a = context.obtainStyledAttributes(
        attrs, R.styleable.ThreadTileDrawable, defStyleAttr, 0);
    // The attribute is in pixels; when it is absent the result is 0, which selects the 50dp
    // default.
    int tileSize = a.getDimensionPixelSize(R.styleable.ThreadTileDrawable_threadTileSize, 0);
    a.recycle();
    if (tileSize > 0) {
      this.tileSize = tileSize;
    } else {
      this.tileSize = SizeUtil.dpToPx(context, DEFAULT_TILE_SIZE_DP);
    }
    this.tileDrawable = new ThreadTileDrawable(context, attrs, defStyleAttr);
  }

  public void setOnFinishedLoadingListener(
      ThreadTileDrawableController$OnFinishedLoadingListener listener) {
    this.finishedListener = listener;
  }

  public Drawable getDrawable() {
    return tileDrawable;
  }

  public void resume() {
    // Because pause cleared every slot's params, resume refetches every visible tile.
    if (paused) {
      paused = false;
      updateTiles();
    }
  }

  public void pause() {
    if (!paused) {
      // Closes all images and cancels all fetches so nothing is held while paused.
      paused = true;
      for (int i = 0; i < tiles.length; i++) {
        clearTile(i);
      }
    }
  }

  /** Sets the size in pixels to fetch and render tiles. */
  public void setTileSize(int tileSize) {
    // A call with the same size is ignored; a new size runs updateTiles again with the current
    // view data.
    Preconditions.checkArgument(tileSize > 0);
    if (this.tileSize != tileSize) {
      this.tileSize = tileSize;
      setViewData(viewData);
    }
  }

  /**
   * Toggles circle tile mode.
   */
  public void setAsCircle(boolean asCircle) {
    tileDrawable.setAsCircle(asCircle);
  }

  /** In non-circle mode, defines the horizontal split point between two or more tiles. */
  public void setSplitFraction(float fraction) {
    tileDrawable.setSplitFraction(fraction);
  }

  public void setViewData(ThreadTileViewData viewData) {
    this.viewData = viewData;
    if (!paused) {
      updateTiles();
    }
  }

  private void updateTiles() {
    TileBadge badge;
    int tileCount;
    // Null view data means no badge and zero tiles, so every slot is cleared.
    if (viewData != null) {
      badge = viewData.getBadge();
      tileCount = viewData.getTileCount();
    } else {
      badge = TileBadge.NONE;
      tileCount = 0;
    }
    tileDrawable.setBadge(badge);
    // The count is set before loading because setTileBitmap rejects indices at or above the
    // drawable's count.
    tileDrawable.setTileCount(tileCount);
    for (int i = 0; i < tiles.length; i++) {
      if (i >= tileCount) {
        clearTile(i);
      } else {
        loadTile(i);
      }
    }
  }

  /**
   * Closes the held image, cancels any fetch, forgets the params so the next loadTile always
   * refetches, and drops the shader so the placeholder shows. The cancel reaches the callback as a
   * CancellationException, which it ignores.
   */
  private void clearTile(int i) {
    ThreadTileDrawableController$ThreadUserTile tile = tiles[i];
    if (tile.reference != null) {
      tile.reference.close();
      tile.reference = null;
    }
    if (tile.future != null) {
      tile.future.cancel(true);
      tile.future = null;
    }
    tile.params = null;
    tileDrawable.clearTileShader(i);
  }

  private void loadTile(int i) {
    FetchImageParams targetParams = viewData.getImageParams(i, tileSize, tileSize);
    ThreadTileDrawableController$ThreadUserTile tile = tiles[i];
    // Matching params keep the current fetch or image. Otherwise the slot is cleared and
    // refetched; null target params leave the slot empty, which notifyIfAllLoaded treats as done.
    if (tile.params == null || targetParams == null || !tile.params.matches(targetParams)) {
      clearTile(i);
      tile.params = targetParams;
      if (targetParams != null) {
        Request imageRequest = requestBuilderFactory.newRequestBuilderFromParams(
            targetParams, resources, getAnalyticsTagContext())
            .setProgressiveRenderingEnabled(false)
            .buildRequest();
        tile.future = orchestrator.fetchFuture(imageRequest, Orchestrator.fullFetch,
            getCallerContext());
        // The callback captures this exact future, so a late result for a replaced fetch fails the
        // identity check and is dropped.
        Futures.addCallback(tile.future, new ThreadTileDrawableController$1(this, i, tile.future),
            executor);
      }
    }
  }

  final void notifyIfAllLoaded() {
    // Slots with null params count as finished. With tiles 0 and 1 loaded and slot 2 cleared, the
    // listener fires.
    for (ThreadTileDrawableController$ThreadUserTile tile : tiles) {
      if (tile.params != null && tile.future != null) {
        return;
      }
    }
    if (finishedListener != null) {
      finishedListener.onFinishedLoading();
    }
  }

  private CallerContext getCallerContext() {
    // Created lazily and reused for every request; the analytics context below wraps it.
    if (callerContext == null) {
      callerContext = new CallerContext(getClass(), "thread_tile");
    }
    return callerContext;
  }

  private AnalyticsTagContext getAnalyticsTagContext() {
    if (analyticsTagContext == null) {
      analyticsTagContext = new AnalyticsTagContext(
          AnalyticsTag.THREAD_TILE_VIEW, getCallerContext());
    }
    return analyticsTagContext;
  }
}
