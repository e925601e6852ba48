package com.facebook.photos.consumptiongallery.snowflake;

import android.app.ActivityManager;
import android.widget.AbsListView;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.common.userinteraction.UserInteractionController;
import com.facebook.common.userinteraction.UserInteractionListener;
import com.facebook.photos.base.photos.Photo;
import com.facebook.photos.consumptiongallery.ConsumptionPhoto;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoSource;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.images.ImagePrefetcher;
import com.facebook.widget.listview.BetterListView;

import java.util.concurrent.Executor;

/**
 * Prefetches the screennails of the snowflake rows just below the visible ones, so that they are
 * ready when the user scrolls to them. Prefetching waits while the user is touching or flinging
 * the list; a device with little memory looks fewer rows ahead. Each photo is prefetched once.
 */
public class ConsumptionSnowflakePhotoPreloader {

  /** Rows looked ahead on a device with a small memory class, and on any other. */
  private static final int LOW_MEMORY_LOOKAHEAD = 2;
  private static final int LOOKAHEAD = 5;
  private static final int LOW_MEMORY_CLASS_MB = 64;

  private final BetterListView listView;
  private final UserInteractionController userInteractionController;
  private final ConsumptionPhotoSource photoSource;
  private final ImagePrefetcher imagePrefetcher;
  private final Executor uiExecutor;
  private final int lookahead;
  private final AnalyticsTagContext tagContext =
      AnalyticsTagContext.create(AnalyticsTag.MODULE_CONSUMPTION_SNOWFLAKE, ConsumptionSnowflakePhotoPreloader.class);

  /** Highest adapter index prefetched so far. */
  private int prefetchedThrough = -1;
  private boolean destroyed;

  private final AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
      if (scrollState == SCROLL_STATE_IDLE) {
        preload();
      }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
  };

  private final UserInteractionListener interactionListener = new UserInteractionListener() {
    @Override
    public void onUserInteractionChanged(boolean userInteracting) {
      if (!userInteracting) {
        preload();
      }
    }
  };

  public ConsumptionSnowflakePhotoPreloader(
      BetterListView listView,
      UserInteractionController userInteractionController,
      ConsumptionPhotoSource photoSource,
      ImagePrefetcher imagePrefetcher,
      Executor uiExecutor,
      ActivityManager activityManager) {
    this.listView = listView;
    this.userInteractionController = userInteractionController;
    this.photoSource = photoSource;
    this.imagePrefetcher = imagePrefetcher;
    this.uiExecutor = uiExecutor;
    this.lookahead = activityManager != null && activityManager.getMemoryClass() <= LOW_MEMORY_CLASS_MB
        ? LOW_MEMORY_LOOKAHEAD
        : LOOKAHEAD;
    listView.addOnScrollListener(scrollListener);
    userInteractionController.addListener(interactionListener);
    uiExecutor.execute(new Runnable() {
      @Override
      public void run() {
        preload();
      }
    });
  }

  /** Prefetches the rows after the last visible one, unless the user is interacting. */
  private void preload() {
    if (destroyed || userInteractionController.isUserInteracting()) {
      return;
    }
    // The list's header takes position 0, so the last visible position is also the adapter index
    // of the row after the last visible photo.
    int from = Math.max(prefetchedThrough + 1, listView.getLastVisiblePosition());
    int to = Math.min(photoSource.getPhotoCount() - 1, listView.getLastVisiblePosition() + lookahead - 1);
    for (int index = from; index <= to; index++) {
      ConsumptionPhoto photo = photoSource.getPhotoAt(index);
      FetchImageParams params = photo == null ? null : photo.getImageParams(Photo.PhotoSize.SCREENNAIL);
      if (params != null) {
        imagePrefetcher.prefetch(params, tagContext);
      }
      prefetchedThrough = index;
    }
  }

  public void destroy() {
    destroyed = true;
    listView.removeOnScrollListener(scrollListener);
    userInteractionController.removeListener(interactionListener);
  }
}
