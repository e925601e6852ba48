package com.facebook.messaging.media.mediapicker;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ArrayAdapter;

import com.facebook.inject.InjectorLike;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.cache.MediaPickerBitmapCache;

import java.util.LinkedList;

import javax.annotation.Nullable;

/**
 * Loads the thumbnails of the media picker's grid on a worker thread. The grid asks for the
 * thumbnails its cells show ({@link #requestBitmap}); while the grid rests, the worker also
 * loads the items a screen above and below the visible ones, so a scroll finds them ready.
 * Loaded thumbnails go to the bitmap cache and are handed to the callback on the UI thread.
 */
public class ImageGridPhotoManager {

  /** Sent by the worker when it has put items in {@link #loadedItems}. */
  static final int MSG_ITEMS_LOADED = 1;
  /** Sent by the worker when it has no requested item left and is about to wait. */
  static final int MSG_PENDING_EMPTY = 2;

  /** Guards the two work queues and the scroll state; the worker waits on it. */
  final Object lock = new Object();
  /** Items the grid asked for. */
  final LinkedList<MediaItem> pendingItems = new LinkedList<MediaItem>();
  /** Items around the visible ones, loaded when nothing was asked for. */
  final LinkedList<MediaItem> preloadItems = new LinkedList<MediaItem>();
  /** Items the worker has loaded and the UI thread has not handed over yet; its own monitor. */
  final LinkedList<MediaItem> loadedItems = new LinkedList<MediaItem>();

  volatile ImageGridPhotoManager$ScrollDirection scrollDirection =
      ImageGridPhotoManager$ScrollDirection.IDLE;
  volatile ImageGridPhotoManager$ScrollDirection previousScrollDirection =
      ImageGridPhotoManager$ScrollDirection.IDLE;

  final MediaPickerBitmapCache bitmapCache;
  final Handler handler;

  private final GridImageLoader imageLoader;
  @Nullable private ImageLoadedCallback imageLoadedCallback;
  @Nullable private ArrayAdapter<MediaItem> adapter;
  @Nullable private ImageGridPhotoManager$ImageLoaderThreadImpl loaderThread;
  private int firstVisiblePosition = -1;
  private int lastVisiblePosition = -1;

