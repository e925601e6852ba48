package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.graphql.enums.GraphQLFeedbackReadLikelihood;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * The likes and comments of a story, photo or comment, with the counts and lists that callers
 * read off the generated connections.
 */
public class GraphQLFeedback extends GeneratedGraphQLFeedback {
  /** When the app got this feedback, in ms; -1 when not known. Kept on the device only. */
  @JsonIgnore
  private long fetchTimeMs = -1;

  /**
   * Whether changes the viewer makes on this device (likes, comments) are applied to this copy
   * in the caches. Kept on the device only.
   */
  @JsonIgnore
  public boolean appendHere = true;

  /**
   * How likely the viewer is to read this feedback, for deciding what to prefetch; UNKNOWN until
   * something rates it. Kept on the device only.
   */
  @JsonIgnore
  public GraphQLFeedbackReadLikelihood readLikelihood = GraphQLFeedbackReadLikelihood.UNKNOWN;

  public GraphQLFeedback() {
    super();
  }

  public GraphQLFeedback(Parcel in) {
    super(in);
  }

  public GraphQLFeedback(GeneratedGraphQLFeedback$Builder builder) {
    super(builder);
    if (builder instanceof GraphQLFeedback$Builder) {
      this.fetchTimeMs = ((GraphQLFeedback$Builder) builder).fetchTimeMs;
    }
  }

  /**
   * Whether a comment the viewer posts is kept out of this feedback until the server has it:
   * true when the viewer cannot comment here.
   */
  @JsonIgnore
  public boolean isCommentAppendDisabled() {
    return !getCanViewerComment();
  }

  /** When the app got this feedback, in ms; -1 when not known. */
  @JsonIgnore
  public long getFetchTimeMs() {
    return this.fetchTimeMs;
  }

  /**
   * The key the UFI sends likes and logs events by: the legacy id of the post the feedback is on,
   * the same id a photo's feedback is sent by.
   */
  @Nullable
  @JsonIgnore
  public String getFeedbackKey() {
    return getLegacyApiPostId();
  }

  /**
   * How many people like it; 0 without a likers connection.
   */
  @JsonIgnore
  public int getLikeCount() {
    return getLikers() != null ? getLikers().getCount() : 0;
  }

  /**
   * How many comments it has; 0 without a comments connection.
   */
  @JsonIgnore
  public int getCommentCount() {
    return getComments() != null ? getComments().getCount() : 0;
  }

  /**
   * The comments loaded so far; empty without a comments connection.
   */
  @JsonIgnore
  public ImmutableList<GraphQLComment> getCommentList() {
    if (getComments() == null || getComments().getNodes() == null) {
      return ImmutableList.of();
    }
    return getComments().getNodes();
  }

  @Nullable
  @JsonIgnore
  public GraphQLPageInfo getCommentsPageInfo() {
    return getComments() != null ? getComments().getPageInfo() : null;
  }

  /**
   * How many people have seen it; 0 without a seen-by connection.
   */
  @JsonIgnore
  public int getSeenByCount() {
    return getSeenBy() != null ? getSeenBy().getCount() : 0;
  }

  /**
   * How many top-level comments (not replies) it has; 0 without that connection.
   */
  @JsonIgnore
  public int getTopLevelCommentCount() {
    return getTopLevelComments() != null ? getTopLevelComments().getCount() : 0;
  }

  /** Whether it carries the top-level comments connection (rather than, or besides, comments). */
  @JsonIgnore
  public boolean hasTopLevelComments() {
    return getTopLevelComments() != null;
  }

  @Nullable
  @JsonIgnore
  public GraphQLPageInfo getTopLevelCommentsPageInfo() {
    return getTopLevelComments() != null ? getTopLevelComments().getPageInfo() : null;
  }

  /**
   * Whether this is only a reference to the feedback (no id, or neither likers nor comments
   * loaded), so it cannot be shown as is and must be fetched.
   */
  @JsonIgnore
  public boolean isIncomplete() {
    return getId() == null || (getLikers() == null && getComments() == null);
  }

  /** The last loaded comment, or null when none is loaded. */
  @Nullable
  @JsonIgnore
  public GraphQLComment getLastComment() {
    ImmutableList<GraphQLComment> comments = getCommentList();
    return comments.isEmpty() ? null : comments.get(comments.size() - 1);
  }
}
