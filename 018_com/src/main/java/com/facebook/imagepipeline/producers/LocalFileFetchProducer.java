package com.facebook.imagepipeline.producers;

import com.facebook.imagepipeline.common.PooledByteBufferFactory;
import com.facebook.imagepipeline.request.StreamedRequest;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

/**
 * {@link Producer} that reads a local file into a pooled byte buffer and passes
 * it to the {@link Consumer}
 */
public class LocalFileFetchProducer extends LocalFetchProducer {
  public LocalFileFetchProducer(
      Executor executor,
      PooledByteBufferFactory pooledByteBufferFactory) {
    super(executor, pooledByteBufferFactory);
  }

  @Override
  protected InputStream openStream(StreamedRequest request) {
    try {
      // A FileNotFoundException is rethrown unwrapped so it reaches the consumer through
      // onFailure.
      return new FileInputStream(request.getFile());
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  protected int getLength(StreamedRequest request) {
    // openStream runs before this, so a missing file has already failed there. The result is cast
    // from long to int.
    return (int) request.getFile().length();
  }

  @Override
  protected String getProducerName() {
    return "LocalFileFetchProducer";
  }

  /** Rethrows a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
