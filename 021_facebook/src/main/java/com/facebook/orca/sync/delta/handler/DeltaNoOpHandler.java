/*
 * Handles deltas that need no local work: it names no threads, asks for no thread summary, returns
 * no result Bundle and does nothing when a result is applied. It implements the same handler
 * methods as the other delta handlers, so it can be used like them. getInstance gives one instance
 * per user scope, even though the handler has no dependencies.
 */
package com.facebook.orca.sync.delta.handler;

import android.content.Context;
import android.os.Bundle;

import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.sync.model.thrift.DeltaWrapper;
import com.facebook.orca.sync.delta.PrefetchedSyncData;
import com.facebook.orca.sync.delta.handlerbase.MessagesDeltaHandler;
import com.facebook.sync.delta.DeltaWithSequenceId;
import com.google.common.collect.ImmutableSet;

import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

@UserScoped
public class DeltaNoOpHandler implements MessagesDeltaHandler {
  @Inject
  public DeltaNoOpHandler() {
  }

  @Override
  public ImmutableSet<ThreadKey> getThreadKeys(DeltaWrapper deltaWrapper) {
    // An empty set ties the delta to no thread.
    return ImmutableSet.of();
  }

  @Override
  public boolean isThreadSummaryRequired(DeltaWrapper deltaWrapper) {
    // No summary is needed because handleDelta never reads any thread data.
    return false;
  }

  @Override
  public Bundle handleDelta(PrefetchedSyncData prefetchedSyncData,
      DeltaWithSequenceId deltaWithSequenceId) {
    // The Bundle is null; applyResult below never reads its argument, so this class does not fail
    // on it.
    return null;
  }

  /**
   * Does nothing with any bundle it receives, including null.
   */
  public void applyResult(Bundle bundle, DeltaWithSequenceId delta) {
  }

  // Key under which the instance is kept in the user scope's object map.
  private static volatile Object scopeKey;

  private static DeltaNoOpHandler createInstance(InjectorLike injector) {
    // Nothing is taken from the injector because the constructor has no parameters.
    return new DeltaNoOpHandler();
  }

  // Returns the instance of the current user scope, creating it on first use.
  public static DeltaNoOpHandler getInstance(InjectorLike injector) {
    // The key object is made once per class and shared by every user scope's map.
    if (scopeKey == null) {
      synchronized (DeltaNoOpHandler.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope scope = (injector.getInstance(UserScope.class));
    Context context = injector.getInjector().getInjectorThreadStack().getContext();
    // Even a handler without dependencies needs a Context to find the current user's scope.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }

    UserScopeInfo scopeInfo = scope.getScopeInfo(context);
    try {
      ConcurrentMap scopedObjects = scopeInfo.getScopedObjects();
      DeltaNoOpHandler handler = (DeltaNoOpHandler) scopedObjects.get(scopeKey);
      // The scope stores a marker when the provider yielded no instance.
      if (handler == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (handler == null) {
        // The previous scope set is restored in the finally.
        byte oldScopeSet = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack stack = scope.enterScope(scopeInfo);
          DeltaNoOpHandler created;
          try {
            created = createInstance(injector);
          } finally {
            scope.exitScope(stack);
          }
          if (created == null) {
            handler = (DeltaNoOpHandler) scopedObjects.putIfAbsent(scopeKey, UserScope.NULL_INSTANCE);
          } else {
            // Concurrent first calls converge on whichever instance putIfAbsent stored first.
            handler = (DeltaNoOpHandler) scopedObjects.putIfAbsent(scopeKey, created);
          }
          if (handler == null) {
            handler = created;
          }
        } finally {
          scopeSet.exitScope(oldScopeSet);
        }
      }
      return handler;
    } finally {
      // The scope info is released even when the lookup or the creation throws.
      scopeInfo.release();
    }
  }

  public static Lazy<DeltaNoOpHandler> getLazyInstance(InjectorLike injector) {
    // Passes the injector to a Lazy for this handler.
    return new Lazy_DeltaNoOpHandler__com_facebook_orca_sync_delta_handler_DeltaNoOpHandler__INJECTED_BY_TemplateInjector(injector);
  }
}
