/*
 * Converts a keyword-search module fragment into a list of stories, one for each edge whose node
 * reads as a story, and renders them with the story selector part definition. createFeedUnits acts
 * only on fragments styled STORIES whose role is NONE, PUBLIC_POSTS or FEED_POSTS. When an edge
 * carries a result decoration, it is attached to that edge's story. getInstance caches one
 * instance per Android context in its property bag, or in a static field when the context has no
 * bag.
 */
package com.facebook.search.results.rows.spec;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.sections.GraphQLStorySelectorPartDefinition;
import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.graphql.model.GraphQLGraphSearchResultDecoration;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;
import javax.inject.Provider;

@ContextScoped
public class StoriesModuleSpecification implements ModuleSpecification {
  /**
   * Roles that createFeedUnits accepts. Any other role yields no stories, including null, which
   * ImmutableSet.contains reports as absent.
   */
  private static final ImmutableSet<GraphQLGraphSearchResultRole> ALLOW_DISPLAY_ROLES = ImmutableSet.of(GraphQLGraphSearchResultRole.NONE, GraphQLGraphSearchResultRole.PUBLIC_POSTS, GraphQLGraphSearchResultRole.FEED_POSTS);
  /**
   * Fallback instance for contexts without a property bag; guarded by the lock on instanceKey.
   */
  private static StoriesModuleSpecification INSTANCE;
  // Key of the instance in the context's property bag; also used as the lock.
  private static volatile Object instanceKey;
  /**
   * Held as a provider, so a part definition is obtained through get() each time getPartDefinition
   * matches a story.
   */
  private final Provider<GraphQLStorySelectorPartDefinition> storySelectorProvider;

  /**
   * Resolves the provider with the injector that is current inside the context scope.
   */
  private static StoriesModuleSpecification createInstance(InjectorLike injectorLike) {
    return new StoriesModuleSpecification(GraphQLStorySelectorPartDefinition.getProvider(injectorLike));
  }

  @Inject
  public StoriesModuleSpecification(Provider<GraphQLStorySelectorPartDefinition> storySelectorProvider) {
    this.storySelectorProvider = storySelectorProvider;
  }

  /**
   * Returns the instance for the injector's context, creating and caching it on the first request.
   */
  public static StoriesModuleSpecification getInstance(InjectorLike injector) {
    // Double-checked creation of the shared key. The volatile field publishes it to other threads.
    if (instanceKey == null) {
      synchronized (StoriesModuleSpecification.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte scopeEntry = scopeSet.enterScope((byte) 8);
    StoriesModuleSpecification specification;
    try {
      Context context = injector.getInjector().getContext();
      // A context-scoped instance needs a context; without one this throws before any lock is
      // taken.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
      PropertyBag bag = ContextScope.getPropertyBag(context);
      // Lookup and creation under one lock keep a single instance per context when calls race.
      synchronized (instanceKey) {
        if (bag != null) {
          specification = (StoriesModuleSpecification) bag.getProperty(instanceKey);
        } else {
          specification = INSTANCE;
        }
        if (specification == null) {
          InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
          // The scope is entered just for construction. The finally block pops it even if
          // createInstance throws.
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
      // Always leaves the scope entered above, whether the method returns or throws.
      scopeSet.exitScope(scopeEntry);
    }
    return specification;
  }

  @Override
  public final ImmutableList createFeedUnits(FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment moduleFragment) {
    ImmutableList storyUnits;
    // If the style or role check fails, results are never read. Past this check, getResults() and
    // getEdges() are used without null checks, so a matching fragment must supply both.
    if (!moduleFragment.getDisplayStyles().contains(GraphQLGraphSearchResultsDisplayStyle.STORIES) || !ALLOW_DISPLAY_ROLES.contains(moduleFragment.getRole())) {
      storyUnits = ImmutableList.of();
    } else {
      ImmutableList<? extends FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge> edges = moduleFragment.getResults().getEdges();
      ImmutableList.Builder builder = ImmutableList.builder();
      // Edge order is kept. Edges whose node is null or not a story are skipped. For example,
      // edges [story A, null node, story B with decoration D] give [A, B carrying D].
      for (FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge edge : edges) {
        GraphQLNode node = edge.getNode();
        GraphQLStory story = node != null ? node.asStory() : null;
        if (story != null) {
          GraphQLGraphSearchResultDecoration decoration = edge.getResultDecoration();
          if (decoration == null) {
            builder.add(story);
          } else {
            // The decorated story is built through GraphQLStory$Builder from the original and
            // added in place of the original.
            GraphQLStory storyWithDecorate = GraphQLStory$Builder.fromStory(story).setSearchResultDecoration(decoration).build();
            builder.add(storyWithDecorate);
          }
        }
      }
      storyUnits = builder.build();
    }
    return storyUnits;
  }

  @Override
  public final GroupPartDefinition getPartDefinition(Object item) {
    // Items that are not a GraphQLStory get null.
    return item instanceof GraphQLStory ? (GroupPartDefinition) this.storySelectorProvider.get() : null;
  }
}
