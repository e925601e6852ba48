/*
 * Serves requests for files in the app's assets, with the asset path taken from the request URI.
 * LocalFetchProducer calls openStream and then getLength on its executor. It then reads the stream
 * into a pooled buffer, using the length when it is zero or more and reading without a length when
 * it is -1.
 */
package com.facebook.imagepipeline.producers;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import com.facebook.imagepipeline.common.PooledByteBufferFactory;
import com.facebook.imagepipeline.request.StreamedRequest;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

/**
 * A {@link Producer} that fetches image from assets. Should be your assets folder.
 */
public class LocalAssetFetchProducer extends LocalFetchProducer {
  private final AssetManager assetManager;

  public LocalAssetFetchProducer(
      Executor executor,
      PooledByteBufferFactory pooledByteBufferFactory,
      AssetManager assetManager) {
    super(executor, pooledByteBufferFactory);
    this.assetManager = assetManager;
  }

  @Override
  protected InputStream openStream(StreamedRequest request) {
    try {
      return assetManager.open(getAssetPath(request), AssetManager.ACCESS_STREAMING);
    } catch (IOException e) {
      // The checked IOException is rethrown without being wrapped, so it fails the fetch task and
      // reaches the consumer through onFailure.
      throw sneakyThrow(e);
    }
  }

  /**
   * A descriptor is opened only to learn the size. It is closed in the finally block whether or
   * not the size was read.
   */
  @Override
  protected int getLength(StreamedRequest request) {
    int length = -1;
    AssetFileDescriptor assetFileDescriptor = null;
    try {
      assetFileDescriptor = assetManager.openFd(getAssetPath(request));
      length = (int) assetFileDescriptor.getLength();
    } catch (IOException ignored) {
      // ignore this; return -1 and let stream.read(...) handle it
    } finally {
      if (assetFileDescriptor != null) {
        try {
          assetFileDescriptor.close();
        } catch (IOException ioe) {
          // ignore this too
        }
      }
    }
    return length;
  }

  @Override
  protected String getProducerName() {
    return "LocalAssetFetchProducer";
  }

  private static String getAssetPath(StreamedRequest request) {
    // Drops the leading slash of the URI path, so a path of "/img/a.png" becomes the asset name
    // "img/a.png".
    return request.getUri().getPath().substring(1);
  }

  /** Rethrows a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
