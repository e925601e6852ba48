/*
 * Holds the like and comment state shown for one gallery item, built either from a GraphQL story
 * feedback or from a cached photo. The object type records which source was used. The controller
 * checks the type to decide whether to mirror like changes into the photo cache. It checks whether
 * a GraphQL object is present to choose how the like request is sent.
 */
package com.facebook.photos.consumptiongallery;

import com.facebook.graphql.model.GraphQLFeedback;

public class Feedback {
  private Feedback$ObjectType objectType;
  private String feedbackId;
  private String feedbackKey;
  private long objectId;

  private int likeCount;
  private int commentCount;
  private boolean canLike;
  private boolean canComment;
  private boolean liked;
  private GraphQLFeedback graphQLFeedback;

  public Feedback(GraphQLFeedback graphQLFeedback) {
    this.graphQLFeedback = graphQLFeedback;
    setObjectType(Feedback$ObjectType.STORY);
    setFeedbackId(graphQLFeedback.getId());
    setFeedbackKey(graphQLFeedback.getFeedbackKey());
    // Story feedback has no photo id, and -1 marks that.
    setObjectId(-1);
    setLikeCount(graphQLFeedback.getLikeCount());
    setCommentCount(graphQLFeedback.getCommentCount());
    setCanLike(graphQLFeedback.getCanViewerLike());
    setCanComment(graphQLFeedback.getCanViewerComment());
    setLiked(graphQLFeedback.getDoesViewerLike());
  }

  /**
   * Leaves graphQLFeedback null, so setFeedbackLiked sends the like by objectId. The liked state
   * is read from the photo's liked flag.
   */
  public Feedback(ConsumptionPhoto photo) {
    setObjectType(Feedback$ObjectType.PHOTO);
    setFeedbackId(null);
    setFeedbackKey(null);
    setObjectId(photo.getId());
    setLikeCount(photo.getLikeCount());
    setCommentCount(photo.getCommentCount());
    setCanLike(photo.isLiked());
    setCanComment(photo.isCommented());
    setLiked(photo.isLiked());
  }

  public Feedback$ObjectType getObjectType() {
    return objectType;
  }

  public void setObjectType(Feedback$ObjectType objectType) {
    this.objectType = objectType;
  }

  public String getFeedbackId() {
    return feedbackId;
  }

  public void setFeedbackId(String feedbackId) {
    this.feedbackId = feedbackId;
  }

  public String getFeedbackKey() {
    return feedbackKey;
  }

  public void setFeedbackKey(String feedbackKey) {
    this.feedbackKey = feedbackKey;
  }

  public long getObjectId() {
    return objectId;
  }

  public void setObjectId(long objectId) {
    this.objectId = objectId;
  }

  public int getLikeCount() {
    return likeCount;
  }

  public void setLikeCount(int likeCount) {
    this.likeCount = likeCount;
  }

  public int getCommentCount() {
    return commentCount;
  }

  public void setCommentCount(int commentCount) {
    this.commentCount = commentCount;
  }

  public void setCanLike(boolean canLike) {
    this.canLike = canLike;
  }

  public void setCanComment(boolean canComment) {
    this.canComment = canComment;
  }

  public boolean isLiked() {
    return liked;
  }

  public void setLiked(boolean liked) {
    this.liked = liked;
  }

  /**
   * True when either count is non-zero; a negative count also makes it true.
   */
  public boolean hasCounts() {
    return likeCount != 0 || commentCount != 0;
  }

  public GraphQLFeedback getGraphQLFeedback() {
    return graphQLFeedback;
  }
}
