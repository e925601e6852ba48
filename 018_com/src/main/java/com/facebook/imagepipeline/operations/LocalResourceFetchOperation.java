/*
 * Reads a raw Android resource, identified by its integer id, into memory by supplying the hooks
 * that LocalFetchOperation calls. openStream opens the raw resource through the Resources taken
 * from the injected Context, and getLength asks for its size through a file descriptor.
 * getFailureMode passes the payload's mode through, and getPath turns the id into a string.
 * getInstance creates one shared instance lazily, with the image-cache request executor, a native
 * pooled byte buffer factory and a queue-time tracking callable factory.
 */
package com.facebook.imagepipeline.operations;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;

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
 * Local resource fetch operation. Encapsulates a read of a local resource into memory.
 */
@Singleton
@DoNotStrip
public class LocalResourceFetchOperation
    extends LocalFetchOperation<LocalResourceFetchOperation$Payload> {

  private static LocalResourceFetchOperation instance;

  /**
   * Lazily builds the single instance under the class lock, only for a non-null injector, inside
   * the singleton scope. The scopes are exited in finally blocks, so a failed construction leaves
   * the thread's scope as it was.
   */
  public static LocalResourceFetchOperation getInstance(@Nullable InjectorLike injector) {
    synchronized (LocalResourceFetchOperation.class) {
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

  private static LocalResourceFetchOperation createInstance(InjectorLike injector) {
    return new LocalResourceFetchOperation(
        ListeningPrioritizedExecutorService_ImageCacheRequestExecutorMethodAutoProvider.getInstance(injector),
        NativePooledByteBufferFactory.getInstance(injector),
        QueueTimeTrackingCallableFactory.getInstance(injector),
        injector.getInstance(Context.class));
  }

  private final Resources resources;

  @Inject
  public LocalResourceFetchOperation(
      @ImageCacheRequestExecutor ListeningExecutorService executorService,
      PooledByteBufferFactory pooledByteBufferFactory,
      QueueTimeTrackingCallableFactory callableFactory,
      Context context) {
    super(executorService, pooledByteBufferFactory, callableFactory);
    this.resources = context.getResources();
  }

  @Override
  protected InputStream openStream(LocalResourceFetchOperation$Payload payload) {
    // openRawResource throws Resources.NotFoundException, an unchecked exception, when the id does
    // not exist, so this override declares no IOException.
    return resources.openRawResource(payload.resourceId);
  }

  @Override
  protected int getLength(LocalResourceFetchOperation$Payload payload) {
    AssetFileDescriptor descriptor = null;
    try {
      // openRawResourceFd also throws NotFoundException for a resource stored compressed, so such
      // a resource gets length -1 just like a missing one.
      descriptor = resources.openRawResourceFd(payload.resourceId);
      return (int) descriptor.getLength();
    } catch (Resources.NotFoundException e) {
      return -1;
    } finally {
      if (descriptor != null) {
        try {
          // The descriptor is closed in every outcome, and an IOException from close is dropped
          // because the length, if any, was already read.
          descriptor.close();
        } catch (IOException e) {
          /* no op */
        }
      }
    }
  }

  @Override
  protected LocalFetchOperation$FailureMode getFailureMode(
      LocalResourceFetchOperation$Payload payload) {
    return payload.failureMode;
  }

  @Override
  protected String getPath(LocalResourceFetchOperation$Payload payload) {
    // The id is written in decimal; for example, id 2131230720 becomes the string 2131230720.
    return String.valueOf(payload.resourceId);
  }
}
