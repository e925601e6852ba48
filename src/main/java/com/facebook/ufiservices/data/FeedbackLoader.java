package com.facebook.ufiservices.data;

import com.facebook.api.feed.FetchFeedbackType;
import com.facebook.api.feedcache.memory.FeedMemoryCache;
import com.facebook.api.story.FetchSingleStoryParams;
import com.facebook.api.story.FetchSingleStoryResult;
import com.facebook.api.ufiservices.FetchCommentsMethod;
import com.facebook.api.ufiservices.FetchFeedbackMethod;
import com.facebook.api.ufiservices.FetchLikersMethod;
import com.facebook.api.ufiservices.FetchSingleCommentMethod;
import com.facebook.api.ufiservices.FetchSingleMediaMethod;
import com.facebook.api.ufiservices.UFIServicesGraphQL$FetchFeedbackByPostQueryString;
import com.facebook.api.ufiservices.UFIServicesGraphQL$FetchSingleStoryQueryString;
import com.facebook.api.ufiservices.common.CommentLoadDirection;
import com.facebook.api.ufiservices.common.CommentOrderType;
import com.facebook.api.ufiservices.common.FetchFeedbackParams;
import com.facebook.api.ufiservices.common.FetchSingleMediaParams;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.inject.InjectorLike;
import com.facebook.photos.data.protocol.SizeAwareImageUtil;
import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Locale;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Loads the feedback the UFI screens show (a feedback with its newest comments, more pages of
 * comments, one comment, a photo's feedback, a permalink's story) through the GraphQL executor:
 * from the server, or from the executor's cache where only a cached answer is asked for.
 */
public class FeedbackLoader {
  /** How many likers and newest comments a feedback fetch brings. */
  static final int FEEDBACK_COMPONENT_COUNT = 25;

  private final GraphQLQueryExecutor graphQLQueryExecutor;
  private final FetchFeedbackMethod fetchFeedbackMethod;
  private final FetchCommentsMethod fetchCommentsMethod;
  private final FetchSingleCommentMethod fetchSingleCommentMethod;
  private final FetchSingleMediaMethod fetchSingleMediaMethod;
  private final FetchLikersMethod fetchLikersMethod;
  private final FeedMemoryCache feedMemoryCache;
  private final SizeAwareImageUtil sizeAwareImageUtil;

  @Inject
  public FeedbackLoader(
      GraphQLQueryExecutor graphQLQueryExecutor,
      FetchFeedbackMethod fetchFeedbackMethod,
      FetchCommentsMethod fetchCommentsMethod,
      FetchSingleCommentMethod fetchSingleCommentMethod,
      FetchSingleMediaMethod fetchSingleMediaMethod,
      FetchLikersMethod fetchLikersMethod,
      FeedMemoryCache feedMemoryCache,
      SizeAwareImageUtil sizeAwareImageUtil) {
    this.graphQLQueryExecutor = graphQLQueryExecutor;
    this.fetchFeedbackMethod = fetchFeedbackMethod;
    this.fetchCommentsMethod = fetchCommentsMethod;
    this.fetchSingleCommentMethod = fetchSingleCommentMethod;
    this.fetchSingleMediaMethod = fetchSingleMediaMethod;
    this.fetchLikersMethod = fetchLikersMethod;
    this.feedMemoryCache = feedMemoryCache;
    this.sizeAwareImageUtil = sizeAwareImageUtil;
  }

  public static FeedbackLoader getInstance(InjectorLike injector) {
    return new FeedbackLoader(
        GraphQLQueryExecutor.getInstance(injector),
        FetchFeedbackMethod.getInstance(injector),
        FetchCommentsMethod.getInstance(injector),
        FetchSingleCommentMethod.getInstance(injector),
        FetchSingleMediaMethod.getInstance(injector),
        injector.getInstance(FetchLikersMethod.class),
        injector.getInstance(FeedMemoryCache.class),
        SizeAwareImageUtil.getInstance(injector));
  }

  /** The feedback with its counts and newest comments, from the server. */
  public ListenableFuture<GraphQLFeedback> fetchFeedback(String feedbackId) {
    return loadFeedback(feedbackId, DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA);
  }

  /** The feedback as the cache holds it; the future fails when the cache holds none. */
  public ListenableFuture<GraphQLFeedback> loadCachedFeedback(String feedbackId) {
    return loadFeedback(feedbackId, DataFreshnessParam.DO_NOT_CHECK_SERVER);
  }

