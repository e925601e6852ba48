/*
 * Wraps a keyword search module fragment in a single KeywordSearchModuleModel whose extractResult
 * reads the user entity from each result node. That model is rendered with the injected keyword
 * search module group part, and getPartDefinition accepts any KeywordSearchModuleModel, not only
 * the anonymous subclass built here. The display style USERS and the role GRAMMAR are fixed.
 * getInstance keeps one instance per Android context, in the context's property bag or in a static
 * field when there is none.
 */
package com.facebook.search.keyword.spec;

import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLUser;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.search.keyword.model.KeywordSearchModuleModel;
import com.facebook.search.keyword.rows.sections.grammar.KeywordSearchModuleGroupPartDefinition;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Module specification for Users module.
 */
@ContextScoped
public class UsersModuleSpecification implements ModuleSpecification {
  /**
   * Returned for every KeywordSearchModuleModel, and set once in the constructor.
   */
  private final KeywordSearchModuleGroupPartDefinition keywordSearchModuleGroupPartDefinition;

  @Inject
  public UsersModuleSpecification(
      KeywordSearchModuleGroupPartDefinition keywordSearchModuleGroupPartDefinition) {
    this.keywordSearchModuleGroupPartDefinition = keywordSearchModuleGroupPartDefinition;
  }

  @Override
  public final ImmutableList buildModules(FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment moduleFragment) {
    // Only the per-node extraction is overridden here; the rest of the model's behaviour comes
    // from KeywordSearchModuleModel.
    return ImmutableList.of(new KeywordSearchModuleModel(moduleFragment) {
      @Nullable
      @Override
      protected final Object extractResult(GraphQLNode node) {
        return getUser(node);
      }

      @Nullable
      private GraphQLUser getUser(GraphQLNode graphQLNode) {
        return graphQLNode.getUserEntity();
      }
    });
  }

  @Override
  public final GroupPartDefinition getPartDefinition(Object model) {
    // Matches by the base type, so another KeywordSearchModuleModel subclass would also get this
    // part.
    return model instanceof KeywordSearchModuleModel ?
      keywordSearchModuleGroupPartDefinition :
      null;
  }

  @Override
  public final GraphQLGraphSearchResultsDisplayStyle getDisplayStyle() {
    return GraphQLGraphSearchResultsDisplayStyle.USERS;
  }

  @Override
  public final GraphQLGraphSearchResultRole getRole() {
    return GraphQLGraphSearchResultRole.GRAMMAR;
  }

  private static UsersModuleSpecification createInstance(InjectorLike injector) {
    return new UsersModuleSpecification(KeywordSearchModuleGroupPartDefinition.getInstance(injector));
  }

  // Returns the instance of the current context scope, creating it on first use.
  public static UsersModuleSpecification getInstance(final InjectorLike injector) {
    if (lock == null) {
      synchronized (UsersModuleSpecification.class) {
        if (lock == null) {
          lock = new Object();
        }
      }
    }
    com.facebook.inject.ScopeSet scopeSet = com.facebook.inject.ScopeSet.get();
    // Scope state is saved before any check, so the outer finally can restore it even if the
    // context check throws.
    final byte savedScopes = scopeSet.enterScope((byte) 8);
    Object result = null;
    try {
      android.content.Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
      if (context == null) {
        throw new com.facebook.inject.ProvisioningException("Called context scoped provider outside of context scope");
      }
      com.facebook.inject.ContextScope contextScope = injector.getInstance(com.facebook.inject.ContextScope.class);
      // A null bag is allowed, and the code then caches in the static instance field instead.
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
            // createInstance receives the thread stack's current injector, read after enterScope,
            // so the part definition is resolved inside this context.
            result = createInstance(threadStack.getCurrentInjector());
          }
          finally {
            com.facebook.inject.ContextScope.exitScope(threadStack);
          }
          if (propertyBag != null) {
            // The lock object is the bag key, so each spec class keeps its own entry per context.
            propertyBag.setProperty(lock, result);
          }
          else {
            instance = (UsersModuleSpecification) result;
          }
        }
      }
    }
    finally {
      scopeSet.exitScope(savedScopes);
    }
    return (UsersModuleSpecification) result;
  }

  private static volatile Object lock = null;

  private static UsersModuleSpecification instance = null;
}
