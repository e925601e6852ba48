/*
 * Reads a java.io.File into memory by supplying the file-specific hooks that LocalFetchOperation
 * calls: a FileInputStream for openStream, File.length for getLength, and payload fields for the
 * failure mode and path. Unlike the other local fetch operations it needs no Android service, so
 * its constructor takes only the executor, the pooled byte buffer factory and the callable
 * factory. getInstance creates one shared instance lazily.
 */
package com.facebook.imagepipeline.operations;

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

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Local file operation. Encapsulates a read of a local file into memory.
 */
@Singleton
@DoNotStrip
public class LocalFileFetchOperation
    extends LocalFetchOperation<LocalFileFetchOperation$Payload> {

  private static LocalFileFetchOperation instance;

  /**
   * Builds the shared instance once, under the class lock, and only when given a non-null
   * injector; until then a null injector returns null. Construction happens inside the singleton
   * scope, and both the singleton scope and the thread's previous scope are restored in finally
   * blocks.
   */
  public static LocalFileFetchOperation getInstance(@Nullable InjectorLike injector) {
    synchronized (LocalFileFetchOperation.class) {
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

  private static LocalFileFetchOperation createInstance(InjectorLike injector) {
    return new LocalFileFetchOperation(
        ListeningPrioritizedExecutorService_ImageCacheRequestExecutorMethodAutoProvider.getInstance(injector),
        NativePooledByteBufferFactory.getInstance(injector),
        QueueTimeTrackingCallableFactory.getInstance(injector));
  }

  @Inject
  public LocalFileFetchOperation(
      @ImageCacheRequestExecutor ListeningExecutorService executorService,
      PooledByteBufferFactory pooledByteBufferFactory,
      QueueTimeTrackingCallableFactory callableFactory) {
    super(executorService, pooledByteBufferFactory, callableFactory);
  }

  @Override
  protected InputStream openStream(LocalFileFetchOperation$Payload payload)
      throws FileNotFoundException {
    // Throws FileNotFoundException when the file is missing, is a directory or cannot be opened
    // for reading.
    return new FileInputStream(payload.file);
  }

  @Override
  protected int getLength(LocalFileFetchOperation$Payload payload) {
    // File.length returns 0 rather than failing for a missing file, so a missing file is only
    // caught when openStream throws; the long size is narrowed to int.
    return (int) payload.file.length();
  }

  @Override
  protected LocalFetchOperation$FailureMode getFailureMode(LocalFileFetchOperation$Payload payload) {
    return payload.failureMode;
  }

  @Override
  protected String getPath(LocalFileFetchOperation$Payload payload) {
    // Only the file name is reported: for /data/cache/a.jpg this is a.jpg, so two files with the
    // same name in different directories report the same path.
    return payload.file.getName();
  }
}
