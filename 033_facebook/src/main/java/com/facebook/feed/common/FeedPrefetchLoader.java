/*
 * Starts feedback prefetching for a freshly fetched feed page when the experiment config enables
 * it. The constructor builds one visitor around a prefetcher made from the feedback prefetch
 * policy. prefetchFeedResult passes each edge's feed unit to that visitor through accept.
 * loadConfig must run before prefetchFeedResult: until it does, config is null and every call
 * returns without prefetching. The config is read only in loadConfig and stays in use until
 * loadConfig is called again.
 */
package com.facebook.feed.common;

import com.facebook.api.feed.FetchFeedResult;
import com.facebook.api.prefetch.GraphQLPrefetcherProvider;
import com.facebook.api.ufiservices.FeedbackPrefetchPolicy;
import com.facebook.feedbackprefetch.FeedbackPrefetchQuickExperiment;
import com.facebook.feedbackprefetch.FeedbackPrefetchQuickExperiment$Config;
import com.facebook.graphql.model.FeedHomeStories;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.FeedUnitEdge;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Prefetch logic based on {@link FeedbackPrefetchQuickExperiment}
 */
public class FeedPrefetchLoader {

  private final FeedPrefetchLoader$FeedbackPrefetchVisitor feedbackPrefetchVisitor;
  private final FeedbackPrefetchQuickExperiment quickExperiment;
  /**
   * Null until loadConfig runs; prefetchFeedResult treats null as disabled.
   */
  private FeedbackPrefetchQuickExperiment$Config config;

  @Inject
  public FeedPrefetchLoader(
      FeedbackPrefetchPolicy feedbackPrefetchPolicy,
      GraphQLPrefetcherProvider graphQLPrefetcherProvider,
      FeedbackPrefetchQuickExperiment quickExperiment) {
    this.feedbackPrefetchVisitor = new FeedPrefetchLoader$FeedbackPrefetchVisitor(this,
        graphQLPrefetcherProvider.create(feedbackPrefetchPolicy));
    this.quickExperiment = quickExperiment;
  }

  /**
   * Builds a new loader, with its own visitor and prefetcher, from the injector's bindings.
   */
  private static FeedPrefetchLoader createInstance(InjectorLike injector) {
    return new FeedPrefetchLoader(
        FeedbackPrefetchPolicy.getInstance(injector),
        (GraphQLPrefetcherProvider) injector.getInstance(GraphQLPrefetcherProvider.class),
        FeedbackPrefetchQuickExperiment.getInstance(injector));
  }

  /**
   * Returns a new instance on every call, not a shared one.
   */
  public static FeedPrefetchLoader getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  public void loadConfig() {
    this.config = quickExperiment.getConfig();
  }

  /**
   * Start feedback prefetch for the stories of a loaded {@link FetchFeedResult}
   *
   * @param fetchFeedResult the loaded feed result
   */
  public void prefetchFeedResult(FetchFeedResult fetchFeedResult) {
    // Returns early when the config is missing or disabled, or when the result is null or the
    // shared EMPTY result; EMPTY is compared by identity.
    if (config == null || !config.isPrefetchEnabled() || fetchFeedResult == null ||
        fetchFeedResult == FetchFeedResult.EMPTY) {
      return;
    }
    final FeedHomeStories home = fetchFeedResult.getFeedHomeStories();
    // A page with no home stories or no edge list prefetches nothing.
    if (home == null || home.getEdges() == null) {
      return;
    }
    for (final FeedUnitEdge edge : home.getEdges()) {
      visitEdgeUnit(edge, feedbackPrefetchVisitor);
    }
  }

  private void visitEdgeUnit(FeedUnitEdge edge, GraphQLModelVisitor visitor) {
    final FeedUnit feedUnit = edge.getFeedUnit();
    // Feed units that cannot accept a visitor are skipped, so only visitable models reach the
    // prefetch visitor.
    if (feedUnit == null || !(feedUnit instanceof GraphQLVisitableModel)) {
      return;
    }
    ((GraphQLVisitableModel) feedUnit).accept(visitor);
  }
}
