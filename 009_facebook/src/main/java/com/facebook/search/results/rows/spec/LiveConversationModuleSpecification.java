/*
 * Converts a keyword-search module into one SearchResultsLiveFeedUnit when the module is shown as
 * aggregated stories and carries the live conversation role. The unit holds the module's stories,
 * title, optional config and see-more query parts. getPartDefinition maps that unit type to a
 * LiveConversationModuleGroupPartDefinition obtained from an injected provider. getInstance keeps
 * one instance per Context, stored in the Context's property bag or, when there is none, in a
 * static field, guarded by a lazily created lock key.
 */
package com.facebook.search.results.rows.spec;

import android.content.Context;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$LiveConversationModuleConfig;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge;
import com.facebook.search.results.rows.model.SearchResultsLiveFeedUnit;
import com.facebook.search.results.rows.sections.liveconversation.LiveConversationModuleGroupPartDefinition;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Defines which view is rendered for live conversation modules.
 */
@ContextScoped
public class LiveConversationModuleSpecification implements ModuleSpecification {
  public static final AnalyticsTag analyticsTag = AnalyticsTag.MODULE_GRAPH_SEARCH_LIVE_CONVERSATION;
  private static LiveConversationModuleSpecification sharedInstance;
  private static volatile Object scopeKey;

  private static LiveConversationModuleSpecification createInstance(InjectorLike injector) {
    return new LiveConversationModuleSpecification(
        LiveConversationModuleGroupPartDefinition.getProvider(injector)
    );
  }

  /**
   * Holds a provider rather than a part, so the part is obtained on each getPartDefinition call
   * instead of at construction.
   */
  Provider<LiveConversationModuleGroupPartDefinition> groupPartProvider;

  @Inject
  public LiveConversationModuleSpecification(
      final Provider<LiveConversationModuleGroupPartDefinition> groupPartProvider) {
    this.groupPartProvider = groupPartProvider;
  }

  @Override
  public final ImmutableList createFeedUnits(
      FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment module) {

    // Only aggregated-stories modules with the live conversation role are handled.
    ImmutableList<GraphQLGraphSearchResultsDisplayStyle> displayStyles = module.getDisplayStyles();
    // Either mismatch ends processing early with an empty list; for example, a module with role
    // LIVE_CONVERSATION_MODULE but only a PAGES style yields no unit.
    if(!displayStyles.contains(GraphQLGraphSearchResultsDisplayStyle.AGGREGATED_STORIES) ||
        module.getRole() != GraphQLGraphSearchResultRole.LIVE_CONVERSATION_MODULE) {
      return ImmutableList.of();
    }

    // Collect the stories contained in the module
    ImmutableList<? extends FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge> results = module.getResults().getEdges();
    ImmutableList.Builder liveConversationsBuilder = ImmutableList.builder();
    for (FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge moduleResultEdge : results) {
      GraphQLNode graphNode = moduleResultEdge.getNode();
      // Edges whose node is null are skipped: four edges with one null node give three stories. An
      // empty edge list still reaches the unit below, with no stories.
      if (graphNode != null) {
        liveConversationsBuilder.add(graphNode.toStory());
      }
    }

    // Collect Module header and "see more" option
    String seeMoreTitle = (module.getSeeMoreQuery() != null && module.getSeeMoreQuery().getQueryTitle() != null) ?
        module.getSeeMoreQuery().getQueryTitle().getText() : null;
    // The title above needs both the see-more query and its title to be non-null, while the
    // function needs only the query, so either can be null on its own.
    String seeMoreFunction = (module.getSeeMoreQuery() != null) ?
        module.getSeeMoreQuery().getQueryFunction() : null;

    // Collect module configuration, if present.
    FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$LiveConversationModuleConfig
        config = module.getLiveConversationModuleConfig();

    // Exactly one unit is returned whenever the two checks above pass; the config and see-more
    // fields are passed through even when null.
    SearchResultsLiveFeedUnit searchLiveUnit = new SearchResultsLiveFeedUnit(
        liveConversationsBuilder.build(),
        config,
        module.getTitle(),
        seeMoreTitle,
        seeMoreFunction);

    return ImmutableList.of(searchLiveUnit);
  }


  public static LiveConversationModuleSpecification getInstance(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (LiveConversationModuleSpecification.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }

    LiveConversationModuleSpecification specification;
    ScopeSet scopeSet = ScopeSet.get();
    // Saves the current scope and switches it for the lookup; the finally block restores the saved
    // value on every exit path.
    byte previousScope = scopeSet.enterScope((byte) 8);
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      // Provisioning is refused without a Context, because the per-Context cache below is keyed on
      // one.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
      PropertyBag contextScopedProperties = ContextScope.getPropertyBag(context);
      // Locks on the per-class key so lookup, creation and store act as one step; a second thread
      // in the same Context waits here and then finds the stored instance.
      synchronized (scopeKey) {
        if (contextScopedProperties != null) {
          specification = (LiveConversationModuleSpecification)
              contextScopedProperties.getProperty(scopeKey);
        } else {
          specification = sharedInstance;
        }
        if (specification == null) {
          InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
          // The Context scope is pushed on the thread's injector stack while the instance is built
          // and popped in finally, even if createInstance throws; nothing is cached in that case.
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

  @Override
  public final GroupPartDefinition getPartDefinition(Object model) {
    if (model instanceof SearchResultsLiveFeedUnit) {
      // Each call goes through the provider; any model that is not a SearchResultsLiveFeedUnit
      // gets null.
      return groupPartProvider.get();
    }

    return null;
  }
}
