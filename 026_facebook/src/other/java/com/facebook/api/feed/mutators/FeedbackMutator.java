/*
 * Produces updated copies of GraphQL feedback objects for local like changes and for adding,
 * removing or deleting comments, rebuilding the affected connection through the generated builders
 * and stamping the copy with the injected clock's current time. Each public comment operation
 * first asks the quick-experiment controller whether the threaded-comments experiment is enabled,
 * then routes to a top-level-comments variant or a flat comments-connection variant. Liking a
 * comment toggles the comment's own feedback through toggleLike and then swaps the rebuilt comment
 * into the parent's list with replaceComment, returning both in a result pair. Null inputs and
 * requests that are already satisfied return the input instance unchanged.
 */
package com.facebook.api.feed.mutators;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.api.ufiservices.qe.ThreadedCommentsQuickExperiment;
import com.facebook.common.time.Clock;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLComment$Builder;
import com.facebook.graphql.model.GraphQLCommentsConnection;
import com.facebook.graphql.model.GraphQLCommentsConnection$Builder;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLFeedback$Builder;
import com.facebook.graphql.model.GraphQLLikersOfContentConnection;
import com.facebook.graphql.model.GraphQLTopLevelCommentsConnection;
import com.facebook.graphql.model.GraphQLTopLevelCommentsConnection$Builder;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class FeedbackMutator {

  /**
   * Source of the fetch time written onto rebuilt feedback objects, so a copy records when it was
   * locally changed.
   */
  private final Clock clock;
  /**
   * Together with the experiment below, decides on each comment operation whether the threaded or
   * the flat path is used.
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
   * Builds a new likers connection without any node whose id equals the actor's id, using the
   * null-tolerant Objects.equal, and lowers the stored count by one while keeping the page info;
   * e.g. count 5 with nodes [A, B] minus B gives count 4 with nodes [A]. A null node list yields
   * an empty one.
   */
  private static GraphQLLikersOfContentConnection removeLiker(
      GraphQLLikersOfContentConnection likers,
      GraphQLActor actor) {
    ImmutableList.Builder<GraphQLActor> nodesBuilder = ImmutableList.builder();
    if (likers.getNodes() != null) {
      for (GraphQLActor liker : likers.getNodes()) {
        if (!Objects.equal(liker.id, actor.id)) {
          nodesBuilder.add(liker);
        }
      }
    }

    return new GraphQLLikersOfContentConnection(likers.count - 1, nodesBuilder.build(),
        likers.getPageInfo());
  }

  /**
   * Copies the existing nodes, appends the actor at the end and raises the count by one, so count
   * 3 with nodes [A] becomes count 4 with [A, actor]; a null node list is treated as empty.
   */
  private static GraphQLLikersOfContentConnection addLiker(
      GraphQLLikersOfContentConnection likers,
      GraphQLActor actor) {
    ImmutableList.Builder<GraphQLActor> nodesBuilder = ImmutableList.builder();
    if (likers.getNodes() != null) {
      nodesBuilder.addAll(likers.getNodes());
    }

    nodesBuilder.add(actor);

    return new GraphQLLikersOfContentConnection(likers.count + 1,
        nodesBuilder.build(), likers.getPageInfo());
  }

  /**
   * Sets the viewer's like state to doesViewerLike and returns a copy with the new flag, a fresh
   * fetch time and an adjusted likers connection. The input itself comes back when feedback, actor
   * or likers is null or the flag already matches.
   */
  public GraphQLFeedback updateLike(
      GraphQLFeedback feedback, GraphQLActor actor, boolean doesViewerLike) {

    // must at least look good
    if (feedback == null || actor == null || feedback.likers == null ||
        doesViewerLike == feedback.doesViewerLike) {
      return feedback;
    }

    if (doesViewerLike) {
      // cant add - already present
      if (feedback.likers.getNodes() != null && feedback.likers.getNodes().contains(actor)) {
        return feedback;
      }
    } else {
      // cant remove - nobody likes it
      if (feedback.likers.count == 0) {
        return feedback;
      }
    }

    // Only the copy receives the changes, so callers must use the returned object rather than the
    // one they passed in.
    GraphQLFeedback$Builder feedbackBuilder = GraphQLFeedback$Builder.from(feedback);
    feedbackBuilder.setFetchTimeMs(clock.now());
    feedbackBuilder.setDoesViewerLike(doesViewerLike);
    feedbackBuilder.setLikers(
        doesViewerLike ? addLiker(feedback.likers, actor) : removeLiker(feedback.likers, actor));
    return feedbackBuilder.build();
  }

  /**
   * Toggle the <code>viewer_likes</code> status of the given feedback object.
   *
   * @param feedback The feedback object to be mutated and re-set.
   * @param actor The actor reflecting the change of state.
   * @return the new feedback object with the mutations performed.
   */
  public GraphQLFeedback toggleLike(GraphQLFeedback feedback, GraphQLActor actor) {
    if (feedback == null) {
      return feedback;
    }

    // Flips the current flag; the null check above is needed because reading doesViewerLike on
    // null would throw before updateLike's own null check runs.
    return updateLike(feedback, actor, !feedback.doesViewerLike);
  }

  /**
   * Unlike updateLike, this only sets the liked flag and fetch time and leaves the likers
   * connection and its count untouched.
   */
  public GraphQLFeedback setLiked(GraphQLFeedback feedback, boolean isLiked) {
    if (feedback == null) {
      return feedback;
    }

    GraphQLFeedback$Builder builder = GraphQLFeedback$Builder.from(feedback);
    builder.setFetchTimeMs(clock.now());
    builder.setLiked(isLiked);
    return builder.build();
  }

  /**
   * Evaluated on every call rather than cached, so each public comment operation reads the
   * controller's current config for the experiment.
   */
  private boolean isThreadedCommentsEnabled() {
    return quickExperimentController.getConfig(threadedCommentsQuickExperiment).isEnabled();
  }

  public GraphQLFeedback addComment(GraphQLFeedback feedback, GraphQLComment comment) {
    return isThreadedCommentsEnabled() ?
        updateTopLevelComment(feedback, comment, true) :
        updateComments(feedback, comment, true);
  }

  public GraphQLFeedback removeComment(GraphQLFeedback feedback, GraphQLComment comment) {
    return isThreadedCommentsEnabled() ?
        updateTopLevelComment(feedback, comment, false) :
        updateComments(feedback, comment, false);
  }

  public GraphQLFeedback deleteCommentById(GraphQLFeedback feedback, String commentId) {
    return isThreadedCommentsEnabled() ?
        deleteTopLevelCommentById(feedback, commentId) :
        deleteFlatCommentById(feedback, commentId);
  }

  /**
   * Returns both the parent feedback and the rebuilt comment, because liking replaces the
   * comment's own feedback and the parent's list must then hold the new comment instance.
   */
  public FeedbackMutator$Result likeComment(
      GraphQLFeedback feedback, GraphQLComment comment, GraphQLActor actor) {
    return isThreadedCommentsEnabled() ?
        likeThreadedComment(feedback, comment, actor) :
        likeFlatComment(feedback, comment, actor);
  }

  /**
   * A null list counts as not containing the comment; membership relies on GraphQLComment
   * equality.
   */
  private boolean containsComment(ImmutableList<GraphQLComment> comments, GraphQLComment comment) {
    return comments != null && comments.contains(comment);
  }

  /**
   * Adds or removes a comment in the top-level comments connection. Adding a comment already
   * present, removing one that is absent, or any change while comments are disabled returns the
   * input unchanged.
   */
  private GraphQLFeedback updateTopLevelComment(
      GraphQLFeedback feedback, GraphQLComment comment, boolean isAdd) {
    if (feedback == null || comment == null || feedback.isCommentsDisabled()) {
      return feedback;
    }

    if ((isAdd && containsComment(feedback.getTopLevelComments(), comment)) ||
        !isAdd && !containsComment(feedback.getTopLevelComments(), comment)) {
      return feedback;
    }

    ImmutableList.Builder<GraphQLComment> commentsBuilder = ImmutableList.builder();

    if (feedback.getTopLevelComments() != null) {
      // Filtering the comment out before appending places an added comment at the end of the list
      // exactly once.
      for (GraphQLComment otherComment : feedback.getTopLevelComments()) {
        if (!comment.equals(otherComment)) {
          commentsBuilder.add(otherComment);
        }
      }
    }

    if (isAdd) {
      commentsBuilder.add(comment);
    }

    // The count is adjusted from the stored total rather than the list size, so a total of 10 with
    // 3 loaded comments becomes 11 after an add.
    int count = feedback.getTopLevelCommentCount();
    if (isAdd) {
      ++count;
    } else {
      --count;
    }

    GraphQLTopLevelCommentsConnection connection =
        new GraphQLTopLevelCommentsConnection$Builder()
            .setCount(count)
            .setNodes(commentsBuilder.build())
            .setPageInfo(feedback.getTopLevelCommentsPageInfo())
            .build();

    return GraphQLFeedback$Builder.from(feedback)
        .setTopLevelComments(connection)
        .setCommentsModified(true)
        .setFetchTimeMs(clock.now())
        .build();
  }

  /**
   * Drops each top-level comment whose own feedback's legacyApiPostId equals commentId and lowers
   * the count by one through the pre-decrement; e.g. count 4 with ids [a, b] and id b gives count
   * 3 with [a]. Each listed comment must carry feedback, as the id is read from it, and a zero
   * count returns the input so the count cannot go below zero.
   */
  private GraphQLFeedback deleteTopLevelCommentById(
      GraphQLFeedback feedback, String commentId) {
    if (feedback == null || commentId == null || feedback.getTopLevelCommentCount() == 0) {
      return feedback;
    }

    ImmutableList.Builder<GraphQLComment> commentsBuilder = ImmutableList.builder();

    int count = feedback.getTopLevelCommentCount();

    if (feedback.getTopLevelComments() != null) {
      for (GraphQLComment otherComment : feedback.getTopLevelComments()) {
        if (!commentId.equals(otherComment.getFeedback().legacyApiPostId)) {
          commentsBuilder.add(otherComment);
        }
      }
    }

    GraphQLTopLevelCommentsConnection connection =
        new GraphQLTopLevelCommentsConnection$Builder()
            .setCount(--count)
            .setNodes(commentsBuilder.build())
            .setPageInfo(feedback.getTopLevelCommentsPageInfo())
            .build();

    return GraphQLFeedback$Builder.from(feedback)
        .setTopLevelComments(connection)
        .setFetchTimeMs(clock.now())
        .build();
  }

  /**
   * Flat-path counterpart of updateTopLevelComment working on the comments connection; the
   * connection is read without a null check, so feedback with comments enabled is expected to have
   * one.
   */
  private GraphQLFeedback updateComments(
      GraphQLFeedback feedback, GraphQLComment comment, boolean isAdd) {
    if (feedback == null || comment == null || feedback.isCommentsDisabled()) {
      return feedback;
    }

    GraphQLCommentsConnection connection = feedback.getCommentsConnection();
    if ((isAdd && containsComment(connection.nodes, comment)) ||
        !isAdd && !containsComment(connection.nodes, comment)) {
      return feedback;
    }

    ImmutableList.Builder<GraphQLComment> commentsBuilder = ImmutableList.builder();

    if (connection.nodes != null) {
      for (GraphQLComment otherComment : connection.nodes) {
        if (!comment.equals(otherComment)) {
          commentsBuilder.add(otherComment);
        }
      }
    }

    if (isAdd) {
      commentsBuilder.add(comment);
    }

    // Taken from the connection's total, e.g. 7 becomes 6 after a removal even when only 2 nodes
    // are loaded.
    int count = connection.count;
    if (isAdd) {
      ++count;
    } else {
      --count;
    }

    GraphQLCommentsConnection newConnection =
    new GraphQLCommentsConnection$Builder()
        .setCount(count)
        .setNodes(commentsBuilder.build())
        .setPageInfo(connection.pageInfo)
        .build();

    return GraphQLFeedback$Builder.from(feedback)
        .setComments(newConnection)
        .setCommentsModified(true)
        .setFetchTimeMs(clock.now())
        .build();
  }

  /**
   * Flat-path delete that filters by legacyApiPostId like the threaded variant, reading the
   * top-level comments, count and page info but writing the result as the comments connection.
   */
  private GraphQLFeedback deleteFlatCommentById(GraphQLFeedback feedback,
      String commentId) {
    if (feedback == null || commentId == null || feedback.getTopLevelCommentCount() == 0) {
      return feedback;
    }

    ImmutableList.Builder<GraphQLComment> commentsBuilder = ImmutableList.builder();

    int count = feedback.getTopLevelCommentCount();

    if (feedback.getTopLevelCommentsConnection().nodes != null) {
      for (GraphQLComment otherComment : feedback.getTopLevelComments()) {
        if (!commentId.equals(otherComment.getFeedback().legacyApiPostId)) {
          commentsBuilder.add(otherComment);
        }
      }
    }

    GraphQLCommentsConnection connection =
        new GraphQLCommentsConnection$Builder()
            .setCount(--count)
            .setNodes(commentsBuilder.build())
            .setPageInfo(feedback.getTopLevelCommentsPageInfo())
            .build();

    return GraphQLFeedback$Builder.from(feedback)
        .setComments(connection)
        .setFetchTimeMs(clock.now())
        .build();
  }

  /**
   * Toggles the viewer's like on the comment's own feedback and rebuilds the comment with it; when
   * the parent has top-level comments, the old comment is replaced in that list. The comment must
   * be non-null since its feedback is read first, and the parent copy takes its fetch time from
   * the comment's new feedback so both carry one timestamp.
   */
  private FeedbackMutator$Result likeThreadedComment(
      GraphQLFeedback feedback, GraphQLComment comment, GraphQLActor actor) {
    if (feedback == null || comment.getFeedback() == null) {
      return new FeedbackMutator$Result(feedback, comment);
    }

    GraphQLFeedback commentFeedback = toggleLike(comment.getFeedback(), actor);
    // Sets the locally-modified flag on the comment's new feedback before it is wrapped into the
    // rebuilt comment.
    commentFeedback.setLocallyModified(true);
    GraphQLComment likedComment = GraphQLComment$Builder.from(comment).setFeedback(commentFeedback).build();

    if (feedback.isCommentsDisabled() || feedback.getTopLevelComments() == null ||
        feedback.getTopLevelComments().isEmpty()) {
      // Only the comment itself is updated; the feedback is left as it was.
      return new FeedbackMutator$Result(feedback, likedComment);
    }

    // Count and page info carry over unchanged, because a like changes a comment's content but not
    // how many comments exist.
    GraphQLTopLevelCommentsConnection connection = (feedback.getTopLevelComments() == null) ?
        feedback.getTopLevelCommentsConnection() :
        new GraphQLTopLevelCommentsConnection$Builder()
            .setCount(feedback.getTopLevelCommentCount())
            .setNodes(replaceComment(feedback.getTopLevelComments(), comment, likedComment))
            .setPageInfo(feedback.getTopLevelCommentsPageInfo())
            .build();

    GraphQLFeedback likedFeedback = GraphQLFeedback$Builder.from(feedback)
        .setTopLevelComments(connection)
        .setFetchTimeMs(commentFeedback.getFetchTimeMs()).build();

    // The parent copy is flagged as locally modified too, matching the comment's feedback.
    likedFeedback.setLocallyModified(true);
    return new FeedbackMutator$Result(likedFeedback, likedComment);
  }

  /**
   * Flat-path variant with the same toggle and rebuild, but it checks the comments connection for
   * nodes and sets no locally-modified flags.
   */
  private FeedbackMutator$Result likeFlatComment(
      GraphQLFeedback feedback, GraphQLComment comment, GraphQLActor actor) {
    if (feedback == null || comment.getFeedback() == null) {
      return new FeedbackMutator$Result(feedback, comment);
    }

    GraphQLFeedback commentFeedback = toggleLike(comment.getFeedback(), actor);
    GraphQLComment likedComment = GraphQLComment$Builder.from(comment).setFeedback(commentFeedback).build();

    if (feedback.getCommentsConnection() == null || feedback.getCommentsConnection().nodes == null ||
        feedback.getCommentsConnection().nodes.isEmpty()) {
      // Only the comment itself is updated; the feedback is left as it was.
      return new FeedbackMutator$Result(feedback, likedComment);
    }

    // With no top-level list the existing comments connection is reused as is; otherwise the
    // replaced top-level list, its count and page info form a new comments connection.
    GraphQLCommentsConnection connection = (feedback.getTopLevelComments() == null) ?
        feedback.getCommentsConnection() :
        new GraphQLCommentsConnection$Builder()
            .setCount(feedback.getTopLevelCommentCount())
            .setNodes(replaceComment(feedback.getTopLevelComments(), comment, likedComment))
            .setPageInfo(feedback.getTopLevelCommentsPageInfo())
            .build();

    GraphQLFeedback likedFeedback = GraphQLFeedback$Builder.from(feedback)
        .setComments(connection)
        .setFetchTimeMs(commentFeedback.getFetchTimeMs()).build();

    return new FeedbackMutator$Result(likedFeedback, likedComment);
  }

  /**
   * Matches comments by equality of their feedback objects, and every listed comment must have
   * non-null feedback for that call. Each match is swapped for newComment, and if none matched
   * newComment is appended, so [A, B] with an unmatched C gives [A, B, C'].
   */
  private ImmutableList<GraphQLComment> replaceComment(
      ImmutableList<GraphQLComment> comments, GraphQLComment oldComment, GraphQLComment newComment) {
    ImmutableList.Builder<GraphQLComment> commentsBuilder = new ImmutableList.Builder<GraphQLComment>();
    boolean replaced = false;

    for (GraphQLComment comment : comments) {
      if (!comment.getFeedback().equals(oldComment.getFeedback())) {
        commentsBuilder.add(comment);
      } else {
        commentsBuilder.add(newComment);
        replaced = true;
      }
    }

    if (!replaced) {
      commentsBuilder.add(newComment);
    }
    return commentsBuilder.build();
  }
}
