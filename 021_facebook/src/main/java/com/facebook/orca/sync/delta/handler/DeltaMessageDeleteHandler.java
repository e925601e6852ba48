/*
 * Applies server deltas that delete messages. getThreadKeys names the one thread a delta touches,
 * and isThreadSummaryRequired asks for no summary. handleDelta deletes the listed messages from
 * the database and packs the DeleteMessagesResult into a Bundle. applyResult reads that Bundle
 * back to update the inbox thread cache and the UI change cache. The two steps share only the
 * Bundle key "deleteMessagesResult". getInstance builds one instance per user scope through the
 * injector.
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
import com.facebook.messaging.model.folders.FolderName;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.sync.model.thrift.DeltaMessageDelete;
import com.facebook.messaging.sync.model.thrift.DeltaWrapper;
import com.facebook.orca.cache.CacheInsertThreadsHandler;
import com.facebook.orca.database.DbInsertThreadsHandler;
import com.facebook.orca.service.model.DeleteMessagesParams;
import com.facebook.orca.service.model.DeleteMessagesResult;
import com.facebook.orca.sync.delta.DeltaUiChangesCache;
import com.facebook.orca.sync.delta.PrefetchedSyncData;
import com.facebook.orca.sync.delta.handlerbase.MessagesDeltaHandler;
import com.facebook.orca.sync.util.ThriftModelUtil;
import com.facebook.orca.threads.MessagingIdUtil;
import com.facebook.sync.delta.DeltaWithSequenceId;
import com.google.common.collect.ImmutableSet;

import java.util.List;
import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

@UserScoped
public class DeltaMessageDeleteHandler implements MessagesDeltaHandler {
  /**
   * Only handleDelta uses the database handler; the two caches are touched only in applyResult,
   * and thriftModelUtil only in getThreadKeys.
   */
  private final DbInsertThreadsHandler dbInsertThreadsHandler;
  private final CacheInsertThreadsHandler cacheInsertThreadsHandler;
  private final DeltaUiChangesCache deltaUiChangesCache;
  private final ThriftModelUtil thriftModelUtil;

  @Inject
  public DeltaMessageDeleteHandler(DbInsertThreadsHandler dbInsertThreadsHandler,
                                   CacheInsertThreadsHandler cacheInsertThreadsHandler,
                                   DeltaUiChangesCache deltaUiChangesCache,
                                   ThriftModelUtil thriftModelUtil) {
    this.dbInsertThreadsHandler = dbInsertThreadsHandler;
    this.cacheInsertThreadsHandler = cacheInsertThreadsHandler;
    this.deltaUiChangesCache = deltaUiChangesCache;
    this.thriftModelUtil = thriftModelUtil;
  }

  @Override
  public ImmutableSet<ThreadKey> getThreadKeys(DeltaWrapper deltaWrapper) {
    DeltaMessageDelete deltaMessageDelete = deltaWrapper.getDeltaMessageDelete();
    // The thrift thread key is converted to a ThreadKey, so the returned set has exactly one
    // element.
    return ImmutableSet.of(thriftModelUtil.toThreadKey(deltaMessageDelete.threadKey));
  }

  @Override
  public boolean isThreadSummaryRequired(DeltaWrapper deltaWrapper) {
    // Deletion needs only message ids, so the caller is not asked to load a thread summary first.
    return false;
  }

  @Override
  public Bundle handleDelta(PrefetchedSyncData prefetchedSyncData,
      DeltaWithSequenceId<DeltaWrapper> delta) {
    // Message ids are pulled from the delta as strings and deleted, with the delta's sequence id
    // passed along.
    DeleteMessagesResult deleteMessagesResult = fetchDeleteResult(
        MessagingIdUtil.getMessageIds(delta.delta.getDeltaMessageDelete().messageIds), delta.sequenceId);

    Bundle result = new Bundle();
    // This key must match the one applyResult reads; otherwise applyResult finds null and changes
    // no cache.
    result.putParcelable("deleteMessagesResult", deleteMessagesResult);
    return result;
  }

  public void applyResult(Bundle result, DeltaWithSequenceId<DeltaWrapper> delta) {
    DeleteMessagesResult deleteMessagesResult = result.getParcelable("deleteMessagesResult");
    // A bundle without the result is skipped instead of failing.
    if (deleteMessagesResult != null) {
      // Only the INBOX folder's cached threads are updated, and the thread cache is updated before
      // the UI change cache.
      cacheInsertThreadsHandler.deleteMessages(FolderName.INBOX, deleteMessagesResult);
      deltaUiChangesCache.applyDeleteResult(deleteMessagesResult);
    }
  }

  private DeleteMessagesResult fetchDeleteResult(List<String> messageIds,
      long deltaSequenceId) {
    // ImmutableSet.copyOf drops repeated ids, so the list ["a", "b", "a"] becomes a request for
    // the two ids a and b.
    DeleteMessagesParams params =
        new DeleteMessagesParams(ImmutableSet.copyOf(messageIds),
            DeleteMessagesParams.ServerParam.CLIENT_ONLY);
    return dbInsertThreadsHandler.deleteMessages(params, deltaSequenceId);
  }

  // Key under which the instance is kept in the user scope's object map.
  private static volatile Object scopeKey;

  /**
   * Resolves each dependency from the injector in constructor order; getInstance calls it only
   * while the user scope is entered.
   */
  private static DeltaMessageDeleteHandler createInstance(InjectorLike injector) {
    return new DeltaMessageDeleteHandler(DbInsertThreadsHandler.getInstance(injector),
        CacheInsertThreadsHandler.getInstance(injector),
        DeltaUiChangesCache.getInstance(injector),
        ThriftModelUtil.getInstance(injector));
  }

  // Returns the instance of the current user scope, creating it on first use.
  public static DeltaMessageDeleteHandler getInstance(InjectorLike injector) {
    // The map key is made once per class by double-checked locking, and volatile makes the new key
    // visible to other threads.
    if (scopeKey == null) {
      synchronized (DeltaMessageDeleteHandler.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope scope = (injector.getInstance(UserScope.class));
    // A user-scoped object can only be resolved while a Context is on the injector's thread stack.
    Context context = injector.getInjector().getInjectorThreadStack().getContext();
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }

    // This scopeInfo is released in the finally below on every path, including the early null
    // return and exceptions.
    UserScopeInfo scopeInfo = scope.getScopeInfo(context);
    try {
      ConcurrentMap scopedObjects = scopeInfo.getScopedObjects();
      DeltaMessageDeleteHandler handler = (DeltaMessageDeleteHandler) scopedObjects.get(scopeKey);
      // The scope stores a marker when the provider yielded no instance.
      if (handler == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (handler == null) {
        // Scope set 4 is entered only for creation, and the previous value is restored in the
        // finally.
        byte oldScopeSet = scopeSet.enterScope((byte) 4);
        try {
          // Dependencies are built with this user's scope entered, so their own user-scoped
          // lookups resolve against the same scopeInfo.
          InjectorThreadStack stack = scope.enterScope(scopeInfo);
          DeltaMessageDeleteHandler created;
          try {
            created = createInstance(injector);
          } finally {
            scope.exitScope(stack);
          }
          if (created == null) {
            // When creation yields null, the marker is stored, so later calls return null without
            // creating again.
            handler = (DeltaMessageDeleteHandler) scopedObjects.putIfAbsent(scopeKey, UserScope.NULL_INSTANCE);
          } else {
            // putIfAbsent returns a value another thread stored first, so racing callers share one
            // instance and this thread's object is dropped.
            handler = (DeltaMessageDeleteHandler) scopedObjects.putIfAbsent(scopeKey, created);
          }
          // Null here means this thread's value was stored. For example, on a first call get
          // returns null, putIfAbsent returns null, and created is returned.
          if (handler == null) {
            handler = created;
          }
        } finally {
          scopeSet.exitScope(oldScopeSet);
        }
      }
      return handler;
    } finally {
      scopeInfo.release();
    }
  }

  public static Lazy<DeltaMessageDeleteHandler> getLazyInstance(InjectorLike injector) {
    // Wraps the injector in a Lazy for this handler instead of calling getInstance now.
    return new Lazy_DeltaMessageDeleteHandler__com_facebook_orca_sync_delta_handler_DeltaMessageDeleteHandler__INJECTED_BY_TemplateInjector(injector);
  }
}
