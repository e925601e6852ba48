/*
 * Builds updated copies of GraphQL feedback objects so that likes, comments, comment permission
 * and subscription changes show up without a refetch. Each public mutator copies its input into a
 * GraphQLFeedback$Builder, changes a few fields and returns the built result, and most of them
 * also stamp the fetch time from the injected clock. Null or unusable input is handed back
 * unchanged. Every change to a comment list goes through buildFeedback, which writes into either
 * the plain comments connection or the top-level comments connection. A single shared instance is
 * built lazily through the injector in getInstance.
 */
package com.facebook.api.feed.mutators;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.api.ufiservices.common.CommentLoadDirection;
import com.facebook.api.ufiservices.qe.ThreadedCommentsQuickExperiment;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.util.StringUtil;
import com.facebook.graphql.model.GeneratedGraphQLComment;
import com.facebook.graphql.model.GeneratedGraphQLComment$Builder;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLCommentsConnection;
import com.facebook.graphql.model.GraphQLCommentsConnection$Builder;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLFeedback$Builder;
import com.facebook.graphql.model.GraphQLHelper;
import com.facebook.graphql.model.GraphQLLikersOfContentConnection;
import com.facebook.graphql.model.GraphQLLikersOfContentConnection$Builder;
import com.facebook.graphql.model.GraphQLPageInfo;
import com.facebook.graphql.model.GraphQLPageInfo$Builder;
import com.facebook.graphql.model.GraphQLTopLevelCommentsConnection;
import com.facebook.graphql.model.GraphQLTopLevelCommentsConnection$Builder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Class to transform feedback objects after user actions, so fetch is not necessary.
 * All functions are treated by copying the input, changing it, and returning the new object.
 */
@Singleton
public class FeedbackMutator {

  /**
   * Source of the fetch time written onto each feedback that a mutator rebuilds.
   */
  private final Clock clock;
  /**
   * Read only by usesTopLevelComments, and only when the builder alone cannot decide which comment
   * connection is in use.
   */
  private final QuickExperimentController quickExperimentController;
  private final ThreadedCommentsQuickExperiment threadedCommentsQuickExperiment;

  @Inject
  public FeedbackMutator(
      Clock clock,
      QuickExperimentController quickExperimentController,
      ThreadedCommentsQuickExperiment threadedCommentsQuickExperiment) {
    this.clock = clock;
    this.quickExperimentController = quickExperimentController;
    this.threadedCommentsQuickExperiment = threadedCommentsQuickExperiment;
  }

  /**
   * Appends the actor as the last node, raises the count by one and carries the page info over.
   * For example, count 3 with 2 loaded nodes becomes count 4 with 3 nodes. This method does not
   * check for duplicates; setViewerLike does that before calling it.
   */
  private static GraphQLLikersOfContentConnection addActorToLikers(
      GraphQLLikersOfContentConnection likers,
      GraphQLActor actor) {
    ImmutableList.Builder<GraphQLActor> builder = ImmutableList.builder();
    builder.addAll(likers.getNodes());
    builder.add(actor);
    return GraphQLLikersOfContentConnection$Builder.from(likers)
        .setCount(likers.getCount() + 1)
        .setNodes(builder.build())
        .setPageInfo(GraphQLHelper.getPageInfo(likers))
        .build();
  }

  /**
   * Keeps every node whose id differs from the actor's id, compared with Objects.equal. The count
   * always drops by exactly one, so setViewerLike first makes sure the count is not already zero.
   */
  private static GraphQLLikersOfContentConnection removeActorFromLikers(
      GraphQLLikersOfContentConnection likers,
      GraphQLActor actor) {
    ImmutableList.Builder<GraphQLActor> builder = ImmutableList.builder();
    for (GraphQLActor liker : likers.getNodes()) {
      if (!Objects.equal(liker.getId(), actor.getId())) {
        builder.add(liker);
      }
    }
    return GraphQLLikersOfContentConnection$Builder.from(likers)
        .setCount(likers.getCount() - 1)
        .setNodes(builder.build())
        .setPageInfo(GraphQLHelper.getPageInfo(likers))
        .build();
  }

