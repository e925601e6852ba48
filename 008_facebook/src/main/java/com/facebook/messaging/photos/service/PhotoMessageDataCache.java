/*
 * In-memory cache that maps each conversation thread key to its list of photo message items, with
 * one instance per user scope. getInstance finds that instance in the current user scope's shared
 * object map under a static key, creating and storing it on first use. clearUserData empties every
 * thread entry when the user's data must be dropped.
 */
package com.facebook.messaging.photos.service;

import android.content.Context;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

@UserScoped
public class PhotoMessageDataCache implements IHaveUserData {
    /**
     * This is an identity key for the class's entry in every user scope's map. It is created once
     * and shared by all scopes.
     */
    private static volatile Object scopeKey;
    /**
     * Holds one list per thread. A later put for the same thread replaces the earlier list.
     */
    private final Map<ThreadKey, ImmutableList<PhotoMessageItem>> threadPhotoItems = Maps.newHashMap();

    private static PhotoMessageDataCache createInstance() {
        return new PhotoMessageDataCache();
    }

    @Inject
    public PhotoMessageDataCache() {
    }

    // Returns the instance bound to the current user's scope, creating it on first use.
    public static PhotoMessageDataCache getInstance(InjectorLike injector) {
        // Double-checked creation means only one key object is ever made, and volatile makes the
        // assigned key visible to other threads.
        if (scopeKey == null) {
            synchronized (PhotoMessageDataCache.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        UserScope userScope = UserScopeMethodAutoProvider.getUserScope();
        Context context = injector.getInjector().getInjectorThreadStack().getContext();
        // The user scope is found from the context, so a call without a context fails at once.
        if (context == null) {
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        }
        UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
        try {
            ConcurrentMap scopedObjects = scopeInfo.getScopedObjects();
            Object scopedInstance = scopedObjects.get(scopeKey);
            // A stored sentinel stands for a null binding, so null is returned and no instance is
            // created.
            if (scopedInstance == UserScope.NULL_SENTINEL) {
                return null;
            }
            if (scopedInstance == null) {
                // The previous scope value is saved here and restored in the finally block after
                // creation.
                byte previousScope = scopeSet.enterScope((byte) 4);
                try {
                    InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
                    PhotoMessageDataCache instance;
                    try {
                        threadStack.getCurrentInjector();
                        instance = createInstance();
                    } finally {
                        UserScope.exitScope(threadStack);
                    }
                    // If another thread stored an instance first, putIfAbsent returns that
                    // instance and the new one is dropped. This way every caller in a scope gets
                    // the same object.
                    scopedInstance = scopedObjects.putIfAbsent(scopeKey, instance);
                    if (scopedInstance == null) {
                        scopedInstance = instance;
                    }
                } finally {
                    scopeSet.exitScope(previousScope);
                }
            }
            return (PhotoMessageDataCache) scopedInstance;
        } finally {
            // The scope info is released on every exit path, including the sentinel return and
            // exceptions.
            scopeInfo.release();
        }
    }

    public final void put(ThreadKey threadKey, ImmutableList<PhotoMessageItem> immutableList) {
        // Null arguments throw NullPointerException, so the map never holds a null key or null
        // list.
        Preconditions.checkNotNull(threadKey);
        Preconditions.checkNotNull(immutableList);
        this.threadPhotoItems.put(threadKey, immutableList);
    }

    public final ImmutableList<PhotoMessageItem> get(ThreadKey threadKey) {
        Preconditions.checkNotNull(threadKey);
        // Returns null for a thread that was never stored or has since been cleared.
        return this.threadPhotoItems.get(threadKey);
    }

    public final boolean isEmpty(ThreadKey threadKey) {
        // Returns true when there is no entry or the stored list has no items. For example, a
        // thread stored with ImmutableList.of() counts as empty, and so does a null key.
        return !this.threadPhotoItems.containsKey(threadKey) || this.threadPhotoItems.get(threadKey).isEmpty();
    }

    public void clearUserData() {
        this.threadPhotoItems.clear();
    }
}
