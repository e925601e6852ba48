/*
 * Sets up the shared vertical-scroll news module for the top voices search. The parent class
 * parses results and looks up parts; this class only supplies the search type, icon, title color,
 * the NEWS_KEY_VOICES role and the aggregated story part definition. getInstance caches one
 * instance per Android context in the property bag, or in a static field when the context has no
 * bag.
 */
package com.facebook.search.results.rows.spec;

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
import com.facebook.search.results.rows.sections.news.aggregatedstories.AggregatedStoryDecoratorGroupPartDefinition;

import javax.inject.Inject;

@ContextScoped
public class TopvoicesModuleSpecification extends VScrollModuleSpecification {
  /**
   * Fallback instance for contexts without a property bag; guarded by the lock on instanceKey.
   */
  private static TopvoicesModuleSpecification INSTANCE;
  // Key of the instance in the context's property bag; also used as the lock.
  private static volatile Object instanceKey;

  /**
   * Resolves the aggregated story part definition with the injector that is current inside the
   * context scope.
   */
  private static TopvoicesModuleSpecification createInstance(InjectorLike injectorLike) {
    return new TopvoicesModuleSpecification((AggregatedStoryDecoratorGroupPartDefinition) AggregatedStoryDecoratorGroupPartDefinition.getInstance(injectorLike));
  }

  @Inject
  public TopvoicesModuleSpecification(AggregatedStoryDecoratorGroupPartDefinition descriptionPartDefinition) {
    // These arguments fix which fragments the parent accepts: only those whose role equals
    // NEWS_KEY_VOICES and whose styles include AGGREGATED_STORIES. The icon and color resource ids
    // go into each title model the parent builds.
    super(SearchType.KEYWORD_SEARCH_TOP_VOICES, R.drawable.top_voices_icon, R.color.keyword_top_voices_title, GraphQLGraphSearchResultRole.NEWS_KEY_VOICES, descriptionPartDefinition);
  }

  /**
   * Returns the instance for the injector's context, creating and caching it on the first request.
   */
  public static TopvoicesModuleSpecification getInstance(InjectorLike injector) {
    // Double-checked creation of the shared key; the volatile field publishes it to other threads.
    if (instanceKey == null) {
      synchronized (TopvoicesModuleSpecification.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte scopeEntry = scopeSet.enterScope((byte) 8);
    TopvoicesModuleSpecification specification;
    try {
      Context context = injector.getInjector().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
      PropertyBag bag = ContextScope.getPropertyBag(context);
      // Lookup and creation run under one lock, so a context never ends up with two instances.
      synchronized (instanceKey) {
        if (bag != null) {
          specification = (TopvoicesModuleSpecification) bag.getProperty(instanceKey);
        } else {
          specification = INSTANCE;
        }
        if (specification == null) {
          InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
          // The scope is entered only for construction and popped in the finally block even if
          // that throws.
          contextScope.enterScope(context, stack);
          try {
            specification = createInstance(stack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(stack);
          }
          if (bag != null) {
            bag.setProperty(instanceKey, specification);
          } else {
            INSTANCE = specification;
          }
        }
      }
    } finally {
      // Always leaves the scope entered above, on both return and throw.
      scopeSet.exitScope(scopeEntry);
    }
    return specification;
  }
}
