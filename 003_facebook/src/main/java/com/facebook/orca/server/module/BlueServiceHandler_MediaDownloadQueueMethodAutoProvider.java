/*
 * Supplies the media download queue BlueServiceHandler, which MessagesServiceModule builds from a
 * MediaDownloadServiceHandler. getHandler keeps one handler per Android Context. It stores the
 * handler in the context's property bag under a lazily created static key, or in a static field
 * when the context has no bag. Lookup and creation both run under a lock on that key. get() skips
 * this cache and builds a new handler on every call, with the provider itself as injector.
 */
package com.facebook.orca.server.module;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.ContextScope;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.orca.media.download.MediaDownloadServiceHandler;

public final class BlueServiceHandler_MediaDownloadQueueMethodAutoProvider
  extends AbstractProvider<BlueServiceHandler>
{
  // Key into the context's property bag, also used as the lock guarding it
  private static volatile Object contextKey;
  // Used when the context has no property bag
  private static BlueServiceHandler cachedHandler;
  
  private static BlueServiceHandler createHandler(InjectorLike injector)
  {
    return MessagesServiceModule.provideMediaDownloadQueueHandler(MediaDownloadServiceHandler.getInstance(injector));
  }
  
  public static BlueServiceHandler getHandler(InjectorLike injector)
  {
    // Double-checked lazy init. The volatile field lets other threads see the published key, and
    // the class lock ensures only one key is ever created, so every context's bag uses the same
    // key object.
    if (contextKey == null) {
      synchronized (BlueServiceHandler_MediaDownloadQueueMethodAutoProvider.class)
      {
        if (contextKey == null) {
          contextKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // The value returned by enterScope is kept in b so the finally block can restore it, even if
    // provisioning throws.
    byte b = scopeSet.enterScope((byte)8);
    BlueServiceHandler handler;
    try
    {
      Context context = injector.getInjector().getInjectorThreadStack().getContext();
      // A context is required. Without one this throws before any lookup, and the finally still
      // exits the scope.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      // Holding the key's lock across check and create stops two callers from both seeing null and
      // building two handlers for one bag. createHandler and its dependency lookups therefore run
      // while the lock is held.
      synchronized (contextKey)
      {
        if (propertyBag != null) {
          handler = (BlueServiceHandler)propertyBag.getProperty(contextKey);
        } else {
          handler = cachedHandler;
        }
        if (handler == null)
        {
          handler = createHandler(injector);
          if (propertyBag != null) {
            propertyBag.setProperty(contextKey, handler);
          } else {
            // With no property bag the handler goes in the static field, so it is shared by every
            // bag-less context.
            cachedHandler = handler;
          }
        }
      }
    }
    finally
    {
      scopeSet.exitScope(b);
    }
    return handler;
  }
  
  @Override
  public final BlueServiceHandler get()
  {
    // Nothing is cached here, so two get() calls return two separate handlers.
    return createHandlerForProvider();
  }
  
  private BlueServiceHandler createHandlerForProvider()
  {
    return MessagesServiceModule.provideMediaDownloadQueueHandler(MediaDownloadServiceHandler.getInstance(this));
  }
}
