/*
 * Supplies the threads queue BlueServiceHandler, built from the cache, database and web service
 * handlers, with one instance kept per user scope. getHandler finds the current Context's
 * UserScopeInfo and looks in its concurrent instance map under a lazily made static key. On a miss
 * it builds the handler inside the user scope and publishes it with putIfAbsent, so concurrent
 * first calls settle on one instance. A null handler is remembered as UserScope.NULL_MARKER. get()
 * ignores this cache and creates a new handler each time.
 */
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

public final class BlueServiceHandler_ThreadsQueueMethodAutoProvider
  extends AbstractProvider<BlueServiceHandler>
{
  // Key of this provider's entry in the user scope's instance map
  private static volatile Object scopeKey;
  
  private static BlueServiceHandler createHandler(InjectorLike injector)
  {
    return MessagesServiceModule.provideThreadsQueueHandler(CacheServiceHandler.getInstance(injector), DbServiceHandler.getInstance(injector), WebServiceHandler.getInstance(injector));
  }
  
  public static BlueServiceHandler getHandler(InjectorLike injector)
  {
    // Double-checked lazy init. The volatile read and class lock ensure exactly one key object for
    // every user scope's map.
    if (scopeKey == null) {
      synchronized (BlueServiceHandler_ThreadsQueueMethodAutoProvider.class)
      {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = UserScopeMethodAutoProvider.getUserScope();
    Context context = injector.getInjector().getInjectorThreadStack().getContext();
    // Thrown before getScopeInfo, so nothing is yet held that needs releasing.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    // The scope info obtained here is released by the finally below, whichever way the method
    // exits.
    UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
    try
    {
      ConcurrentMap instanceMap = scopeInfo.getInstanceMap();
      Object instance = instanceMap.get(scopeKey);
      // A previously created null handler is stored as a marker
      if (instance == UserScope.NULL_MARKER)
      {
        BlueServiceHandler handler = null;
        // The finally still runs, so the scope info is released on this early return too.
        return handler;
      }
      if (instance == null)
      {
        // b holds the value enterScope returns, and the outer finally restores it through
        // exitScope.
        byte b = scopeSet.enterScope((byte)4);
        try
        {
          // Entering the user scope makes the dependency lookups in createHandler resolve per
          // user. The inner finally leaves it even if creation throws.
          InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
          BlueServiceHandler created;
          try
          {
            created = createHandler(threadStack.getCurrentInjector());
          }
          finally
          {
            UserScope.exitScope(threadStack);
          }
          if (created == null) {
            // If another thread stored first, putIfAbsent returns that thread's value. This call's
            // own handler is then discarded, and both callers return the same object.
            instance = instanceMap.putIfAbsent(scopeKey, UserScope.NULL_MARKER);
          } else {
            instance = instanceMap.putIfAbsent(scopeKey, created);
          }
          // null means this call won the race and its own handler is now in the map.
          if (instance == null) {
            instance = created;
          }
          // A stored marker stands for a null handler and is converted back before the cast.
          if (instance == UserScope.NULL_MARKER) {
            instance = null;
          }
        }
        finally
        {
          scopeSet.exitScope(b);
        }
      }
      BlueServiceHandler handler = (BlueServiceHandler)instance;
      return handler;
    }
    finally
    {
      // Pairs with getScopeInfo above, on success, early return or exception.
      scopeInfo.release();
    }
  }
  
  @Override
  public final BlueServiceHandler get()
  {
    // Each get() call yields a distinct, unscoped handler.
    return createHandlerForProvider();
  }
  
  private BlueServiceHandler createHandlerForProvider()
  {
    return MessagesServiceModule.provideThreadsQueueHandler(CacheServiceHandler.getInstance(this), DbServiceHandler.getInstance(this), WebServiceHandler.getInstance(this));
  }
}