  /** The feedback of the post with the given legacy API id, from the server. */
  public ListenableFuture<GraphQLFeedback> fetchFeedbackByLegacyApiPostId(String legacyApiPostId) {
    TypedGraphQlQueryString<GraphQLStory> query =
        new UFIServicesGraphQL$FetchFeedbackByPostQueryString();
    query.setParam("post_id", legacyApiPostId);
    setFeedbackCounts(query);
    GraphQLRequest<GraphQLStory> request =
        GraphQLRequest.create(query).setCachePolicy(GraphQLCachePolicy.FETCH_AND_FILL);
    return Futures.transform(
        GraphQLQueryExecutor.unwrapResult(graphQLQueryExecutor.execute(request)),
        new Function<GraphQLStory, GraphQLFeedback>() {
          @Override
          public GraphQLFeedback apply(GraphQLStory story) {
            return story != null ? story.getFeedback() : null;
          }
        },
        MoreExecutors.directExecutor());
  }

  /** The feedback of a photo, from the server. */
  public ListenableFuture<GraphQLFeedback> fetchFeedbackForPhoto(String photoId) {
    return loadMediaFeedback(photoId, DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA);
  }

  /** The feedback of a photo as the cache holds it; fails when the cache holds none. */
  public ListenableFuture<GraphQLFeedback> loadCachedFeedbackForPhoto(String photoId) {
    return loadMediaFeedback(photoId, DataFreshnessParam.DO_NOT_CHECK_SERVER);
  }

  /** The comments newer than the cursor; a null cursor asks from the start. */
  public ListenableFuture<GraphQLFeedback> fetchNewComments(
      String feedbackId, @Nullable String afterCursor) {
    return GraphQLQueryExecutor.unwrapResult(graphQLQueryExecutor.execute(
        fetchCommentsMethod.createRequest(
            feedbackId, FEEDBACK_COMPONENT_COUNT, afterCursor, CommentLoadDirection.LOAD_AFTER)));
  }

  /** The page of likers after the cursor, from the server; a null cursor asks for the first. */
  public ListenableFuture<GraphQLFeedback> fetchLikers(
      String feedbackId, @Nullable String afterCursor) {
    return GraphQLQueryExecutor.unwrapResult(graphQLQueryExecutor.execute(
        fetchLikersMethod.createRequest(feedbackId, FEEDBACK_COMPONENT_COUNT, afterCursor)));
  }

  /** The page of comments older than the cursor. */
  public ListenableFuture<GraphQLFeedback> fetchPreviousComments(
      String feedbackId, @Nullable String beforeCursor) {
    return GraphQLQueryExecutor.unwrapResult(graphQLQueryExecutor.execute(
        fetchCommentsMethod.createRequest(
            feedbackId, FEEDBACK_COMPONENT_COUNT, beforeCursor, CommentLoadDirection.LOAD_BEFORE)));
  }

  /**
   * One comment of the post with the given legacy API id, from the server; the comment's own id
   * names it. A failure reaches the caller as a ServiceException, as an operation's does.
   */
  public ListenableFuture<GraphQLComment> fetchComment(String legacyApiPostId, String commentId) {
    return Futures.catchingAsync(
        GraphQLQueryExecutor.unwrapResult(
            graphQLQueryExecutor.execute(fetchSingleCommentMethod.createRequest(commentId))),
        Throwable.class,
        new AsyncFunction<Throwable, GraphQLComment>() {
          @Override
          public ListenableFuture<GraphQLComment> apply(Throwable error) {
            return Futures.immediateFailedFuture(ServiceException.forException(error));
          }
        },
        MoreExecutors.directExecutor());
  }

  /** A photo or video with its feedback; the operation's result data is the GraphQL result. */
  public ListenableFuture<OperationResult> fetchMedia(
      String mediaId, DataFreshnessParam freshness, FetchSingleMediaParams.FetchType fetchType) {
    return asOperationResult(graphQLQueryExecutor.execute(fetchSingleMediaMethod.createRequest(
        new FetchSingleMediaParams(mediaId, freshness, fetchType))));
  }

