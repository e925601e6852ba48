/*
 * Checks ImageGridPhotoManager's queues by reading its fields directly. It looks at preloadItems
 * after a visible range and scroll direction are set, at pendingItems after explicit requests, and
 * at loadedItems as deliverLoadedItems drains it into the callback. The manager is built on an
 * ArrayAdapter of twenty photo items and a MediaPickerBitmapCache, which the tests fill or mark to
 * steer what gets skipped.
 */
package com.facebook.messaging.media.mediapicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.widget.ArrayAdapter;

import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.cache.MediaPickerBitmapCache;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The grid's thumbnail manager queues, besides what the grid asks for, a screen of items past
 * the visible ones in the scroll's direction and a screen before them, skipping what is cached
 * or failed; loaded items reach the grid's callback oldest first.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageGridPhotoManagerTest {

  /**
   * Twenty items whose ids match their positions 0 to 19, so the expected queues read as
   * positions.
   */
  private final List<MediaItem> items = new ArrayList<MediaItem>();
  private MediaPickerBitmapCache cache;
  private ImageGridPhotoManager manager;

  @Before
  public void setUp() {
    for (int i = 0; i < 20; i++) {
      items.add(new MediaItem(i, "/sdcard/DCIM/" + i + ".jpg", MediaItem.MediaType.PHOTO, 1, 0));
    }
    ArrayAdapter<MediaItem> adapter =
        new ArrayAdapter<MediaItem>(RuntimeEnvironment.getApplication(), 0, items);
    cache = new MediaPickerBitmapCache();
    manager = new ImageGridPhotoManager(null, cache);
    manager.setAdapter(adapter);
  }

  @Test
  public void preloadsTheNextScreenFirstThenThePreviousOneSkippingCachedAndFailedItems() {
    cache.putBitmap(items.get(11), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
    cache.markRemoved(items.get(6));

    manager.setScrollDirection(ImageGridPhotoManager$ScrollDirection.DOWN);
    // Visible items 8 to 10 make a screen of three. The next screen is 11 to 13 and the previous
    // one is 7 down to 5, nearest first. Dropping cached 11 and removed 6 leaves 12, 13, 7, 5.
    manager.setVisibleRange(8, 10);

    assertEquals(ids(12, 13, 7, 5), ids(manager.preloadItems));
  }

  @Test
  public void scrollingUpPreloadsThePreviousScreenFirst() {
    manager.setScrollDirection(ImageGridPhotoManager$ScrollDirection.UP);
    // Only item 0 lies before items 1 to 3, so the previous screen holds one item; the next
    // screen, 4 to 6, follows it.
    manager.setVisibleRange(1, 3);

    assertEquals(ids(0, 4, 5, 6), ids(manager.preloadItems));
  }

  @Test
  public void anItemAskedForLeavesThePreloadQueueAndIsQueuedOnce() {
    // No direction is set, yet the next screen comes first, as when scrolling down.
    manager.setVisibleRange(8, 10);

    manager.requestBitmap(items.get(11));
    manager.requestBitmap(items.get(11));

    assertEquals(ids(11), ids(manager.pendingItems));
    // Item 11 leaves the preload queue once it is requested; the rest of both screens stays.
    assertEquals(ids(12, 13, 7, 6, 5), ids(manager.preloadItems));
  }

  @Test
  public void loadedItemsReachTheCallbackOldestFirstWithTheirBitmaps() {
    Bitmap first = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    Bitmap second = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
    cache.putBitmap(items.get(3), first);
    cache.putBitmap(items.get(4), second);
    final List<MediaItem> delivered = new ArrayList<MediaItem>();
    final List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    manager.setImageLoadedCallback(new ImageLoadedCallback() {
      @Override
      public void onImageLoaded(MediaItem mediaItem, Bitmap bitmap) {
        delivered.add(mediaItem);
        bitmaps.add(bitmap);
      }
    });
    // The worker adds each loaded item at the front.
    manager.loadedItems.addFirst(items.get(3));
    manager.loadedItems.addFirst(items.get(4));

    // addFirst made the deque hold 4 then 3. Delivery takes from the tail, so 3 comes out first,
    // and each bitmap is the cached instance.
    manager.deliverLoadedItems();

    assertEquals(ids(3, 4), ids(delivered));
    assertSame(first, bitmaps.get(0));
    assertSame(second, bitmaps.get(1));
    assertEquals(0, manager.loadedItems.size());
  }

  /**
   * Takes long so the expected values box to Long and equal the ids from getId under List.equals.
   */
  private static List<Long> ids(long... ids) {
    List<Long> list = new ArrayList<Long>();
    for (long id : ids) {
      list.add(id);
    }
    return list;
  }

  private static List<Long> ids(List<MediaItem> mediaItems) {
    List<Long> list = new ArrayList<Long>();
    for (MediaItem item : mediaItems) {
      list.add(item.getId());
    }
    return list;
  }
}