  public ImageGridPhotoManager(GridImageLoader imageLoader, MediaPickerBitmapCache bitmapCache) {
    this.imageLoader = imageLoader;
    this.bitmapCache = bitmapCache;
    this.handler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(Message message) {
        if (message.what == MSG_ITEMS_LOADED) {
          deliverLoadedItems();
        } else if (message.what == MSG_PENDING_EMPTY) {
          refillPreloadItems();
        }
      }
    };
  }

  public static ImageGridPhotoManager fromInjector(InjectorLike injector) {
    return new ImageGridPhotoManager(
        GridImageLoader.getInstance(injector), MediaPickerBitmapCache.getInstance(injector));
  }

  public void setImageLoadedCallback(@Nullable ImageLoadedCallback callback) {
    this.imageLoadedCallback = callback;
  }

  /** The adapter whose items the visible range counts in; preloading reads them. */
  public void setAdapter(@Nullable ArrayAdapter<MediaItem> adapter) {
    this.adapter = adapter;
  }

  /** Starts the worker; a started manager is left as it is. */
  public void start() {
    if (loaderThread != null) {
      return;
    }
    loaderThread = new ImageGridPhotoManager$ImageLoaderThreadImpl(this, imageLoader);
    loaderThread.setWorkerState(ImageLoaderThread$WorkerThreadState.STATE_PRELOAD);
    loaderThread.start();
  }

  /**
   * Ends the worker once the item it is loading is done; items still asked for stay queued for
   * the next {@link #start()}.
   */
  public void stop() {
    if (loaderThread == null) {
      return;
    }
    loaderThread.setWorkerState(ImageLoaderThread$WorkerThreadState.STATE_STOP);
    loaderThread = null;
    synchronized (lock) {
      preloadItems.clear();
      lock.notifyAll();
    }
    handler.removeMessages(MSG_PENDING_EMPTY);
  }

  /** While the grid moves, only the thumbnails asked for are loaded. */
  public void pauseLoading() {
    if (loaderThread != null) {
      loaderThread.setWorkerState(ImageLoaderThread$WorkerThreadState.STATE_NO_PRELOAD);
    }
  }

  public void resumeLoading() {
    if (loaderThread != null) {
      loaderThread.setWorkerState(ImageLoaderThread$WorkerThreadState.STATE_PRELOAD);
      refillPreloadItems();
    }
  }

  public void setScrollDirection(ImageGridPhotoManager$ScrollDirection direction) {
    synchronized (lock) {
      previousScrollDirection = scrollDirection;
      scrollDirection = direction;
    }
  }

  /** The adapter positions of the first and last cells on screen. */
  public void setVisibleRange(int first, int last) {
    if (first == firstVisiblePosition && last == lastVisiblePosition) {
      return;
    }
    firstVisiblePosition = first;
    lastVisiblePosition = last;
    refillPreloadItems();
  }

  /** The item's thumbnail if it is in the cache, else null. */
  @Nullable
  public Bitmap getCachedBitmap(MediaItem item) {
    return bitmapCache.getBitmap(item);
  }

  /** Queues the item's thumbnail; it comes back through the callback. */
  public void requestBitmap(MediaItem item) {
    synchronized (lock) {
      if (!pendingItems.contains(item)) {
        pendingItems.addLast(item);
      }
      preloadItems.remove(item);
      lock.notifyAll();
    }
  }

  /**
   * Queues for preloading the items of one screen after the visible ones and one screen before
   * them that are neither cached nor marked failed; those in the scroll's direction first.
   */
  void refillPreloadItems() {
    ArrayAdapter<MediaItem> currentAdapter = adapter;
    int first = firstVisiblePosition;
    int last = lastVisiblePosition;
    if (currentAdapter == null || first < 0 || last < first) {
      return;
    }
    int screen = last - first + 1;
    int count = currentAdapter.getCount();
    LinkedList<MediaItem> items = new LinkedList<MediaItem>();
    if (scrollDirection == ImageGridPhotoManager$ScrollDirection.UP) {
      addPreloadItems(currentAdapter, first - 1, Math.max(0, first - screen), items);
      addPreloadItems(currentAdapter, last + 1, Math.min(count - 1, last + screen), items);
    } else {
      addPreloadItems(currentAdapter, last + 1, Math.min(count - 1, last + screen), items);
      addPreloadItems(currentAdapter, first - 1, Math.max(0, first - screen), items);
    }
    synchronized (lock) {
      preloadItems.clear();
      preloadItems.addAll(items);
      if (!preloadItems.isEmpty()) {
        lock.notifyAll();
      }
    }
  }

  /** Adds the positions from {@code from} to {@code to} (either way round), nearest first. */
  private void addPreloadItems(
      ArrayAdapter<MediaItem> currentAdapter, int from, int to, LinkedList<MediaItem> items) {
    int step = from <= to ? 1 : -1;
    int count = currentAdapter.getCount();
    for (int position = from; position != to + step; position += step) {
      if (position < 0 || position >= count) {
        break;
      }
      MediaItem item = currentAdapter.getItem(position);
      if (item != null && bitmapCache.shouldLoad(item)) {
        items.add(item);
      }
    }
  }

  /** Hands the loaded items to the callback, oldest first. */
  void deliverLoadedItems() {
    while (true) {
      MediaItem item;
      synchronized (loadedItems) {
        if (loadedItems.isEmpty()) {
          return;
        }
        item = loadedItems.removeLast();
      }
      ImageLoadedCallback callback = imageLoadedCallback;
      if (callback != null) {
        callback.onImageLoaded(item, bitmapCache.getBitmap(item));
      }
    }
  }
}
