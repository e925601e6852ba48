/*
 * Downloads an image's bytes over the network into a pooled byte buffer. The result carries the
 * byte count and CDN header response as string extras. execute wraps the work in a tracking
 * callable and passes it, keyed by the payload's Uri, to this instance's
 * ConcurrentComputationSynchronizer along with the injected network executor. The callable runs
 * fetchFromNetwork, which drives DefaultFetchImageHandler with a FetchImageFromUriDownloadHandler
 * that reads the response stream through pooledByteBufferFactory. A buffer fetched after the host
 * thread was interrupted is closed and not returned.
 */
package com.facebook.imagepipeline.operations;

import android.net.Uri;

import com.facebook.cdn.handler.CdnHeaderResponse;
import com.facebook.common.executors.ImageNetworkRequestExecutor;
import com.facebook.common.executors.ListeningExecutorService_ImageNetworkRequestExecutorMethodAutoProvider;
import com.facebook.common.executors.QueueTimeTrackingCallableFactory;
import com.facebook.common.util.ResultWithExtra;
import com.facebook.config.application.FbAppType;
import com.facebook.debug.log.BLog;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.ConcurrentComputationSynchronizer;
import com.facebook.imagepipeline.common.NativePooledByteBufferFactory;
import com.facebook.imagepipeline.common.Operation;
import com.facebook.imagepipeline.common.PooledByteBuffer;
import com.facebook.imagepipeline.common.PooledByteBufferFactory;
import com.facebook.imagepipeline.prioritization.Priority;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.ui.images.fetch.DefaultFetchImageHandler;
import com.facebook.ui.images.fetch.ImageReferrer;
import com.facebook.ui.media.fetch.DownloadResultResponseHandler;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.io.InputStream;
import java.util.concurrent.Callable;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Operation that contains a Uri representing the image to be fetched, and has an
 * i/o executor injected.  This operation will fetch the original image from a
 * network source.
 */
