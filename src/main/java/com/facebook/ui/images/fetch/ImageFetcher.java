/*
 * Loads the image for a set of fetch params and hands it out as a FetchedImage. fetchImage runs
 * fetchImageNow on the image network executor. fetchImageNow returns the image cache's copy if
 * there is one. Otherwise it reads the bytes from the params' uri, decodes them with subsampling,
 * and caches the result when the params allow it. Every failure is an IOException, which fails the
 * future fetchImage returned.
 */
package com.facebook.ui.images.fetch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.ImageNetworkRequestExecutor;
import com.facebook.common.executors.ListeningExecutorService_ImageNetworkRequestExecutorMethodAutoProvider;
import com.facebook.common.util.UriUtil;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.cache.CachedImage;
import com.facebook.ui.images.cache.ImageCache;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.facebook.ui.images.cache.ImageCacheMethodAutoProvider;
import com.facebook.ui.media.fetch.DownloadResultResponseHandler;
import com.google.common.io.ByteStreams;
import com.google.common.io.Closeables;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Fetches the image of a {@link UrlImageFetchParams} (on the image network executor): from the
 * image cache (memory, then disk) when it holds it, else from the network (or a local uri),
 * decoded to a bitmap no larger than the options need and put into the cache.
 */
@Singleton
public class ImageFetcher {
  private static final Class<?> TAG = ImageFetcher.class;

  /**
   * Set by the first getInstance call that passes a non-null injector; until then getInstance
   * returns null.
   */
  private static ImageFetcher instance;

  private final Context context;
  private final ImageCache imageCache;
  private final DefaultFetchImageHandler fetchImageHandler;
  private final ListeningExecutorService executorService;

  public static synchronized ImageFetcher getInstance(@Nullable InjectorLike injector) {
    if (instance == null && injector != null) {
      InjectorLike app = injector.getApplicationInjector();
      instance = new ImageFetcher(
          app.getInstance(Context.class),
          ImageCacheMethodAutoProvider.getInstance(app),
          app.getInstance(DefaultFetchImageHandler.class),
          ListeningExecutorService_ImageNetworkRequestExecutorMethodAutoProvider.getInstance(app));
    }
    return instance;
  }

  @Inject
  public ImageFetcher(
      Context context,
      ImageCache imageCache,
      DefaultFetchImageHandler fetchImageHandler,
      @ImageNetworkRequestExecutor ListeningExecutorService executorService) {
    // Keeps the application context when there is one, so this shared instance does not hold on to
    // a shorter-lived context such as an activity.
    this.context = context.getApplicationContext() != null
        ? context.getApplicationContext() : context;
    this.imageCache = imageCache;
    this.fetchImageHandler = fetchImageHandler;
    this.executorService = executorService;
  }

  /**
   * Returns at once; the work runs on the executor, and an IOException thrown by fetchImageNow
   * fails the returned future.
   */
  public ListenableFuture<FetchedImage> fetchImage(final UrlImageFetchParams params) {
    return executorService.submit(new Callable<FetchedImage>() {
      @Override
      public FetchedImage call() throws IOException {
        return fetchImageNow(params);
      }
    });
  }

  /**
   * Blocks while reading and decoding, so it is meant for a background thread; fetchImage calls it
   * on the executor.
   */
  final FetchedImage fetchImageNow(UrlImageFetchParams params) throws IOException {
    FetchImageParams fetchImageParams = params.fetchImageParams;
    ImageCacheKey key = fetchImageParams.getImageCacheKey();
    // A cache hit skips the uri check, the read and the decode entirely.
    CachedImage image = imageCache.get(key);
    if (image == null) {
      Uri uri = fetchImageParams.getUri();
      // Params without a uri can still be served from the cache, but cannot be fetched.
      if (uri == null) {
        throw new IOException("no uri to fetch");
      }
      byte[] encoded =
          readImage(uri, params.getCallerContext(), fetchImageParams.isNetworkFetchAllowed());
      // decode either returns a bitmap or throws, so image is never null past this point.
      image = CachedImage.fromBitmap(decode(encoded, fetchImageParams.getOptions()));
      // Images fetched as not cacheable are handed out without being kept.
      if (fetchImageParams.isCacheable()) {
        try {
          imageCache.put(key, image);
        } catch (IOException e) {
          // The image is still handed out; only the disk copy is missing.
          BLog.warn(TAG, "could not cache " + uri, e);
        }
      }
    }
    // The source is CACHE both for a cache hit and for an image just fetched.
    return FetchedImage.newBuilder(key)
        .setImage(image)
        .setSource(FetchedImage.Source.CACHE)
        .build();
  }

  private byte[] readImage(
      Uri uri, @Nullable CallerContext callerContext, boolean networkFetchAllowed)
      throws IOException {
    // Network uris go through the fetch handler; any other uri is opened through the content
    // resolver.
    if (UriUtil.isNetworkUri(uri)) {
      if (!networkFetchAllowed) {
        throw new IOException("not cached, and no network fetch allowed: " + uri);
      }
      // When the params carry no caller context, one naming this class is used instead.
      return fetchImageHandler.<byte[]>fetch(
          uri,
          callerContext != null ? callerContext : new CallerContext(ImageFetcher.class),
          new DownloadResultResponseHandler() {
            @Override
            public Object handleResponse(InputStream inputStream, long contentLength)
                throws IOException {
              // Reads the whole body into memory; contentLength is not used.
              return ByteStreams.toByteArray(inputStream);
            }
          });
    }
    // The content resolver can return null instead of throwing; that case becomes an IOException
    // below.
    InputStream inputStream = context.getContentResolver().openInputStream(uri);
    if (inputStream == null) {
      throw new IOException("could not open " + uri);
    }
    try {
      return ByteStreams.toByteArray(inputStream);
    } finally {
      // Closes the stream on success and on failure; errors while closing are ignored.
      Closeables.closeQuietly(inputStream);
    }
  }

  /** Decodes at the largest power-of-two reduction that keeps the options' size. */
  static Bitmap decode(byte[] encoded, @Nullable ImageCacheKey.Options options)
      throws IOException {
    // If options is null or either side is 0 or less, these default options decode the image at
    // full size.
    BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    if (options != null && options.width > 0 && options.height > 0) {
      BitmapFactory.Options bounds = new BitmapFactory.Options();
      bounds.inJustDecodeBounds = true;
      // This first pass reads only the image's dimensions and decodes no pixels. If the data can't
      // be read, outWidth stays -1, the loop below does not run, and the full decode fails.
      BitmapFactory.decodeByteArray(encoded, 0, encoded.length, bounds);
      int sampleSize = 1;
      // Keeps doubling while both sides, halved again, would still cover the asked size. Example:
      // a 1000x800 image with options 200x150 goes 1 to 2 (500x400), then 2 to 4 (250x200). It
      // stops at 4 because 125 is less than 200, so the image decodes at 250x200.
      while (bounds.outWidth / (sampleSize * 2) >= options.width
          && bounds.outHeight / (sampleSize * 2) >= options.height) {
        sampleSize *= 2;
      }
      decodeOptions.inSampleSize = sampleSize;
    }
    // decodeByteArray returns null for data it cannot decode; throwing here gives callers one kind
    // of failure to handle.
    Bitmap bitmap = BitmapFactory.decodeByteArray(encoded, 0, encoded.length, decodeOptions);
    if (bitmap == null) {
      throw new IOException("could not decode the image");
    }
    return bitmap;
  }
}
