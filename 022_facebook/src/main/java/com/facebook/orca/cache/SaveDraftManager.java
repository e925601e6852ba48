/*
 * Tracks the current user's message drafts while they are being saved. saveDraft records the draft
 * in memory, starts a SAVE_DRAFT service operation with the thread key and draft as parcels, and
 * attaches a callback that removes the entry when the operation succeeds or fails. hasDraft and
 * getDraft read that in-memory map, and getInstance keeps one instance per user scope.
 */
package com.facebook.orca.cache;

import android.content.Context;
import android.os.Bundle;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.model.messages.MessageDraft;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.orca.server.OperationTypes;
import com.google.common.collect.Maps;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import javax.annotation.concurrent.NotThreadSafe;
import javax.inject.Inject;

import com.google.common.util.concurrent.MoreExecutors;
@NotThreadSafe
@UserScoped
public class SaveDraftManager {
    private final BlueServiceOperationFactory operationFactory;

    // Drafts whose save operation has not finished yet.
    final Map<ThreadKey, MessageDraft> drafts;

    @Inject
    public SaveDraftManager(BlueServiceOperationFactory blueServiceOperationFactory) {
        this.operationFactory = blueServiceOperationFactory;
        this.drafts = Maps.newHashMap();
    }

    public void saveDraft(ThreadKey threadKey, MessageDraft message) {
        // The draft is stored before the operation starts, so getDraft returns it at once while
        // the save is in flight. A second draft for the same key replaces the first, and whichever
        // of the two saves finishes first removes the entry for that key.
        this.drafts.put(threadKey, message);
        Bundle operationParams = new Bundle();
        operationParams.putParcelable("threadKey", threadKey);
        operationParams.putParcelable("draft", message);
        // With directExecutor the callback runs on the thread that completes the future, or right
        // here if the future is already done. The cast treats the started operation as a
        // ListenableFuture.
        Futures.addCallback((ListenableFuture) this.operationFactory.newInstance(OperationTypes.SAVE_DRAFT, operationParams).start(), new SaveDraftManager$1(this, threadKey), MoreExecutors.directExecutor());
    }

    public boolean hasDraft(ThreadKey threadKey) {
        // True only between saveDraft and the end of its operation; a draft not saved through this
        // instance is never reported.
        return this.drafts.containsKey(threadKey);
    }

    public MessageDraft getDraft(ThreadKey threadKey) {
        // Returns null when no save for the key is pending.
        return this.drafts.get(threadKey);
    }

    private static SaveDraftManager create(InjectorLike injectorLike) {
        return new SaveDraftManager((BlueServiceOperationFactory) DefaultBlueServiceOperationFactory.getInstance(injectorLike));
    }

    /**
     * Key for this class's instance in each user scope's object map. It is created once through
     * the double-checked block below and is volatile so other threads see it.
     */
    private static volatile Object userScopeKey;

    // Returns the instance held in the current user's scope, creating it on first use.
    public static SaveDraftManager getInstance(InjectorLike injectorLike) {
        SaveDraftManager instance;
        if (userScopeKey == null) {
            synchronized (SaveDraftManager.class) {
                if (userScopeKey == null) {
                    userScopeKey = new Object();
                }
            }
        }
        ScopeSet $ul_scopeSet = ScopeSet.get();
        UserScope $ul_userScope = UserScopeMethodAutoProvider.provideUserScope(injectorLike);
        Context $ul_context = injectorLike.getInjector().getScopeAwareInjector().getContext();
        if ($ul_context != null) {
            UserScopeInfo $ul_userScopeInfo = $ul_userScope.getScopeInfo($ul_context);
            try {
                ConcurrentMap<Object, Object> $ul_userScopeScopedObjects = $ul_userScopeInfo.getScopedObjects();
                Object $ul_obj = $ul_userScopeScopedObjects.get(userScopeKey);
                // A stored NULL_INSTANCE means create yielded null earlier in this scope, so the
                // method returns null without trying again.
                if ($ul_obj != UserScope.NULL_INSTANCE) {
                    if ($ul_obj == null) {
                        byte $ul_initialScopeSeqNum = $ul_scopeSet.enterScope((byte) 4);
                        try {
                            InjectorThreadStack $ul_injectorThreadStack = $ul_userScope.enterScope($ul_userScopeInfo);
                            SaveDraftManager $ul_obj2;
                            try {
                                $ul_obj2 = create($ul_injectorThreadStack.getCurrentInjector());
                            } finally {
                                $ul_userScope.exitScope($ul_injectorThreadStack);
                            }
                            if ($ul_obj2 == null) {
                                // putIfAbsent keeps whichever thread stored first and returns that
                                // object; a null return means this thread's object was stored and
                                // is used.
                                instance = (SaveDraftManager) $ul_userScopeScopedObjects.putIfAbsent(userScopeKey, UserScope.NULL_INSTANCE);
                            } else {
                                instance = (SaveDraftManager) $ul_userScopeScopedObjects.putIfAbsent(userScopeKey, $ul_obj2);
                            }
                            if (instance == null) {
                                instance = $ul_obj2;
                            }
                        } finally {
                            $ul_scopeSet.exitScope($ul_initialScopeSeqNum);
                        }
                    } else {
                        instance = (SaveDraftManager) $ul_obj;
                    }
                    return instance;
                }
                instance = null;
                return instance;
            } finally {
                // Released on every path, including the early returns and any exception.
                $ul_userScopeInfo.release();
            }
        } else {
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        }
    }
}
