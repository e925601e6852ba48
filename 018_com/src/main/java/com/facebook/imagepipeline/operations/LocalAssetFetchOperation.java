/*
 * Reads an app asset into memory by supplying the asset-specific hooks that LocalFetchOperation
 * calls: openStream opens the asset at the payload's assetPath for streaming, getLength asks for
 * its size through a file descriptor, and getFailureMode and getPath pass payload fields through.
 * One shared instance is built on first request through getInstance, wired with the image-cache
 * request executor, a native pooled byte buffer factory, a queue-time tracking callable factory
 * and the application's AssetManager.
 */
package com.facebook.imagepipeline.operations;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import com.facebook.common.executors.ImageCacheRequestExecutor;
import com.facebook.common.executors.ListeningPrioritizedExecutorService_ImageCacheRequestExecutorMethodAutoProvider;
import com.facebook.common.executors.QueueTimeTrackingCallableFactory;
import com.facebook.imagepipeline.common.NativePooledByteBufferFactory;
import com.facebook.imagepipeline.common.PooledByteBufferFactory;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.proguard.annotations.DoNotStrip;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Local asset fetch operation. Encapsulates a read of a local asset into memory.
 */
@Singleton
@DoNotStrip
public class LocalAssetFetchOperation
    extends LocalFetchOperation<LocalAssetFetchOperation$Payload> {

  private static LocalAssetFetchOperation instance;

  /**
   * Returns the process-wide instance, creating it on the first call that passes a non-null
   * injector; a null injector before that yields null. The whole check-and-create runs under the
   * class lock, so two threads cannot build two instances. Creation runs inside the singleton
   * scope so the dependencies resolve as singletons, and the nested finally blocks leave that
   * scope and restore the thread's previous scope in reverse order, even if construction throws.
   */
  public static LocalAssetFetchOperation getInstance(@Nullable InjectorLike injector) {
    synchronized (LocalAssetFetchOperation.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getScopeAwareInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }

    return instance;
  }

  private static LocalAssetFetchOperation createInstance(InjectorLike injector) {
    return new LocalAssetFetchOperation(
        ListeningPrioritizedExecutorService_ImageCacheRequestExecutorMethodAutoProvider.getInstance(injector),
        NativePooledByteBufferFactory.getInstance(injector),
        QueueTimeTrackingCallableFactory.getInstance(injector),
        injector.getInstance(Context.class));
  }

  private final AssetManager assetManager;

  @Inject
  public LocalAssetFetchOperation(
      @ImageCacheRequestExecutor ListeningExecutorService executorService,
      PooledByteBufferFactory pooledByteBufferFactory,
      QueueTimeTrackingCallableFactory callableFactory,
      Context context) {
    super(executorService, pooledByteBufferFactory, callableFactory);
    // The manager is taken from the application context rather than from the injected context
    // itself.
    this.assetManager = context.getApplicationContext().getAssets();
  }

  @Override
  protected InputStream openStream(LocalAssetFetchOperation$Payload payload) throws IOException {
    return assetManager.open(payload.assetPath, AssetManager.ACCESS_STREAMING);
  }

  @Override
  protected int getLength(LocalAssetFetchOperation$Payload payload) {
    AssetFileDescriptor descriptor = null;

    try {
      // openFd works only for assets stored uncompressed; for a compressed asset it throws, so the
      // length falls back to -1, the same value returned for a missing asset.
      descriptor = assetManager.openFd(payload.assetPath);
      // The descriptor length is a long and is narrowed to int here.
      return (int) descriptor.getLength();
    } catch (IOException e) {
      return -1;
    } finally {
      // The descriptor is closed in every outcome, and a failure to close is ignored because the
      // length has already been read.
      if (descriptor != null) {
        try {
          descriptor.close();
        } catch (IOException e) {
          /* no op */
        }
      }
    }
  }

  @Override
  protected LocalFetchOperation$FailureMode getFailureMode(LocalAssetFetchOperation$Payload payload) {
    return payload.failureMode;
  }

  @Override
  protected String getPath(LocalAssetFetchOperation$Payload payload) {
    return payload.assetPath;
  }
}