  /**
   * Copy the like state, like sentences and likers of {@code staleFeedback} onto
   * {@code freshFeedback}.
   */
  public static GraphQLFeedback copyLikeSentences(
      GraphQLFeedback freshFeedback,
      GraphQLFeedback staleFeedback) {
    // Both arguments must be non-null for anything to be copied; otherwise freshFeedback is
    // returned as given, even if it is null. The fetch time stays the one from the fresh object.
    if (staleFeedback != null && freshFeedback != null) {
      GraphQLFeedback$Builder feedbackBuilder = GraphQLFeedback$Builder.from(freshFeedback);
      feedbackBuilder.setFetchTimeMs(freshFeedback.getFetchTimeMs());
      feedbackBuilder.setDoesViewerLike(staleFeedback.getDoesViewerLike());
      feedbackBuilder.setLikeSentence(staleFeedback.getLikeSentence());
      feedbackBuilder.setViewerLikesSentence(staleFeedback.getViewerLikesSentence());
      feedbackBuilder.setViewerDoesNotLikeSentence(staleFeedback.getViewerDoesNotLikeSentence());
      feedbackBuilder.setLikers(GraphQLHelper.getLikers(staleFeedback));
      freshFeedback = feedbackBuilder.build();
    }

    return freshFeedback;
  }

  /**
   * Add or remove an actor to the likers and set doesViewerLike.
   */
  public final GraphQLFeedback setViewerLike(
      GraphQLFeedback feedback,
      GraphQLActor liker,
      boolean doesViewerLike) {
    // A feedback without a likers connection cannot be adjusted, so it is returned as is.
    if (feedback != null && liker != null && GraphQLHelper.getLikers(feedback) != null) {
      // Bail out on trying to like/unlike something that already is like/unliked by viewer.
      if (doesViewerLike == feedback.getDoesViewerLike()) {
        return feedback;
      }

      // Don't add a liker to the list that is already present.
      if (doesViewerLike && GraphQLHelper.getLikers(feedback).getNodes().contains(liker)) {
        return feedback;
      }

      // Don't try to subtract a liker count, when count is 0.
      if (!doesViewerLike && GraphQLHelper.getLikers(feedback).getCount() == 0) {
        return feedback;
      }

      // Past the guards, the viewer's like state really changes, so the copy gets a new fetch
      // time.
      GraphQLFeedback$Builder feedbackBuilder = GraphQLFeedback$Builder.from(feedback);
      feedbackBuilder.setFetchTimeMs(clock.now());
      feedbackBuilder.setDoesViewerLike(doesViewerLike);
      // Liking adds the actor to the likers, and unliking removes the actor by id.
      feedbackBuilder.setLikers(doesViewerLike
          ? addActorToLikers(GraphQLHelper.getLikers(feedback), liker)
          : removeActorFromLikers(GraphQLHelper.getLikers(feedback), liker));

      return feedbackBuilder.build();
    }

    return feedback;

  }

  /**
   * Toggle like viewer status and adjust likers list accordingly.
   */
  public final GraphQLFeedback toggleLike(@Nullable GraphQLFeedback feedback, GraphQLActor user) {
    // Inverts the current flag and sends it through setViewerLike, so the same guards apply; for
    // example, a null user leaves the feedback unchanged.
    return (feedback != null)
      ? setViewerLike(feedback, user, !feedback.getDoesViewerLike())
      : feedback;
  }

  /**
   * Set the can comment flag.
   */
  public final GraphQLFeedback setCanComment(GraphQLFeedback feedback, boolean canComment) {
    // A null feedback stays null; otherwise only the flag and the fetch time change.
    if (feedback != null) {
      GraphQLFeedback$Builder feedbackBuilder = GraphQLFeedback$Builder.from(feedback);
      feedbackBuilder.setFetchTimeMs(clock.now());
      feedbackBuilder.setCanViewerComment(canComment);
      feedback = feedbackBuilder.build();
    }
    return feedback;
  }

  /**
   * Decides the connection from what the builder already holds. If only topLevelComments is set,
   * the result is true; if only comments is set, it is false. If both, neither or the builder
   * itself is null, the threaded-or-ranked flag of the quick experiment decides.
   */
  private boolean usesTopLevelComments(GraphQLFeedback$Builder feedbackBuilder) {
    if (feedbackBuilder != null
        && feedbackBuilder.comments == null
        && feedbackBuilder.topLevelComments != null) {
      return true;
    } else if (
        feedbackBuilder != null
            && feedbackBuilder.comments != null
            && feedbackBuilder.topLevelComments == null) {
      return false;
    }
    return quickExperimentController.getConfig(threadedCommentsQuickExperiment).isThreadedOrRankedEnabled();
  }

