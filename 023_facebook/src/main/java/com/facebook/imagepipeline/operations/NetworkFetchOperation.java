/*
 * Downloads the bytes at a payload's uri into a PooledByteBuffer and returns them in a
 * CloseableReference. execute hands a callable to the synchronizer keyed by the uri, passing the
 * network executor along. The callable calls fetchImage, which gives a
 * FetchImageFromUriDownloadHandler to DefaultFetchImageHandler.fetch, so that the response stream
 * is copied into a buffer made by this operation's byteBufferFactory. Payload carries the uri and
 * caller context, and defines its equality from the uri and the caller context's key.
 */
package com.facebook.imagepipeline.operations;

import android.net.Uri;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.ImageNetworkRequestExecutor;
import com.facebook.common.util.ResultWithExtra;
import com.facebook.debug.log.BLog;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.ConcurrentComputationSynchronizer;
import com.facebook.imagepipeline.common.Operation;
import com.facebook.imagepipeline.common.PooledByteBuffer;
import com.facebook.imagepipeline.common.PooledByteBufferFactory;
import com.facebook.imagepipeline.prioritization.Priority;
import com.facebook.ui.images.fetch.DefaultFetchImageHandler;
import com.facebook.ui.media.fetch.DownloadResultResponseHandler;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This operation fetches an image from the network into a PooledByteBuffer, on the network
 * request executor.
 */
@Singleton
public class NetworkFetchOperation implements
    Operation<Void, NetworkFetchOperation.Payload, CloseableReference<PooledByteBuffer>> {
  /**
   * Keyed by the Uri alone, not by Payload, so two payloads with the same uri but different caller
   * context keys map to the same synchronizer key, even though Payload.equals tells them apart.
   */
  private final ConcurrentComputationSynchronizer<Uri, PooledByteBuffer>
      synchronizer =
      new ConcurrentComputationSynchronizer<Uri, PooledByteBuffer>();

  private final ListeningExecutorService executor;
  private final DefaultFetchImageHandler fetchImageHandler;
  /**
   * Package-private so the nested download handler can reach it through its operation field.
   */
  final PooledByteBufferFactory byteBufferFactory;

    @Inject
    public NetworkFetchOperation(
            @ImageNetworkRequestExecutor ListeningExecutorService executor,
            DefaultFetchImageHandler fetchImageHandler,
            PooledByteBufferFactory byteBufferFactory) {
        this.executor = executor;
        this.fetchImageHandler = fetchImageHandler;
        this.byteBufferFactory = byteBufferFactory;
    }

    @Override
    public ListenableFuture<ResultWithExtra<CloseableReference<PooledByteBuffer>>> execute(Void input,
            final Payload payload, Priority priority) {
        // The callable runs on the network executor and wraps the fetched buffer in a
        // CloseableReference; concurrent fetches of one uri share a single computation.
        return synchronizer.compute(payload.uri,
            new Callable<ResultWithExtra<CloseableReference<PooledByteBuffer>>>() {
            @Override
            public ResultWithExtra<CloseableReference<PooledByteBuffer>> call()
                throws IOException, InterruptedException {
                return ResultWithExtra.of(CloseableReference.of(fetchImage(payload)));
            }
        }, executor);
    }

  /**
   * A new download handler is built on each call, tied back to this operation only so it can reach
   * byteBufferFactory.
   */
  final PooledByteBuffer fetchImage(Payload payload) throws IOException, InterruptedException {
    FetchImageFromUriDownloadHandler downloadHandler = new FetchImageFromUriDownloadHandler(this);

    PooledByteBuffer result;
    BLog.debug("NetworkFetchOperation", "About to request %s from network", payload.uri.toString());
    result =
        fetchImageHandler.fetch(payload.uri, payload.callerContext, downloadHandler);
    BLog.debug("NetworkFetchOperation", "Successfully got %d bytes from network for %s",
        result.size(), payload.uri.toString());

    // Thread.interrupted() also clears the interrupt flag. If the thread was interrupted during
    // the fetch, the buffer is closed here, since it will not be returned, and then
    // InterruptedException is thrown.
    if (Thread.interrupted()) {
      BLog.debug("NetworkFetchOperation", "Host thread was interrupted, releasing PooledByteBuffer for %s",
          payload.uri.toString());
      result.close();
      throw new InterruptedException();
    }

    return result;
  }

  /**
   * This class is used by the sync network fetch to handle the image download result, by
   * wrapping it into a PooledByteBuffer.
   */
  static class FetchImageFromUriDownloadHandler implements DownloadResultResponseHandler {
      final NetworkFetchOperation operation;

      public FetchImageFromUriDownloadHandler(NetworkFetchOperation operation) {
          this.operation = operation;
      }

      /**
       * {@inheritDoc}
       */
      @Override
      public Object handleResponse(InputStream inputStream, long contentLength) throws IOException {
          return this.readToBuffer(inputStream, contentLength);
      }

      /**
       * Read the InputStream into a PooledByteBuffer.
       *
       * @param inputStream  the InputStream to be read.
       * @param contentLength  the length to read.
       * @return PooledByteBuffer
       */
      public PooledByteBuffer readToBuffer(InputStream inputStream, long contentLength)
              throws IOException {
          Preconditions.checkNotNull(inputStream);
          // Lengths above Integer.MAX_VALUE fail with IllegalArgumentException, so the int cast
          // below cannot wrap; for example, 3,000,000,000 would otherwise become -1,294,967,296.
          Preconditions.checkArgument(contentLength <= Integer.MAX_VALUE);
          PooledByteBuffer byteBuffer;
          // A positive length sizes the buffer up front; zero or a negative value, such as -1,
          // uses the factory method that takes no length.
          if (contentLength > 0) {
              byteBuffer = operation.byteBufferFactory.newByteBuffer(inputStream, (int) contentLength);
          } else {
              byteBuffer = operation.byteBufferFactory.newByteBuffer(inputStream);
          }
          return byteBuffer;
      }
  }

  /**
   * Payload class extracting the arguments for fetching an image.
   */
  public static class Payload {
    public final Uri uri;
    public final CallerContext callerContext;

    /**
     * Both fields are required; a null uri or a null caller context throws NullPointerException at
     * construction.
     */
    public Payload(Uri uri, CallerContext callerContext) {
      this.uri = Preconditions.checkNotNull(uri);
      this.callerContext = Preconditions.checkNotNull(callerContext);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
      // Hashes the caller context's key rather than the context itself, matching equals, so equal
      // payloads hash alike.
      return Objects.hashCode(uri, callerContext.getKey());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
      if (o == null || !(o instanceof Payload)) {
        return false;
      }
      Payload otherPayload = (Payload)o;
      // Compares getKey() of each caller context, so two different contexts with equal keys count
      // as the same payload.
      return uri.equals(otherPayload.uri) &&
          callerContext.getKey().equals(otherPayload.callerContext.getKey());
    }
  }
}
