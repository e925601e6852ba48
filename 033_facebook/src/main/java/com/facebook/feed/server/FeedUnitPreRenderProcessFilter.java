/*
 * Runs pre-render processing on the feed units in successful results that pass through a service
 * handler chain. handleOperation calls the downstream handler and then gives the result to
 * processResult. processResult finds the units according to the operation type: the edges of a
 * feed fetch, the values of a unit map, or a single story set. processFeedUnit then acts on each
 * unit by its runtime class. Stories are linkified, highlighted, given their autoplay flag and
 * have their organic impression gated. Story sets recurse into their stories, and several
 * recommendation-style units get their own linkify call. For feed fetches that request progress
 * updates, a chained callback runs the same processing on every partial result.
 */
package com.facebook.feed.server;

import com.facebook.api.feed.FeedFetchContext;
import com.facebook.api.feed.FeedOperationTypes;
import com.facebook.api.feed.FetchFeedParams;
import com.facebook.api.feed.FetchFeedResult;
import com.facebook.fbservice.service.BlueServiceChainedProgressCallback;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.feed.logging.OrganicViewabilityGating;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.graphql.model.GraphQLCreativePagesYouMayLikeFeedUnit;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.FeedUnitEdge;
import com.facebook.graphql.model.GraphQLPremiumVideosFeedUnit;
import com.facebook.graphql.model.GraphQLResearchPollFeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStorySet;
import com.facebook.graphql.model.GraphQLSurveyFeedUnit;
import com.facebook.graphql.model.GraphQLGroupsYouShouldJoinFeedUnit;
import com.facebook.graphql.model.OrganicImpression;
import com.facebook.graphql.model.GraphQLPYMLWithLargeImageFeedUnit;
import com.facebook.graphql.model.PagesYouMayLikeFeedUnit;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.ufiservices.util.LinkifyUtil;
import com.google.common.annotations.VisibleForTesting;

