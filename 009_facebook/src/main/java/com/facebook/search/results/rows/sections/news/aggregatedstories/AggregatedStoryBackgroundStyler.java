/*
 * Context-scoped DefaultBackgroundStyler built around the aggregated-story binder factory. It
 * follows the same per-context caching as the resolver: the instance is stored in the context's
 * PropertyBag under LOCK, or in sInstance when there is no bag. It forms a chain in which this
 * styler needs the binder factory, and the factory needs the aggregated resource resolver. Each
 * link is fetched through its own fromInjector, so every link is reused within its context.
 */
package com.facebook.search.results.rows.sections.news.aggregatedstories;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

@ContextScoped
public class AggregatedStoryBackgroundStyler extends DefaultBackgroundStyler {
  private static AggregatedStoryBackgroundStyler sInstance;
  /**
   * Lazily created monitor that is also the PropertyBag key for this class's cached instance.
   */
  private static volatile Object LOCK;
  
  @Inject
  public AggregatedStoryBackgroundStyler(
      AggregatedStoryBackgroundStylerBinderFactory aggregatedStoryBackgroundStylerBinderFactory) {
    super(aggregatedStoryBackgroundStylerBinderFactory);
  }
  
  public static AggregatedStoryBackgroundStyler fromInjector(InjectorLike injectorLike) {
    if (LOCK == null) {
      synchronized (AggregatedStoryBackgroundStyler.class) {
        if (LOCK == null) {
          LOCK = new Object();
        }
      }
    }
    AggregatedStoryBackgroundStyler retValue = null;
    
    ScopeSet scopeSet = ScopeSet.get();
    final byte previousScopes = scopeSet.enterScope((byte) 8);
    try {
      final Context context = (Context) injectorLike.getInjector()
          .getScopeAwareInjector().getContext();
      // A call made outside a context scope fails here before anything is cached.
      if (context == null) {
        throw new ProvisioningException(
            "Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = (ContextScope) injectorLike
          .getInstance(ContextScope.class);
      
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      
      synchronized (LOCK) {
        // Looking up and creating inside the lock means each context gets at most one styler.
        retValue =  (AggregatedStoryBackgroundStyler) (propertyBag != null ? propertyBag.getProperty(LOCK) : sInstance);

        if (retValue == null) {
          InjectorThreadStack injectorThreadStack = (InjectorThreadStack) injectorLike.getInjector()
              .getInjectorThreadStack();
          contextScope.enterScope(context, (InjectorThreadStack) injectorThreadStack);
          try {
            // The injector taken from the thread stack after entering the context scope is used to
            // build the binder factory within the same context.
            InjectorLike currentInjector = injectorThreadStack.getCurrentInjector();
            retValue = createStyler(currentInjector);
          } finally {
            ContextScope.exitScope(injectorThreadStack);
          }
          // Contexts without a property bag share the single static instance.
          if (propertyBag != null) {
            propertyBag.setProperty(LOCK, (Object) retValue);
          } else {
            sInstance = retValue;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScopes);
    }
    return retValue;

  }
  
  /**
   * The binder factory comes from its own fromInjector, so it is the cached instance for the
   * current context.
   */
  private static AggregatedStoryBackgroundStyler createStyler(InjectorLike injectorLike) {
    AggregatedStoryBackgroundStyler instance = new AggregatedStoryBackgroundStyler(
        AggregatedStoryBackgroundStylerBinderFactory.fromInjector(injectorLike));
    return instance;
  }

}
