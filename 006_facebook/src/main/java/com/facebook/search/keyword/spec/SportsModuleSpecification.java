/*
 * Turns a keyword search module fragment into at most one sports model and supplies the part
 * definition that renders it. buildModules hands the fragment to SportsDataGraphQLConverter, and
 * getPartDefinition recognizes only the SportsModule objects such a call produces, answering with
 * the injected sports group part. The display style and role are fixed constants. getInstance
 * keeps one instance per Android context, stored in the context's property bag or, when the
 * context has none, in a static field.
 */
package com.facebook.search.keyword.spec;

import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.search.keyword.model.SportsModule;
import com.facebook.search.keyword.rows.sections.sports.SportsGroupPartDefinition;
import com.facebook.search.model.converter.SportsDataGraphQLConverter;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * Module specification for Sports module.
 */
@ContextScoped
public class SportsModuleSpecification implements ModuleSpecification {
  /**
   * Shared by every SportsModule this instance renders, and set once by the constructor.
   */
  private final GroupPartDefinition groupPartDefinition;

  @Inject
  public SportsModuleSpecification(
      SportsGroupPartDefinition sportsGroupPartDefinition) {
    this.groupPartDefinition = sportsGroupPartDefinition;
  }

  @Override
  public final ImmutableList buildModules(FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment moduleFragment) {
    SportsModule model = SportsDataGraphQLConverter.createSportsModule(moduleFragment);
    // A null model from the converter yields an empty list, since Guava's ImmutableList.of rejects
    // null elements, so the result has size 0 or 1.
    return model != null ? ImmutableList.of(model) : ImmutableList.of();
  }

  @Override
  public final GroupPartDefinition getPartDefinition(Object model) {
    // Null for any other model, including null, because instanceof is false for null.
    return model instanceof SportsModule ? groupPartDefinition : null;
  }

  @Override
  public final GraphQLGraphSearchResultsDisplayStyle getDisplayStyle() {
    return GraphQLGraphSearchResultsDisplayStyle.PAGES;
  }

  @Override
  public final GraphQLGraphSearchResultRole getRole() {
    return GraphQLGraphSearchResultRole.SPORT_MODULE;
  }

  private static SportsModuleSpecification createInstance(InjectorLike injector) {
    return new SportsModuleSpecification(SportsGroupPartDefinition.getInstance(injector));
  }

  // Returns the instance of the current context scope, creating it on first use.
  public static SportsModuleSpecification getInstance(final InjectorLike injector) {
    // The lock object is created lazily with double-checked locking on the class, and volatile
    // makes the first write visible to other threads.
    if (lock == null) {
      synchronized (SportsModuleSpecification.class) {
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
      // Provisioning requires an active context on the injector thread stack; outside one this
      // throws rather than handing out a shared instance.
      if (context == null) {
        throw new com.facebook.inject.ProvisioningException("Called context scoped provider outside of context scope");
      }
      com.facebook.inject.ContextScope contextScope = injector.getInstance(com.facebook.inject.ContextScope.class);
      com.facebook.common.propertybag.PropertyBag propertyBag = com.facebook.inject.ContextScope.getPropertyBag(context);
      synchronized (lock) {
        if (propertyBag != null) {
          // The lock object doubles as this class's key in the property bag, which gives one
          // cached instance per context.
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
            instance = (SportsModuleSpecification) result;
          }
        }
      }
    }
    finally {
      scopeSet.exitScope(savedScopes);
    }
    return (SportsModuleSpecification) result;
  }

  private static volatile Object lock = null;

  private static SportsModuleSpecification instance = null;
}
