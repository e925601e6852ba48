/*
 * Configures the shared vertically scrolled news module for top voices. It hands
 * VScrollModuleSpecification the KEYWORD_SEARCH_TOP_VOICES search type, the top voices icon and
 * title color, the NEWS_KEY_VOICES role and the injected aggregated story part, and the base class
 * then builds story lists and picks the renderer. getInstance supplies one instance per Android
 * context, stored in that context's property bag or, with no bag, in a static field.
 */
package com.facebook.search.keyword.spec;

import com.facebook.R;
import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.news.aggregatedstories.AggregatedStoryDecoratorGroupPartDefinition;

import javax.inject.Inject;

@ContextScoped
public class TopvoicesModuleSpecification extends VScrollModuleSpecification {

  @Inject
  public TopvoicesModuleSpecification(AggregatedStoryDecoratorGroupPartDefinition aggregatedStoryPartDefinition) {
    // Only these constructor arguments set this module apart from top articles; everything else is
    // inherited.
    super(
      GraphSearchConstants.SearchType.KEYWORD_SEARCH_TOP_VOICES,
      R.drawable.top_voices_icon,
      R.color.keyword_top_voices_title,
      GraphQLGraphSearchResultRole.NEWS_KEY_VOICES,
      aggregatedStoryPartDefinition);
  }

  private static TopvoicesModuleSpecification createInstance(InjectorLike injector) {
    return new TopvoicesModuleSpecification(AggregatedStoryDecoratorGroupPartDefinition.getInstance(injector));
  }

  // Returns the instance of the current context scope, creating it on first use.
  public static TopvoicesModuleSpecification getInstance(final InjectorLike injector) {
    // Creates the per-class lock with double-checked locking; the outer null check skips the class
    // monitor once the lock exists.
    if (lock == null) {
      synchronized (TopvoicesModuleSpecification.class) {
        if (lock == null) {
          lock = new Object();
        }
      }
    }
    com.facebook.inject.ScopeSet scopeSet = com.facebook.inject.ScopeSet.get();
    final byte savedScopes = scopeSet.enterScope((byte) 8);
    Object result = null;
    try {
      // The context comes from the injector's thread stack, so getInstance only works while some
      // context is active there.
      android.content.Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
      if (context == null) {
        throw new com.facebook.inject.ProvisioningException("Called context scoped provider outside of context scope");
      }
      com.facebook.inject.ContextScope contextScope = injector.getInstance(com.facebook.inject.ContextScope.class);
      com.facebook.common.propertybag.PropertyBag propertyBag = com.facebook.inject.ContextScope.getPropertyBag(context);
      synchronized (lock) {
        if (propertyBag != null) {
          result = propertyBag.getProperty(lock);
        }
        else {
          result = instance;
        }
        if (result == null) {
          com.facebook.inject.InjectorThreadStack threadStack = injector.getScopeAwareInjector().getInjectorThreadStack();
          contextScope.enterScope(context, threadStack);
          try {
            result = createInstance(threadStack.getCurrentInjector());
          }
          finally {
            com.facebook.inject.ContextScope.exitScope(threadStack);
          }
          if (propertyBag != null) {
            propertyBag.setProperty(lock, result);
          }
          else {
            // This static fallback is used when the context has no property bag, and it is read
            // and written only while the lock is held.
            instance = (TopvoicesModuleSpecification) result;
          }
        }
      }
    }
    finally {
      // Restores the saved scope byte on every exit path, including the ProvisioningException
      // above.
      scopeSet.exitScope(savedScopes);
    }
    return (TopvoicesModuleSpecification) result;
  }

  private static volatile Object lock = null;

  private static TopvoicesModuleSpecification instance = null;
}
