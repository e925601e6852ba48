/*
 * Builds a real ImageCache through ImageCacheModule, backed by a disk cache in an "image" folder
 * under the app's cache directory and by an encoder that turns images into file bytes and back.
 * The first test puts a red bitmap, sees it in memory and as one file on disk, trims memory as on
 * backgrounding, and gets it again. That get must decode it from disk and put the result back in
 * memory. The second test shows that an unknown key is a miss.
 */
package com.facebook.ui.images.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.facebook.analytics.cache.CacheCounters;
import com.facebook.analytics.cache.CacheTracker;
import com.facebook.analytics.webrequest.WebRequestCounters;
import com.facebook.bitmaps.NativeImageLibraries;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.memory.MemoryManager;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.time.RealtimeSinceBootClock;
import com.facebook.common.time.SystemClock;
import com.facebook.ui.images.attachments.ImageAttachmentDecoder;
import com.facebook.ui.images.webp.AnimatedImageDecoder;
import com.facebook.ui.media.attachments.MediaAttachmentFactory;
import com.facebook.ui.media.attachments.MediaResourceFactory;
import com.facebook.ui.media.cache.CacheEventLogger;
import com.facebook.ui.media.cache.DefaultCacheEventLogger;
import com.facebook.ui.media.cache.DefaultDiskStorageSupplier;
import com.facebook.ui.media.cache.DiskStorageCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * NATIVE graphics give bitmaps real pixel data, so the pixel read after the disk round trip checks
 * real content.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCacheTest {
  private Application application;
  private ImageCache cache;

  @Before
  public void setUp() {
    application = RuntimeEnvironment.getApplication();
    // One tracker factory is shared by the disk cache and the image cache.
    CacheTracker.Factory trackers = new CacheTracker.Factory(
        new CacheCounters(), null, RealtimeSinceBootClock.getInstance());
    CacheEventLogger logger = new DefaultCacheEventLogger(new FbErrorReporterImpl());
    // The name "image" sets the subfolder of the cache directory whose files the first test
    // counts.
    DiskStorageCache<ImageCacheKey> fileCache = new DiskStorageCache<ImageCacheKey>(
        new DefaultDiskStorageSupplier(application, false, "image", SystemClock.get(), logger),
        trackers,
        SystemClock.get(),
        "image",
        new DiskStorageCache.Params(0L, 1024 * 1024L, 2 * 1024 * 1024L),
        logger);
    // Used by the image cache to write a CachedImage to its disk file and to decode it again.
    ImageEncoder encoder = new ImageEncoder(
        new MediaAttachmentFactory(),
        new ImageAttachmentDecoder(application),
        new MediaResourceFactory(),
        new AnimatedImageDecoder(new NativeImageLibraries()));
    cache = ImageCacheModule.provideImageCache(
        (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE),
        "default",
        SystemClock.get(),
        trackers,
        new WebRequestCounters(null),
        new FbErrorReporterImpl(),
        new MemoryManager(application),
        fileCache,
        encoder,
        logger);
  }

  @Test
  public void anImageDroppedFromMemoryIsReadBackFromDisk() throws Exception {
    ImageCacheKey key = new ImageCacheKey(Uri.parse("https://example.test/photo.jpg"));
    // Size 40x30 and a red fill are checked again after the reload, so the image decoded from disk
    // must keep both.
    Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.RED);

    cache.put(key, CachedImage.fromBitmap(bitmap));
    // The memory layer holds the very bitmap that was put, not a copy.
    assertSame(bitmap, cache.getFromMemory(key).getBitmap());
    File imageDir = new File(application.getCacheDir(), "image");
    // put has already written exactly one file by the time it returns.
    assertEquals(1, imageDir.listFiles().length);

    // Trimming for the app being backgrounded drops this key from memory, while its disk file
    // stays.
    cache.trim(MemoryTrimType.OnAppBackgrounded);
    assertNull(cache.getFromMemory(key));

    // With memory empty, get reads the file and decodes a new image from it.
    CachedImage fromDisk = cache.get(key);
    assertNotNull(fromDisk);
    assertEquals(40, fromDisk.getBitmap().getWidth());
    assertEquals(30, fromDisk.getBitmap().getHeight());
    // Point (10,10) lies inside the 40x30 bitmap.
    assertEquals(Color.RED, fromDisk.getBitmap().getPixel(10, 10));
    // The decoded image is put back in memory, so the next memory lookup returns this same object.
    assertSame(fromDisk, cache.getFromMemory(key));
  }

  @Test
  public void aKeyNeverPutIsAMiss() {
    // Nothing was stored for this url, in memory or on disk, so get gives null.
    assertNull(cache.get(new ImageCacheKey(Uri.parse("https://example.test/other.jpg"))));
  }
}
