/*
 * Supplies the Omnistore collection of sent sticker packs, built by ComposeModule from the
 * Omnistore instance, a StickerPacksSentDeltaCallback and a user-scoped string. The get method
 * builds a fresh collection on every call. The static getInstance caches one collection per user
 * scope in that scope's instance map, under the lazily created lock object. It builds the
 * collection inside the user scope. It must run while the injector thread stack holds a context,
 * or it throws.
 */
package com.facebook.orca.compose;

import android.content.Context;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.omnistore.Collection;
import com.facebook.omnistore.Omnistore;
import com.facebook.omnistore.module.OmnistoreMethodAutoProvider;

import java.util.concurrent.ConcurrentMap;

public final class Collection_StickerPacksSentCollectionMethodAutoProvider extends AbstractProvider<Collection> {
  // Key under which the collection is cached in each user scope.
  private static volatile Object lock;

  /**
   * No caching happens here, so two calls give two separately built collections; getInstance is
   * the cached path.
   */
  public final Collection get() {
    return createCollection();
  }

	private Collection createCollection() {
		return ComposeModule.provideStickerPacksSentCollection(
	   		(Omnistore) OmnistoreMethodAutoProvider.getInstance__com_facebook_omnistore_Omnistore__INJECTED_BY_TemplateInjector(this),
		    (StickerPacksSentDeltaCallback) StickerPacksSentDeltaCallback.getInstance(this),
		    (String) String_StickerPacksSentCollectionMethodAutoProvider.resolveStickerPacksSentScoped(this)
      )
;  }

	private static Collection createCollectionFrom(InjectorLike injector) {
		return ComposeModule.provideStickerPacksSentCollection(
	   		(Omnistore) OmnistoreMethodAutoProvider.getInstance__com_facebook_omnistore_Omnistore__INJECTED_BY_TemplateInjector(injector),
		    (StickerPacksSentDeltaCallback) StickerPacksSentDeltaCallback.getInstance(injector),
		    (String) String_StickerPacksSentCollectionMethodAutoProvider.resolveStickerPacksSentScoped(injector)
      )
;  }

  /**
   * Returns the collection cached for the current user, creating and storing it on first use; a
   * cached null comes back as null.
   */
  public static Collection getInstance(InjectorLike injector) {
    // Double-checked creation of the map key: the field is volatile, so every thread sees the same
    // single key object once it is set.
    if (lock == null) {
      synchronized (Collection_StickerPacksSentCollectionMethodAutoProvider.class) {
        if (lock == null) {
          lock = new Object();
        }
      }
    }
    ScopeSet holder = ScopeSet.get();
    UserScope userScope = (UserScope) UserScopeMethodAutoProvider.getUserScope();
    Context userContext = injector.getInjector().getInjectorThreadStack().getContext();
    if (userContext == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    // Acquires the scope info, which the finally block at the end releases on every path,
    // including early returns and exceptions.
    UserScopeInfo scopeInfo = userScope.getScopeInfo(userContext);
    try {
      ConcurrentMap map = scopeInfo.getInstanceMap();
      Object obj = map.get(lock);
      // A null result is cached as a marker so it is not created again
      if (obj == UserScope.NULL_SENTINEL) {
        return null;
      }
      if (obj == null) {
        // Saves the previous scope value so the finally block can restore it even if creation
        // throws.
        byte previousScope = holder.enterScope((byte) 4);
        try {
          InjectorThreadStack stack = userScope.enterScope(scopeInfo);
          Collection collection;
          try {
            collection = createCollectionFrom(stack.getCurrentInjector());
          } finally {
            // Leaves the user scope whether or not creation threw, so the thread's injector stack
            // is restored.
            UserScope.exitScope(stack);
          }
          if (collection == null) {
            // If two threads create at once, putIfAbsent keeps whichever stored first and returns
            // it, so both callers get the same cached object.
            obj = (Collection) map.putIfAbsent(lock, UserScope.NULL_SENTINEL);
          } else {
            obj = (Collection) map.putIfAbsent(lock, collection);
          }
          // A null return from putIfAbsent means this thread's value was stored, so the newly
          // created collection is the result.
          if (obj == null) {
            obj = collection;
          }
        } finally {
          holder.exitScope(previousScope);
        }
      }
      return (Collection) obj;
    } finally {
      scopeInfo.release();
    }
  }

  public static Lazy<Collection> getLazy(InjectorLike injector) {
    return new Lazy_Collection_StickerPacksSentCollectionMethodAutoProvider__com_facebook_omnistore_Collection__com_facebook_orca_compose_StickerPacksSentCollection__INJECTED_BY_TemplateInjector(injector);
  }
}
