/*
 * Configures a VScrollModuleSpecification for the NEWS_SOCIAL role. The constructor passes a
 * search type, drawable, title color, role and an injected
 * AggregatedStoryDecoratorGroupPartDefinition to the superclass. createFeedUnits and
 * getPartDefinition are inherited unchanged. getInstance keeps one instance per Context, cached in
 * the Context's property bag or in a static field when there is no bag.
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
import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.results.rows.sections.news.aggregatedstories.AggregatedStoryDecoratorGroupPartDefinition;

import javax.inject.Inject;

/**
 * Defines which view is rendered for social modules.
 */
@ContextScoped
public class SocialModuleSpecification extends VScrollModuleSpecification {
  private static SocialModuleSpecification sharedInstance;
  private static volatile Object scopeKey;

  private static SocialModuleSpecification createInstance(InjectorLike injector) {
    return new SocialModuleSpecification(
        (AggregatedStoryDecoratorGroupPartDefinition) AggregatedStoryDecoratorGroupPartDefinition.getInstance(injector));
  }

  @Inject
  public SocialModuleSpecification(AggregatedStoryDecoratorGroupPartDefinition groupPartDefinition) {
    // These five arguments are the class's only customisation; it adds no fields or overrides.
    super(
        GraphSearchConstants.SearchType.KEYWORD_SEARCH_SOCIAL,
        R.drawable.social_icon,
        R.color.keyword_social_title,
        GraphQLGraphSearchResultRole.NEWS_SOCIAL,
        groupPartDefinition);
  }

  public static SocialModuleSpecification getInstance(InjectorLike injector) {
    // Double-checked creation of the per-class key, which also serves as the lock below.
    if (scopeKey == null) {
      synchronized (SocialModuleSpecification.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }

    SocialModuleSpecification specification;
    ScopeSet scopeSet = ScopeSet.get();
    // The saved scope is restored in finally, also when the missing-Context exception is thrown.
    byte previousScope = scopeSet.enterScope((byte) 8);
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
      PropertyBag contextScopedProperties = ContextScope.getPropertyBag(context);
      // Lookup, creation and store happen under one lock, so each Context, or the static fallback,
      // holds a single instance.
      synchronized (scopeKey) {
        if (contextScopedProperties != null) {
          specification = (SocialModuleSpecification)
              contextScopedProperties.getProperty(scopeKey);
        } else {
          specification = sharedInstance;
        }
        if (specification == null) {
          InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
          // Built with the Context scope pushed on the injector thread stack and popped in
          // finally; a failed build stores nothing.
          contextScope.enterScope(context, injectorThreadStack);
          try {
            specification = createInstance(injectorThreadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(injectorThreadStack);
          }
          if (contextScopedProperties != null) {
            contextScopedProperties.setProperty(scopeKey, specification);
          } else {
            sharedInstance = specification;
          }
        }
      }
      return specification;
    } finally {
      scopeSet.exitScope(previousScope);
    }
  }
}
