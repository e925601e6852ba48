/*
 * Builds a per-user factory that hands out Callables for uploading the chunks of a video file.
 * getInstance creates the factory lazily inside the user scope for the injector's current Context,
 * and caches it in that scope's instance map. createUploadCallable then passes the factory itself
 * and the chunk parameters to a new ChunkedUploadCallableFactory$ChunkedUploadCallable. The
 * collaborators are package-visible so that they can be reached through that factory reference.
 */
package com.facebook.messaging.media.upload;

import android.content.Context;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.auth.viewercontext.ViewerContextManager;
import com.facebook.http.protocol.ApiMethodRunner;
import com.facebook.http.protocol.ApiMethodRunnerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentMap;

import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * A factory class for creating {@code Callable} instances, that each makes an API call to upload
 * chunks of a video file.
 */
@UserScoped
@ThreadSafe
public class ChunkedUploadCallableFactory {

  /** Key under which the instance is stored in the user scope. */
  private static volatile Object sScopeKey;

  /**
   * The collaborators are set once in the constructor and never reassigned, so every callable
   * built from this factory shares the same instances.
   */
  final ApiMethodRunner apiMethodRunner;
  final StartChunkedUploadsMethod startChunkedUploadsMethod;
  final ContinueChunkedUploadMethod continueChunkedUploadMethod;
  final Provider<ViewerContextManager> viewerContextManagerProvider;

  /**
   * Resolves each dependency from the given injector. It is called only from getInstance while the
   * user scope is entered, so user-scoped dependencies bind to the same user.
   */
  private static ChunkedUploadCallableFactory createInstance(InjectorLike injector) {
    return new ChunkedUploadCallableFactory(
        ApiMethodRunnerImpl.getInstance(injector),
        StartChunkedUploadsMethod.getInstance(injector),
        ContinueChunkedUploadMethod.getInstance(injector),
        injector.getProvider(ViewerContextManager.class));
  }

  public static ChunkedUploadCallableFactory getInstance(InjectorLike injector) {
    // Creates the scope key lazily with double-checked locking. Because the field is volatile,
    // other threads see the published Object. The key's identity, not any value, marks this
    // class's entry in every user's instance map.
    if (sScopeKey == null) {
      synchronized (ChunkedUploadCallableFactory.class) {
        if (sScopeKey == null) {
          sScopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = UserScopeMethodAutoProvider.getUserScope();
    Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    // The Context selects which UserScopeInfo is used, so a user-scoped instance can't be resolved
    // without one on the injector thread stack.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap instances = scopeInfo.getInstanceMap();
      Object instance = instances.get(sScopeKey);
      // A NULL_INSTANCE marker in the map means the scope holds no instance on purpose, so null is
      // returned instead of building one.
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        // Enters the scope set and the user scope before building. The finally blocks restore
        // both, even if createInstance throws.
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
          ChunkedUploadCallableFactory created;
          try {
            created = createInstance(threadStack.getCurrentInjector());
          } finally {
            UserScope.exitScope(threadStack);
          }
          // Settles a race between threads creating at once. If another thread stored first,
          // putIfAbsent returns that instance and the one built here is discarded.
          instance = instances.putIfAbsent(sScopeKey, created);
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (ChunkedUploadCallableFactory) instance;
    } finally {
      // Releases the scope info on every exit path, including the NULL_INSTANCE return and thrown
      // exceptions.
      scopeInfo.release();
    }
  }

  @Inject
  public ChunkedUploadCallableFactory(
      ApiMethodRunner apiMethodRunner,
      StartChunkedUploadsMethod startChunkedUploadsMethod,
      ContinueChunkedUploadMethod continueChunkedUploadMethod,
      Provider<ViewerContextManager> viewerContextManagerProvider) {
    this.apiMethodRunner = apiMethodRunner;
    this.startChunkedUploadsMethod = startChunkedUploadsMethod;
    this.continueChunkedUploadMethod = continueChunkedUploadMethod;
    this.viewerContextManagerProvider = viewerContextManagerProvider;
  }

  /**
   * @return A {@code Callable} instance
   */
  public final Callable<String> createUploadCallable(ChunkedUploadCallableFactory$Params params) {
    // Each call returns a new callable; nothing here caches or reuses them.
    return new ChunkedUploadCallableFactory$ChunkedUploadCallable(this, params);
  }
}
