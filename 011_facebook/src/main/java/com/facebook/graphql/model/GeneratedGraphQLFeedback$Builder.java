/*
 * Mutable holder for every value of a feedback model, filled field by field through chained
 * setters or all at once by from, then turned into an immutable GraphQLFeedback by build. Each
 * setter stores its argument unchecked and returns the same object cast to the
 * GraphQLFeedback$Builder subclass, and the constructor's state check is what makes those casts
 * hold. The fields are public because the model's builder constructor reads them directly. Calling
 * build resets nothing, so one builder can produce several models, each seeing the values set so
 * far.
 */
package com.facebook.graphql.model;

import com.google.common.base.Preconditions;

public class GeneratedGraphQLFeedback$Builder {
  public boolean canViewerComment;

  public boolean canViewerLike;

  public GraphQLCommentsConnection comments;

  public boolean doesViewerLike;

  public boolean hasViewerCommentedRecently;

  public String id;

  public GraphQLInteractorsConnection interactors;

  public String legacyApiPostId;

  public GraphQLTextWithEntities likeSentence;

  public GraphQLLikersOfContentConnection likers;

  public GraphQLSeenByConnection seenBy;

  /**
   * Filled from getUrl in from; the model maps the same value to the JSON key url.
   */
  public String urlString;

  public GraphQLPage viewerActsAsPage;

  public GraphQLTextWithEntities viewerDoesNotLikeSentence;

  public GraphQLTextWithEntities viewerLikesSentence;

  public GeneratedGraphQLFeedback$Builder() {
    // Throws IllegalStateException unless this object is a GraphQLFeedback$Builder, so a direct
    // new of this class fails and the casts to the subclass in every setter and in build cannot
    // throw.
    Preconditions.checkState(this instanceof GraphQLFeedback$Builder);
  }

  /**
   * A builder holding the feedback's current values; nested models are shared, not copied.
   */
  public static GraphQLFeedback$Builder from(GraphQLFeedback feedback) {
    // Starts from a new subclass builder and copies each getter's result into the matching field,
    // including the eight fields declared at the end of the class; a null feedback throws
    // NullPointerException at the first getter call.
    GraphQLFeedback$Builder builder = new GraphQLFeedback$Builder();
    builder.canViewerComment = feedback.getCanViewerComment();
    builder.canViewerLike = feedback.getCanViewerLike();
    builder.comments = feedback.getComments();
    builder.doesViewerLike = feedback.getDoesViewerLike();
    builder.hasViewerCommentedRecently = feedback.getHasViewerCommentedRecently();
    builder.id = feedback.getId();
    builder.interactors = feedback.getInteractors();
    builder.legacyApiPostId = feedback.getLegacyApiPostId();
    builder.likeSentence = feedback.getLikeSentence();
    builder.likers = feedback.getLikers();
    builder.seenBy = feedback.getSeenBy();
    builder.urlString = feedback.getUrl();
    builder.viewerActsAsPage = feedback.getViewerActsAsPage();
    builder.viewerDoesNotLikeSentence = feedback.getViewerDoesNotLikeSentence();
    builder.viewerLikesSentence = feedback.getViewerLikesSentence();
    builder.canViewerCommentWithPhoto = feedback.getCanViewerCommentWithPhoto();
    builder.canViewerCommentWithSticker = feedback.getCanViewerCommentWithSticker();
    builder.canViewerSubscribe = feedback.getCanViewerSubscribe();
    builder.commentsMirroringDomain = feedback.getCommentsMirroringDomain();
    builder.defaultCommentOrdering = feedback.getDefaultCommentOrdering();
    builder.isViewerSubscribed = feedback.getIsViewerSubscribed();
    builder.reshares = feedback.getReshares();
    builder.topLevelComments = feedback.getTopLevelComments();
    return builder;
  }

  /**
   * Stores the value with no check and returns this for chaining, as every setter here does; the
   * cast cannot fail because the constructor already enforced the subclass.
   */
  public GraphQLFeedback$Builder setCanViewerComment(boolean value) {
    this.canViewerComment = value;
    return (GraphQLFeedback$Builder) this;
  }

  public GraphQLFeedback$Builder setCanViewerLike(boolean value) {
    this.canViewerLike = value;
    return (GraphQLFeedback$Builder) this;
  }

  public GraphQLFeedback$Builder setComments(GraphQLCommentsConnection value) {
    this.comments = value;
    return (GraphQLFeedback$Builder) this;
  }

  public GraphQLFeedback$Builder setDoesViewerLike(boolean value) {
    this.doesViewerLike = value;
    return (GraphQLFeedback$Builder) this;
  }

  public GraphQLFeedback$Builder setHasViewerCommentedRecently(boolean value) {
    this.hasViewerCommentedRecently = value;
    return (GraphQLFeedback$Builder) this;
  }

  public GraphQLFeedback$Builder setId(String value) {
    this.id = value;
    return (GraphQLFeedback$Builder) this;
  }

  public GraphQLFeedback$Builder setInteractors(GraphQLInteractorsConnection value) {
    this.interactors = value;
    return (GraphQLFeedback$Builder) this;
  }

  public GraphQLFeedback$Builder setLegacyApiPostId(String value) {
    this.legacyApiPostId = value;
    return (GraphQLFeedback$Builder) this;
  }

  public GraphQLFeedback$Builder setLikeSentence(GraphQLTextWithEntities value) {
    this.likeSentence = value;
    return (GraphQLFeedback$Builder) this;
  }

  public GraphQLFeedback$Builder setLikers(GraphQLLikersOfContentConnection value) {
    this.likers = value;
    return (GraphQLFeedback$Builder) this;
  }

  /**
   * Writes one of the fields declared at the end of the class, which from also fills through
   * getTopLevelComments.
   */
  public GraphQLFeedback$Builder setTopLevelComments(GraphQLTopLevelCommentsConnection value) {
    this.topLevelComments = value;
    return (GraphQLFeedback$Builder) this;
  }

  public GraphQLFeedback$Builder setSeenBy(GraphQLSeenByConnection value) {
    this.seenBy = value;
    return (GraphQLFeedback$Builder) this;
  }

  public GraphQLFeedback$Builder setViewerActsAsPage(GraphQLPage value) {
    this.viewerActsAsPage = value;
    return (GraphQLFeedback$Builder) this;
  }

  public GraphQLFeedback$Builder setViewerDoesNotLikeSentence(GraphQLTextWithEntities value) {
    this.viewerDoesNotLikeSentence = value;
    return (GraphQLFeedback$Builder) this;
  }

  public GraphQLFeedback$Builder setViewerLikesSentence(GraphQLTextWithEntities value) {
    this.viewerLikesSentence = value;
    return (GraphQLFeedback$Builder) this;
  }

  public GraphQLFeedback build() {
    // Passes the builder itself; the base model constructor copies the field references at this
    // moment, so setter calls made after build leave the returned model's own fields unchanged.
    return new GraphQLFeedback((GraphQLFeedback$Builder) this);
  }

  // Fields the model's constructor copies.
  public boolean canViewerCommentWithPhoto;
  public boolean canViewerCommentWithSticker;
  public boolean canViewerSubscribe;
  public String commentsMirroringDomain;
  public String defaultCommentOrdering;
  public boolean isViewerSubscribed;
  public GraphQLResharesOfContentConnection reshares;
  public GraphQLTopLevelCommentsConnection topLevelComments;
}
