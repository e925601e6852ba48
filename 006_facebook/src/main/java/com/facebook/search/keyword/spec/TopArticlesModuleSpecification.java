/*
 * Configures the shared vertically scrolled news module for top articles. The constructor passes
 * the KEYWORD_SEARCH_TOP_ARTICLES search type, the top articles icon and title color, the
 * NEWS_PUBLISHERS role and the injected aggregated story part to VScrollModuleSpecification, which
 * does all parsing and renderer selection. getInstance keeps one instance per Android context,
 * cached in the context's property bag or, when that is null, in a static field.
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
public class TopArticlesModuleSpecification extends VScrollModuleSpecification {

  @Inject
  public TopArticlesModuleSpecification(AggregatedStoryDecoratorGroupPartDefinition aggregatedStoryPartDefinition) {
    // The icon and title resource ids go into the title model built for each fragment, and the
    // role is what getRole reports.
    super(
      GraphSearchConstants.SearchType.KEYWORD_SEARCH_TOP_ARTICLES,
      R.drawable.top_articles_icon,
      R.color.keyword_top_articles_title,
      GraphQLGraphSearchResultRole.NEWS_PUBLISHERS,
      aggregatedStoryPartDefinition);
  }

  private static TopArticlesModuleSpecification createInstance(InjectorLike injector) {
    // The part definition is fetched through the injector that getInstance passes in while the
    // context scope is entered.
    return new TopArticlesModuleSpecification(AggregatedStoryDecoratorGroupPartDefinition.getInstance(injector));
  }

  // Returns the instance of the current context scope, creating it on first use.
  public static TopArticlesModuleSpecification getInstance(final InjectorLike injector) {
    if (lock == null) {
      synchronized (TopArticlesModuleSpecification.class) {
        if (lock == null) {
          lock = new Object();
        }
      }
    }
    com.facebook.inject.ScopeSet scopeSet = com.facebook.inject.ScopeSet.get();
    final byte savedScopes = scopeSet.enterScope((byte) 8);
    Object result = null;
    try {
      android.content.Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
      if (context == null) {
        throw new com.facebook.inject.ProvisioningException("Called context scoped provider outside of context scope");
      }
      // These lookups happen before the lock is taken; only the cache check and creation happen
      // under it.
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
            // Stored under the lock object, so later calls with the same context find it at the
            // property lookup above.
            propertyBag.setProperty(lock, result);
          }
          else {
            instance = (TopArticlesModuleSpecification) result;
          }
        }
      }
    }
    finally {
      scopeSet.exitScope(savedScopes);
    }
    return (TopArticlesModuleSpecification) result;
  }

  private static volatile Object lock = null;

  private static TopArticlesModuleSpecification instance = null;
}
