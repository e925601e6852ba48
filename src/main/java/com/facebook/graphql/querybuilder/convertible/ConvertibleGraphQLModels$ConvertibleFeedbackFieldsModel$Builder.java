/*
 * Mutable staging area for a feedback fields model. from copies an existing model's nine fields,
 * and each setter changes one field and returns the builder for chaining. build passes the builder
 * to the model's constructor, which copies every field across. The nested comment, top-level
 * comment and liker models are copied by reference, so a built model and the model given to from
 * share those instances.
 */
package com.facebook.graphql.querybuilder.convertible;

/**
 * The fields are public, so they can also be set directly before build. A new builder starts with
 * nulls and false.
 */
public final class ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$Builder {
  public String id;
  public boolean canViewerLike;
  public boolean canViewerComment;
  public boolean canViewerShare;
  public boolean doesViewerLike;
  public String summary;
  public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$CommentsModel comments;
  public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$TopLevelCommentsModel topLevelComments;
  public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel likers;

  /**
   * model must not be null, since its fields are read directly. Example:
   * from(m).setSummary("x").build() yields a new model equal to m except for summary.
   */
  public static ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$Builder from(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel model) {
    ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$Builder builder = new ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$Builder();
    builder.id = model.id;
    builder.canViewerLike = model.canViewerLike;
    builder.canViewerComment = model.canViewerComment;
    builder.canViewerShare = model.canViewerShare;
    builder.doesViewerLike = model.doesViewerLike;
    builder.summary = model.summary;
    builder.comments = model.comments;
    builder.topLevelComments = model.topLevelComments;
    builder.likers = model.likers;
    return builder;
  }

  public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$Builder setId(String id) {
    this.id = id;
    return this;
  }

  public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$Builder setCanViewerLike(boolean canViewerLike) {
    this.canViewerLike = canViewerLike;
    return this;
  }

  public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$Builder setCanViewerComment(boolean canViewerComment) {
    this.canViewerComment = canViewerComment;
    return this;
  }

  public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$Builder setCanViewerShare(boolean canViewerShare) {
    this.canViewerShare = canViewerShare;
    return this;
  }

  public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$Builder setDoesViewerLike(boolean doesViewerLike) {
    this.doesViewerLike = doesViewerLike;
    return this;
  }

  public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$Builder setSummary(String summary) {
    this.summary = summary;
    return this;
  }

  public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$Builder setComments(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$CommentsModel comments) {
    this.comments = comments;
    return this;
  }

  public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$Builder setTopLevelComments(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$TopLevelCommentsModel topLevelComments) {
    this.topLevelComments = topLevelComments;
    return this;
  }

  public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$Builder setLikers(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel likers) {
    this.likers = likers;
    return this;
  }

  /**
   * Each call makes a new model, so one builder can produce several. Changes made to the builder
   * after build do not reach models already built.
   */
  public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel build() {
    return new ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel(this);
  }
}
