/*
 * Sync delta handler that does nothing with any delta. It reports no affected threads and calls
 * every delta irrelevant. It builds a null result, and applying a result leaves all state
 * unchanged. Like the other handlers, it is kept as one instance per user scope through
 * getInstance.
 */
package com.facebook.orca.sync.delta.handler;

import android.content.Context;
import android.os.Bundle;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.model.threads.ThreadKey;
import com.facebook.messaging.sync.model.thrift.DeltaWrapper;
import com.facebook.orca.sync.delta.PrefetchedSyncData;
import com.facebook.orca.sync.delta.handlerbase.AbstructMessagesDeltaHandler;
import com.facebook.sync.delta.DeltaWithSequenceId;
import com.google.common.collect.ImmutableSet;

import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

/**
 * Holds no state; the only field is the static key used to find the scoped instance.
 */
@UserScoped
public class DeltaNoOpHandler extends AbstructMessagesDeltaHandler {
  /**
   * Shared by all user scopes as the map key for this class; volatile so the key made under the
   * lock is visible to threads that take the unlocked path.
   */
  private static volatile Object instanceKey;

  /**
   * Builds the handler with no dependencies, so the injector argument is not used.
   */
  private static DeltaNoOpHandler createInstance(InjectorLike injector) {
    return new DeltaNoOpHandler();
  }

  @Inject
  public DeltaNoOpHandler() {
  }

  // Returns the instance for the current user scope, creating it on first use.
  public static DeltaNoOpHandler getInstance(InjectorLike injector) {
    // Double-checked locking ensures that only one key object is ever created.
    if (instanceKey == null) {
      synchronized (DeltaNoOpHandler.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = (UserScope) UserScopeMethodAutoProvider.getInstance(injector);
    Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap scopedObjects = scopeInfo.getScopedObjects();
      Object instance = scopedObjects.get(instanceKey);
      // A stored marker means creation once gave null, so null is returned without building again.
      if (instance == UserScope.NULL_MARKER) {
        return null;
      }
      if (instance == null) {
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
          DeltaNoOpHandler created;
          try {
            created = createInstance(threadStack.getCurrentInjector());
          } finally {
            userScope.exitScope(threadStack);
          }
          if (created == null) {
            // If another thread stored an entry first, putIfAbsent returns that entry and it is
            // kept in place of the object built here.
            instance = (DeltaNoOpHandler) scopedObjects.putIfAbsent(instanceKey, UserScope.NULL_MARKER);
          } else {
            instance = (DeltaNoOpHandler) scopedObjects.putIfAbsent(instanceKey, created);
          }
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (DeltaNoOpHandler) instance;
    } finally {
      // The finally block releases the scope info on every path, including the early null return.
      scopeInfo.release();
    }
  }

  @Override
  public ImmutableSet<ThreadKey> getAffectedThreadKeys(DeltaWrapper deltaWrapper) {
    // Reports an empty set, so no thread is named as affected.
    return ImmutableSet.of();
  }

  @Override
  public boolean isRelevant(DeltaWrapper deltaWrapper) {
    // Every delta is reported as not relevant.
    return false;
  }

  @Override
  public Bundle buildResultBundle(PrefetchedSyncData prefetchedSyncData,
                                  DeltaWithSequenceId wrapper) {
    // The result is null rather than an empty Bundle.
    return null;
  }

  /**
   * Nothing is changed, whatever bundle is passed in.
   */
  public void applyResultBundle(Bundle bundle, DeltaWithSequenceId wrapper) {
  }

  /**
   * Returns a Lazy bound to the injector so callers can defer getting the handler.
   */
  public static Lazy<DeltaNoOpHandler> getLazy(InjectorLike injector) {
    return new Lazy_DeltaNoOpHandler__com_facebook_orca_sync_delta_handler_DeltaNoOpHandler__INJECTED_BY_TemplateInjector(injector);
  }
}
