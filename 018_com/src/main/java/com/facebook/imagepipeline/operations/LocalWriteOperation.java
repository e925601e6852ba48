/*
 * Writes the bytes held in a pooled byte buffer to a local file on the image-cache request
 * executor, then hands back a reference to the buffer once the write succeeds. execute clones the
 * caller's reference before submitting, so the caller keeps its own reference while the clone
 * travels with the task and becomes the future's result. On any failure the clone is closed before
 * the exception propagates, whether the executor rejects the task or opening, copying or closing
 * the file fails. getInstance lazily creates one shared instance with the executor and a
 * PooledByteStreams copier.
 */
package com.facebook.imagepipeline.operations;

import com.facebook.common.executors.ImageCacheRequestExecutor;
import com.facebook.common.executors.ListeningPrioritizedExecutorService_ImageCacheRequestExecutorMethodAutoProvider;
import com.facebook.common.util.ResultWithExtra;
import com.facebook.debug.log.BLog;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.Operation;
import com.facebook.imagepipeline.common.PooledByteBuffer;
import com.facebook.imagepipeline.common.PooledByteStreams;
import com.facebook.imagepipeline.prioritization.Priority;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.base.Preconditions;
import com.google.common.io.Closeables;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionException;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Write operation for writing continuous memory locally.
 */
@Singleton
public class LocalWriteOperation implements Operation<
    CloseableReference<PooledByteBuffer>,
    File,
    CloseableReference<PooledByteBuffer>> {

  private static LocalWriteOperation instance;

  /**
   * Lock-guarded lazy creation: only the first call with a non-null injector builds the instance,
   * inside the singleton scope, and both scopes are restored in finally blocks.
   */
  public static LocalWriteOperation getInstance(@Nullable InjectorLike injector) {
    synchronized (LocalWriteOperation.class) {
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

  private static LocalWriteOperation createInstance(InjectorLike injector) {
    return new LocalWriteOperation(
        ListeningPrioritizedExecutorService_ImageCacheRequestExecutorMethodAutoProvider.getInstance(injector),
        PooledByteStreams.getInstance(injector));
  }

  private final ListeningExecutorService executorService;
  final PooledByteStreams pooledByteStreams;
  static final Class<?> logTag = LocalWriteOperation.class;

  @Inject
  public LocalWriteOperation(
      @ImageCacheRequestExecutor ListeningExecutorService executorService,
      PooledByteStreams pooledByteStreams) {
    this.executorService = executorService;
    this.pooledByteStreams = pooledByteStreams;
  }

  @Override
  public ListenableFuture<ResultWithExtra<CloseableReference<PooledByteBuffer>>> execute(
      final CloseableReference<PooledByteBuffer> reference,
      final File file,
      Priority priority) {
    Preconditions.checkNotNull(reference);
    Preconditions.checkNotNull(file);
    // This operation owns the clone until the task succeeds. Ownership then passes to whoever
    // consumes the future's result, and they must close it; the caller's own reference is left
    // untouched.
    final CloseableReference<PooledByteBuffer> resultReference = reference.cloneReference();
    try {
      return executorService.submit(
        new Callable<ResultWithExtra<CloseableReference<PooledByteBuffer>>>() {
            @Override
            public ResultWithExtra<CloseableReference<PooledByteBuffer>> call() throws IOException {
              boolean threw = true;
              FileOutputStream outputStream = null;
              try {
                BLog.verbose(
                    logTag,
                    "About to write %s locally",
                    file.getName());
                // FileOutputStream creates the file or truncates an existing one, so a copy that
                // fails midway can leave a partial file behind.
                outputStream = new FileOutputStream(file);
                InputStream inputStream = reference.get().getStream();
                // Copies the whole buffer stream into the file through the pooled copier; threw is
                // cleared only after this returns normally.
                pooledByteStreams.copy(inputStream, outputStream);
                threw = false;
              } finally {
                // Closeables.close rethrows a close failure only when threw is false, so when the
                // copy already threw, a close failure is swallowed and the original exception
                // propagates. closed becomes true only when the write succeeded and close did not
                // throw. Any other path leaves it false, so the clone is released and no reference
                // leaks.
                boolean closed = false;
                try {
                  Closeables.close(outputStream, threw);
                  closed = !threw;
                } finally {
                  if (!closed) {
                    resultReference.close();
                  }
                }
              }
              // Reached only after a successful write and close; the clone becomes the result.
              return ResultWithExtra.of(resultReference);
            }
        });
    } catch (RejectedExecutionException e) {
      // If the executor refuses the task, the callable never runs to release the clone, so it is
      // closed here before the exception is rethrown.
      resultReference.close();
      throw e;
    }
  }
}
