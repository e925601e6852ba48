/*
 * Absorbs deltas that need no work: it ties them to no thread, declines every delta, returns a
 * null result and applies nothing. Like the other delta handlers, it has one instance per user
 * scope, made lazily by getInstance under the same double-checked key and putIfAbsent pattern.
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
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.sync.model.thrift.DeltaWrapper;
import com.facebook.orca.sync.delta.PrefetchedSyncData;
import com.facebook.orca.sync.delta.handlerbase.AbstractMessagesDeltaHandler;
import com.facebook.sync.delta.DeltaWithSequenceId;
import com.google.common.collect.ImmutableSet;

import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

/**
 * A handler for deltas that we don't need to process.
 */
@UserScoped
public class DeltaNoOpHandler extends AbstractMessagesDeltaHandler {
  /**
   * Identity key for this class in each user scope's instance map, created once under
   * double-checked locking and volatile for safe publication.
   */
  private static volatile Object scopeKey;

  /**
   * The handler takes no dependencies and holds no state, so a plain constructor call is enough.
   */
  private static DeltaNoOpHandler createInstance() {
    return new DeltaNoOpHandler();
  }

  @Inject
  public DeltaNoOpHandler() {
  }

  /**
   * Returns the instance for the current user scope, creating it on first use.
   */
  public static DeltaNoOpHandler getInstance(InjectorLike injector) {
    // The second check under the lock stops two threads from each creating a key.
    if (scopeKey == null) {
      synchronized (DeltaNoOpHandler.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = (UserScope) UserScopeMethodAutoProvider.getUserScope();
    Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    // Without a Context the user scope can't be found, so this throws instead of returning null.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap instances = scopeInfo.getInstanceMap();
      Object instance = instances.get(scopeKey);
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
          DeltaNoOpHandler created;
          try {
            threadStack.getCurrentInjector();
            created = createInstance();
          } finally {
            UserScope.exitScope(threadStack);
          }
          // If another thread stored a handler first, that one is returned and the one built here
          // is dropped.
          instance = instances.putIfAbsent(scopeKey, created);
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (DeltaNoOpHandler) instance;
    } finally {
      // Released on every path, including the null return and exceptions.
      scopeInfo.release();
    }
  }

  @Override
  public final ImmutableSet<ThreadKey> getThreadKeys(DeltaWrapper delta) {
    // The empty set ties these deltas to no thread.
    return ImmutableSet.of();
  }

  @Override
  public final boolean shouldHandle(DeltaWrapper delta) {
    // Returns false for every delta, whatever its content.
    return false;
  }

  @Override
  public final Bundle createEmptyResult(
      PrefetchedSyncData data,
      DeltaWithSequenceId<DeltaWrapper> deltaWithSequenceId) {
    // We shouldn't be handling this delta, so just return a null result.
    return null;
  }

  /**
   * Does nothing for any bundle, including the null one that createEmptyResult returns.
   */
  public final void applyResult(Bundle bundle, DeltaWithSequenceId<DeltaWrapper> delta) {
  }

  public static Lazy<DeltaNoOpHandler> getLazy(InjectorLike injector) {
    return new Lazy_DeltaNoOpHandler__com_facebook_orca_sync_delta_handler_DeltaNoOpHandler__INJECTED_BY_TemplateInjector(injector);
  }
}
