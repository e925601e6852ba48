/*
 * Accepts any delta and does nothing with it. It reports no thread keys, needs no thread summary,
 * returns null from handleDelta and ignores applyResult. getInstance keeps one instance per user
 * scope, in the scope's map under a class-wide key object. getScopedClientProvider hands out a
 * Lazy bound to the injector.
 */
package com.facebook.orca.sync.delta.handler;

import android.os.Bundle;

import com.facebook.auth.userscope.UserScoped;
import com.facebook.messaging.model.threads.ThreadKey;
import com.facebook.messaging.sync.model.thrift.DeltaWrapper;
import com.facebook.orca.sync.delta.PrefetchedSyncData;
import com.facebook.orca.sync.delta.handlerbase.AbstractMessagesDeltaHandler;
import com.facebook.sync.delta.DeltaWithSequenceId;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

@UserScoped
public class DeltaNoOpHandler
    extends AbstractMessagesDeltaHandler {
  /**
   * Only the identity of this object matters: it is the map key for this class's instance in each
   * user scope's object map.
   */
  private static volatile Object scopeKey;

  @Override
  public final ImmutableSet<ThreadKey> getThreadKeys(final DeltaWrapper delta) {
    return ImmutableSet.of();
  }

  @Override
  public final boolean requiresThreadSummary(final DeltaWrapper delta) {
    return false;
  }

  @Override
  public final Bundle handleDelta(
      final PrefetchedSyncData prefetchedSyncData,
      final DeltaWithSequenceId deltaWithSequenceId) {
    // Returns null rather than an empty Bundle; applyResult does not read its bundle, so either is
    // handled.
    return null;

  }

  public final void applyResult(final Bundle bundle,
      final DeltaWithSequenceId deltaWithSequenceId) {
  }

 @Inject
 public DeltaNoOpHandler() {
 }

 private static com.facebook.orca.sync.delta.handler.DeltaNoOpHandler
 newInstance() {
  return new com.facebook.orca.sync.delta.handler.DeltaNoOpHandler();
 }
 // Returns the instance kept in the current user scope, creating it on first use.
public static com.facebook.orca.sync.delta.handler.DeltaNoOpHandler
 getInstance(final com.facebook.inject.InjectorLike injector) {
   // The key is created once under the class lock; a second check inside the lock keeps racing
   // threads from making two different keys.
   if (scopeKey == null) {
    synchronized (DeltaNoOpHandler.class) {
     if (scopeKey == null) {
      scopeKey = new Object();
     }
    }
   }
   final com.facebook.inject.ScopeSet scopeSet = com.facebook.inject.ScopeSet.get();
   final com.facebook.auth.userscope.UserScope userScope
    = (com.facebook.auth.userscope.UserScope)com.facebook.auth.module.UserScopeMethodAutoProvider.getUserScope();
   final android.content.Context context
    = injector.getApplicationInjector().getInjectorThreadStack().getContext();
   // The context comes from the application injector's thread stack; without one, no user scope
   // can be found, so provisioning fails.
   if (context == null) {
    throw new com.facebook.inject.ProvisioningException(
     "Called user scoped provider outside of context scope");
   }
   final com.facebook.auth.userscope.UserScopeInfo userScopedContainer
    = userScope.getScopeInfo(context);
   try {
    final java.util.concurrent.ConcurrentMap
     scopedObjects = userScopedContainer.getScopedObjects();
    // A null result means no instance has been stored for this scope yet.
    java.lang.Object obj = scopedObjects.get(scopeKey);
    // A marker in place of an instance means none is provided.
    if (obj == com.facebook.auth.userscope.UserScope.NULL_MARKER) {
     return null;
    }
    if (obj == null) {
     // enterScope returns the previous scope value, which the finally block restores.
     final byte oldScopeProviding = scopeSet.enterScope((byte)4);
     try {
      final com.facebook.inject.InjectorThreadStack injectorThreadStack
       = userScope.enterScope(userScopedContainer);
      final com.facebook.orca.sync.delta.handler.DeltaNoOpHandler instance;
      try {
       injectorThreadStack.getCurrentInjector();
       instance = newInstance();
      } finally {
       com.facebook.auth.userscope.UserScope.exitScope(injectorThreadStack);
      }
      // putIfAbsent settles a creation race: if another thread stored an instance first, that one
      // is returned and the one built here is dropped, so every caller in the scope gets the same
      // object.
      obj = (com.facebook.orca.sync.delta.handler.DeltaNoOpHandler)scopedObjects.putIfAbsent(scopeKey, instance);
      if (obj == null) {
       obj = instance;
      }
     } finally {
      scopeSet.exitScope(oldScopeProviding);
     }
    }
    return (com.facebook.orca.sync.delta.handler.DeltaNoOpHandler)obj;
   } finally {
    // Runs on every exit path, including the early null return for the marker.
    userScopedContainer.release();
   }
 }
 public static com.facebook.inject.Lazy<com.facebook.orca.sync.delta.handler.DeltaNoOpHandler> getScopedClientProvider(
 final com.facebook.inject.InjectorLike injector) {
  return new Lazy_DeltaNoOpHandler__com_facebook_orca_sync_delta_handler_DeltaNoOpHandler__INJECTED_BY_TemplateInjector(injector);
 }
 }
