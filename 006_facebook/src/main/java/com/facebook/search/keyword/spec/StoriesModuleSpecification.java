/*
 * Turns the result edges of a keyword search module fragment into a flat list of stories and
 * supplies the part that renders each one. buildModules walks the fragment's edges in order, skips
 * edges whose node is null and collects each remaining node's story. getPartDefinition then
 * matches GraphQLStory objects to a selector part, taken fresh from the injected provider on each
 * call. The display style STORIES and the role NONE are fixed. getInstance caches one instance per
 * Android context, in the context's property bag or, without one, in a static field.
 */
package com.facebook.search.keyword.spec;

import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.sections.GraphQLStorySelectorPartDefinition;
import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Module specification for story results.
 */
@ContextScoped
public class StoriesModuleSpecification implements ModuleSpecification {
  /**
   * Held as a provider, so the selector part is obtained when getPartDefinition runs rather than
   * at construction.
   */
  private final Provider<GraphQLStorySelectorPartDefinition> storySelectorProvider;

  @Inject
  public StoriesModuleSpecification(
      Provider<GraphQLStorySelectorPartDefinition> storySelectorProvider) {
    this.storySelectorProvider = storySelectorProvider;
  }

  @Override
  public final ImmutableList buildModules(FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment moduleFragment) {
    ImmutableList<? extends FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge> stories = moduleFragment.getResults().getEdges();
    final ImmutableList.Builder<GraphQLStory> builder = ImmutableList.builder();
    // Produces one story per non-null edge node, in edge order; for example, three edges whose
    // second node is null give a list of two stories.
    for (FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge ModuleResultEdge: stories) {
      GraphQLNode node = ModuleResultEdge.getNode();
      if (node != null) {
        builder.add(node.getStory());
      }
    }
    // The list is empty when the fragment has no edges or when every node is null.
    return builder.build();
  }

  @Override
  public final GroupPartDefinition getPartDefinition(Object model) {
    // Each matching call asks the provider again; any other model, or null, gets null.
    return model instanceof GraphQLStory ?
      storySelectorProvider.get() :
      null;
  }

  @Override
  public final GraphQLGraphSearchResultsDisplayStyle getDisplayStyle() {
    return GraphQLGraphSearchResultsDisplayStyle.STORIES;
  }

  @Override
  public final GraphQLGraphSearchResultRole getRole() {
    return GraphQLGraphSearchResultRole.NONE;
  }

  private static StoriesModuleSpecification createInstance(InjectorLike injector) {
    return new StoriesModuleSpecification(GraphQLStorySelectorPartDefinition.getProvider(injector));
  }

  // Returns the instance of the current context scope, creating it on first use.
  public static StoriesModuleSpecification getInstance(final InjectorLike injector) {
    if (lock == null) {
      synchronized (StoriesModuleSpecification.class) {
        if (lock == null) {
          lock = new Object();
        }
      }
    }
    com.facebook.inject.ScopeSet scopeSet = com.facebook.inject.ScopeSet.get();
    // The previous scope byte is saved so that the finally block restores it even when
    // provisioning throws.
    final byte savedScopes = scopeSet.enterScope((byte) 8);
    Object result = null;
    try {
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
          // Entering the context scope around createInstance lets its context-scoped dependencies
          // bind to the same context, and exitScope runs in finally so a failed construction still
          // unwinds the thread stack.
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
            instance = (StoriesModuleSpecification) result;
          }
        }
      }
    }
    finally {
      scopeSet.exitScope(savedScopes);
    }
    return (StoriesModuleSpecification) result;
  }

  private static volatile Object lock = null;

  private static StoriesModuleSpecification instance = null;
}