@Singleton
@DoNotStrip
public class NetworkFetchOperation implements
    Operation<Void, NetworkFetchOperation$Payload, CloseableReference<PooledByteBuffer>> {

  /**
   * Carries the bytes and the CDN header response from readBuffer back to the callable, so both
   * reach the result and its extras.
   */
  static class PooledByteBufferWithExtras {
    final PooledByteBuffer buffer;
    final CdnHeaderResponse response;

    PooledByteBufferWithExtras(PooledByteBuffer buffer, CdnHeaderResponse response) {
      this.buffer = buffer;
      this.response = response;
    }
  }

  /**
   * Stream reader handed to fetchImage; it keeps the operation only to reach its
   * pooledByteBufferFactory.
   */
  static class FetchImageFromUriDownloadHandler implements
      DownloadResultResponseHandler<PooledByteBufferWithExtras> {
    final NetworkFetchOperation operation;

    public FetchImageFromUriDownloadHandler(NetworkFetchOperation operation) {
      this.operation = operation;
    }

    @Override
    public PooledByteBufferWithExtras readBuffer(
        InputStream content,
        long contentLength,
        CdnHeaderResponse response) {
      Preconditions.checkNotNull(content);
      // A length above Integer.MAX_VALUE fails with IllegalArgumentException, because the sized
      // factory call takes an int.
      Preconditions.checkArgument(contentLength <= Integer.MAX_VALUE);
      // Only a positive length picks the sized call. A contentLength of 2048 gives
      // newByteBuffer(content, 2048), while 0 or a negative value such as -1 falls back to
      // newByteBuffer(content).
      PooledByteBuffer pooledByteBuffer = (contentLength > 0)
          ? operation.pooledByteBufferFactory.newByteBuffer(content, (int)contentLength)
          : operation.pooledByteBufferFactory.newByteBuffer(content);

      return new PooledByteBufferWithExtras(pooledByteBuffer, response);
    }
  }

  /**
   * Stays null until a getInstance call arrives with a non-null injector.
   */
  private static NetworkFetchOperation sInstance;

  private static NetworkFetchOperation createInstance(InjectorLike injector) {
    return new NetworkFetchOperation(
        (ListeningExecutorService) ListeningExecutorService_ImageNetworkRequestExecutorMethodAutoProvider.getInstance(
            injector),
        (DefaultFetchImageHandler) DefaultFetchImageHandler.getInstance(injector),
        (PooledByteBufferFactory) NativePooledByteBufferFactory.getInstance(injector),
        (FbAppType) injector.getInstance(FbAppType.class),
        (QueueTimeTrackingCallableFactory) QueueTimeTrackingCallableFactory
            .getInstance(injector)
    );
  }

  /**
   * Creates the instance at most once under the class lock, inside the injector's singleton scope.
   * The scope state saved first is restored in the outer finally even if creation throws. This
   * returns null while no instance exists and the injector is null.
   */
  public static NetworkFetchOperation getInstance(@Nullable InjectorLike injector) {
    synchronized (NetworkFetchOperation.class) {
      if (sInstance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte backupScopeState = scopeSet.getScope();
        SingletonScope singletonScope = null;
        InjectorThreadStack injectorThreadStack = null;
        try {
          singletonScope = (SingletonScope)injector.getInstance(SingletonScope.class);
          injectorThreadStack = singletonScope.enterScope();
          // The singleton scope is only left again once it has been entered.
          try {
            sInstance = createInstance(injector.getInjector());
          } finally {
            singletonScope.exitScope(injectorThreadStack);
          }
        } finally {
          scopeSet.exitScope(backupScopeState);
        }
      }
    }
    return sInstance;
  }

  private final DefaultFetchImageHandler fetchImageHandler;
  /**
   * Package-private, unlike the other fields, because FetchImageFromUriDownloadHandler.readBuffer
   * reads it through its operation reference.
   */
  final PooledByteBufferFactory pooledByteBufferFactory;
  private final ConcurrentComputationSynchronizer<Uri, PooledByteBuffer> computationSynchronizer;
  private final FbAppType appType;
  private final ListeningExecutorService executorService;
  private final QueueTimeTrackingCallableFactory callableFactory;

  @Inject
  public NetworkFetchOperation(
      @ImageNetworkRequestExecutor ListeningExecutorService executorService,
      DefaultFetchImageHandler fetchImageHandler,
      PooledByteBufferFactory pooledByteBufferFactory,
      FbAppType appType,
      QueueTimeTrackingCallableFactory callableFactory) {
    // Built here, not injected, so each NetworkFetchOperation keys its Uri computations in a
    // synchronizer of its own.
    this.computationSynchronizer = new ConcurrentComputationSynchronizer<Uri, PooledByteBuffer>();
    this.executorService = executorService;
    this.fetchImageHandler = fetchImageHandler;
    this.pooledByteBufferFactory = pooledByteBufferFactory;
    this.appType = appType;
    this.callableFactory = callableFactory;
  }

  @Override
  public ListenableFuture<ResultWithExtra<CloseableReference<PooledByteBuffer>>> execute(
      Void notUsedValue,
      final NetworkFetchOperation$Payload payload,
      Priority priority) {
    // notUsedValue and priority are not read. The computation key is only the Uri, so the
    // payload's executor and stackTag do not take part in keying.
    return computationSynchronizer.compute(
        payload.uri,
        callableFactory.createTrackingCallable(
            new Callable<ResultWithExtra<CloseableReference<PooledByteBuffer>>>() {
              @Override
              public ResultWithExtra<CloseableReference<PooledByteBuffer>> call() throws Exception {
                PooledByteBufferWithExtras withExtras = fetchFromNetwork(payload);
                // The new CloseableReference takes the fetched buffer. The length extra comes from
                // buffer.size(), the bytes actually read, not the header's contentLength.
                return ResultWithExtra.of(
                    CloseableReference.of(withExtras.buffer),
                    buildResultExtras(withExtras.buffer.size(), withExtras.response));
              }
            }),
        executorService);
  }

  private PooledByteBufferWithExtras fetchFromNetwork(NetworkFetchOperation$Payload fetchPayload)
      throws Exception {
    FetchImageFromUriDownloadHandler fetchImageFromUriDownloadHandler =
        new FetchImageFromUriDownloadHandler(this);
    BLog.logFormatted("NetworkFetchOperation",
        "About to request %s from network", fetchPayload.uri.toString());
    // The referrer pairs the app name with a one-element list of the payload's stack tag. The cast
    // relies on readBuffer being the producer of the returned object.
    PooledByteBufferWithExtras pooledByteBufferWithExtras =
        (PooledByteBufferWithExtras) this.fetchImageHandler.fetchImage(
            fetchPayload.uri,
            fetchPayload.executor,
            new ImageReferrer(this.appType.getAppName(), ImmutableList.of(fetchPayload.stackTag)),
            fetchImageFromUriDownloadHandler);
    BLog.logFormatted("NetworkFetchOperation",
        "Successfully got %d bytes from network for %s",
        pooledByteBufferWithExtras.buffer.size(), fetchPayload.uri.toString());
    // Release the fetched buffer if the calling thread was interrupted meanwhile.
    if (Thread.interrupted()) {
      BLog.logFormatted("NetworkFetchOperation",
          "Host thread was interrupted, releasing PooledByteBuffer for %s",
          fetchPayload.uri.toString());
      // Closing comes first because no CloseableReference holds this buffer yet.
      // Thread.interrupted() has already cleared the flag, so the thrown InterruptedException
      // carries the interruption onward.
      pooledByteBufferWithExtras.buffer.close();
      throw new InterruptedException();
    }
    return pooledByteBufferWithExtras;
  }

  /**
   * For 5120 bytes and a response other than NOT_IN_GK, this gives cdnHeaderResponse set to that
   * value's name and result_content_length set to "5120". With NOT_IN_GK, only
   * result_content_length is present.
   */
  static ImmutableMap<String, String> buildResultExtras(
      long bytesFetched,
      CdnHeaderResponse cdnHeaderResponse) {
    ImmutableMap.Builder<String, String> resultExtras = new ImmutableMap.Builder<String, String>();
    if (cdnHeaderResponse != CdnHeaderResponse.NOT_IN_GK) {
      resultExtras.put("cdnHeaderResponse", cdnHeaderResponse.name());
    }
    // Always present, as a decimal string, so consumers can rely on this key even when the CDN
    // entry is left out.
    resultExtras.put("result_content_length", String.valueOf(bytesFetched));
    return resultExtras.build();
  }
}
