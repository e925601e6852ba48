/*
 * Reads the data behind a content URI into memory by supplying the URI-specific hooks that
 * LocalFetchOperation calls. openStream chooses between the contacts photo API and a plain
 * ContentResolver stream, based on the URI's authority and path. getLength always reports -1, and
 * getFailureMode and getPath read the payload. One shared instance is created lazily through
 * getInstance, with the image-cache request executor, a native pooled byte buffer factory, a
 * queue-time tracking callable factory and a ContentResolver.
 */
package com.facebook.imagepipeline.operations;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.ContactsContract;

import com.facebook.common.android.ContentResolverMethodAutoProvider;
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

import java.io.FileNotFoundException;
import java.io.InputStream;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Local content URI fetch operation. Encapsulates a read of a local content URI into memory.
 */
@Singleton
@DoNotStrip
public class LocalContentUriFetchOperation
    extends LocalFetchOperation<LocalContentUriFetchOperation$Payload> {

  private static LocalContentUriFetchOperation instance;

  /**
   * This uses the same lazy, lock-guarded singleton creation as the other fetch operations. The
   * instance is built once, only when a non-null injector is given, inside the singleton scope,
   * and both scopes are unwound in finally blocks.
   */
  public static LocalContentUriFetchOperation getInstance(@Nullable InjectorLike injector) {
    synchronized (LocalContentUriFetchOperation.class) {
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

  private static LocalContentUriFetchOperation createInstance(InjectorLike injector) {
    return new LocalContentUriFetchOperation(
        ListeningPrioritizedExecutorService_ImageCacheRequestExecutorMethodAutoProvider.getInstance(injector),
        NativePooledByteBufferFactory.getInstance(injector),
        QueueTimeTrackingCallableFactory.getInstance(injector),
        ContentResolverMethodAutoProvider.getInstance(injector));
  }

  private final ContentResolver contentResolver;

  @Inject
  public LocalContentUriFetchOperation(
      @ImageCacheRequestExecutor ListeningExecutorService executorService,
      PooledByteBufferFactory pooledByteBufferFactory,
      QueueTimeTrackingCallableFactory callableFactory,
      ContentResolver contentResolver) {
    super(executorService, pooledByteBufferFactory, callableFactory);
    this.contentResolver = contentResolver;
  }

  @Override
  protected InputStream openStream(LocalContentUriFetchOperation$Payload payload)
      throws FileNotFoundException {
    final Uri uri = payload.uri;

    // Contact URIs other than display photos go through openContactPhotoInputStream, which returns
    // null when the contact has no photo. Every other URI, display photo URIs included, is opened
    // directly through the resolver, which throws FileNotFoundException when nothing can be
    // opened.
    return isContactPhoto(uri)
        ? ContactsContract.Contacts.openContactPhotoInputStream(
            contentResolver,
            uri)
        : contentResolver.openInputStream(uri);
  }

  /**
   * For example, a URI with the contacts authority and path /contacts/42 gives true. The same
   * authority with a path under the display photo content URI's path gives false, and so does a
   * URI with any other authority.
   */
  private boolean isContactPhoto(Uri uri) {
    // Contact URIs other than display photos are read through
    // ContactsContract.Contacts.openContactPhotoInputStream
    return android.provider.ContactsContract.AUTHORITY.equals(uri.getAuthority()) &&
        !uri.getPath().startsWith(ContactsContract.DisplayPhoto.CONTENT_URI.getPath());
  }

  @Override
  protected int getLength(LocalContentUriFetchOperation$Payload payload) {
    // Length is not known up front for content URIs
    return -1;
  }

  @Override
  protected LocalFetchOperation$FailureMode getFailureMode(
      LocalContentUriFetchOperation$Payload payload) {
    return payload.failureMode;
  }

  @Override
  protected String getPath(LocalContentUriFetchOperation$Payload payload) {
    return payload.uri.getPath();
  }
}