  /**
   * A story with its feedback and as many of its comments, in the given order; the operation's
   * result data is the GraphQL result. Every kind of story id is asked for by the one query. The
   * story fetched is kept in the feed's memory cache, where loadStory finds it: fetched at the
   * result's time, it takes the place of an older copy there (the feed's), so that a save applied
   * in the cache comes back to the permalink on its own story.
   */
  public ListenableFuture<OperationResult> fetchStory(
      String storyId,
      int commentCount,
      FetchSingleStoryParams.FetchType fetchType,
      DataFreshnessParam freshness,
      CommentOrderType orderType) {
    TypedGraphQlQueryString<GraphQLStory> query = new UFIServicesGraphQL$FetchSingleStoryQueryString();
    query.setParam("story_id", storyId);
    query.setParam("max_likers", String.valueOf(FEEDBACK_COMPONENT_COUNT));
    query.setParam("max_comments", String.valueOf(commentCount));
    query.setParam("comment_order", orderType.name().toLowerCase(Locale.US));
    sizeAwareImageUtil.addImageSizeParams(query.getParamSet());
    GraphQLRequest<GraphQLStory> request = GraphQLRequest.create(query)
        .setCachePolicy(FetchFeedbackMethod.toCachePolicy(freshness));
    return asOperationResult(Futures.transform(graphQLQueryExecutor.execute(request), result -> {
      GraphQLStory story = result == null ? null : result.getData();
      if (story != null && story.getCacheId() != null) {
        story.setFetchTimeMs(result.getClientTimeMs());
        feedMemoryCache.putStoryResult(
            new FetchSingleStoryResult(story, result.getFreshness(), story.getFetchTimeMs()),
            null,
            FetchFeedbackType.BASE_ONLY);
      }
      return result;
    }, MoreExecutors.directExecutor()));
  }

  /**
   * The story as the feed's memory cache holds it, by its cache id or else by its id; null when
   * the cache holds neither.
   */
  @Nullable
  public GraphQLStory loadStory(
      String storyId,
      FetchSingleStoryParams.FetchType fetchType,
      @Nullable String cacheId,
      CommentOrderType orderType) {
    if (cacheId != null) {
      FeedUnit unit = feedMemoryCache.getFeedUnit(cacheId);
      if (unit instanceof GraphQLStory) {
        return (GraphQLStory) unit;
      }
    }
    FetchSingleStoryResult result = feedMemoryCache.getSingleStory(storyId);
    return result != null ? result.story : null;
  }

  private ListenableFuture<GraphQLFeedback> loadFeedback(
      String feedbackId, DataFreshnessParam freshness) {
    FetchFeedbackParams params = new FetchFeedbackParams(
        feedbackId, FEEDBACK_COMPONENT_COUNT, FEEDBACK_COMPONENT_COUNT, freshness);
    @SuppressWarnings("unchecked")
    GraphQLRequest<GraphQLFeedback> request =
        (GraphQLRequest<GraphQLFeedback>) fetchFeedbackMethod.createRequest(params);
    return GraphQLQueryExecutor.unwrapResult(graphQLQueryExecutor.execute(request));
  }

  private ListenableFuture<GraphQLFeedback> loadMediaFeedback(
      String photoId, DataFreshnessParam freshness) {
    GraphQLRequest<GraphQLMedia> request = fetchSingleMediaMethod.createRequest(
        new FetchSingleMediaParams(photoId, freshness, FetchSingleMediaParams.FetchType.SIMPLE));
    return Futures.transform(
        GraphQLQueryExecutor.unwrapResult(graphQLQueryExecutor.execute(request)),
        new Function<GraphQLMedia, GraphQLFeedback>() {
          @Override
          public GraphQLFeedback apply(GraphQLMedia media) {
            return media != null ? media.getFeedback() : null;
          }
        },
        MoreExecutors.directExecutor());
  }

  private static void setFeedbackCounts(TypedGraphQlQueryString<?> query) {
    query.setParam("max_likers", String.valueOf(FEEDBACK_COMPONENT_COUNT));
    query.setParam("max_comments", String.valueOf(FEEDBACK_COMPONENT_COUNT));
  }

  /** The callers read the whole GraphQL result (data and freshness) as the operation's data. */
  private static <T> ListenableFuture<OperationResult> asOperationResult(
      ListenableFuture<GraphQLResult<T>> future) {
    return Futures.transform(
        future,
        new Function<GraphQLResult<T>, OperationResult>() {
          @Override
          public OperationResult apply(GraphQLResult<T> result) {
            return OperationResult.forSuccess(result);
          }
        },
        MoreExecutors.directExecutor());
  }
}
