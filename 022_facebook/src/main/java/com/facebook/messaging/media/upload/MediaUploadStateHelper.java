/*
 * Keeps a per-user record of each media upload's state, keyed by media id, so that an upload can
 * be canceled from one thread while another thread runs it. getInstance lazily builds one helper
 * per user scope and stores it in that scope's object map. Callers mark an upload with
 * startOperation and finishOperation, and cancel may come at any point. Every state method locks
 * on the helper, so a cancel never interleaves with a start or finish. Once an id is CANCELED,
 * start and finish refuse it until its entry expires.
 */
package com.facebook.messaging.media.upload;

import android.content.Context;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;

/**
 * Tracks the state of media upload operations so that an upload can be canceled.
 * Thread safe, to protect against race conditions between upload and cancel from separate threads.
 */
@UserScoped
@ThreadSafe
public class MediaUploadStateHelper {

  /**
   * Key for this class's entry in each user scope's object map. It is created once under the class
   * lock, and it is volatile so the double-checked null test sees a fully published object.
   */
  private static volatile Object instanceKey;
  public static MediaUploadStateHelper getInstance(InjectorLike injector) {
    if (instanceKey == null) {
      synchronized (MediaUploadStateHelper.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopes = ScopeSet.get();
    UserScope userScope = UserScopeMethodAutoProvider.getInstance(injector);
    Context context =
        injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    // User-scoped lookup needs a Context to find the scope, so a call made outside any context
    // scope fails with ProvisioningException.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap map = scopeInfo.getObjectMap();
      Object instance = map.get(instanceKey);
      // A marker value records that the provider produced no instance.
      if (instance == UserScope.NULL_MARKER) {
        return null;
      }
      if (instance == null) {
        byte oldScopes = scopes.enterScope((byte) 4);
        try {
          InjectorThreadStack stack = userScope.enterScope(scopeInfo);
          MediaUploadStateHelper created;
          try {
            created = createHelper(stack.getCurrentInjector());
          } finally {
            userScope.exitScope(stack);
          }
          // putIfAbsent lets concurrent first calls agree on one value: if another thread stored
          // its value first, that value is returned and used instead of created.
          if (created == null) {
            instance = (MediaUploadStateHelper) map.putIfAbsent(instanceKey, UserScope.NULL_MARKER);
          } else {
            instance = (MediaUploadStateHelper) map.putIfAbsent(instanceKey, created);
          }
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopes.exitScope(oldScopes);
        }
      }
      return (MediaUploadStateHelper) instance;
    } finally {
      scopeInfo.release();
    }
  }

  private static MediaUploadStateHelper createHelper(InjectorLike injector) {
    return new MediaUploadStateHelper();
  }

  public static enum MediaUploadOperationState {
    RUNNING,
    FINISHED,
    CANCELED
  }

  /**
   * Entries expire 24 * 24 hours after their last write. 24*24*60*60*1000 = 2,073,600,000 ms,
   * which is about 24 days and still fits in an int.
   */
  @GuardedBy("this")
  private final Cache<String, MediaUploadOperationState> operationStates =
      CacheBuilder.newBuilder()
          .expireAfterWrite(24 * 24 * 60 * 60 * 1000, TimeUnit.MILLISECONDS)
          .build();

  @Inject
  public MediaUploadStateHelper() {
  }

  /**
   * Records CANCELED and returns true unless the upload has already finished or been canceled. An
   * id with no entry counts as cancelable, so a cancel that comes before startOperation makes the
   * later start return false.
   */
  public synchronized boolean cancel(String mediaFbId) {
    MediaUploadOperationState state = operationStates.getIfPresent(mediaFbId);
    if (state != MediaUploadOperationState.FINISHED &&
        state != MediaUploadOperationState.CANCELED) {
      operationStates.put(mediaFbId, MediaUploadOperationState.CANCELED);
      return true;
    } else {
      return false;
    }
  }

  public synchronized boolean startOperation(String mediaFbId) {
    if (isCanceled(mediaFbId)) {
      return false;
    } else {
      operationStates.put(mediaFbId, MediaUploadOperationState.RUNNING);
      return true;
    }
  }

  public synchronized boolean finishOperation(String mediaFbId) {
    if (isCanceled(mediaFbId)) {
      return false;
    } else {
      operationStates.put(mediaFbId, MediaUploadOperationState.FINISHED);
      return true;
    }
  }

  public synchronized boolean isCanceled(String mediaFbId) {
    return operationStates.getIfPresent(mediaFbId) == MediaUploadOperationState.CANCELED;
  }
}
