/*
 * Collects feedback field values in public fields and turns them into a GraphQLFeedback. toBuilder
 * seeds a builder from an existing model, the chained setters change selected values, and build
 * hands the builder to the model's constructor, which reads the public fields directly. A typical
 * edit is toBuilder(feedback).setDoesViewerLike(true).build(), which leaves the original model
 * untouched.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class GeneratedGraphQLFeedback$Builder {

  /**
   * These fields are public because the model's builder constructor reads them directly; their
   * defaults are false and null, the same as a new model's.
   */
  public boolean canViewerComment;
  public boolean canViewerCommentWithPhoto;
  public boolean canViewerCommentWithSticker;
  public boolean canViewerLike;
  public boolean canViewerSubscribe;
  @Nullable public GraphQLCommentsConnection comments;
  @Nullable public String commentsMirroringDomain;
  @Nullable public String defaultCommentOrdering;
  public boolean doesViewerLike;
  public boolean hasViewerCommentedRecently;
  @Nullable public String id;
  @Nullable public GraphQLInteractorsConnection interactors;
  public boolean isViewerSubscribed;
  @Nullable public String legacyApiPostId;
  @Nullable public GraphQLTextWithEntities likeSentence;
  @Nullable public GraphQLLikersOfContentConnection likers;
  @Nullable public GraphQLResharesOfContentConnection reshares;
  @Nullable public GraphQLSeenByConnection seenBy;
  @Nullable public GraphQLTopLevelCommentsConnection topLevelComments;
  @Nullable public String urlString;
  @Nullable public GraphQLPage viewerActsAsPage;
  @Nullable public GraphQLTextWithEntities viewerDoesNotLikeSentence;
  @Nullable public GraphQLTextWithEntities viewerLikesSentence;

  public GeneratedGraphQLFeedback$Builder() {
    // Throws IllegalStateException unless the instance is a GraphQLFeedback$Builder. This
    // guarantees that the casts in every setter and in build succeed.
    Preconditions.checkState(this instanceof GraphQLFeedback$Builder);
  }

  /**
   * Copies each of the 23 values through the model's getters, and getUrl feeds urlString. Nested
   * models are shared with base, not copied. Building straight away gives a model whose 23 fields
   * equal base's.
   */
  public static GraphQLFeedback$Builder toBuilder(GraphQLFeedback base) {
    GraphQLFeedback$Builder builder = new GraphQLFeedback$Builder();
    builder.canViewerComment = base.getCanViewerComment();
    builder.canViewerCommentWithPhoto = base.getCanViewerCommentWithPhoto();
    builder.canViewerCommentWithSticker = base.getCanViewerCommentWithSticker();
    builder.canViewerLike = base.getCanViewerLike();
    builder.canViewerSubscribe = base.getCanViewerSubscribe();
    builder.comments = base.getComments();
    builder.commentsMirroringDomain = base.getCommentsMirroringDomain();
    builder.defaultCommentOrdering = base.getDefaultCommentOrdering();
    builder.doesViewerLike = base.getDoesViewerLike();
    builder.hasViewerCommentedRecently = base.getHasViewerCommentedRecently();
    builder.id = base.getId();
    builder.interactors = base.getInteractors();
    builder.isViewerSubscribed = base.getIsViewerSubscribed();
    builder.legacyApiPostId = base.getLegacyApiPostId();
    builder.likeSentence = base.getLikeSentence();
    builder.likers = base.getLikers();
    builder.reshares = base.getReshares();
    builder.seenBy = base.getSeenBy();
    builder.topLevelComments = base.getTopLevelComments();
    builder.urlString = base.getUrl();
    builder.viewerActsAsPage = base.getViewerActsAsPage();
    builder.viewerDoesNotLikeSentence = base.getViewerDoesNotLikeSentence();
    builder.viewerLikesSentence = base.getViewerLikesSentence();
    return builder;
  }

  /**
   * Each setter assigns one field and returns this as the subclass type, so calls can be chained.
   */
  public GraphQLFeedback$Builder setCanViewerComment(boolean value) {
    this.canViewerComment = value;
    return (GraphQLFeedback$Builder)this;
  }

  public GraphQLFeedback$Builder setCanViewerCommentWithPhoto(boolean value) {
    this.canViewerCommentWithPhoto = value;
    return (GraphQLFeedback$Builder)this;
  }

  public GraphQLFeedback$Builder setCanViewerLike(boolean value) {
    this.canViewerLike = value;
    return (GraphQLFeedback$Builder)this;
  }

  public GraphQLFeedback$Builder setCanViewerSubscribe(boolean value) {
    this.canViewerSubscribe = value;
    return (GraphQLFeedback$Builder)this;
  }

  public GraphQLFeedback$Builder setComments(@Nullable GraphQLCommentsConnection value) {
    this.comments = value;
    return (GraphQLFeedback$Builder)this;
  }

  public GraphQLFeedback$Builder setDoesViewerLike(boolean value) {
    this.doesViewerLike = value;
    return (GraphQLFeedback$Builder)this;
  }

  public GraphQLFeedback$Builder setHasViewerCommentedRecently(boolean value) {
    this.hasViewerCommentedRecently = value;
    return (GraphQLFeedback$Builder)this;
  }

  public GraphQLFeedback$Builder setId(@Nullable String value) {
    this.id = value;
    return (GraphQLFeedback$Builder)this;
  }

  public GraphQLFeedback$Builder setInteractors(@Nullable GraphQLInteractorsConnection value) {
    this.interactors = value;
    return (GraphQLFeedback$Builder)this;
  }

  public GraphQLFeedback$Builder setIsViewerSubscribed(boolean value) {
    this.isViewerSubscribed = value;
    return (GraphQLFeedback$Builder)this;
  }

  public GraphQLFeedback$Builder setLegacyApiPostId(@Nullable String value) {
    this.legacyApiPostId = value;
    return (GraphQLFeedback$Builder)this;
  }

  public GraphQLFeedback$Builder setLikers(@Nullable GraphQLLikersOfContentConnection value) {
    this.likers = value;
    return (GraphQLFeedback$Builder)this;
  }

  public GraphQLFeedback$Builder setReshares(@Nullable GraphQLResharesOfContentConnection value) {
    this.reshares = value;
    return (GraphQLFeedback$Builder)this;
  }

  public GraphQLFeedback$Builder setTopLevelComments(@Nullable GraphQLTopLevelCommentsConnection value) {
    this.topLevelComments = value;
    return (GraphQLFeedback$Builder)this;
  }

  /**
   * Each call creates a new model from the builder's current values, so the builder can be changed
   * and built again. postprocess runs only when the model implements Postprocessable, after all
   * fields have been copied in.
   */
  public GraphQLFeedback build() {
    GraphQLFeedback newModel = new GraphQLFeedback((GraphQLFeedback$Builder)this);
    if (newModel instanceof Postprocessable) {
      ((Postprocessable)newModel).postprocess();
    }
    return newModel;
  }
}
