/*
 * Provides a per-user factory that creates ChunkedUploader objects, each tracking the chunked
 * upload of one file. getInstance resolves the instance within the user scope for the injector's
 * current Context, builds it on first use and caches it in that scope's instance map. The fields
 * are package-visible because each uploader reaches them through its factory reference. The
 * executor runs the chunk callables, the state helper answers cancellation checks, and the
 * callable factory builds each chunk's request.
 */
package com.facebook.messaging.media.upload;

import android.content.Context;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.ConcurrentMap;

import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;

/**
 * A factory class for the {@link ChunkedUploaderFactory$ChunkedUploader} class.
 */
@UserScoped
@ThreadSafe
public class ChunkedUploaderFactory {

  /** Key under which the instance is stored in the user scope. */
  private static volatile Object sScopeKey;

  final ListeningExecutorService executorService;
  final MediaUploadStateHelper mediaUploadStateHelper;
  final ChunkedUploadCallableFactory chunkedUploadCallableFactory;
  final MediaUploadBandwidthManager mediaUploadBandwidthManager;

  /**
   * Builds from the injector that is current inside the entered user scope, so
   * ChunkedUploadCallableFactory.getInstance resolves the callable factory for the same user.
   */
  private static ChunkedUploaderFactory createInstance(InjectorLike injector) {
    return new ChunkedUploaderFactory(
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
        MediaUploadStateHelper.getInstance(injector),
        ChunkedUploadCallableFactory.getInstance(injector),
        MediaUploadBandwidthManager.getInstance(injector));
  }

  public static ChunkedUploaderFactory getInstance(InjectorLike injector) {
    // Creates the identity key lazily under a class lock. Because the field is volatile, later
    // unsynchronized reads see it.
    if (sScopeKey == null) {
      synchronized (ChunkedUploaderFactory.class) {
        if (sScopeKey == null) {
          sScopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = UserScopeMethodAutoProvider.getUserScope();
    Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    // Without a Context the user scope can't be chosen, so resolution fails here.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap instances = scopeInfo.getInstanceMap();
      Object instance = instances.get(sScopeKey);
      // The NULL_INSTANCE marker yields null without building anything.
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
          ChunkedUploaderFactory created;
          try {
            created = createInstance(threadStack.getCurrentInjector());
          } finally {
            UserScope.exitScope(threadStack);
          }
          // If another thread stored an instance first, putIfAbsent returns it and that instance
          // wins; the one built here is dropped.
          instance = instances.putIfAbsent(sScopeKey, created);
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (ChunkedUploaderFactory) instance;
    } finally {
      // The release runs on every exit path, including the early null return.
      scopeInfo.release();
    }
  }

  @Inject
  public ChunkedUploaderFactory(
      @DefaultExecutorService ListeningExecutorService executorService,
      MediaUploadStateHelper mediaUploadStateHelper,
      ChunkedUploadCallableFactory chunkedUploadCallableFactory,
      MediaUploadBandwidthManager mediaUploadBandwidthManager) {
    this.executorService = executorService;
    this.mediaUploadStateHelper = mediaUploadStateHelper;
    this.chunkedUploadCallableFactory = chunkedUploadCallableFactory;
    this.mediaUploadBandwidthManager = mediaUploadBandwidthManager;
  }

  public final ChunkedUploaderFactory$ChunkedUploader createChunkedUploader(
      ChunkedUploaderFactory$Params params) {
    // Each call creates a new uploader with its own pending, completed and failure state.
    // Uploaders share only this factory's collaborators.
    return new ChunkedUploaderFactory$ChunkedUploader(this, params);
  }
}