  /**
   * Add a comment to a graph from cached data.
   * Comment must not already exist in graph.
   */
  public final GraphQLFeedback addComment(GraphQLFeedback feedback, GraphQLComment comment) {
    // With ADD, a comment that is already in the list by equals leaves the feedback untouched.
    return updateComment(feedback, comment, CommentUpdateType.ADD);
  }

  /**
   * Replace a comment previously in the graph.
   */
  public final GraphQLFeedback editComment(
      GraphQLFeedback feedback,
      GraphQLComment comment) {
    // With EDIT, a comment that is not in the list leaves the feedback untouched.
    return updateComment(feedback, comment, CommentUpdateType.EDIT);
  }

  /**
   * Inserts the comment if it is absent, or replaces the equal entry if it is present, and never
   * returns early for either case.
   */
  public final GraphQLFeedback addOrEditComment(GraphQLFeedback feedback, GraphQLComment comment) {
    return updateComment(feedback, comment, CommentUpdateType.ADD_OR_EDIT);
  }

  /**
   * Return a new feedback with the comment added or replaced.
   */
  private GraphQLFeedback updateComment(GraphQLFeedback input,
      GraphQLComment comment,
      CommentUpdateType type) {
    // When the comments are unavailable there is no list to edit, so the input is returned as is.
    if (input == null || comment == null || GraphQLHelper.areCommentsUnavailable(input)) {
      return input;
    }
    // Because && binds tighter than ||, this reads as "ADD and already present, or EDIT and
    // absent".
    if (type.equals(CommentUpdateType.ADD)
        && containsComment(GraphQLHelper.getComments(input), comment)
        || type.equals(CommentUpdateType.EDIT)
        && !containsComment(GraphQLHelper.getComments(input), comment)) {
      return input;
    }

    ImmutableList.Builder<GraphQLComment> commentsBuilder = ImmutableList.builder();
    ImmutableList<GraphQLComment> oldComments = GraphQLHelper.getComments(input);
    // A comment that is new goes to the front of the list, ahead of every loaded comment.
    if (!oldComments.contains(comment)) {
      commentsBuilder.add(comment);
    }
    // Entries equal to the comment are swapped for the passed instance in place, so an edit keeps
    // its position.
    for (GraphQLComment oldComment : oldComments) {
      if (comment.equals(oldComment)) {
        commentsBuilder.add(comment);
      } else {
        commentsBuilder.add(oldComment);
      }
    }
    // The count is the server total, not the list size, and it grows only when a new comment was
    // inserted. For example, a count of 5 with 3 loaded comments and a new comment gives 4 nodes
    // and a count of 6.
    int count = GraphQLHelper.getCommentCount(input);
    if (!oldComments.contains(comment)) {
      count++;
    }
    // The page info is copied unchanged, because adding or editing one comment does not move the
    // paging cursors.
    return buildFeedback(
        GraphQLFeedback$Builder.from(input).setFetchTimeMs(clock.now()),
        commentsBuilder.build(),
        count,
        GraphQLHelper.getCommentsPageInfo(input));
  }

  /**
   * Remove comments whose feedback has a certain post ID.
   */
  public final GraphQLFeedback removeCommentsByPostId(GraphQLFeedback input, String idToRemove) {
    // A zero count means there is nothing to remove, and it also keeps the decrement below from
    // going negative.
    if (input != null && idToRemove != null && GraphQLHelper.getCommentCount(input) != 0) {
      ImmutableList.Builder<GraphQLComment> builder = ImmutableList.builder();

      int count = GraphQLHelper.getCommentCount(input);
      if (GraphQLHelper.getComments(input) != null) {
        for (GraphQLComment comment : GraphQLHelper.getComments(input)) {
          // Matching is by the legacy post id on each comment's own feedback, so every comment
          // here must carry a non-null feedback.
          if (!idToRemove.equals(comment.getFeedback().getLegacyApiPostId())) {
            builder.add(comment);
          }
        }
      }

      // The total is lowered by one, whatever number of loaded comments were filtered out.
      return buildFeedback(
          GraphQLFeedback$Builder
              .from(input)
              .setFetchTimeMs(clock.now()),
          builder.build(),
          count - 1,
          GraphQLHelper.getCommentsPageInfo(input));
    }
    return input;
  }

