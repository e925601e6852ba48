package com.facebook.orca.server.module;

import android.content.Context;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.orca.cache.CacheServiceHandler;
import com.facebook.orca.database.DbServiceHandler;
import com.facebook.orca.protocol.WebServiceHandler;

import java.util.concurrent.ConcurrentMap;

/**
 * Provides the push queue handler, one per user scope. It is kept in that scope's instance map
 * under scopeKey.
 */
public final class BlueServiceHandler_PushQueueMethodAutoProvider
  extends AbstractProvider<BlueServiceHandler>
{
  // Key of this provider's entry in the user scope's instance map
  private static volatile Object scopeKey;
  
  private static BlueServiceHandler createHandler(InjectorLike paramInjectorLike)
  {
    return MessagesServiceModule.providePushQueueHandler(CacheServiceHandler.getInstance(paramInjectorLike), DbServiceHandler.getInstance(paramInjectorLike), WebServiceHandler.getInstance(paramInjectorLike));
  }
  
  /**
   * Returns the handler for the current context's user scope and creates it on first use. Throws
   * ProvisioningException when no context is on the injector thread stack.
   */
  public static BlueServiceHandler getHandler(InjectorLike paramInjectorLike)
  {
    // Double-checked creation. Volatile lets other threads see the key as soon as it is set.
    if (scopeKey == null) {
      synchronized (BlueServiceHandler_PushQueueMethodAutoProvider.class)
      {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet localScopeSet = ScopeSet.get();
    UserScope localUserScope = UserScopeMethodAutoProvider.getUserScope();
    Context localContext = paramInjectorLike.getInjector().getInjectorThreadStack().getContext();
    if (localContext == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo localUserScopeInfo = localUserScope.getScopeInfo(localContext);
    // The scope info is released on every path, including the early null return and a failed
    // creation.
    try
    {
      ConcurrentMap localConcurrentMap = localUserScopeInfo.getInstanceMap();
      Object localObject3 = localConcurrentMap.get(scopeKey);
      // A previously created null handler is stored as a marker
      if (localObject3 == UserScope.NULL_MARKER)
      {
        BlueServiceHandler localBlueServiceHandler2 = null;
        return localBlueServiceHandler2;
      }
      if (localObject3 == null)
      {
        // The previous scope is restored in finally even if creation throws.
        byte b = localScopeSet.enterScope((byte)4);
        try
        {
          // Creation runs inside the user scope. Exiting in finally keeps the thread stack
          // balanced on failure.
          InjectorThreadStack localInjectorThreadStack = localUserScope.enterScope(localUserScopeInfo);
          BlueServiceHandler localBlueServiceHandler1;
          try
          {
            localBlueServiceHandler1 = createHandler(localInjectorThreadStack.getCurrentInjector());
          }
          finally
          {
            UserScope.exitScope(localInjectorThreadStack);
          }
          if (localBlueServiceHandler1 == null) {
            // A null handler is stored as NULL_MARKER so it isn't mistaken for a missing entry. If
            // another thread stored first, putIfAbsent returns its value and every caller shares
            // that one.
            localObject3 = localConcurrentMap.putIfAbsent(scopeKey, UserScope.NULL_MARKER);
          } else {
            localObject3 = localConcurrentMap.putIfAbsent(scopeKey, localBlueServiceHandler1);
          }
          // Null from putIfAbsent means this thread's value was the one stored.
          if (localObject3 == null) {
            localObject3 = localBlueServiceHandler1;
          }
          if (localObject3 == UserScope.NULL_MARKER) {
            localObject3 = null;
          }
        }
        finally
        {
          localScopeSet.exitScope(b);
        }
      }
      BlueServiceHandler localBlueServiceHandler2 = (BlueServiceHandler)localObject3;
      return localBlueServiceHandler2;
    }
    finally
    {
      localUserScopeInfo.release();
    }
  }
  
  @Override
  public final BlueServiceHandler get()
  {
    // Builds a new handler on every call, bypassing the user scope cache.
    return createHandlerForProvider();
  }
  
  private BlueServiceHandler createHandlerForProvider()
  {
    return MessagesServiceModule.providePushQueueHandler(CacheServiceHandler.getInstance(this), DbServiceHandler.getInstance(this), WebServiceHandler.getInstance(this));
  }
}
