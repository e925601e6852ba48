/*
 * Supplies a title bar, keeping one instance per Android context. getInstance stores the instance
 * in the context's property bag, keyed by a shared lock object, and falls back to a single static
 * instance when the context has no bag. Creation happens under that lock and inside the context
 * scope, so concurrent callers for the same context get the same object.
 */
package com.facebook.photos.photoset.ui.permalink;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.FbTitleBarSupplier;

import javax.inject.Inject;

@ContextScoped
public class AlbumPermalinkTitleBarSupplier
  implements FbTitleBarSupplier
{
  // Used when the context has no property bag
  private static AlbumPermalinkTitleBarSupplier sharedInstance;
  // Serves as both the lock and the property bag key
  private static volatile Object lock;
  private FbTitleBar titleBar;

  private static AlbumPermalinkTitleBarSupplier createInstance()
  {
    return new AlbumPermalinkTitleBarSupplier();
  }

  @Inject
  public AlbumPermalinkTitleBarSupplier()
  {
  }

  public static AlbumPermalinkTitleBarSupplier getInstance(InjectorLike injector)
  {
    // The lock is created lazily with double-checked locking; it is volatile so that other threads
    // see the fully built object.
    if (lock == null)
    {
      synchronized (AlbumPermalinkTitleBarSupplier.class)
      {
        if (lock == null)
          lock = new Object();
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte previousScope = scopeSet.enterScope((byte) 8);
    AlbumPermalinkTitleBarSupplier supplier;
    try
    {
      Context context = injector.getInjector().getContext();
      // A ProvisioningException is thrown when the injector has no context, and the finally block
      // still restores the previous scope.
      if (context == null)
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag bag = ContextScope.getPropertyBag(context);
      // Lookup and store happen under one lock, so two threads cannot both find no instance and
      // create separate ones.
      synchronized (lock)
      {
        if (bag != null)
          supplier = (AlbumPermalinkTitleBarSupplier) bag.getProperty(lock);
        else
          supplier = sharedInstance;
        if (supplier == null)
        {
          InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
          // Construction runs inside the context scope, which is exited in the finally block even
          // if createInstance throws.
          contextScope.enterScope(context, stack);
          try
          {
            stack.getCurrentInjector();
            supplier = createInstance();
          }
          finally
          {
            ContextScope.exitScope(stack);
          }
          if (bag != null)
            bag.setProperty(lock, supplier);
          else
            sharedInstance = supplier;
        }
      }
    }
    finally
    {
      scopeSet.exitScope(previousScope);
    }
    return supplier;
  }

  public static Lazy<AlbumPermalinkTitleBarSupplier> getLazyInstance(InjectorLike injector)
  {
    return new Lazy_AlbumPermalinkTitleBarSupplier__com_facebook_photos_photoset_ui_permalink_AlbumPermalinkTitleBarSupplier__INJECTED_BY_TemplateInjector(injector);
  }

  public FbTitleBar get()
  {
    return getTitleBar();
  }

  public final FbTitleBar getTitleBar()
  {
    return this.titleBar;
  }
}