  /**
   * Remove the comment with the given id from the feedback.
   */
  public final GraphQLFeedback deleteCommentById(GraphQLFeedback input, String commentId) {
    // Finds the first comment whose id matches and hands it to removeComment; if no comment
    // matches, the input is returned unchanged.
    if (input != null && commentId != null && GraphQLHelper.getComments(input) != null) {
      for (GraphQLComment comment : GraphQLHelper.getComments(input)) {
        if (commentId.equals(comment.getId())) {
          return removeComment(input, comment);
        }
      }
    }
    return input;
  }

  /**
   * Set whether the viewer gets notifications about the feedback's post.
   */
  public final GraphQLFeedback setViewerSubscribed(GraphQLFeedback feedback, boolean subscribed) {
    if (feedback != null) {
      GraphQLFeedback$Builder feedbackBuilder = GraphQLFeedback$Builder.from(feedback);
      feedbackBuilder.setFetchTimeMs(clock.now());
      // The builder field is assigned directly, then the feedback is rebuilt with a new fetch
      // time.
      feedbackBuilder.isViewerSubscribed = subscribed;
      feedback = feedbackBuilder.build();
    }
    return feedback;
  }

  /**
   * Remove the given comment from the feedback.
   */
  public final GraphQLFeedback removeComment(GraphQLFeedback input, GraphQLComment commentToRemove) {
    // Removes every entry equal to commentToRemove and lowers the total by one. A zero count or an
    // absent list leaves the input as is.
    if (input != null
        && commentToRemove != null
        && GraphQLHelper.getCommentCount(input) != 0
        && GraphQLHelper.getComments(input) != null) {
      ImmutableList.Builder<GraphQLComment> builder = ImmutableList.builder();
      int count = GraphQLHelper.getCommentCount(input);
      for (GraphQLComment comment : GraphQLHelper.getComments(input)) {
        if (!commentToRemove.equals(comment)) {
          builder.add(comment);
        }
      }

      return buildFeedback(
          GraphQLFeedback$Builder
              .from(input)
              .setFetchTimeMs(clock.now()),
          builder.build(),
          count - 1,
          GraphQLHelper.getCommentsPageInfo(input));
    }
    return input;
  }

  /**
   * Toggle the viewer's like on a comment's feedback and replace the comment within the
   * given feedback.
   *
   * @param feedback - the feedback holding the comment.  Comment will be replaced
   * with the new version.
   * @param comment - The comment whose like status will be toggled.
   */
  public final FeedbackMutator.Result setCommentLike(
      GraphQLFeedback feedback,
      GraphQLComment comment,
      GraphQLActor viewer) {
    // The comment itself must be non-null, because its feedback is read here. If there is no outer
    // feedback or no comment feedback, both arguments come back unchanged in the Result.
    if (feedback == null || comment.getFeedback() == null) {
      return new FeedbackMutator.Result(feedback, comment);
    }

    // The like is toggled on the comment's own feedback; the likes on the outer feedback are not
    // touched.
    GraphQLFeedback newFeedback = toggleLike(comment.getFeedback(), viewer);

    GraphQLComment newComment = GeneratedGraphQLComment$Builder.toBuilder(comment)
        .setFeedback(newFeedback)
        .build();

    // With no loaded comments to replace in, only the updated comment is returned, and the outer
    // feedback stays as it was.
    if (GraphQLHelper.areCommentsUnavailable(feedback)
        || GraphQLHelper.getComments(feedback).isEmpty()) {
      return new FeedbackMutator.Result(feedback, newComment);
    }

    // The outer feedback takes the fetch time of the comment's new feedback, so both carry the
    // same stamp.
    GraphQLFeedback$Builder feedbackBuilder = GraphQLFeedback$Builder
        .from(feedback)
        .setFetchTimeMs(newFeedback.getFetchTimeMs());

    // The comment is located by its feedback, not by comment equality, and the comment count is
    // left as it was.
    ImmutableList<GraphQLComment> commentsEdges =
        replaceComment(
            GraphQLHelper.getComments(feedback),
            comment,
            newComment);

    return new FeedbackMutator.Result(
        buildFeedback(
            feedbackBuilder,
            commentsEdges,
            GraphQLHelper.getCommentCount(feedback),
            GraphQLHelper.getCommentsPageInfo(feedback)),
        newComment);
  }

