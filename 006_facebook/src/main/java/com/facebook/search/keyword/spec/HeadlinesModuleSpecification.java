/*
 * Supplies the NEWS_HEADLINE keyword search module by configuring the inherited
 * VScrollModuleSpecification behaviour. It passes the headlines search type, the top-articles icon
 * and title colour, and the aggregated-story decorator part. Module building and part lookup are
 * inherited. getInstance keeps one instance per Android context in that context's property bag,
 * keyed by a lazily created lock object, and uses a static field when the context has no bag.
 */
package com.facebook.search.keyword.spec;

import android.content.Context;

import com.facebook.R;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.constants.GraphSearchConstants.SearchType;
import com.facebook.search.news.aggregatedstories.AggregatedStoryDecoratorGroupPartDefinition;

import javax.inject.Inject;

/**
 * This class is used as a factory for creating headlines modules.
 */
@ContextScoped
public class HeadlinesModuleSpecification extends VScrollModuleSpecification {

  @Inject
  public HeadlinesModuleSpecification(
      AggregatedStoryDecoratorGroupPartDefinition groupPartDefinition) {
    // Every difference from other scroll specifications is set by these constructor arguments.
    super(SearchType.KEYWORD_SEARCH_HEADLINES, R.drawable.top_articles_icon,
        R.color.keyword_top_articles_title, GraphQLGraphSearchResultRole.NEWS_HEADLINE,
        groupPartDefinition);
  }

  /**
   * Fallback for contexts without a property bag, guarded by lock rather than by volatile.
   */
  private static HeadlinesModuleSpecification instance;
  private static volatile Object lock;

  private static HeadlinesModuleSpecification create(InjectorLike injector) {
    return new HeadlinesModuleSpecification(
        AggregatedStoryDecoratorGroupPartDefinition.getInstance(injector));
  }

  public static HeadlinesModuleSpecification getInstance(InjectorLike injector) {
    // lock is installed once under the class monitor, with a double check, and then serves as both
    // the monitor and the property-bag key.
    if (lock == null) {
      synchronized (HeadlinesModuleSpecification.class) {
        if (lock == null) {
          lock = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte scopeState = scopeSet.enterScope((byte) 8);
    try {
      Context context = injector.getInjector().getInjectorThreadStack().getContext();
      // Throws ProvisioningException when there is no context on the injector thread stack, before
      // any lookup or creation.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag contextPropertyBag = ContextScope.getPropertyBag(context);
      synchronized (lock) {
        HeadlinesModuleSpecification instance =
            (HeadlinesModuleSpecification) (contextPropertyBag != null ?
            contextPropertyBag.getProperty(lock) : HeadlinesModuleSpecification.instance);
        // On a miss the instance is built inside the context scope and cached while lock is held,
        // so each context creates at most one.
        if (instance == null) {
          InjectorThreadStack injectorThreadStack =
              injector.getInjector().getInjectorThreadStack();
          contextScope.enterScope(context, injectorThreadStack);
          try {
            instance = create(injectorThreadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(injectorThreadStack);
          }
          if (contextPropertyBag != null) {
            contextPropertyBag.setProperty(lock, instance);
          } else {
            HeadlinesModuleSpecification.instance = instance;
          }
        }
        return instance;
      }
    } finally {
      // Restores the scope state saved on entry on every exit path, including the exception above.
      scopeSet.exitScope(scopeState);
    }
  }
}