import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class FeedUnitPreRenderProcessFilter implements BlueServiceHandler.Filter {

  /**
   * Each collaborator is resolved only on its first getValue. storyHighlighters is a set, and
   * every highlighter in it runs on each story.
   */
  private final Lazy<LinkifyUtil> linkifyUtil;
  private final Lazy<Set<FeedUnitStoryHighlighter>> storyHighlighters;
  private final Lazy<FeedStoryUtil> feedStoryUtil;
  private final Lazy<OrganicViewabilityGating> organicViewabilityGating;

  private static FeedUnitPreRenderProcessFilter newInstance(InjectorLike injector) {
    return new FeedUnitPreRenderProcessFilter(
        LinkifyUtil.getLazy(injector),
        STATICDI_MULTIBIND_PROVIDER$FeedUnitStoryHighlighter.getLazy(injector),
        FeedStoryUtil.getLazy(injector),
        OrganicViewabilityGating.getLazy(injector));
  }

  /**
   * Builds a new filter on every call; no instance is cached here.
   */
  public static FeedUnitPreRenderProcessFilter getInstance(InjectorLike injector) {
    return newInstance(injector);
  }

  @Inject
  public FeedUnitPreRenderProcessFilter(
      Lazy<LinkifyUtil> linkifyUtil,
      Lazy<Set<FeedUnitStoryHighlighter>> storyHighlighters,
      Lazy<FeedStoryUtil> feedStoryUtil,
      Lazy<OrganicViewabilityGating> organicViewabilityGating) {
    this.linkifyUtil = linkifyUtil;
    this.storyHighlighters = storyHighlighters;
    this.feedStoryUtil = feedStoryUtil;
    this.organicViewabilityGating = organicViewabilityGating;
  }

  /**
   * Returns a wrapper that calls getInstance only when it is first read.
   */
  public static Lazy<FeedUnitPreRenderProcessFilter> getLazy(InjectorLike injector) {
    return new Lazy_FeedUnitPreRenderProcessFilter__com_facebook_feed_server_FeedUnitPreRenderProcessFilter__INJECTED_BY_TemplateInjector(injector);
  }

  @Override
  public OperationResult handleOperation(OperationParams originalParams, BlueServiceHandler handler) throws Exception {
    final OperationType type = originalParams.getType();
    final OperationParams params;
    // The cast to FetchFeedParams happens only when the type is a fetch-feed type, because the
    // check on the left short-circuits first. For those types the bundle must hold FetchFeedParams
    // under "fetchFeedParams". Fetches without progress updates keep the caller's params
    // unchanged.
    if (!FeedOperationTypes.isFetchFeedType(type) ||
        !((FetchFeedParams) originalParams.getBundle().getParcelable("fetchFeedParams")).hasProgressUpdates()) {
      params = originalParams;
    } else {
      // Also process the results delivered through progress updates.
      params = originalParams.withChainedCallback(
          new BlueServiceChainedProgressCallback.ChainedProgressCallback() {
            // Returns the same result object it was given, so the progress stream carries the
            // processed units onward.
            @Override public OperationResult onOperationProgress(OperationResult result) {
              processResult(type, originalParams, result);
              return result;
            }
          });
    }
    // The final result is processed after the handler returns, even when progress results were
    // already processed through the callback.
    OperationResult result = handler.handleOperation(params);
    processResult(type, originalParams, result);
    return result;
  }

  /**
   * Receives the caller's original params, so the "fetchFeedParams" lookup below reads the
   * caller's bundle and not the bundle of the chained copy. Failed results are returned to the
   * caller untouched.
   */
  final void processResult(
      OperationType type,
      OperationParams params,
      OperationResult result) {
    if (!result.isSuccess()) {
      return;
    }

    if (FeedOperationTypes.isFetchFeedType(type)) {
      FetchFeedResult fetchFeedResult = (FetchFeedResult) result.getResultData();
      // A fetch result with no home stories or no edge list is skipped entirely.
      if (fetchFeedResult != null && fetchFeedResult.getFeedHomeStories() != null
          && fetchFeedResult.getEdges() != null) {
        FetchFeedParams fetchFeedParams = params.getBundle().getParcelable("fetchFeedParams");
        FeedFetchContext fetchContext = fetchFeedParams.getFeedFetchContext();
        for (FeedUnitEdge edge : fetchFeedResult.getEdges()) {
          processFeedUnit(edge.getFeedUnit(), fetchContext);
        }
      }
    } else if (type == FeedOperationTypes.FETCH_FEED_UNITS) {
      Map<String, FeedUnit> objects = result.getResultDataMap();
      if (objects != null) {
        for (FeedUnit feedUnit : objects.values()) {
          // Units fetched by id carry no fetch context, so linkify gets DEFAULT's source id.
          processFeedUnit(feedUnit, FeedFetchContext.DEFAULT);
        }
      }
    } else if (type == FeedOperationTypes.FETCH_STORY_SET) {
      // The parcelable is cast without a type check, so a FETCH_STORY_SET result must hold a
      // GraphQLStorySet or null.
      GraphQLStorySet graphQLStorySet = (GraphQLStorySet) result.getResultDataParcelable();
      if (graphQLStorySet != null) {
        processFeedUnit(graphQLStorySet, FeedFetchContext.DEFAULT);
      }
    }
  }

  /**
   * Branches are tried in order and only the first match runs. A unit of any other class, or a
   * null unit, matches no branch and is left unchanged.
   */
  @VisibleForTesting
  public void processFeedUnit(FeedUnit feedUnit, FeedFetchContext fetchContext) {
    if (feedUnit instanceof GraphQLStory) {
      GraphQLStory story = (GraphQLStory) feedUnit;
      // Uses the fetch context's source id. Units fetched by id or as story sets pass
      // FeedFetchContext.DEFAULT here.
      linkifyUtil.getValue().linkifyStoryTree(story, fetchContext.getSourceId(), null);
      // Highlighters run after linkify, so each one receives the story that linkifyStoryTree has
      // already been called on.
      for (FeedUnitStoryHighlighter storyHighlighter : storyHighlighters.getValue()) {
        storyHighlighter.highlight(story);
      }
      feedStoryUtil.getValue().propagateAutoplayFlag(story);

      OrganicImpression organicImpression = ((GraphQLStory) feedUnit).getOrganicImpression();
      organicViewabilityGating.getValue().applyTo(organicImpression);
    } else if (feedUnit instanceof GraphQLStorySet) {
      // Every item goes back through processFeedUnit with the same fetch context, so each item
      // takes the story branch above.
      for (GraphQLStory story : ((GraphQLStorySet) feedUnit).getStoryItems()) {
        processFeedUnit(story, fetchContext);
      }
    } else if (feedUnit instanceof PagesYouMayLikeFeedUnit) {
      // These unit types take no fetch context; each is linkified by its own LinkifyUtil method.
      linkifyUtil.getValue().linkifyPagesUnit((PagesYouMayLikeFeedUnit) feedUnit);
    } else if (feedUnit instanceof GraphQLCreativePagesYouMayLikeFeedUnit) {
      linkifyUtil.getValue().linkifyCreativePagesUnit((GraphQLCreativePagesYouMayLikeFeedUnit) feedUnit);
    } else if (feedUnit instanceof GraphQLPYMLWithLargeImageFeedUnit) {
      linkifyUtil.getValue().linkifyPymlLargeImageUnit((GraphQLPYMLWithLargeImageFeedUnit) feedUnit);
    } else if (feedUnit instanceof GraphQLPremiumVideosFeedUnit) {
      linkifyUtil.getValue().linkifyPremiumVideosUnit((GraphQLPremiumVideosFeedUnit) feedUnit);
    } else if (feedUnit instanceof GraphQLGroupsYouShouldJoinFeedUnit) {
      linkifyUtil.getValue().linkifyGroupsUnit((GraphQLGroupsYouShouldJoinFeedUnit) feedUnit);
    } else if (feedUnit instanceof GraphQLSurveyFeedUnit) {
      linkifyUtil.getValue().linkifySurveyUnit((GraphQLSurveyFeedUnit) feedUnit);
    } else if (feedUnit instanceof GraphQLResearchPollFeedUnit) {
      linkifyUtil.getValue().linkifyResearchPollUnit((GraphQLResearchPollFeedUnit) feedUnit);
    }
  }
}
