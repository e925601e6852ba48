/*
 * Context-scoped BackgroundStylerBinderFactory that wires in the aggregated-story background
 * resource resolver. The other dependencies are the context, padding resolver, story util and
 * position resolver. fromInjector follows the same per-context caching as the styler and resolver.
 * It first creates a lazy LOCK that serves as monitor and PropertyBag key. Inside a scope it
 * checks the context's bag, or sInstance when there is no bag. It builds the factory inside the
 * context scope only when nothing is cached. The scope-set byte and the context scope are both
 * restored in finally blocks.
 */
package com.facebook.search.results.rows.sections.news.aggregatedstories;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.styling.BackgroundStylerBinderFactory;
import com.facebook.feed.rows.styling.DefaultPaddingStyleResolver;
import com.facebook.feed.rows.styling.PaddingStyleResolver;
import com.facebook.feed.rows.styling.PositionResolver;
import com.facebook.graphql.story.util.GraphQLStoryUtil;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

@ContextScoped
public class AggregatedStoryBackgroundStylerBinderFactory extends BackgroundStylerBinderFactory {

  private static AggregatedStoryBackgroundStylerBinderFactory sInstance;
  /**
   * Volatile so the object made by double-checked locking is seen by other threads; it is also the
   * key under which the instance is cached.
   */
  private static volatile Object LOCK;

  @Inject
  public AggregatedStoryBackgroundStylerBinderFactory(
      Context context,
      AggregatedStoryBackgroundResourceResolver backgroundResourceResolver,
      PaddingStyleResolver paddingStyleResolver,
      GraphQLStoryUtil storyUtil,
      PositionResolver positionResolver) {
    super(context, backgroundResourceResolver, paddingStyleResolver, storyUtil, positionResolver);
  }
  
  
  public static AggregatedStoryBackgroundStylerBinderFactory fromInjector(InjectorLike injectorLike) {
    if (LOCK == null) {
      synchronized (AggregatedStoryBackgroundStylerBinderFactory.class) {
        if (LOCK == null) {
          LOCK = new Object();
        }
      }
    }
    AggregatedStoryBackgroundStylerBinderFactory retValue = null;
    
    ScopeSet scopeSet = ScopeSet.get();
    final byte previousScopes = scopeSet.enterScope((byte) 8);
    try {
      final Context context = (Context) injectorLike.getInjector()
          .getScopeAwareInjector().getContext();
      // Provisioning needs a current context; without one the call throws before touching the
      // cache.
      if (context == null) {
        throw new ProvisioningException(
            "Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = (ContextScope) injectorLike
          .getInstance(ContextScope.class);
      
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      
      synchronized (LOCK) {
        // The bag lookup and the later store happen under the same lock, so concurrent callers for
        // one context get the same instance.
        retValue =  (AggregatedStoryBackgroundStylerBinderFactory) (propertyBag != null ? propertyBag.getProperty(LOCK) : sInstance);

        if (retValue == null) {
          InjectorThreadStack injectorThreadStack = (InjectorThreadStack) injectorLike.getInjector()
              .getInjectorThreadStack();
          contextScope.enterScope(context, (InjectorThreadStack) injectorThreadStack);
          try {
            InjectorLike currentInjector = injectorThreadStack.getCurrentInjector();
            // Built with the injector current inside the context scope, so its dependencies
            // resolve for that context.
            retValue = createFactory(currentInjector);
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
   * The Context comes from the injector. The resource resolver comes from its context-cached
   * fromInjector. The padding resolver is always the default implementation, even though the
   * constructor accepts any PaddingStyleResolver.
   */
  private static AggregatedStoryBackgroundStylerBinderFactory createFactory(InjectorLike injectorLike) {
    AggregatedStoryBackgroundStylerBinderFactory instance = new AggregatedStoryBackgroundStylerBinderFactory((Context)injectorLike.getInstance(Context.class),
    								AggregatedStoryBackgroundResourceResolver.fromInjector(injectorLike),
      								DefaultPaddingStyleResolver.getInstance(injectorLike),
      								GraphQLStoryUtil.getInstance(injectorLike),
      								PositionResolver.getInstance(injectorLike));
    return instance;
  }
  

}