  /**
   * Merges a page of fetched comments into the feedback. The feedback must be non-null, otherwise
   * checkNotNull throws. LOAD_BEFORE puts the fetched page ahead of the loaded comments, and every
   * other direction puts it after them.
   */
  public final GraphQLFeedback mergeComments(GraphQLFeedback feedback,
      @Nullable GraphQLFeedback latestFetchedFeedback, CommentLoadDirection direction) {
    Preconditions.checkNotNull(feedback);

    // No new comments present, not appending
    if (latestFetchedFeedback == null
        || GraphQLHelper.getLoadedCommentCount(latestFetchedFeedback) == 0) {
      return feedback;
    }

    if (direction == CommentLoadDirection.LOAD_BEFORE) {
      return prependComments(feedback, latestFetchedFeedback);
    }

    return appendComments(feedback, latestFetchedFeedback);
  }

  private GraphQLFeedback prependComments(GraphQLFeedback staleFeedback,
      @Nullable GraphQLFeedback latestFetchedFeedback) {
    // The fetched comments come first, and existing comments follow only if they are not already
    // among them, so the fetched copy of a duplicate wins.
    List<GraphQLComment> prependedComments =
        Lists.newArrayList(GraphQLHelper.getComments(latestFetchedFeedback).iterator());
    GraphQLPageInfo$Builder pageInfoBuilder = GraphQLHelper.getCommentsPageInfo(staleFeedback) == null
        ? new GraphQLPageInfo$Builder()
        : GraphQLPageInfo$Builder.from(GraphQLHelper.getCommentsPageInfo(staleFeedback));

    for (GraphQLComment existingComment : GraphQLHelper.getComments(staleFeedback)) {
      if (!prependedComments.contains(existingComment)) {
        prependedComments.add(prependedComments.size(), existingComment);
      }
    }

    // Only the start-side cursor and hasPreviousPage are taken from the fetched page, while the
    // end side keeps the stale values.
    if (GraphQLHelper.getCommentsPageInfo(latestFetchedFeedback) != null) {
      pageInfoBuilder
          .setStartCursor(GraphQLHelper.getCommentsPageInfo(latestFetchedFeedback).getStartCursor())
          .setHasPreviousPage(
              GraphQLHelper.getCommentsPageInfo(latestFetchedFeedback).getHasPreviousPage());
    }
    // The count becomes the merged list size. For example, 3 loaded plus 2 fetched with 1 overlap
    // gives 4 nodes and a count of 4. The fetch time is not restamped.
    return buildFeedback(
        GraphQLFeedback$Builder.from(staleFeedback),
        prependedComments,
        prependedComments.size(),
        pageInfoBuilder.build());
  }

  /**
   * Mirrors prependComments, but adds to the end and takes the end-side paging fields from the
   * fetched page.
   */
  private GraphQLFeedback appendComments(GraphQLFeedback staleFeedback,
      @Nullable GraphQLFeedback latestFetchedFeedback) {
    List<GraphQLComment> appendedComments = Lists.newArrayList();
    GraphQLPageInfo$Builder pageInfoBuilder = GraphQLHelper.getCommentsPageInfo(staleFeedback) == null
        ? new GraphQLPageInfo$Builder()
        : GraphQLPageInfo$Builder.from(GraphQLHelper.getCommentsPageInfo(staleFeedback));
    // The existing list is used only when comments are loaded; otherwise the merge starts from an
    // empty list.
    if (GraphQLHelper.getLoadedCommentCount(staleFeedback) > 0) {
      appendedComments = Lists.newArrayList(GraphQLHelper.getComments(staleFeedback).iterator());
    }
    for (GraphQLComment fetchedComment : GraphQLHelper.getComments(latestFetchedFeedback)) {
      // A duplicate is replaced by the fetched version at its current index, so the order stays as
      // before.
      if (appendedComments.contains(fetchedComment)) {
        appendedComments.set(appendedComments.indexOf(fetchedComment), fetchedComment);
      } else {
        appendedComments.add(appendedComments.size(), fetchedComment);
      }
    }
    // Only the end cursor and hasNextPage come from the fetched page, while the start side stays
    // as it was.
    if (GraphQLHelper.getCommentsPageInfo(latestFetchedFeedback) != null) {
      pageInfoBuilder
          .setEndCursor(GraphQLHelper.getCommentsPageInfo(latestFetchedFeedback).getEndCursor())
          .setHasNextPage(GraphQLHelper.getCommentsPageInfo(latestFetchedFeedback).getHasNextPage());
    }
    return buildFeedback(
        GraphQLFeedback$Builder.from(staleFeedback),
        appendedComments,
        appendedComments.size(),
        pageInfoBuilder.build());
  }

