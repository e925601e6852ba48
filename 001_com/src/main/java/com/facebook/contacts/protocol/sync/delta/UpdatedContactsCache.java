package com.facebook.contacts.protocol.sync.delta;

import android.content.Context;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.contacts.graphql.Contact;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * A cache of {@link Contact} objects, keyed by profile id, used to keep track of contacts that
 * were updated during a sync.
 *
 * When a sync is completed, {@link ContactsSyncPayloadHandler} notifies each contact listener with
 * all the contacts in this cache and then clears the cache.
 */
@UserScoped
public class UpdatedContactsCache implements IHaveUserData {
  /**
   * Identity key into each user scope's instance map, made once and shared by all scopes.
   */
  private static volatile Object scopeKey;
  /**
   * Holds one entry per profile id. Adding a contact whose id is already present replaces the
   * earlier one, so listeners see only the last version.
   */
  private final Map<String, Contact> contactsById = Maps.newHashMap();

  /**
   * This never returns null, so the NULL_INSTANCE branch in getInstance does not arise for this
   * class.
   */
  private static UpdatedContactsCache createInstance(InjectorLike injector) {
    return new UpdatedContactsCache();
  }

  @Inject
  public UpdatedContactsCache() {
  }

  /**
   * Returns the instance of the current user scope, creating it on first use.
   */
  public static UpdatedContactsCache getInstance(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (UpdatedContactsCache.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = injector.getInstance(UserScope.class);
    Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.enterScope(context);
    try {
      ConcurrentMap instances = scopeInfo.getScopedInstances();
      Object instance = instances.get(scopeKey);
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
          UpdatedContactsCache created;
          try {
            created = createInstance(injector);
          } finally {
            userScope.exitScope(threadStack);
          }
          if (created == null) {
            instance = instances.putIfAbsent(scopeKey, UserScope.NULL_INSTANCE);
          } else {
            instance = instances.putIfAbsent(scopeKey, created);
          }
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (UpdatedContactsCache) instance;
    } finally {
      scopeInfo.release();
    }
  }

  /**
   * Adds a contact to the internal collection of updated contacts. The contact's profile id must
   * not be {@code null}.
   */
  public void addContact(Contact contact) {
    // The check runs before the map is touched, so a contact without a profile id throws
    // NullPointerException and leaves the cache unchanged.
    Preconditions.checkNotNull(contact.getProfileFbid(), "the contact should have a profile FbId");
    this.contactsById.put(contact.getProfileFbid(), contact);
  }

  /**
   * Returns the cached contact with the given profile id, or {@code null} if there is none.
   */
  @Nullable
  public Contact getContact(String profileId) {
    return this.contactsById.get(profileId);
  }

  /**
   * Returns an immutable copy of the {@link Contact} objects stored in the internal collection.
   */
  public ImmutableList<Contact> getContacts() {
    // Returns a copy, so clearing the cache afterwards does not empty the returned list.
    return ImmutableList.copyOf(this.contactsById.values());
  }

  /**
   * Called through IHaveUserData. It drops pending updates without notifying any listener.
   */
  public void clearUserData() {
    clear();
  }

  /**
   * Clears the internal collection of contacts.
   */
  public void clear() {
    this.contactsById.clear();
  }
}
