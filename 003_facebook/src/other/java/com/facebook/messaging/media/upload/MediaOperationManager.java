/*
 * Tracks pending media operation futures by upload key, along with the tags that refer to each
 * key, and cancels a key's futures only once no tag still refers to it. addOperation records a
 * future and the tag of its resource. A completion listener untracks the future, and once a key
 * has no futures left its tag links are cleared too. keyToTags and tagToKeys mirror each other and
 * are changed together under the instance lock. Cancellation collects futures while holding the
 * lock but cancels them after releasing it.
 */
package com.facebook.messaging.media.upload;

import android.content.Context;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.fbservice.ops.BlueServiceOperationFactory.OperationFuture;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.SetMultimap;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.ConcurrentMap;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;

@UserScoped
@ThreadSafe
public class MediaOperationManager {

  private static volatile Object scopeKey;

  /**
   * A key can hold several futures, and each future is stored only once per key.
   */
  @GuardedBy("this")
  private final SetMultimap<MediaUploadKey, OperationFuture> keyToFutures = HashMultimap.create();

  @GuardedBy("this")
  private final SetMultimap<String, MediaUploadKey> tagToKeys = HashMultimap.create();
  @GuardedBy("this")
  private final SetMultimap<MediaUploadKey, String> keyToTags = HashMultimap.create();

  private static MediaOperationManager newInstance() {
    return new MediaOperationManager();
  }

  /**
   * Returns the instance kept for the current user scope, creating it on first use.
   */
  public static MediaOperationManager getInstance(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (MediaOperationManager.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = (UserScope) UserScopeMethodAutoProvider.getUserScope();
    Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap scopedObjects = scopeInfo.getScopedObjects();
      Object instance = scopedObjects.get(scopeKey);
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack stack = userScope.enterScope(scopeInfo);
          MediaOperationManager manager;
          try {
            stack.getCurrentInjector();
            manager = newInstance();
          } finally {
            UserScope.exitScope(stack);
          }
          instance = scopedObjects.putIfAbsent(scopeKey, manager);
          if (instance == null) {
            instance = manager;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (MediaOperationManager) instance;
    } finally {
      scopeInfo.release();
    }
  }

  @Inject
  public MediaOperationManager() {}

  public final synchronized void addOperation(
      MediaResource mediaResource,
      final OperationFuture operation) {
    final MediaUploadKey key = MediaUploadKey.fromMediaResource(mediaResource);
    String tag = mediaResource.getTag();
    keyToFutures.put(key, operation);
    associateKeyWithTag(key, tag);
    // Stop tracking the operation once it completes.
    operation.addListener(new Runnable() {
      @Override
      public void run() {
        untrackFuture(key, operation);
      }
    }, MoreExecutors.directExecutor());
  }

  /**
   * Associates the resource's tag with its key while operations for that key are still tracked.
   */
  public final synchronized void releaseResource(MediaResource mediaResource) {
    MediaUploadKey key = MediaUploadKey.fromMediaResource(mediaResource);
    // Tags are linked only while futures exist, because untrackFuture, which clears a key's links,
    // runs only when one of that key's futures completes.
    if (!getFuturesForKey(key).isEmpty()) {
      associateKeyWithTag(key, mediaResource.getTag());
    }
  }

  public final void cancelAllForTag(String tag) {
    // getKeysForTag returns a copy, so dissociateKeyFromTag changing tagToKeys does not disturb
    // this loop.
    for (MediaUploadKey key : getKeysForTag(tag)) {
      cancelFuturesForKeyAndTag(key, tag);
    }
  }

  public final void cancelForResource(MediaResource mediaResource) {
    cancelFuturesForKeyAndTag(MediaUploadKey.fromMediaResource(mediaResource), mediaResource.getTag());
  }

  private void cancelFuturesForKeyAndTag(MediaUploadKey key, String tag) {
    // The futures are collected under the lock and cancelled after it is released.
    for (OperationFuture future : removeAndCollectFutures(key, tag)) {
      future.cancelOperation();
    }
  }

  private synchronized ImmutableSet<OperationFuture> removeAndCollectFutures(
      MediaUploadKey key,
      String tag) {
    ImmutableSet<OperationFuture> futures = ImmutableSet.of();
    // The tag is unlinked first; if another tag still refers to the key, the empty set is returned
    // and nothing is cancelled, so two resources sharing a key keep uploading until both tags are
    // cancelled.
    dissociateKeyFromTag(key, tag);
    if (getTagsForKey(key).isEmpty()) {
      // Cancelled futures stay in keyToFutures; only the completion listener removes them.
      futures = getFuturesForKey(key);
    }

    return futures;
  }

  private synchronized void associateKeyWithTag(MediaUploadKey key, String tag) {
    keyToTags.put(key, tag);
    tagToKeys.put(tag, key);
  }

  private synchronized void dissociateKeyFromTag(MediaUploadKey key, String tag) {
    keyToTags.remove(key, tag);
    tagToKeys.remove(tag, key);
  }

  private synchronized void untrackFuture(MediaUploadKey key, OperationFuture future) {
    keyToFutures.remove(key, future);
    if (getFuturesForKey(key).isEmpty()) {
      for (String tag : keyToTags.removeAll(key)) {
        tagToKeys.remove(tag, key);
      }
    }
  }

  @VisibleForTesting
  private synchronized ImmutableSet<OperationFuture> getFuturesForKey(MediaUploadKey key) {
    // Returns a copy, so callers can iterate after the lock is released.
    return ImmutableSet.copyOf(keyToFutures.get(key));
  }

  @VisibleForTesting
  private synchronized ImmutableSet<String> getTagsForKey(MediaUploadKey key) {
    return ImmutableSet.copyOf(keyToTags.get(key));
  }

  @VisibleForTesting
  private synchronized ImmutableSet<MediaUploadKey> getKeysForTag(String tag) {
    return ImmutableSet.copyOf(tagToKeys.get(tag));
  }
}
