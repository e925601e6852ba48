/*
 * Keeps recently seen contacts in memory for each signed-in user, looked up by user key. The
 * static getInstance resolves one instance per user scope through the injector. Each instance
 * wraps a Guava cache whose entries expire ten minutes after they are written and which holds at
 * most 100 keys. putContact files a contact under every key it has, so getContact finds it by any
 * of them; remove and removeAll drop single keys, and clear or clearUserData empty everything.
 */
package com.facebook.contacts.cache;

import android.content.Context;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.contacts.graphql.Contact;
import com.facebook.contacts.graphql.ContactUserKey;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.user.model.UserKey;
import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.util.Iterator;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;

@ThreadSafe
@UserScoped
public class ContactsCache implements IHaveUserData {
    /**
     * Identity key for this class in each user scope's instance map; it is created lazily under
     * the class lock and is volatile so other threads see the published object.
     */
    private static volatile Object scopeKey;
    /**
     * The size limit counts keys, not contacts: a contact with three user keys takes three of the
     * 100 slots, and each key can be evicted on its own.
     */
    private final Cache<UserKey, Contact> cache = CacheBuilder.newBuilder().expireAfterWrite(600L, TimeUnit.SECONDS).maximumSize(100L).build();

    private static ContactsCache createInstance(InjectorLike injectorLike) {
        return new ContactsCache();
    }

    // Returns the instance bound to the current user scope, creating it on first use.
    public static ContactsCache getInstance(InjectorLike injectorLike) {
        if (scopeKey == null) {
            synchronized (ContactsCache.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        UserScope userScope = injectorLike.getInstance(UserScope.class);
        Context context = injectorLike.getInjector().getScopeAwareInjector().getContext();
        if (context == null) {
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        }
        UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
        try {
            ConcurrentMap instances = scopeInfo.getInstanceMap();
            Object cached = instances.get(scopeKey);
            // NULL_INSTANCE is a sentinel meaning an earlier creation produced null, so later
            // calls return null without trying again.
            if (cached == UserScope.NULL_INSTANCE) {
                return null;
            }
            if (cached == null) {
                // Both scopes are entered only while the instance is built and are left in finally
                // blocks, so a throwing constructor does not leave the thread inside them.
                byte previousScopes = scopeSet.enterScope((byte) 4);
                try {
                    InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
                    ContactsCache created;
                    try {
                        created = createInstance(injectorLike);
                    } finally {
                        userScope.exitScope(threadStack);
                    }
                    if (created == null) {
                        cached = instances.putIfAbsent(scopeKey, UserScope.NULL_INSTANCE);
                    } else {
                        // putIfAbsent settles races: if another thread stored an instance first,
                        // that instance is returned and the one built here is dropped; a null
                        // result means this thread's instance was stored.
                        cached = instances.putIfAbsent(scopeKey, created);
                    }
                    if (cached == null) {
                        cached = created;
                    }
                } finally {
                    scopeSet.exitScope(previousScopes);
                }
            }
            return (ContactsCache) cached;
        } finally {
            // Runs on every path, including the early null return and exceptions.
            scopeInfo.release();
        }
    }

    @Inject
    public ContactsCache() {
    }

    public void clear() {
        this.cache.invalidateAll();
    }

    public Contact getContact(UserKey userKey) {
        // Guava caches reject null keys, so null is answered here as a miss instead of reaching
        // getIfPresent.
        if (userKey == null) {
            return null;
        }
        return this.cache.getIfPresent(userKey);
    }

    public void putContact(Contact contact) {
        for (Iterator iterator = ContactUserKey.getUserKeys(contact).iterator(); iterator.hasNext();) {
            UserKey userKey = (UserKey) iterator.next();
            this.cache.put(userKey, contact);
        }
    }

    public void remove(UserKey userKey) {
        this.cache.invalidate(userKey);
    }

    public void removeAll(Iterable<UserKey> iterable) {
        this.cache.invalidateAll(iterable);
    }

    /**
     * Meets IHaveUserData by emptying the whole cache.
     */
    public void clearUserData() {
        clear();
    }
}
