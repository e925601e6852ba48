/*
 * Supplies a per-user String built by ComposeModule from the logged-in user id, computing it at
 * most once per user scope while that scope's map keeps the entry. The lookup enters the user
 * scope for the injector's current context and checks the scope map under a shared static key. On
 * a miss it builds the value inside the scope, stores it with putIfAbsent, and returns the stored
 * result. A null result is cached as UserScope.NULL_MARKER, so a later lookup can tell it apart
 * from a missing entry.
 */
package com.facebook.orca.compose;

import android.content.Context;

import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import java.util.concurrent.ConcurrentMap;

public final class String_StickerPacksSentCollectionMethodAutoProvider extends AbstractProvider<String> {
  /**
   * Identity key for this provider's entry in every user scope map, created once under the class
   * lock; volatile lets the double-checked creation publish it safely to other threads.
   */
  private static volatile Object scopeKey;

  public final String get() {
    return provideStickerPacksSent();
  }

  private String provideStickerPacksSent() {
    return ComposeModule.provideStickerPacksSentCollection(String_LoggedInUserIdMethodAutoProvider.getInstance(this));
  }

  /**
   * Used on a cache miss, so the user id comes from the injector of the entered user scope rather
   * than from this provider.
   */
  private static String provideStickerPacksSentFromInjector(InjectorLike injector) {
    return ComposeModule.provideStickerPacksSentCollection(String_LoggedInUserIdMethodAutoProvider.getInstance(injector));
  }

  public static String resolveStickerPacksSentScoped(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized(String_StickerPacksSentCollectionMethodAutoProvider.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = (UserScope) UserScopeMethodAutoProvider.getUserScope();
    Context context = injector.getInjector().getInjectorThreadStack().getContext();
    // Without a context there is no user scope to enter or cache into, so provisioning fails
    // instead.
    if (context == null) {
      throw new ProvisioningException(
        "Called user scoped provider outside of context scope");
    }
    UserScopeInfo userScopeInfo = userScope.enterScope(context);
    try {
      ConcurrentMap<Object, Object> scopeMap = userScopeInfo.getScopeMap();
      Object retVal = scopeMap.get(scopeKey);
      // A cached null value is stored as a marker object
      if (retVal == UserScope.NULL_MARKER) {
        return null;
      }
      if (retVal != null) {
        return (String) retVal;
      }
      // The flags returned here are passed back to exitScope in the finally block to restore the
      // earlier state.
      byte disposeFlags = scopeSet.enterScope((byte) 4);
      try {
        String stickerPacksSent;
        InjectorThreadStack injectorThreadStack = userScope.enterScope(userScopeInfo);
        try {
          stickerPacksSent = provideStickerPacksSentFromInjector(injectorThreadStack.getCurrentInjector());
        } catch (Throwable t) {
          // The scope is exited on both the failure path and the success path before the cache is
          // touched.
          UserScope.exitScope(injectorThreadStack);
          throw t;
        }
        UserScope.exitScope(injectorThreadStack);
        if (stickerPacksSent != null) {
          retVal = stickerPacksSent;
        } else {
          retVal = UserScope.NULL_MARKER;
        }
        // Another thread may have stored a value first
        Object result = scopeMap.putIfAbsent(scopeKey, retVal);
        if (result != null) {
          retVal = result;
        } else {
          // When this thread's entry was stored, the raw value is returned, so a stored
          // NULL_MARKER comes back as null.
          retVal = stickerPacksSent;
        }
        return (String) retVal;
        
      } finally {
        scopeSet.exitScope(disposeFlags);
      }
    } finally {
      // Releases the scope info entered above on every path, including cache hits and thrown
      // exceptions.
      userScopeInfo.release();
    }
  }
  
}
