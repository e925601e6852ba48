package com.facebook.imagepipeline.producers;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;

import com.facebook.imagepipeline.common.PooledByteBufferFactory;
import com.facebook.imagepipeline.request.StreamedRequest;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

/**
 * A {@link Producer} that fetches image from a local resource.
 */
public class LocalResourceFetchProducer extends LocalFetchProducer {
  private final Resources resources;

  public LocalResourceFetchProducer(
      Executor executor,
      PooledByteBufferFactory pooledByteBufferFactory,
      Resources resources) {
    super(executor, pooledByteBufferFactory);
    this.resources = resources;
  }

  @Override
  protected InputStream openStream(StreamedRequest request) {
    // An unknown id throws the unchecked Resources.NotFoundException, which ends the task through
    // onFailure.
    return resources.openRawResource(getResourceId(request));
  }

  @Override
  protected int getLength(StreamedRequest request) {
    int length = -1;
    AssetFileDescriptor assetFileDescriptor = null;
    try {
      // openRawResourceFd works only for resources stored uncompressed. Otherwise it throws
      // NotFoundException, and -1 is returned.
      assetFileDescriptor = resources.openRawResourceFd(getResourceId(request));
      length = (int) assetFileDescriptor.getLength();
    } catch (Resources.NotFoundException ignored) {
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
    return "LocalResourceFetchProducer";
  }

  /**
   * Gets the resource's ID.
   *
   * @param request The resource request to get the resource's ID for
   * @return The resource ID
   * @throws NumberFormatException if the resource identifier is malformed
   */
  private static int getResourceId(StreamedRequest request) {
    // The path's leading "/" is dropped and the rest is parsed as the id. For example,
    // "/2131165184" gives 2131165184. This is called by both openStream and getLength.
    return Integer.parseInt(request.getUri().getPath().substring(1));
  }
}