  /**
   * Update the feedback for a comment, WITHOUT modifying the comment_count or the number of
   * comments in the comment connection nodes.
   */
  public final GraphQLFeedback updateCommentFeedback(
      GraphQLFeedback feedback,
      GraphQLFeedback fbFeedback) {
    // Nothing to apply without new feedback. The feedback argument must hold a comment list, and
    // each comment must carry a feedback, because both are read in the loop.
    if (fbFeedback == null) {
      return feedback;
    }

    GraphQLComment targetComment = null;
    // The first comment whose feedback legacy post id matches the new feedback's id is the one
    // updated.
    for (GraphQLComment comment : GraphQLHelper.getComments(feedback)) {
      if (StringUtil.equal(
          comment.getFeedback().getLegacyApiPostId(), fbFeedback.getLegacyApiPostId())) {
        targetComment = comment;
        break;
      }
    }
    if (targetComment != null) {
    GraphQLComment newComment = GeneratedGraphQLComment$Builder.toBuilder(targetComment)
        .setFeedback(fbFeedback)
        .build();

   // The total count and the page info are passed through unchanged, and no new fetch time is set.
   return buildFeedback(
       GraphQLFeedback$Builder.from(feedback),
       replaceComment(
           GraphQLHelper.getComments(feedback),
           targetComment,
           newComment),
       GraphQLHelper.getCommentCount(feedback),
       GraphQLHelper.getCommentsPageInfo(feedback));
    }

    return feedback;
  }

  /**
   * Returns a copy of the comment whose feedback is replaced by the given one.
   */
  public static GraphQLComment withFeedback(
      GraphQLComment comment,
      GraphQLFeedback feedback) {
    return GeneratedGraphQLComment$Builder
        .toBuilder(comment)
        .setFeedback(feedback)
        .build();
  }

  /**
   * Rebuilds the comment's current feedback with the new legacy post id, then attaches it through
   * withFeedback.
   */
  public static GraphQLComment withFeedbackPostId(GraphQLComment comment, String postId) {
    return withFeedback(comment,
        GraphQLFeedback$Builder.from(comment.getFeedback())
            .setLegacyApiPostId(postId)
            .build());

  }

  /**
   * The count, the nodes and the page info always go to exactly one connection, chosen by
   * usesTopLevelComments.
   */
  private GraphQLFeedback buildFeedback(
      GraphQLFeedback$Builder builder, List<GraphQLComment> comments,
      int commentCount, GraphQLPageInfo pageInfo) {
    return usesTopLevelComments(builder) ?
        buildTopLevelConnection(builder, comments, commentCount, pageInfo) :
        buildCommentsConnection(builder, comments, commentCount, pageInfo);
  }

  /**
   * Starts from the builder's existing comments connection, so its other fields carry over; only
   * count, nodes and page info are overwritten.
   */
  private static GraphQLFeedback buildCommentsConnection(
      GraphQLFeedback$Builder builder, List<GraphQLComment> comments,
      int commentCount, GraphQLPageInfo pageInfo) {
    return builder.setComments(GraphQLCommentsConnection$Builder.toBuilder(builder.comments)
        .setCount(commentCount)
        .setNodes(ImmutableList.copyOf(comments))
        .setPageInfo(pageInfo)
        .build())
        .build();
  }

