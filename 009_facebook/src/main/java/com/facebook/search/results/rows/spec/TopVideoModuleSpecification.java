/*
 * Produces at most one top-video unit from a keyword-search module fragment by wrapping the
 * creation story of the first result's node, and maps such units to the top video group part
 * definition. A unit is built only when the config flag and the gatekeeper value are both on, the
 * fragment is styled VIDEOS and its role is NEWS_TOP_VIDEO. The config and gatekeeper are read
 * through providers on every call, so changes are picked up without a new instance. getInstance
 * caches one instance per Android context, or in a static field when the context has no bag.
 */
package com.facebook.search.results.rows.spec;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.util.TriState;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.abtest.KeywordSearchConfig;
import com.facebook.search.module.KeywordSearchConfigMethodAutoProvider;
import com.facebook.search.abtest.TriState_IsTopVideoModuleEnabledGatekeeperAutoProvider;
import com.facebook.search.abtest.gk.IsTopVideoModuleEnabled;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge;
import com.facebook.search.results.rows.model.SearchResultsVideoUnit;
import com.facebook.search.results.rows.sections.videos.topvideo.TopVideoModuleGroupPartDefinition;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

@ContextScoped
public class TopVideoModuleSpecification implements ModuleSpecification {
  /**
   * Fallback instance for contexts without a property bag; guarded by the lock on instanceKey.
   */
  private static TopVideoModuleSpecification INSTANCE;
  // Key of the instance in the context's property bag; also used as the lock.
  private static volatile Object instanceKey;
  /**
   * Read through get() on every createFeedUnits call instead of once at construction.
   */
  private final Provider<KeywordSearchConfig> configProvider;
  /**
   * Gatekeeper value, turned into a boolean in createFeedUnits with asBoolean(false).
   */
  private final Provider<TriState> enabledProvider;
  /**
   * Returned by getPartDefinition for every SearchResultsVideoUnit.
   */
  private final GroupPartDefinition<SearchResultsVideoUnit> videoPartDefinition;

  /**
   * Builds the config provider, the gatekeeper provider and the part definition from the injector
   * that is current inside the context scope.
   */
  private static TopVideoModuleSpecification createInstance(InjectorLike injectorLike) {
    return new TopVideoModuleSpecification(KeywordSearchConfigMethodAutoProvider.getProvider(injectorLike), TriState_IsTopVideoModuleEnabledGatekeeperAutoProvider.providerOf(injectorLike), (TopVideoModuleGroupPartDefinition) TopVideoModuleGroupPartDefinition.getInstance(injectorLike));
  }

  @Inject
  public TopVideoModuleSpecification(Provider<KeywordSearchConfig> configProvider, @IsTopVideoModuleEnabled Provider<TriState> enabledProvider, TopVideoModuleGroupPartDefinition topVideoGroupPartDefinition) {
    this.configProvider = configProvider;
    this.enabledProvider = enabledProvider;
    this.videoPartDefinition = topVideoGroupPartDefinition;
  }

  /**
   * Returns the instance for the injector's context, creating and caching it on the first request.
   */
  public static TopVideoModuleSpecification getInstance(InjectorLike injector) {
    // Double-checked creation of the shared key; the volatile field publishes it to other threads.
    if (instanceKey == null) {
      synchronized (TopVideoModuleSpecification.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte scopeEntry = scopeSet.enterScope((byte) 8);
    TopVideoModuleSpecification specification;
    try {
      Context context = injector.getInjector().getContext();
      // A context-scoped instance needs a context, so this fails at once without one.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
      PropertyBag bag = ContextScope.getPropertyBag(context);
      // Lookup and creation share the lock, so racing callers in one context get the same
      // instance.
      synchronized (instanceKey) {
        if (bag != null) {
          specification = (TopVideoModuleSpecification) bag.getProperty(instanceKey);
        } else {
          specification = INSTANCE;
        }
        if (specification == null) {
          InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
          // The context scope covers only construction. The finally block pops it even when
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
      // Always leaves the scope entered above.
      scopeSet.exitScope(scopeEntry);
    }
    return specification;
  }

  @Override
  public final ImmutableList createFeedUnits(FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment moduleFragment) {
    ImmutableList videoUnit;
    // The conditions short-circuit from left to right. When the config flag is off, neither the
    // gatekeeper nor the fragment is read. buildVideoUnit runs only when all four conditions hold.
    if (((KeywordSearchConfig) this.configProvider.get()).topVideoModuleEnabled && ((TriState) this.enabledProvider.get()).asBoolean(false) && moduleFragment.getDisplayStyles().contains(GraphQLGraphSearchResultsDisplayStyle.VIDEOS) && moduleFragment.getRole() == GraphQLGraphSearchResultRole.NEWS_TOP_VIDEO) {
      SearchResultsVideoUnit unit = buildVideoUnit(moduleFragment);
      // A null unit becomes an empty list, so callers never see a null element.
      videoUnit = unit != null ? ImmutableList.of(unit) : ImmutableList.of();
    } else {
      videoUnit = ImmutableList.of();
    }
    return videoUnit;
  }

  @Override
  public final GroupPartDefinition getPartDefinition(Object item) {
    return item instanceof SearchResultsVideoUnit ? this.videoPartDefinition : null;
  }

  @Nullable
  private static SearchResultsVideoUnit buildVideoUnit(@Nullable FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment moduleData) {
    SearchResultsVideoUnit searchResultsVideoUnit = null;
    // The negated OR means the body runs only when the list is non-empty and both the first edge
    // and its node are non-null. Later edges are never read.
    if (!(moduleData.getResults().getEdges().isEmpty() || moduleData.getResults().getEdges().get(0) == null || ((FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge) moduleData.getResults().getEdges().get(0)).getNode() == null)) {
      GraphQLStory gqlStory = ((FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge) moduleData.getResults().getEdges().get(0)).getNode().getCreationStory();
      searchResultsVideoUnit = gqlStory == null ? null : new SearchResultsVideoUnit(gqlStory);
    }
    return searchResultsVideoUnit;
  }
}
