/*
 * Applies a thread mute-settings delta by finding the delta's thread in the local database and,
 * when it exists there, saving the delta's expire time in shared preferences under that thread's
 * mute key. All of the work happens in handleDelta, which returns an empty Bundle, so applyResult
 * has nothing to do. The handler names no thread keys and asks for no thread summary, so it looks
 * the thread up itself from the delta. getInstance hands out one instance per user scope.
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
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.sync.model.thrift.DeltaThreadMuteSettings;
import com.facebook.messaging.sync.model.thrift.DeltaWrapper;
import com.facebook.orca.database.DbFetchThreadHandler;
import com.facebook.orca.prefs.MessagesPrefKeys;
import com.facebook.orca.sync.delta.PrefetchedSyncData;
import com.facebook.orca.sync.delta.handlerbase.AbstractMessagesDeltaHandler;
import com.facebook.orca.sync.util.ThriftModelUtil;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.sync.delta.DeltaWithSequenceId;
import com.google.common.collect.ImmutableSet;

import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

@UserScoped
public class DeltaThreadMuteSettingsHandler extends AbstractMessagesDeltaHandler {
  // key under which the user-scoped instance is stored
  private static volatile Object scopeKey;

  /**
   * Used only to check that the thread is known locally before its mute key is written.
   */
  private final DbFetchThreadHandler dbFetchThreadHandler;
  private final FbSharedPreferences fbSharedPreferences;
  private final ThriftModelUtil thriftModelUtil;

  private static DeltaThreadMuteSettingsHandler createInstance(InjectorLike injector) {
    return new DeltaThreadMuteSettingsHandler(
        DbFetchThreadHandler.getInstance(injector),
        injector.getInstance(FbSharedPreferences.class),
        ThriftModelUtil.getInstance(injector));
  }

  /**
   * Returns the one instance for the current user, creating it inside the user scope on first use;
   * the scope info is released on every path, including the early null return and exceptions.
   */
  public static DeltaThreadMuteSettingsHandler getInstance(InjectorLike injector) {
    // Double-checked locking creates the shared map key once; the field is volatile so other
    // threads see the published key.
    if (scopeKey == null) {
      synchronized (DeltaThreadMuteSettingsHandler.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = UserScopeMethodAutoProvider.getInstance(injector);
    Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    // Without a context the user's scope cannot be found, so provisioning fails rather than
    // building an unscoped instance.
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
          InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
          DeltaThreadMuteSettingsHandler created;
          try {
            created = createInstance(threadStack.getCurrentInjector());
          } finally {
            userScope.exitScope(threadStack);
          }
          if (created == null) {
            // A null result is stored as the sentinel, so later calls return null without trying
            // to create it again.
            instance = (DeltaThreadMuteSettingsHandler) scopedObjects.putIfAbsent(
                scopeKey, UserScope.NULL_INSTANCE);
          } else {
            instance = (DeltaThreadMuteSettingsHandler) scopedObjects.putIfAbsent(scopeKey, created);
          }
          // putIfAbsent returns null only when this call stored its value; otherwise another
          // thread won, and its stored object is returned while the one just built is dropped.
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (DeltaThreadMuteSettingsHandler) instance;
    } finally {
      scopeInfo.release();
    }
  }

  @Inject
  public DeltaThreadMuteSettingsHandler(
      DbFetchThreadHandler dbFetchThreadHandler,
      FbSharedPreferences fbSharedPreferences,
      ThriftModelUtil thriftModelUtil) {
    this.dbFetchThreadHandler = dbFetchThreadHandler;
    this.fbSharedPreferences = fbSharedPreferences;
    this.thriftModelUtil = thriftModelUtil;
  }

  /**
   * Empty: no thread keys are declared for this delta, since handleDelta fetches the thread
   * itself.
   */
  @Override
  public ImmutableSet<ThreadKey> getThreadKeys(DeltaWrapper deltaWrapper) {
    return ImmutableSet.of();
  }

  @Override
  public boolean isThreadSummaryRequired(DeltaWrapper deltaWrapper) {
    return false;
  }

  @Override
  public Bundle handleDelta(
      PrefetchedSyncData prefetchedData, DeltaWithSequenceId<DeltaWrapper> deltaWithSequenceId) {
    DeltaThreadMuteSettings muteSettingsDelta =
        deltaWithSequenceId.delta.getDeltaThreadMuteSettings();
    ThreadKey threadKey = thriftModelUtil.toThreadKey(muteSettingsDelta.threadKey);
    ThreadSummary threadSummary =
        dbFetchThreadHandler.fetchThread(threadKey, 0).threadSummary;

    // A delta for a thread missing from the local database is dropped without writing anything.
    if (threadSummary != null) {
      // The key comes from the summary's own thread key rather than the converted delta key.
      PrefKey threadMuteKey = MessagesPrefKeys.getThreadMuteKey(threadSummary.threadKey);
      // The expire time is stored unchanged as a long, so a delta with expireTime 5000 leaves 5000
      // under this thread's key.
      fbSharedPreferences.edit()
          .putLong(threadMuteKey, muteSettingsDelta.expireTime)
          .commit();
    }
    return new Bundle();
  }

  /**
   * Nothing to apply: the preference was already written during handleDelta.
   */
  @Override
  public void applyResult(
      Bundle handleDeltaResult, DeltaWithSequenceId<DeltaWrapper> deltaWithSequenceId) {
  }

  public static Lazy<DeltaThreadMuteSettingsHandler> getLazy(InjectorLike injector) {
    return new Lazy_DeltaThreadMuteSettingsHandler__com_facebook_orca_sync_delta_handler_DeltaThreadMuteSettingsHandler__INJECTED_BY_TemplateInjector(injector);
  }
}
