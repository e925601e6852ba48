/*
 * Context-scoped resolver that sets the inherited top, middle and bottom background fields to the
 * aggregated-story drawables. fromInjector returns one instance per context. It keeps that
 * instance in the context's PropertyBag under the LOCK object as key, or in the static sInstance
 * when the context has no bag. A call made outside a context scope fails with
 * ProvisioningException.
 */
package com.facebook.search.results.rows.sections.news.aggregatedstories;

import android.content.Context;

import com.facebook.R;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.results.rows.sections.news.slidingstories.background.SlidingStoriesBackgroundResourceResolver;

import javax.inject.Inject;

@ContextScoped
public class AggregatedStoryBackgroundResourceResolver extends SlidingStoriesBackgroundResourceResolver {

  private static AggregatedStoryBackgroundResourceResolver sInstance;
  /**
   * Serves both as the monitor for the lookup and as the PropertyBag key. It is created lazily
   * with double-checked locking, and volatile makes the new object visible to other threads.
   */
  private static volatile Object LOCK;

  @Inject
  public AggregatedStoryBackgroundResourceResolver() {
    topBackgroundRes = R.drawable.aggregated_story_generic_bg_top;
    middleBackgroundRes = R.drawable.aggregated_story_generic_bg_middle;
    bottomBackgroundRes = R.drawable.aggregated_story_generic_bg_bottom;
  }
  
  public static AggregatedStoryBackgroundResourceResolver fromInjector(InjectorLike injectorLike) {

    if (LOCK == null) {
      synchronized (AggregatedStoryBackgroundResourceResolver.class) {
        if (LOCK == null) {
          LOCK = new Object();
        }
      }
    }
    AggregatedStoryBackgroundResourceResolver retValue = null;
    
    ScopeSet scopeSet = ScopeSet.get();
    // The previous scope byte is saved and restored in the finally block, even if provisioning
    // throws.
    final byte previousScopes = scopeSet.enterScope((byte) 8);
    try {
      final Context context = injectorLike.getInjector()
          .getScopeAwareInjector().getContext();
      if (context == null) {
        throw new ProvisioningException(
            "Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injectorLike
          .getInstance(ContextScope.class);
      
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      
      synchronized (LOCK) {
        // Looking up and storing under the same lock stops two threads from each creating an
        // instance for one context.
        retValue =  (AggregatedStoryBackgroundResourceResolver) (propertyBag != null ? propertyBag.getProperty(LOCK) : sInstance);

        if (retValue == null) {
          InjectorThreadStack injectorThreadStack = injectorLike.getInjector()
              .getInjectorThreadStack();
          // The instance is built inside the context scope, and the finally block exits that scope
          // even if creation fails.
          contextScope.enterScope(context, injectorThreadStack);
          try {
            injectorThreadStack.getCurrentInjector();
            retValue = create();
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
  
  private static AggregatedStoryBackgroundResourceResolver create() {
    AggregatedStoryBackgroundResourceResolver instance = new AggregatedStoryBackgroundResourceResolver();
    return instance;
  }
}