  /**
   * Same as buildCommentsConnection, but rebuilds topLevelComments from the builder's current
   * value.
   */
  private static GraphQLFeedback buildTopLevelConnection(
      GraphQLFeedback$Builder builder, List<GraphQLComment> comments,
      int commentCount, GraphQLPageInfo pageInfo) {
    return builder.setTopLevelComments(
        GraphQLTopLevelCommentsConnection$Builder.fromConnection(builder.topLevelComments)
            .setCount(commentCount)
            .setNodes(ImmutableList.copyOf(comments))
            .setPageInfo(pageInfo)
            .build())
        .build();
  }

  /**
   * If an existing comment is found within the comments edges with the same
   * feedback, that comment will be replaced by `newComment`.  Otherwise, `newComment`
   * will be added to the end of the list.
   */
  private static ImmutableList<GraphQLComment> replaceComment(
      ImmutableList<GraphQLComment> edges,
      GraphQLComment originalComment,
      GraphQLComment newComment) {
    // Every edge whose feedback equals the original comment's feedback is replaced, so more than
    // one can change. If none matches, newComment is appended, which makes the list one longer.
    ImmutableList.Builder<GraphQLComment> newCommentEdgesBuilder =
        new ImmutableList.Builder<GraphQLComment>();
    boolean replacedExistingEdge = false;
    for (GraphQLComment edge : edges) {
      if (edge.getFeedback().equals(originalComment.getFeedback())) {
        replacedExistingEdge = true;
        newCommentEdgesBuilder.add(newComment);
      } else {
        newCommentEdgesBuilder.add(edge);
      }
    }
    if (!replacedExistingEdge) {
      newCommentEdgesBuilder.add(newComment);
    }

    return newCommentEdgesBuilder.build();
  }

  /**
   * A null list counts as not containing the comment.
   */
  private static boolean containsComment(ImmutableList<GraphQLComment> comments,
      GraphQLComment comment) {
    return comments != null && comments.contains(comment);
  }

  /**
   * Selects which guard updateComment applies before it inserts or replaces a comment.
   */
  private enum CommentUpdateType {
    ADD,
    EDIT,
    ADD_OR_EDIT
  }

  /**
   * Result holder for setCommentLike pure function.
   */
  public static class Result {
    /**
     * The updated outer feedback, or the one passed in when there was nothing to rebuild.
     */
    public final GraphQLFeedback commentFeedback;
    /**
     * The comment after its like was toggled, or the original comment when an early exit applied.
     */
    public final GraphQLComment comment;

    public Result(GraphQLFeedback commentFeedback, GraphQLComment comment) {
      this.commentFeedback = commentFeedback;
      this.comment = comment;
    }
  }

  /**
   * Declared volatile so that the double-checked locking in getInstance publishes a fully built
   * instance.
   */
  private static volatile FeedbackMutator INSTANCE;

  /**
   * Before the instance exists, a null injector yields null. Once the instance is built, later
   * calls return it without locking, whatever injector they pass.
   */
  public static FeedbackMutator getInstance(@Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized(FeedbackMutator.class) {
        if (INSTANCE == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // The singleton scope set and the injector scope are left in reverse order through the
          // nested finally blocks, even when the build throws.
          byte previousScope = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              // Built from the application injector, so the dependencies come from application
              // scope rather than the caller's injector.
              INSTANCE = buildInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(previousScope);
          }
        }
      }
    }

    return INSTANCE;
  }

  /**
   * Returns a provider for this class; it differs from getLazy only in the false flag passed to
   * the generated provider.
   */
  public static Provider<FeedbackMutator> getProvider(InjectorLike injector) {
    return new Provider_FeedbackMutator__com_facebook_api_feed_mutators_FeedbackMutator__INJECTED_BY_TemplateInjector(
        injector, false);
  }

  public static Lazy<FeedbackMutator> getLazy(InjectorLike injector) {
    return new Provider_FeedbackMutator__com_facebook_api_feed_mutators_FeedbackMutator__INJECTED_BY_TemplateInjector(
        injector, true);
  }

  /**
   * Fetches the clock, the experiment controller and the threaded-comments experiment from the
   * injector and passes them to the constructor.
   */
  private static FeedbackMutator buildInstance(InjectorLike injector) {
    return new FeedbackMutator(
        SystemClockMethodAutoProvider.getInstance(injector),
        QuickExperimentControllerImpl.getInstance(injector),
        ThreadedCommentsQuickExperiment.getInstance(injector));
  }
}
